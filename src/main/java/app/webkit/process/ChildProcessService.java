/*
 * Hosts a web content child process behind an Android service, creating the implementation lazily
 * on the first bind and delegating bind and destroy to it. It records wall-clock times for
 * application start, service creation, bind, and the start and end of creating the implementation,
 * and passes them to the implementation before its onCreate. Later binds reuse the same instance.
 */
package app.webkit.process;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.kuaishou.webkit.WebViewFactory;
import com.kuaishou.webkit.process.ChildProcessInterface;
import com.velbeno.gifshow.autolog.AutoLogHelper;

public class ChildProcessService extends Service {

    private long mOnCreateTime;
    private long mOnBindTime;
    /**
     * Static so the application can set it through onApplicationCreate before any service instance
     * exists; it stays 0 if that method is never called.
     */
    private static long sApplicatinOnCreateTime;

    /**
     * Null until the first bind succeeds in getting an implementation from WebViewFactory, and
     * null for good if the factory returns null.
     */
    public ChildProcessInterface mChildProcess;

    public static void onApplicationCreate() {
        sApplicatinOnCreateTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate() {
        AutoLogHelper.logComponentOnCreateVoid(this);
        super.onCreate();
        mOnCreateTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nothing is torn down if no bind ever produced an implementation.
        if (mChildProcess != null) {
            // On this device model the child process is torn down off the main thread
            if (Build.MANUFACTURER.equals("Xiaomi")
                    && Build.MODEL.equals("M2104K10AC")) {
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mChildProcess.onDestroy();
                    }
                });
                t.start();
            } else {
                mChildProcess.onDestroy();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        mOnBindTime = System.currentTimeMillis();

        // Creation happens once per service instance; the timestamps around the factory call
        // measure how long it took.
        if (mChildProcess == null) {
            long webviewOnCreateStartTime = System.currentTimeMillis();
            mChildProcess = WebViewFactory.getChildProcessInterface(intent);
            long webviewOnCreateFinishTime = System.currentTimeMillis();
            if (mChildProcess != null) {
                Bundle bundle = intent.getExtras();
                bundle.putLong("com.kuaishou.webkit.process.extra.app_on_create_time",
                        sApplicatinOnCreateTime);
                bundle.putLong("com.kuaishou.webkit.process.extra.service_on_create_time",
                        mOnCreateTime);
                bundle.putLong("com.kuaishou.webkit.process.extra.service_on_bind_time",
                        mOnBindTime);
                bundle.putLong("com.kuaishou.webkit.process.extra.process_impl_create_start_time",
                        webviewOnCreateStartTime);
                bundle.putLong("com.kuaishou.webkit.process.extra.process_impl_create_finish_time",
                        webviewOnCreateFinishTime);
                // The timing bundle must reach the implementation before its onCreate, which then
                // gets the application context and this service.
                mChildProcess.setMiscMessage(101, bundle);

                mChildProcess.onCreate(getApplicationContext(), this);
            }
        }

        if (mChildProcess != null) {
            // Every bind, including the first, is answered by the implementation's own binder;
            // with no implementation the service returns null.
            return mChildProcess.onBind(intent);
        }

        return null;
    }

    /**
     * Service has no onResume lifecycle callback, so this runs only when called directly, and it
     * only logs the component through AutoLogHelper.
     */
    public void onResume() {
        AutoLogHelper.logComponentOnResume(this);
    }
}
