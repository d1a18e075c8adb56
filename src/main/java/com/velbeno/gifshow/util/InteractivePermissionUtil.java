package com.velbeno.gifshow.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Asks for one runtime permission and emits whether it is granted. A permission already held emits
 * true at once; otherwise the system request runs through a headless fragment of the activity.
 * A denial can be followed by the "go to settings" dialog (settingDialog).
 */
public final class InteractivePermissionUtil {
    public static final String FRAGMENT_TAG = "InteractivePermissionUtil";

    /** The one settings dialog on screen; its buttons dismiss it through this field. */
    public static AlertDialog settingDialog;

    public interface SettingDialogClickListener {
        void onGoSettingClicked();

        void onCancelClicked();
    }

    public interface DenyBeforeNeverAskedListener {
        void onDenied();
    }

    private InteractivePermissionUtil() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder create() {
        return new Builder();
    }

    /**
     * The request. Callers name the texts differently (titleRes/title/hintTextId and so on); the
     * permission, the activity and the request code are what the request needs.
     */
    public static final class Builder {
        public Object permissionHelper;
        public Object permissionDialog;
        public Activity activity;
        public String permission;
        public int requestCode;
        public String scene;
        public String tag;
        public int titleRes;
        public int messageRes;
        public int confirmRes;
        public int cancelRes;
        public int title;
        public int content;
        public int positiveButton;
        public int negativeButton;
        public int hintTextId;
        public int titleTextId;
        public int positiveTextId;
        public int negativeTextId;

        public Observable<Boolean> build() {
            return request();
        }

        /** Emits one value: true when the permission is held after the request. */
        public Observable<Boolean> request() {
            if (activity == null || permission == null) {
                return Observable.just(false);
            }
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                return Observable.just(true);
            }
            if (!(activity instanceof FragmentActivity)) {
                return Observable.just(false);
            }
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            FragmentManager manager = fragmentActivity.getSupportFragmentManager();
            RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new RequestFragment();
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            }
            PublishSubject<Boolean> result = PublishSubject.create();
            fragment.pending.put(requestCode, result);
            fragment.requestPermissions(new String[]{permission}, requestCode);
            return result.take(1);
        }
    }

    /** Headless fragment that receives the system's answer. */
    public static final class RequestFragment extends Fragment {
        final java.util.Map<Integer, PublishSubject<Boolean>> pending = new java.util.HashMap<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PublishSubject<Boolean> subject = pending.remove(requestCode);
            if (subject == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
