/*
 * Collects lifecycle and UI event records from Activities, Fragments, Services,
 * BroadcastReceivers, Views, list items and dialogs through static hook methods that take loosely
 * typed arguments and swallow every exception. Fragment hooks pass through logFragment, which
 * drops events for hidden or non-visible fragments, and then through logFragmentAppViewScreen,
 * which formats a timestamped message. That method appends pause and resume messages to two
 * buffers and pushes both buffers' text to IpcLogSink config keys. Service and receiver hooks
 * record a first occurrence with putConfigIfAbsent and otherwise append to a third buffer.
 * register() publishes the singleton under "auto-cmp", and its get() joins the three buffers.
 */
package com.velbeno.gifshow.autolog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torrotra.snaplaycoin.R;

import java.util.Locale;

import viewlog.ViewLogUtils;

import app.runtime.IpcLogSink;

import org.json.JSONObject;

import util.RingBuffer;

public class AutoLogHelper implements IpcLogSink.Provider<String> {

    public final static String TAG = "Auto-Cmp";

    private static SparseArray<Long> eventTimestamp = new SparseArray<>();

    /**
     * Despite its name, this buffer only receives messages from OnPause fragment events, because
     * logFragmentAppViewScreen adds to it only for FLAG_FRAGMENT_ON_PAUSE.
     */
    private static RingBuffer<String> pageLog = new RingBuffer<>(2);
    /**
     * Receives only messages from OnResume fragment events, which are flagged
     * FLAG_FRAGMENT_ON_RESUME.
     */
    private static RingBuffer<String> pageResumeLog = new RingBuffer<>(2);
    /**
     * Receives Service and BroadcastReceiver messages, but only when putConfigIfAbsent returned
     * false for their "1st-Service" or "1st-BR" key.
     */
    private static RingBuffer<String> cmpLog = new RingBuffer<>(2);

    private AutoLogHelper() {
    }

    /**
     * Uses the holder idiom, so the instance is built when SingletonHolder is first initialized,
     * and the JVM's class-initialization locking makes that happen once.
     */
    public static AutoLogHelper getInstance() {
        return AutoLogHelper.SingletonHolder.instance;
    }

    /**
     * The sink only reaches get() after this call, so buffered records stay unreadable there until
     * register() runs.
     */
    public static void register(){
        IpcLogSink.registerProvider("auto-cmp",getInstance());
    }
    @Override
    public String get(){
        // The snapshot order is pause buffer, resume buffer, then component buffer; with buffer
        // texts A, B and C the result is "A || B || C".
        StringBuffer sb = new StringBuffer();
        sb.append(pageLog.toString());
        sb.append(" || ");
        sb.append(pageResumeLog.toString());
        sb.append(" || ");
        sb.append(cmpLog.toString());

        return sb.toString();
    }

    public static class SingletonHolder {
        public static final AutoLogHelper instance = new AutoLogHelper();
    }

