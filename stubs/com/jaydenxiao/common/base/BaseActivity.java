package com.jaydenxiao.common.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Stand-in for the jaydenxiao common library's BaseActivity, which no registry serves: sets the
 * screen's layout, binds its views with ButterKnife, then calls initPresenter and initView; the
 * views are unbound when the screen is destroyed.
 */
public abstract class BaseActivity extends Activity {
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
