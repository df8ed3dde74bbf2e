/*
 * Follows the battery through ACTION_BATTERY_CHANGED broadcasts and shows its level, charging
 * state and a battery image. Each broadcast runs refreshBatteryStats. That method either shows the
 * full state, starts an image-cycling worker thread through changeImage while charging, or shows
 * the still image for the level through dischargeUpdate. The volatile flags exit and isFull are
 * written on the main thread and read by the worker to decide when to stop. Tapping boost only
 * changes the labels and starts the rotation animation.
 */
package com.xj.charge_boost.ui.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.github.abara.library.batterystats.BatteryStats;
import com.jaydenxiao.common.base.BaseActivity;
import com.kongzue.dialog.v3.TipDialog;
import com.xj.charge_boost.R;
import com.xj.charge_boost.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * Shows the charge level and cycles the battery images while charging. The "boost" changes the
 * labels and runs the rotation on gifView.
 */
public class ChargeBoostActivity extends BaseActivity {
    @BindView(R.id.imageView4)
    ImageView iv_level;
    /**
     * Found by id in initView rather than bound, and only used to run the rotation animation.
     */
    private ImageView gifView;
    @BindView(R.id.level)
    TextView tv_level;
    @BindView(R.id.startBoost)
    TextView startBoost;
    @BindView(R.id.textView5)
    TextView boostText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_boost;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        gifView = findViewById(R.id.gifView);
        StatusBarUtil.setTranslucentStatus(this);
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotation);
        operatingAnim.setInterpolator(new LinearInterpolator());
        isBoosted = false;
        // Indexes 0 to 3 hold the step images and 4 the full image; changeImage and
        // dischargeUpdate both index this list, so it must hold five entries.
        levels = new ArrayList<>();
        levels.add(getDrawable(R.mipmap.charge_boost_empty));
        levels.add(getDrawable(R.mipmap.charge_boost08));
        levels.add(getDrawable(R.mipmap.charge_boost09));
        levels.add(getDrawable(R.mipmap.charge_boost10));
        levels.add(getDrawable(R.mipmap.charge_boost11));
        batteryLevelRcvr = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                //初始化 BatteryStats 类。
                batteryStats = new BatteryStats(intent);
                //刷新界面
                refreshBatteryStats();
            }
        };
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver is called with the current
        // state soon after registering.
        registerReceiver(batteryLevelRcvr, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)); //监听电池状态
    }

    private BroadcastReceiver batteryLevelRcvr;
    /**
     * Replaced on every broadcast; startBoost reads the charging state from the latest one.
     */
    private BatteryStats batteryStats;
    private int level;
    private ArrayList<Drawable> levels;

    private void refreshBatteryStats() {
        level = batteryStats.getLevel();    //电池的当前电量
        // Each view is null-checked, as unbind clears the views when the screen closes.
        if (tv_level != null) {
            tv_level.setText(String.valueOf(level) + "%");
        }
        // When set here, isFull and exit each end the cycling thread's loop.
        if (level == 100) {
            if (iv_level != null && startBoost != null && boostText != null) {
                iv_level.setImageDrawable(levels.get(4));
                startBoost.setVisibility(View.INVISIBLE);
                boostText.setText("电量已充满");
                isFull = true;
                isBoosted = false;
                exit=true;
            }
        } else {
            isFull = false;
            if (batteryStats.isCharging()) {
                exit=false;
                // Example: at 60% while charging, changeImage(2) cycles images 2, 3 and 4, so the
                // battery appears to fill from its current step.
                if (level <= 25) {
                    changeImage(0);
                } else if (level <= 50) {
                    changeImage(1);
                } else if (level <= 75) {
                    changeImage(2);
                } else if (level < 100) {
                    changeImage(3);
                }
                if (isBoosted) {//是否开启了加速充电
                    if (startBoost != null && boostText != null) {
                        startBoost.setVisibility(View.INVISIBLE);
                        boostText.setText("加速充电中...");
                    }
                } else {
                    if (startBoost != null && boostText != null) {
                        startBoost.setVisibility(View.VISIBLE);
                        boostText.setText("低速充电中...");
                    }
                }
            } else {
                if (boostText != null) {
                    boostText.setText("正在耗电中...");
                }
                exit=true;
                if (startBoost != null) {
                    startBoost.setVisibility(View.VISIBLE);
                }
                // Discharging also sets exit, so a running cycle thread stops and then shows this
                // same still image.
                dischargeUpdate();
            }
        }
    }

    /**
     * 电池耗电图标
     */
    private void dischargeUpdate() {
        if (iv_level != null) {
            // Example: 60% falls in 51 to 75 and shows image 2; the final else is reached at 100
            // and shows the full image.
            if (level < 100 && level > 75) {
                iv_level.setImageDrawable(levels.get(3));
            } else if (level <= 75 && level > 50) {
                iv_level.setImageDrawable(levels.get(2));
            } else if (level <= 50 && level > 25) {
                iv_level.setImageDrawable(levels.get(1));
            } else if (level <= 25) {
                iv_level.setImageDrawable(levels.get(0));
            } else {
                iv_level.setImageDrawable(levels.get(4));
            }

        }
    }

    private boolean isBoosted;

    @OnClick({R.id.startBoost})
    public void startBoost() {
      // Boost only switches the labels and starts the rotation; it does not restart the cycling
      // thread.
      if (batteryStats.isCharging()) {
          if (!isFull) {
              exit = false;
              isBoosted = true;
              startBoost.setVisibility(View.INVISIBLE);
              boostText.setText("加速充电中...");
              switchAnim(true);
              ToastUtils.showShort("加速充电启动中");

          } else {
              ToastUtils.showShort("电量已充满");
          }
      } else {
          TipDialog.show(this, "请先插入充电器", TipDialog.TYPE.WARNING);
         TipDialog.dismiss(1000);

      }
    }

    /**
     * Stop flag for the cycling thread: true when full, not charging, leaving or destroyed, and
     * false while charging.
     */
    volatile boolean exit = false;

    Thread thread;
    /**
     * Volatile so that the worker sees the main thread's writes to exit and isFull.
     */
    volatile boolean isFull;
    int old = -1;

    /**
     * Each call restarts the cycle. It holds exit true until any previous worker has left its
     * loop, restores the value exit had on entry, and starts a new worker from startIndex. The
     * worker re-reads the flags only after a whole pass, so the wait can last one pass: up to 5 ×
     * 300 ms when startIndex is 0.
     */
    private void changeImage(final int startIndex) {
        try {
            boolean savedExit = exit;
            if (thread != null) {
                while (thread.isAlive()) {
                    exit = true;
                }
            }
            exit = savedExit;
            thread = new Thread(new Runnable() {
                public void run() {
                    while (!isFull && !exit) {
                        // Each pass shows images startIndex through 4 at 300 ms each, posting
                        // every change to the UI thread because views may only be touched there.
                        for (int i = startIndex; i < levels.size(); i++) {
                            final int imageIndex = i;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (iv_level != null) {
                                        iv_level.setImageDrawable(levels.get(imageIndex));
                                    }
                                }
                            });

                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                            }

                        }
                    }
                    // Once the loop ends, the image for the current level is shown, on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dischargeUpdate();
                        }
                    });
                }
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Animation operatingAnim;

    /**
     * Both branches skip the work while the animation or gifView is not yet set.
     */
    private void switchAnim(boolean istart) {
        if (istart) {
            if (operatingAnim != null && gifView != null) {
                gifView.startAnimation(operatingAnim);
            }

        } else {

            if (operatingAnim != null && gifView != null) {
                gifView.clearAnimation();

            }
        }
    }

    @OnClick(R.id.imageView3)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // exit is set before the screen closes, so the worker leaves its loop after its current
        // pass.
        exit = true;
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // The screen stops following the battery and ends the image-cycling thread, however it closes.
        unregisterReceiver(batteryLevelRcvr);
        exit = true;
        super.onDestroy();
    }
}
