/*
 * Shows a battery score passed in the "score" extra and, when start is tapped, counts it up to a
 * random target while a GIF plays. startRepair runs a worker thread that sends one Handler message
 * per step. The Handler runs on the looper of the thread that built the activity and writes each
 * value; on the -1 message it shows the final score, stores the next repair time and sets the
 * result. The toNumber field is shared: the worker picks it and the Handler displays it. The
 * "notThisTime" extra opens the screen already in its repaired state.
 */
package com.xj.charge_boost.ui.main.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.xj.charge_boost.R;
import com.xj.charge_boost.utils.StatusBarUtil;

import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BatteryRepairActivity extends BaseActivity {
    @BindView(R.id.textView5)
    TextView repairText;
    @BindView(R.id.imageView4)
    ImageView repairImage;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.startRepair)
    TextView startRepair;


    @Override
    public int getLayoutId() {
        return R.layout.activity_battery_repair;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        GifImageView gifImageView = findViewById(R.id.gifView);
        StatusBarUtil.setTranslucentStatus(this);
         // The GIF stays stopped until a repair starts; startRepair and the Handler start and stop
         // this same drawable.
         drawable =
                (GifDrawable) gifImageView.getDrawable();
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }

        // The extra is expected as text such as "85分", because the worker strips "分" and parses
        // the rest as an integer.
        score.setText(getIntent().getStringExtra("score"));//获取电池健康评分

        // Only the presence of the extra is checked, not its value.
        if (getIntent().hasExtra("notThisTime")) {
            repairImage.setImageDrawable(getDrawable(R.mipmap.charge_boost13));
            startRepair.setText("已修复");
            startRepair.setClickable(false);
            repairText.setVisibility(View.INVISIBLE);
        }

    }

    GifDrawable drawable;

    @OnClick({R.id.startRepair})
    public void startRepair() {
        drawable.start();
        repairText.setVisibility(View.INVISIBLE);
        startRepair.setText("修复中");
        startRepair.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // For "85分" this parses 85; text that isn't an integer throws
                // NumberFormatException on this worker thread.
                int currentScore = Integer.parseInt(score.getText().toString().replace("分", ""));
                // nextInt(9) yields 0 to 8, so the target is 90 to 98.
                toNumber = new Random().nextInt(9) + 90;
                // Example: from 85 to a target of 93 this sends 85 through 92, one per 100 ms,
                // about 0.8 s in all; if the start is already at or above the target, no steps are
                // sent and the final message alone sets the target.
                for (int i = currentScore; i < toNumber; i++) {
                    mHandler.sendEmptyMessage(i);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The loop never sends the target itself, so this end marker is what shows
                // toNumber.
                mHandler.sendEmptyMessage(-1);
            }
        }).start();
    }

    int toNumber;
    private final Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            // A screen left during the repair has no views left to show the count.
            if (isDestroyed()) {
                return false;
            }
            if (msg.what == -1) {
                score.setText(toNumber + "分");
                repairImage.setImageDrawable(getDrawable(R.mipmap.charge_boost13));
                drawable.stop();
                startRepair.setText("已修复");
                startRepair.setClickable(false);
                // 1*30*60*1000 ms is 30 minutes, so "nextRepair" holds the time half an hour from
                // now.
                SPUtils.setSharedlongData(BatteryRepairActivity.this,"nextRepair",System.currentTimeMillis()+1*30*60*1000);
                // The caller reads the new score from "lastRepair".
                setResult(RESULT_OK, getIntent().putExtra("lastRepair",toNumber));


                TipDialog.show(BatteryRepairActivity.this, "电池已修复", TipDialog.TYPE.SUCCESS);
                TipDialog.dismiss(1000);
            } else
                score.setText(msg.what + "分");
            return false;
        }
    });

    @OnClick(R.id.imageView3)
    public void back() {
        onBackPressed();
    }
}
