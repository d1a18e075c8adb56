/*
 * One class serves as several unrelated callbacks, storing a single target object and casting it
 * to the type each callback needs. Applying crash parameters needs a JsonObject, the reset task
 * needs a MetricsStore, the cursor mapper needs EventStoreQueries, and the push subscription needs
 * an Intent. A wrong target fails with ClassCastException.
 */
package scheduling;

import action.ActionCallback;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import app.maintenance.CleanUpConfigHandler;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.zygote.push.data.PushMessageData;

import crash.CrashGuard;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import metrics.DroppedEvent;

import payload.PayloadParser;

import persistence.EventStoreQueries;
import persistence.MetricsStore;

import prefs.CrashState;
import prefs.MmkvPreferences;

import sync.TaskQueue;

import java.util.HashMap;
import java.util.Map;

public final class CrashReport implements TaskQueue.Task2, EventStoreQueries.CursorMapper, CrashGuard.Hook, ActionCallback, CleanUpConfigHandler.CleanCallback, ObservableOnSubscribe {
    public final Object target;

    /**
     * The int argument is ignored, so both constructors behave the same.
     */
    public CrashReport(Object obj, int i) {
        this.target = obj;
    }

    public CrashReport(Object obj) {
        this.target = obj;
    }

    @Override
    public void applyExtraParams() {
        final JsonObject jsonObject = ((JsonObject) this.target);
        HashMap<String, MmkvPreferences> hashMap = MmkvPreferences.instances;
        CrashState crashState = CrashGuard.state;
        if (crashState != null) {
            try {
                Map<String, String> additionalParams = crashState.getParams();
                if (additionalParams != null) {
                    // Each crash-state parameter becomes a JSON string property. Gson's
                    // addProperty replaces any existing key of the same name. The updated object
                    // is then handed back to the crash state, and any exception is only printed.
                    for (Map.Entry<String, String> entry : additionalParams.entrySet()) {
                        jsonObject.addProperty(entry.getKey(), entry.getValue());
                    }
                }
                CrashGuard.state.setGson(jsonObject);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public Object execute() {
        // Returns whatever the store's reset returns, unchanged.
        return ((MetricsStore) this.target).reset();
    }

    @Override
    public Object apply(Object obj) {
        EventStoreQueries queries = (EventStoreQueries) this.target;
        Cursor cursor = (Cursor) obj;
        // Column 0 is read as a count and column 1 as a source, so each row records that many
        // drops for the max-retries reason. The result is always null.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            queries.recordDroppedEvents(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, source);
        }
        return null;
    }


    @Override
    public void subscribe(ObservableEmitter observableEmitter)
            throws Exception {
        final Intent intent = (Intent) target;
        Bundle extras = intent.getExtras();
        PushMessageData data = null;
        // Missing or empty extras, or a parse failure, leave data null.
        if (extras != null && !extras.isEmpty()) {
            try {
                PayloadParser parser = new PayloadParser(extras, 1);
                System.currentTimeMillis();
                data = parser.invoke();
            } catch (Throwable e) {
                e.getMessage();
                extras.toString();
                e.getMessage();
            }
        }
        if (data != null) {
            observableEmitter.onNext(data);
        }
        // Completion always follows, after at most one emitted item.
        observableEmitter.onComplete();
    }
}
