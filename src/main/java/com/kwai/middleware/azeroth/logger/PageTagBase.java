package com.kwai.middleware.azeroth.logger;

import android.app.Activity;

/**
 * A page as the logger names it: name, identity, the activity showing it, whether it is a co-page
 * and its container. PageTag holds the values.
 */
public abstract class PageTagBase {

    public abstract Activity activity();

    public abstract boolean coPage();

    public abstract String pageContainer();

    public abstract String pageIdentity();

    public abstract String pageName();
}
