/*
 * Application subclass that stores itself in a static field when created and keeps the package
 * name string passed to receiver registration.
 */
package com.kuaishou.weapon.p0;

import android.app.Application;

public class MyApplication extends Application {
    public static String pkgName = "com.kuaishou.weapon";
    private static MyApplication instance;

    private static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

}
