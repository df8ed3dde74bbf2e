/*
 * Shows the battery temperature and runs a short cooling animation. initView displays the current
 * reading plus the "extraTemp" extra; startCooling starts the GIF, stores the next cooling time
 * and, 2 seconds later, calls coolingComplete. coolingComplete stops the GIF, shows the plain
 * reading and sets RESULT_OK. The "notThisTime" extra skips straight to that completed state.
 */
package com.xj.charge_boost.ui.main.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.abara.library.batterystats.BatteryStats;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.xj.charge_boost.R;
import com.xj.charge_boost.utils.StatusBarUtil;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CellCoolingActivity extends BaseActivity {
    @BindView(R.id.textView5)
    TextView temp;
    @BindView(R.id.startCooling)
    TextView startCooling;


    @Override
    public int getLayoutId() {
        return R.layout.activity_cell_cooling;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        drawable = (GifDrawable) gifImageView.getDrawable();
        drawable.stop();
        // Defaults to 0 when the extra is absent, so the reading is shown unchanged.
        int  extraTemp=getIntent().getIntExtra("extraTemp",0);
        BatteryStats stats = new BatteryStats(this); //创建了电池统计实例
        temp.setText(stats.getTemperature(false)+extraTemp+"°C");
        // Only the presence of the extra is checked; coolingComplete then replaces the text just
        // set.
        if (getIntent().hasExtra("notThisTime")) {
        coolingComplete();
        }



    }

    @BindView(R.id.gifView)
    GifImageView gifImageView;
    GifDrawable drawable;

    @OnClick({R.id.startCooling})
    public void startCooling() {
        temp.setText("正在降温中...");
        drawable.start();
        startCooling.setVisibility(View.INVISIBLE);
        // 1*30*60*1000 ms is 30 minutes; the time is stored when cooling starts, not when it
        // finishes.
        SPUtils.setSharedlongData(this,"nextCooling",System.currentTimeMillis()+1*30*60*1000);
        // The Handler is created on the main thread, so the delayed run touches the views on that
        // thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // A screen left during the cooling has no views left to show the result.
                if (!isDestroyed()) {
                    coolingComplete();
                }
            }
        }, 2000);
    }

    /**
     * Shows the reading without extraTemp, so the value after cooling differs from the first one
     * by that extra.
     */
    private void coolingComplete() {

        drawable.stop();
        startCooling.setVisibility(View.INVISIBLE);
        BatteryStats stats = new BatteryStats(this); //创建了电池统计实例
        temp.setText("已降温\n"+stats.getTemperature(false)+"°C");
        TipDialog.show(this, "降温已完成", TipDialog.TYPE.SUCCESS);
         TipDialog.dismiss(1000);
        // The completion path always reports success.
        setResult(RESULT_OK);
    }


    @OnClick(R.id.imageView3)
    public void back() {
        onBackPressed();
    }

}
