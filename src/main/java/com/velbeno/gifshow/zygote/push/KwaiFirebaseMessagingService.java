/*
 * Routes incoming push intents. An intent whose extras hold a "pb" or "server_key" key is
 * processed by a reactive chain: the work runs on the IO scheduler and its results go to consumers
 * on the main scheduler. Any other intent goes straight to the superclass handler. The superclass
 * handleIntent runs on both paths, on the chained path only after the chain ends. A new token is
 * logged, bound through PushTokenBinder, and passed to the plugin when a Firebase instance exists.
 */
package com.velbeno.gifshow.zygote.push;

import scheduling.CrashReport;

import aegon.chrome.base.o_2;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.q_2;

import formatting.LogFormatter;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velbeno.gifshow.api.appsflyer.AppsFlyerPlugin;
import com.velbeno.utility.plugin.PluginManager;

import errorlog.ErrorLogConsumer;

import io.reactivex.Observable;

import app.minigame.bridge.PushMessageConsumer;

import app.storage3.BaseStatReporter;

import schedulers.AppSchedulers;

import push.PushTokenBinder;

/**
 * The push service: its handleIntent, onMessageReceived and onNewToken overrides carry the push handling.
 */
public class KwaiFirebaseMessagingService extends FirebaseMessagingService {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public void handleIntent(Intent intent) {
        BaseStatReporter.logSimpleEvent("KwaiFirebaseMessagingService", "handleIntent");
        // Null extras leave this flag false, so such an intent takes the plain superclass path.
        boolean isKwaiPayload = false;
        Bundle extras = intent.getExtras();
        if (extras != null && (extras.containsKey("pb") || extras.containsKey("server_key"))) {
            isKwaiPayload = true;
        }
        // Kwai payload
        if (!isKwaiPayload) {
            // Returning here keeps the reactive chain below from running for intents that carry
            // neither key.
            super.handleIntent(intent);
            return;
        }

        // Processing runs on IO and the consumers run on main. subscribe returns at once, so this
        // returns before the work finishes. The superclass call in doFinally still runs on
        // completion or error, and anything it throws is swallowed.
        Observable.create(new CrashReport(intent, 1))
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.MAIN)
                .doOnNext(new PushMessageConsumer(this, 1))
                .doOnError(new ErrorLogConsumer(this, 1))
                .doFinally(() -> {
                    try {
                        super.handleIntent(intent);
                    } catch (Throwable ignored) {}
                })
                .subscribe(item -> {}, error -> {});
    }

    /**
     * The body is empty, so a message handed to this method is not acted on here.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

    }

    @Override
    public void onNewToken(String token) {
        String logMessage = o_2.concat("firebase渠道token更新，token = ", token);
        if (logMessage == null || logMessage.length() == 0) {
            q_2.logTag('[', "KwaiFirebaseMessagingService", '-', "onNewToken", ']');
        } else {
            LogFormatter.buildPrefix('[', "KwaiFirebaseMessagingService", '-', "onNewToken", "][")
                    .append(logMessage).append(']');
        }
        // The token is bound before the plugin step, so a failure in that step cannot stop the
        // binding.
        PushTokenBinder.bindToken(true, token);
        // Any exception from the instance lookup or the plugin call is caught here and does not
        // leave onNewToken.
        try {
            boolean isGoogleServiceSupport = FirebaseInstanceId.getInstance() != null;
            if (isGoogleServiceSupport) {
                PluginManager.get(AppsFlyerPlugin.class).updateServerUninstallToken(getApplicationContext(), token);
            }
        } catch (Exception e) {
            new StringBuilder("e = ").append(e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        // This only delegates to the superclass and does no setup of its own.
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
