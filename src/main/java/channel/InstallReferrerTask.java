/*
 * Reads the Google Play install referrer once per install and acts on it. run() opens an
 * InstallReferrerClient, whose setup callback hands the response code and client to
 * ReferrerProcessor on InitScheduler. The processor reads the referrer string and timestamps, asks
 * the channel service about the referrer, logs a GoogleInstallReferrer event, and parses the
 * referrer's & separated key=value pairs into shared preferences. The has_trigger_first_select
 * preference, set only when the channel request ends, stops later launches from repeating the
 * work.
 */
package channel;

import android.content.SharedPreferences;
import android.text.TextUtils;

import abtest.DefaultPreferenceHelper;

import app.connection.NullChecks;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.gson.JsonObject;
import com.velbeno.gifshow.init.tasks.GoogleInstallReferrerInitTask;
import com.velbeno.gifshow.log.LogManagerHolder;

import com.velbeno.gifshow.model.response.SpecChannelResponse;

import app.device.DeviceInfo2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import app.launch2.InitScheduler;

import prefs.PrefsWriter;

import schedulers.AppSchedulers;

import app.util7.ServiceProvider;

import kotlin.text.StringsKt;

import app.rx.counter.ValueExtractor;

import java.util.Map;
import java.util.Objects;

public final class InstallReferrerTask implements Runnable {
    public static final InstallReferrerTask INSTANCE = new InstallReferrerTask();

    @Override
    public final void run() {
        DefaultPreferenceHelper.keys.add("HasTriggerFirstSelect");
        // The flag is written only by the completion and error callbacks of the channel request,
        // so a launch that never reaches that request runs the whole task again next time.
        if (DefaultPreferenceHelper.preferences.getBoolean("has_trigger_first_select", false)) {
            return;
        }
        // The client is built on the application context and passed into the listener, so the
        // processor can read the referrer and then end the connection on the same object.
        InstallReferrerClient client = InstallReferrerClient.newBuilder(DeviceInfo2.getApplication()).build();
        try {
            // startConnection returns at once and reports through the listener; any exception it
            // throws is swallowed, which leaves this launch without referrer handling.
            client.startConnection(new ReferrerStateListener(client));
        } catch (Throwable unused) {
        }
    }

    public static final class ReferrerStateListener implements InstallReferrerStateListener {
        public final InstallReferrerClient client;

        public ReferrerStateListener(InstallReferrerClient client) {
            this.client = client;
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
        }

        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            // The callback does no work itself: it wraps the response code and client in a
            // ReferrerProcessor and submits it to InitScheduler.
            GoogleInstallReferrerInitTask googleInstallReferrerInitTask = GoogleInstallReferrerInitTask.INSTANCE;
            final ReferrerProcessor task = new ReferrerProcessor(responseCode, this.client);
            Objects.requireNonNull(googleInstallReferrerInitTask);
            InitScheduler.scheduler.submit(task);
        }

        public static final class ReferrerProcessor implements Runnable {
            public final int responseCode;
            public final InstallReferrerClient client;

            public ReferrerProcessor(int responseCode, InstallReferrerClient client) {
                this.responseCode = responseCode;
                this.client = client;
            }

            /**
             * onNext side effect of the channel request: casts the emitted value to
             * SpecChannelResponse and stores its mEnableSpecialChannel flag as
             * enable_special_channel.
             */
            public static final class SpecialChannelConsumer<T> implements Consumer {
                public static final SpecialChannelConsumer INSTANCE = new SpecialChannelConsumer();

                @Override
                public void accept(Object o) {
                    boolean enableSpecialChannel = ((SpecChannelResponse) o).mEnableSpecialChannel;
                    PrefsWriter.putBoolean(DefaultPreferenceHelper.preferences, "enable_special_channel", enableSpecialChannel);
                }
            }

            /**
             * Error side effect: marks has_trigger_first_select as well, so a failed request is
             * not retried on later launches.
             */
            public static final class TriggerFirstSelectErrorConsumer<T> implements Consumer {
                public static final TriggerFirstSelectErrorConsumer INSTANCE = new TriggerFirstSelectErrorConsumer();

                @Override
                public void accept(Object o) {
                    Objects.toString((Throwable) o);
                    PrefsWriter.putBoolean(DefaultPreferenceHelper.preferences, "has_trigger_first_select", true);
                }
            }

            /**
             * Completion side effect: marks has_trigger_first_select so InstallReferrerTask.run()
             * returns early from then on.
             */
            public static final class TriggerFirstSelectAction implements Action {
                public static final TriggerFirstSelectAction INSTANCE = new TriggerFirstSelectAction();

                @Override
                public final void run() {
                    PrefsWriter.putBoolean(DefaultPreferenceHelper.preferences, "has_trigger_first_select", true);
                }
            }

