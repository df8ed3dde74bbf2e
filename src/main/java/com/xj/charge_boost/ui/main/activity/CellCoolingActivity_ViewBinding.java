/*
 * Connects CellCoolingActivity to its layout. The two-argument constructor looks up the
 * temperature text, the GIF view and the start button under source by id and stores them in the
 * activity's fields. It also attaches click listeners that call startCooling and back. unbind
 * clears those fields and listeners once, and target marks whether the binding is still live.
 */
package com.xj.charge_boost.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.charge_boost.R;

import pl.droidsonroids.gif.GifImageView;

public class CellCoolingActivity_ViewBinding implements Unbinder {
  private CellCoolingActivity target;

  private View startCoolingView;

  private View backView;

  @UiThread
  public CellCoolingActivity_ViewBinding(CellCoolingActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CellCoolingActivity_ViewBinding(final CellCoolingActivity target, View source) {
    this.target = target;

    target.temp = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'temp'", TextView.class);
    // initView reads the drawable from this view, so it has to be bound before then.
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifImageView'", GifImageView.class);
    View view;
    // The start button is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.startCooling, "field 'startCooling' and method 'startCooling'");
    target.startCooling = Utils.castView(view, R.id.startCooling, "field 'startCooling'", TextView.class);
    startCoolingView = view;


    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap runs startCooling
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCooling();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView3, "method 'back'");
    backView = view;


    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CellCoolingActivity target = this.target;
    // A repeated unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temp = null;
    target.gifImageView = null;
    target.startCooling = null;

    // Each listener is detached so that no click reaches the activity after unbinding.
    startCoolingView.setOnClickListener(null);
    startCoolingView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