    /**
     * view click event
     */
    public static void logViewOnClick(Object obj) {
        // Takes Object so a hook can pass a raw listener argument; null and non-View values return
        // without doing anything.
        if (obj == null){
            return;
        }
        try {
            if  (!(obj instanceof View)){
                return;
            }
            logViewOnClick((View)obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the click parameters: the screen name, the event id, the concrete view class, and any
     * custom properties stored on the view tag.
     */
    public static void logViewOnClick(View v) {
        try {
            Activity activity = ViewLogUtils.activityOf(v);
            JSONObject extParams = new JSONObject();

            // Empty screen names and ids are left out, so those keys are absent rather than
            // present with empty values.
            String eventScreen = ViewLogUtils.screenName(activity, v);
            if (!TextUtils.isEmpty(eventScreen)) {
                extParams.put("screen", eventScreen);
            }

            String eventId = ViewLogUtils.eventId(v);
            if (!TextUtils.isEmpty(eventId)) {
                extParams.put("e_id", eventId);
            }

            // e_type is always set; for an android.widget.Button it becomes "Button", because
            // getSimpleName drops the package.
            String eventName = v.getClass().getSimpleName();
            extParams.put("e_type", eventName);

            // If the tag holds something other than a JSONObject, the cast throws
            // ClassCastException, and the outer catch ends the method early.
            JSONObject customProperties = (JSONObject) v.getTag(R.id.auto_log_tag_view_properties);
            if (customProperties != null) {
                ViewLogUtils.mergeProperties(customProperties, extParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logTabLayoutSelected(Object object, Object objectParam) {
    }

    /**
     * The item view supplies the view path and the displayed text, while the AdapterView itself
     * supplies the screen, the id and e_type.
     */
    public static void logListView(AdapterView<?> adapterView, View view, int position) {

        try {
            Activity activity = ViewLogUtils.activityOf(view);

            JSONObject extParams = new JSONObject();
            String eventVpath = ViewLogUtils.viewPath(view);
            if (!TextUtils.isEmpty(eventVpath)) {
                extParams.put("e_vpath", eventVpath);
            }


            String eventScreen = ViewLogUtils.screenName(activity, adapterView);
            if (!TextUtils.isEmpty(eventScreen)) {
                extParams.put("screen", eventScreen);
            }

            String eventId = ViewLogUtils.eventId(adapterView);

            if (!TextUtils.isEmpty(eventId)) {
                extParams.put("e_id", eventId);
            }

            // The position is stored as text, so position 3 becomes "3".
            extParams.put("e_pos", String.valueOf(position));

            String eventName = adapterView.getClass().getSimpleName();
            extParams.put("e_type", eventName);
            // Text collection has its own catch, so a failure there leaves the keys already put
            // into extParams in place.
            try {
                if (view instanceof ViewGroup) {
                    // The substring runs only after the TextUtils.isEmpty check, so the length is
                    // at least 1 and the end index cannot go negative; a one-character result
                    // becomes "".
                    final String content = ViewLogUtils.collectText(new StringBuilder(), (ViewGroup) view);
                    if (!TextUtils.isEmpty(content)) {
                        // drop the trailing separator character
                        extParams.put("e_content", content.substring(0, content.length() - 1));
                    }
                } else {
                    CharSequence content = ViewLogUtils.textOf(view);
                    if (!TextUtils.isEmpty(content)) {
                        extParams.put("e_content", content);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only FLAG_FRAGMENT_ON_RESUME and FLAG_FRAGMENT_ON_PAUSE change behaviour in
     * logFragmentAppViewScreen; every other value, including -1 and 10, takes the default path.
     */
    public static final int FLAG_FRAGMENT_DEFAULT = -1;
    public static final int FLAG_FRAGMENT_ON_RESUME = 1;
    public static final int FLAG_FRAGMENT_ON_START = 2;
    public static final int FLAG_FRAGMENT_ON_PAUSE = 3;
    public static final int FLAG_FRAGMENT_ON_STOP = 4;
    public static final int FLAG_FRAGMENT_ON_DESTORY = 5;
    public static final int FLAG_FRAGMENT_ON_CREATE = 0;
    public static final int FLAG_FRAGMENT_ON_VISIBLE = 10;

    /**
     * Hooks that call this overload get FLAG_FRAGMENT_DEFAULT, so their messages are formatted but
     * never buffered.
     */
    private static void logFragment(final String event, Object object) {
        logFragment(event, object, FLAG_FRAGMENT_DEFAULT);
    }

    /**
     * The cast is unchecked here, so every caller tests instanceof Fragment first. An event is
     * logged only when the fragment is not hidden and its userVisibleHint is true. A nested
     * fragment also needs its direct parent to pass the same test, and only one parent level is
     * checked.
     */
    private static void logFragment(final String event, Object object, int callFrom) {

        Fragment f = (Fragment) object;
        Fragment p = f.getParentFragment();
        if (p == null) {
            if (!f.isHidden() && f.getUserVisibleHint()) {
                logFragmentAppViewScreen(event, f, callFrom);
            }
        } else {
            if (!f.isHidden() && f.getUserVisibleHint() && !p.isHidden() && p.getUserVisibleHint()) {
                logFragmentAppViewScreen(event, f, callFrom);
            }
        }
    }

    private static void logFragmentAppViewScreen(String event, Fragment frag) {
        logFragmentAppViewScreen(event,frag,FLAG_FRAGMENT_DEFAULT);
    }

    private static void logFragmentAppViewScreen(String event, Fragment frag, int callFrom) {

        try {
            String screen = null;
            // For resume and pause, "_" plus frag.toString() is appended, so two instances of the
            // same fragment class give different screen strings.
            if (callFrom == FLAG_FRAGMENT_ON_RESUME || callFrom == FLAG_FRAGMENT_ON_PAUSE) {
                screen = frag.getClass().getName() + "_" + frag.toString();
            } else {
                screen = frag.getClass().getName();
            }
            FragmentActivity activity = frag.getActivity();
            JSONObject extraParams = new JSONObject();
            if (activity != null) {
                // With an attached activity the screen reads like
                // "MainActivity|com.example.FeedFragment"; a detached fragment has a null activity
                // and gets only the fragment part.
                extraParams.put("screen", String.format(Locale.US, "%s|%s", activity.getClass().getSimpleName(), screen));
            } else {
                extraParams.put("screen", screen);
            }

            long t = System.currentTimeMillis();
            // The message looks like "Fragment::OnPause::obj={"screen":"..."}   t=123", where t is
            // wall-clock milliseconds.
            String msg = String.format(Locale.US, "Fragment::%s::obj=%s   t=%d", event, extraParams, t);
            // Messages for all other flags are built and then discarded, since the default case
            // does nothing.
            switch (callFrom) {
                case FLAG_FRAGMENT_ON_PAUSE:
                    pageLog.add(msg);
                    break;
                case FLAG_FRAGMENT_ON_RESUME:
                    pageResumeLog.add(msg);
                    break;
                default:
            }
          // Both buffer snapshots are pushed on every call, including events that added nothing,
          // so the two config keys are rewritten each time.
          IpcLogSink.putConfig("FragResume",pageResumeLog.toString());
          IpcLogSink.putConfig("FragPause",pageLog.toString());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * For an Activity, only the first one is recorded under "1st-Act", by its fully qualified
     * class name. Other non-Fragment objects are ignored, and a Fragment goes through the
     * visibility filter with FLAG_FRAGMENT_ON_CREATE.
     */
    public static void logComponentOnCreate(Object object, Bundle savedInstance) {
        try {

            if (!(object instanceof Fragment)) {
                if (object instanceof Activity){
                    String actName = object.getClass().getName();
                    String msg = String.format(Locale.US,  "Act=%s t=%d" ,actName ,System.currentTimeMillis());
                    IpcLogSink.putConfigIfAbsent("1st-Act",msg);
                }
                return;
            }
            logFragment("OnCreate", object,FLAG_FRAGMENT_ON_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records Service creation by simple class name; objects that are not Services are ignored.
     */
    public static void logComponentOnCreateVoid(Object object) {
        try {

            if (!(object instanceof Service)) {
                return;
            }
            String cName = ((Service) object).getClass().getSimpleName();
            String msg = String.format(Locale.US,  "Service::%s  t=%d" ,cName ,System.currentTimeMillis());
            // When putConfigIfAbsent returns false, the message is appended to cmpLog instead of
            // being lost.
            if (!IpcLogSink.putConfigIfAbsent("1st-Service",msg)) {
                cmpLog.add(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null intent is written as an empty string, so the message still has the form
     * "BR-OnRec::Name::intent= t=...".
     */
    public static void logComponentOnReceive(Object object, Context context, Intent intent) {

        try {
            if (!(object instanceof BroadcastReceiver)) {
                return;
            }
            String cName = ((BroadcastReceiver) object).getClass().getSimpleName();
            String it = intent == null ? "" : intent.toString();
            String msg = String.format(Locale.US,  "BR-OnRec::%s::intent=%s t=%d" ,cName,it ,System.currentTimeMillis());
            // As with services, the message goes to cmpLog only when putConfigIfAbsent reports
            // false for "1st-BR".
            if (!IpcLogSink.putConfigIfAbsent("1st-BR",msg)) {
                cmpLog.add(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes FLAG_FRAGMENT_ON_RESUME, which is the one path that fills pageResumeLog and adds the
     * instance string to the screen.
     */
    public static void logComponentOnResume(Object object) {
        try {

            if (!(object instanceof Fragment)) {
                return;
            }
            logFragment("OnResume", object,FLAG_FRAGMENT_ON_RESUME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FLAG_FRAGMENT_ON_STOP gets no special case, so stop events only refresh the two config keys.
     */
    public static void logComponentOnStop(Object object) {
        try {

            if (!(object instanceof Fragment)) {
                return;
            }
            logFragment("OnStop", object,FLAG_FRAGMENT_ON_STOP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logComponentOnPause(Object object) {

        try {
            if (!(object instanceof Fragment)) {
                return;
            }
            // FLAG_FRAGMENT_ON_PAUSE routes the message into pageLog.
            logFragment("OnPause", object,FLAG_FRAGMENT_ON_PAUSE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logComponentOnDestroy(Object object) {
        try {
            if (!(object instanceof Fragment)) {
                return;
            }
            logFragment("onDestory", object,FLAG_FRAGMENT_ON_DESTORY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logComponentOnStart(Object object) {
        try {
            if (!(object instanceof Fragment)) {
                return;
            }
            logFragment("OnStart", object,FLAG_FRAGMENT_ON_START);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This hook and the ones below that call the two-argument logFragment use
     * FLAG_FRAGMENT_DEFAULT, so they only pass the visibility filter and refresh the config keys.
     */
    public static void logOnKeyDown(Object object, int keyCode, KeyEvent event) {
        try {
            if (!(object instanceof Fragment)) {
                return;
            }
            logFragment("OnKeyDown", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The label carries the new state, such as "OnHiddenChanged::true", but the filter reads
     * isHidden() at call time, so whether it logs depends on whether the fragment has already
     * updated that state.
     */
    public static void logOnHiddenChanged(Object object, boolean hidden) {
        try {
            if (!(object instanceof Fragment)) {
                return;
            }
            logFragment("OnHiddenChanged::"+hidden, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onFragmentViewCreated(Object object, View view, Bundle savedInstance) {
        try {
            if (!(object instanceof Fragment)) {
                return;
            }
            logFragment("onViewCreated", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FLAG_FRAGMENT_ON_VISIBLE has no case in the switch; the filter reads getUserVisibleHint() as
     * it stands when this hook is called.
     */
    public static void logFragmentSetUserVisibleHint(Object object, boolean isVisibleToUser) {
        try {
            if (!(object instanceof Fragment)) {
                return;
            }
            logFragment("SetUserVisibleHint", object, FLAG_FRAGMENT_ON_VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logComponentDispatchTouchEvent(Object object, MotionEvent ev) {
        try {
            if (!(object instanceof Fragment)) {
                return;
            }
            logFragment("OnDispatchTouchEvent", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logOnBackPressed(Object object) {
        try {
            if (!(object instanceof Fragment)) {
                return;
            }
            logFragment("OnBackPressed", object);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logOnConfigurationChanged(Object object, Configuration newConfig) {
        try {
            if (!(object instanceof Fragment)) {
                return;
            }
            // The label embeds Configuration.toString(), so it can be long.
            logFragment("OnConfigurationChanged:" + newConfig, object);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logCmpOnWinFocusChg(Object object, boolean bFocus) {
        try {
            if (!(object instanceof Fragment)) {
                return;
            }
            logFragment("onWinFocusChg:" + bFocus, object);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logComponentOnNewIntent(Object object, Intent intent) {
        try {
            if (!(object instanceof Fragment)) {
                return;
            }
            logFragment("OnNewIntent", object);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values that are not a Dialog return early. The activity is looked up in this order: the
     * context itself, then one level of ContextWrapper base context, then the owner activity. A
     * dialog built on a ContextThemeWrapper around an Activity resolves through the second step.
     */
    public static void logDialog(DialogInterface dialogInterface, int whichButton) {
        try {
            Dialog dialog = null;
            if (dialogInterface instanceof Dialog) {
                dialog = (Dialog) dialogInterface;
            }
            if (dialog == null)
                return;

            Context context = dialog.getContext();
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                Context ctx = contextWrapper.getBaseContext();
                if (ctx instanceof Activity) {
                    activity = (Activity) ctx;
                }
            }
            if (activity == null) activity = dialog.getOwnerActivity();

            JSONObject extParams = new JSONObject();
            if (activity != null) {
                String eventScreen = activity.getClass().getName();
                extParams.put("screen", eventScreen);
            }
            // e_type is always "Dialog", while screen uses the activity's fully qualified class
            // name, unlike the simple names used for views.
            extParams.put("e_type", "Dialog");

            if (dialog instanceof AlertDialog) {
                AlertDialog alertDialog = (AlertDialog) dialog;
                // AlertDialog.getButton returns null for values that are not button constants,
                // such as list item positions, and that sends control to the list branch.
                Button btn = alertDialog.getButton(whichButton);
                if (btn != null) {

                    if (!TextUtils.isEmpty(btn.getText())) {
                        extParams.put("e_content", btn.getText());
                    }

                } else {
                    // Here whichButton is treated as an adapter position, and only String items
                    // are recorded as e_content; a null adapter throws and is caught below.
                    ListView listView = alertDialog.getListView();
                    if (listView != null) {
                        ListAdapter adapter = listView.getAdapter();
                        Object object = adapter.getItem(whichButton);
                        if (object != null && object instanceof String) {
                            extParams.put("e_content", object);
                        }
                    }
                }
            } else if (dialog instanceof AlertDialog) {
                AlertDialog alertDialog = (AlertDialog) dialog;
                Button btn = alertDialog.getButton(whichButton);
                if (btn != null) {

                    if (!TextUtils.isEmpty(btn.getText())) {
                        extParams.put("e_content", btn.getText());
                    }

                } else {
                    ListView listView = alertDialog.getListView();
                    if (listView != null) {
                        ListAdapter adapter = listView.getAdapter();
                        Object object = adapter.getItem(whichButton);
                        if (object != null && object instanceof String) {
                            extParams.put("e_content", object);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
