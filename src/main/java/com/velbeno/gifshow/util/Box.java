package com.velbeno.gifshow.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.fragment.NewProgressFragment;

import java.lang.ref.WeakReference;

import fragmentutil.FragmentHelper;

/**
 * UI helpers of the app's screens; ProgressTask is background work shown in a progress dialog on
 * its activity.
 */
public class Box {

    /**
     * Shows an alert with the message and a positive button (and a negative one unless its text id
     * is -1), both answered by the listener; it is built on the activity's UI thread, so callers on
     * other threads may use it.
     */
    public static void showAlert(final FragmentActivity activity, final CharSequence title, final CharSequence message,
            final int positiveTextRes, final int negativeTextRes, final DialogInterface.OnClickListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(positiveTextRes, listener);
                if (negativeTextRes != -1) {
                    builder.setNegativeButton(negativeTextRes, listener);
                }
                builder.show();
            }
        });
    }

    /**
     * Shows a progress dialog (message, progress bar) while doInBackground runs and closes it when
     * the work ends or is cancelled; a cancelable dialog cancels the work when the user backs out.
     */
    public static class ProgressTask extends AsyncTask<Object, Integer, Object> {
        public final WeakReference<FragmentActivity> activityRef;
        public CharSequence message;
        public boolean cancelable;
        public NewProgressFragment mProgressFragment;
        private int mProgress;
        private int mTotal = 1;

        public ProgressTask(FragmentActivity activity) {
            this.activityRef = activity == null ? null : new WeakReference<>(activity);
        }

        /** Called from any thread; the dialog shows current of total. */
        public void setProgress(int current, int total) {
            mProgress = current;
            mTotal = total;
            publishProgress(current, total);
        }

        @Override
        protected void onPreExecute() {
            FragmentActivity activity = activityRef == null ? null : activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            mProgressFragment = new NewProgressFragment();
            mProgressFragment.style = 1;
            mProgressFragment.message = message;
            mProgressFragment.setCancelable(cancelable);
            mProgressFragment.setIndeterminate(false);
            mProgressFragment.setProgress(mProgress, mTotal);
            mProgressFragment.cancelListener = new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            };
            FragmentHelper.show(activity, mProgressFragment);
        }

        @Override
        protected Object doInBackground(Object... params) {
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (mProgressFragment != null) {
                mProgressFragment.setProgress(values[0], values[1]);
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            dismiss();
        }

        @Override
        protected void onCancelled() {
            dismiss();
        }

        private void dismiss() {
            if (mProgressFragment != null) {
                mProgressFragment.dismissDialog();
                mProgressFragment = null;
            }
        }
    }
}
