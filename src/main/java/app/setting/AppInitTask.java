/*
 * Base init module with empty attach and create hooks for subclasses to override. tasks is a
 * single static list shared by all subclasses.
 */
package app.setting;

import android.app.Application;

import app.launch2.BaseInitModule;

import java.util.ArrayList;

public abstract class AppInitTask extends BaseInitModule {

    public static final ArrayList<AppInitTask> tasks =
            new ArrayList<>();

    public void onApplicationAttach(Application context) {

    }

    public void onApplicationCreate(Application context) {

    }
}
