/*
 * Serves as the callback for three separate jobs that share one constructor argument: finishing
 * Firebase token registration, recording and reporting a page show, and starting uninstall
 * registration. Each entry point casts that argument to a different type (Context, LogManager or
 * RegistrationTarget), so an instance must only be used through the method that matches the object
 * it was built with; any other call throws ClassCastException. The Firebase path uploads a usable
 * token, marks registration done and then schedules a background TokenTask. The show path updates
 * the tracked page record and can then post a ShowEvent to the log manager's handler.
 */
package ad.sdk;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Optional;
import com.google.firebase.iid.FirebaseInstanceId;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.network.core.RegistrationCallback;
import com.kwai.network.core.RegistrationTarget;
import com.kwai.network.core.UninstallRegistrar;
import com.velbeno.gifshow.log.LogManager;
import com.velbeno.gifshow.log.ShowEventTask;
import com.velbeno.gifshow.log.lifecycles.LogLifecycleCallbacks;
import com.velbeno.utility.TextUtils;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicBoolean;

import config.EventConfig;

import filter.EventFilter;

import firebase.FirebaseInstanceResult;

import page.PageKeys;
import page.PageRecord;
import page.PageTracker;

import rx.AppSchedulers;

import stats.BaseStatReporter;

import text.StringBuilders;

import uninstall.TokenErrorHandler;
import uninstall.TokenRegistry;
import uninstall.TokenTask;
import uninstall.TokenUploader;

public final class FirebaseTokenRegistrar implements RegistrationCallback, OnCompleteListener {

    public final Object contextRef;

    public FirebaseTokenRegistrar(Object contextRef) {
        this.contextRef = contextRef;
    }

    @Override
    public void onComplete(Task task) {
        Context context = (Context) contextRef;

        AtomicBoolean mFirebaseRegistered = TokenRegistry.firebaseRegistered;
        // A failed task is only logged: nothing is marked registered and no TokenTask is
        // scheduled, because the whole success path sits in the else branch.
        if (!task.isSuccessful()) {
            BaseStatReporter.d("c", new StringBuilder("registerAFUninstallToken firebase渠道初始化失败 : ")
                    .append(task.getException()).toString());
        } else {
            try {
                if (task.getResult() == null) {
                    BaseStatReporter.d("c", "registerAFUninstallToken firebase token获取失败");
                } else {
                    FirebaseInstanceResult res = (FirebaseInstanceResult) task.getResult();
                    String token = res.getToken();
                    if (TextUtils.isEmpty(token)) {
                        BaseStatReporter.d("c", "token is invalid");
                    } else {
                        // Only a token that is neither null nor empty is uploaded, and it is
                        // always sent with false as the first flag.
                        TokenUploader.upload(false, token);
                    }
                }
                // This line also runs for a null result and for an empty token, so registration is
                // marked even when nothing was uploaded; only a throwable above skips it.
                TokenRegistry.markRegistered();
            } catch (Throwable tr) {
                // The message is assembled and logged, and registration is left unmarked. The
                // result is "[c-onFirebaseInit]" when there is no message, and
                // "[c-onFirebaseInit][msg]" otherwise.
                String message = tr.getMessage();
                StringBuilder builder;
                if (message == null || message.length() == 0) {
                    builder = new StringBuilder();
                    builder.append('[');
                    builder.append("c");
                    builder.append('-');
                    builder.append("onFirebaseInit");
                } else {
                    builder = StringBuilders.build('[', "c", '-', "onFirebaseInit", "][");
                    builder.append(message);
                }
                builder.append(']');
                BaseStatReporter.d("c", builder.toString());
            }

            // This check runs after the try block whether or not that block threw, so an error
            // while reading the token still lets TokenTask run, as long as a Firebase instance
            // exists.
            if (FirebaseInstanceId.getInstance() == null) {
                return;
            }
            // TokenTask gets the completed task and is subscribed on the background scheduler; any
            // error it raises goes to TokenErrorHandler and does not reach this callback.
            Observable.create(new TokenTask(context, task))
                    .subscribeOn(AppSchedulers.background)
                    .doOnError(TokenErrorHandler.INSTANCE)
                    .subscribe();
        }
    }

    /**
     * A null page makes this a no-op. Action 1 counts as a new show, and report decides whether a
     * ShowEvent is posted; the record's session fields are refreshed either way.
     */
    public void logShowEvent(PageRecord page, int action, boolean report) {
        LogManager logManager = (LogManager) contextRef;
        if (page != null) {
            if (action == 1) {
                LogLifecycleCallbacks callbacks = logManager.lifecycleCallbacks;
                // The counter advances on every action-1 call, even when no tracker exists; with
                // showCount at 4, this show gets index 5.
                int showIndex = ++logManager.showCount;
                PageTracker tracker = callbacks.pageTracker;
                if (tracker != null) {
                    // Remember at which show the page record was first shown
                    Optional<PageRecord> record = Optional.fromNullable(
                            (PageRecord) tracker.records.byKey.get(PageKeys.keyOf(page)));
                    if (record.isPresent() && record.get().showIndex == -1) {
                        record.get().showIndex = showIndex;
                    }
                }
            }
            LogLifecycleCallbacks callbacks = logManager.lifecycleCallbacks;
            String sessionId = logManager.sessionId;
            String sessionExtra = logManager.sessionExtra;
            PageTracker tracker = callbacks.pageTracker;
            // Copies the manager's current session id and extra onto the tracked record on every
            // call, overwriting earlier values; pages the tracker does not hold are skipped.
            if (tracker != null) {
                Optional<PageRecord> record = Optional.fromNullable(
                        (PageRecord) tracker.records.byKey.get(PageKeys.keyOf(page)));
                if (record.isPresent()) {
                    record.get().sessionId = sessionId;
                    record.get().sessionExtra = sessionExtra;
                }
            }
            if (report) {
                EventConfig config = page.eventConfig;
                // A page without its own config falls back to the manager's default, and the key
                // of the chosen config decides whether the event is filtered out.
                EventConfig eventConfig = config == null ? LogManager.defaultEventConfig : config;
                if (!EventFilter.isFiltered(eventConfig.key)) {
                    ClientEvent.UrlPackage urlPackage = page.urlPackage;
                    if (urlPackage != null) {
                        ClientEvent.ShowEvent event = new ClientEvent.ShowEvent();
                        event.urlPackage = urlPackage;
                        event.referUrlPackage = logManager.referUrlPackage;
                        event.referElementPackage = logManager.referElementPackage;
                        // The type is 2 when the URL package names sub pages and 1 otherwise; an
                        // empty or null subPages string gives 1.
                        event.type = !TextUtils.isEmpty(urlPackage.subPages) ? 2 : 1;
                        event.contentWrapper = TextUtils.emptyIfNull(page.contentWrapper);
                        // The event is built here but handed to the manager's handler, together
                        // with the action, the page and the chosen config.
                        logManager.handler.post(
                                new ShowEventTask(logManager, event, action, page, eventConfig));
                    }
                }
            }
        }
    }

    @Override
    public void register() {
        UninstallRegistrar.register((RegistrationTarget) contextRef);
    }

}
