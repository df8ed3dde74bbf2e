/*
 * Connects ChargeBoostActivity to its layout. The two-argument constructor looks up the level
 * text, battery image, boost button and status text under source by id. It stores them in the
 * activity's fields and attaches click listeners that call startBoost and back. unbind sets those
 * fields to null, which the activity's null checks in refreshBatteryStats and in its cycling
 * thread expect, and detaches both listeners.
 */
package com.xj.charge_boost.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.charge_boost.R;

public class ChargeBoostActivity_ViewBinding implements Unbinder {
  private ChargeBoostActivity target;

  private View startBoostView;

  private View backView;

  @UiThread
  public ChargeBoostActivity_ViewBinding(ChargeBoostActivity target) {
    // Uses the decor view as the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeBoostActivity_ViewBinding(final ChargeBoostActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the type differs; the text names the field for
    // that error.
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.level, "field 'tv_level'", TextView.class);
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'iv_level'", ImageView.class);
    View view;
    // The boost button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.startBoost, "field 'startBoost' and method 'startBoost'");
    target.startBoost = Utils.castView(view, R.id.startBoost, "field 'startBoost'", TextView.class);
    startBoostView = view;


    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap calls startBoost
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startBoost();
      }
    });
    target.boostText = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'boostText'", TextView.class);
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
    ChargeBoostActivity target = this.target;
    // Throws on a second call, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_level = null;
    target.iv_level = null;
    target.startBoost = null;
    target.boostText = null;

    // Detaching the listeners keeps late clicks from reaching the activity after unbinding.
    startBoostView.setOnClickListener(null);
    startBoostView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
