package com.jaydenxiao.common.baseapp;

import android.app.Application;

/**
 * Stand-in for the jaydenxiao common library's BaseApplication, which no registry serves: the
 * Application that the app's own application class extends.
 */
public class BaseApplication extends Application {
}
