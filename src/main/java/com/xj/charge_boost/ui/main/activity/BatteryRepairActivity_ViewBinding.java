/*
 * Connects BatteryRepairActivity to its layout. The two-argument constructor looks up each
 * required view under source by id, stores it in the activity's package-visible fields and
 * attaches click listeners that call startRepair and back. unbind undoes this in one pass, leaving
 * the activity's view fields null and both views without listeners. The target field doubles as
 * the bound-or-not marker.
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

public class BatteryRepairActivity_ViewBinding implements Unbinder {
  private BatteryRepairActivity target;

  private View startRepairView;

  private View backView;

  @UiThread
  public BatteryRepairActivity_ViewBinding(BatteryRepairActivity target) {
    // Uses the window's decor view as the root, so all of the activity's views are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatteryRepairActivity_ViewBinding(final BatteryRepairActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // names the field in that error.
    target.repairText = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'repairText'", TextView.class);
    target.repairImage = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'repairImage'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    View view;
    // The same view serves as both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.startRepair, "field 'startRepair' and method 'startRepair'");
    target.startRepair = Utils.castView(view, R.id.startRepair, "field 'startRepair'", TextView.class);
    startRepairView = view;


    // DebouncingOnClickListener filters rapid repeat clicks, so one tap on start calls startRepair
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startRepair();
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
    BatteryRepairActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairText = null;
    target.repairImage = null;
    target.score = null;
    target.startRepair = null;

    // Listeners are removed as well as the fields cleared, so a later click can't call into the
    // activity.
    startRepairView.setOnClickListener(null);
    startRepairView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
