/*
 * Forwards each activity lifecycle callback to an optional ExtensionDelegate and owns a
 * CommonLogic bound to this activity. The delegate is a public field that stays null until
 * something assigns it, so every forwarding call first checks for null and does nothing without a
 * delegate. Most callbacks reach the delegate after the superclass has run. onCreate brackets
 * super.onCreate with preCreate before it and postCreate after it. onDestroy also clears the
 * shared handler.
 */
package com.velbeno.gifshow.minigame.base;

import android.os.Bundle;
import android.os.Message;

import extension.CommonLogic;
import extension.ExtensionDelegate;
import extension.ExtensionHost;

import com.velbeno.gifshow.activity.GifshowActivity;

public abstract class TelleFenBaseActivity extends GifshowActivity implements ExtensionHost {

    public interface BackKeyPressedListener {
        boolean onBackKeyPressed();
    }

    /**
     * Public and unset here, so subclasses or callers must assign it before onCreate if preCreate
     * is to run.
     */
    public ExtensionDelegate mExtensionDelegate;

    /**
     * Built during field initialization with this activity, so it exists before any lifecycle
     * callback.
     */
    public final CommonLogic mCommonLogic = new CommonLogic(this);
    private long mResumeTime = -1;

    public ExtensionDelegate getExtensionDelegate() {
        return mExtensionDelegate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getExtensionDelegate() != null) {
            // The delegate is torn down after the superclass's onDestroy has finished.
            getExtensionDelegate().destroy(this);
        }

        // A null token removes every pending callback and message, so nothing posted to this
        // handler runs after the activity is destroyed.
        mCommonLogic.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getExtensionDelegate() != null) {
            getExtensionDelegate().pause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getExtensionDelegate() != null) {
            getExtensionDelegate().resume(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getExtensionDelegate() != null) {
            getExtensionDelegate().start(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getExtensionDelegate() != null) {
            getExtensionDelegate().stop(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getExtensionDelegate() != null) {
            // preCreate sees the activity before the superclass has set anything up, and
            // postCreate runs once it has.
            getExtensionDelegate().preCreate(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        if (getExtensionDelegate() != null) {
            getExtensionDelegate().postCreate(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getExtensionDelegate() != null) {
            // The delegate writes into the same bundle after the superclass has filled it.
            getExtensionDelegate().saveState(this, outState);
        }
    }

    @Override
    public void customHandleMessage(Message msg) {
    }

    @Override
    public String getUrl() {
        return "";
    }
}