            @Override
            public final void run() {
                // 0 is InstallReferrerResponse.OK; any other code skips straight to endConnection.
                if (this.responseCode == 0) {
                    try {
                        ReferrerDetails installReferrer = this.client.getInstallReferrer();
                        String referrer = "";
                        if (installReferrer == null) {
                            return;
                        }
                        long installBeginSeconds = 0L;
                        long clickSeconds = 0L;
                        // Each getter shares one try, so a failure keeps the defaults from that
                        // point on ("" for the referrer, 0 for both timestamps), and the request
                        // and event below still go out.
                        try {
                            referrer = installReferrer.getInstallReferrer();
                            clickSeconds = installReferrer.getReferrerClickTimestampSeconds();
                            installBeginSeconds = installReferrer.getInstallBeginTimestampSeconds();
                        } catch (Throwable unused) {
                        }
                        Map serviceCache = ServiceProvider.serviceCache;
                        // All real handling sits in the doOn callbacks; the subscribe call only
                        // supplies empty handlers. The request runs on AppSchedulers.background
                        // and is not awaited, so the logging and parsing below go ahead at once.
                        ServiceProvider.ChannelServiceHolder.service.getGooglePlayChannel(referrer).map(new ValueExtractor()).doOnNext(SpecialChannelConsumer.INSTANCE).doOnError(TriggerFirstSelectErrorConsumer.INSTANCE).doOnComplete(TriggerFirstSelectAction.INSTANCE).subscribeOn(AppSchedulers.background).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION);
                        JsonObject json = new JsonObject();
                        json.addProperty("InstallReferrer", referrer);
                        json.addProperty("referrerClickTimestamp", clickSeconds);
                        json.addProperty("installBeginTimestamp", installBeginSeconds);
                        LogManagerHolder.logManager.logEvent("GoogleInstallReferrer", json.toString());
                        if (!TextUtils.isEmpty(referrer)) {
                            // For example "af_channel=abc&sharer_did=7&af_sub1=xyz" gives three
                            // params: "af_channel=abc", "sharer_did=7" and "af_sub1=xyz".
                            String[] params = StringsKt.split(referrer, new String[]{"&"}, false, 0).toArray(new String[0]);
                            if (params != null && params.length > 0) {
                                // sharer_did is tested as a substring of the whole referrer, not
                                // as a key, so it also matches inside a value.
                                if (StringsKt.contains(referrer, "sharer_did", false)) {
                                    DefaultPreferenceHelper.keys.add("ShareParamsFirstInstall");
                                    if (!DefaultPreferenceHelper.preferences.getBoolean("share_params_first_install", false)) {
                                        // The loop does not stop at the first match, so every
                                        // af_sub1 pair in one referrer logs its own event.
                                        for (String param : params) {
                                            String[] pair = StringsKt.split(param, new String[]{"="}, false, 0).toArray(new String[0]);
                                            // Kotlin split keeps empty parts, so "af_sub1=" yields
                                            // ["af_sub1", ""] and is accepted with an empty value,
                                            // while "af_sub1=a=b" splits into three and is
                                            // skipped.
                                            if (pair != null && pair.length == 2 && NullChecks.objectsEqual(pair[0], "af_sub1")) {
                                                LogManagerHolder.logManager.logEvent("share_params_first_install", pair[1]);
                                                SharedPreferences.Editor edit = DefaultPreferenceHelper.preferences.edit();
                                                edit.putBoolean("share_params_first_install", true);
                                                edit.apply();
                                            }
                                        }
                                    }
                                }
                                DefaultPreferenceHelper.keys.add("FirstInstall");
                                // first_install defaults to true, so the channel is captured until
                                // some referrer supplies an af_channel pair.
                                if (DefaultPreferenceHelper.preferences.getBoolean("first_install", true)) {
                                    // Substring pre-check; the exact key is matched in the loop,
                                    // so "x_af_channel=1" alone passes here but stores nothing.
                                    if (StringsKt.contains(referrer, "af_channel", false)) {
                                        for (String param : params) {
                                            String[] pair = StringsKt.split(param, new String[]{"="}, false, 0).toArray(new String[0]);
                                            if (pair != null && pair.length == 2 && NullChecks.objectsEqual(pair[0], "af_channel")) {
                                                String channel = pair[1];
                                                SharedPreferences prefs = DefaultPreferenceHelper.preferences;
                                                SharedPreferences.Editor channelEditor = prefs.edit();
                                                channelEditor.putString("af_channel", channel);
                                                channelEditor.apply();
                                                // The channel and the first_install flag go through
                                                // two separate editors, each applied asynchronously;
                                                // with several af_channel pairs the last one wins.
                                                SharedPreferences.Editor firstInstallEditor = prefs.edit();
                                                firstInstallEditor.putBoolean("first_install", false);
                                                firstInstallEditor.apply();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable unused) {
                    }
                }
                try {
                    // Reached after processing and for non-OK codes, releasing the referrer
                    // service binding; errors on close are ignored.
                    this.client.endConnection();
                } catch (Throwable unused) {
                }
            }
        }
    }
}
