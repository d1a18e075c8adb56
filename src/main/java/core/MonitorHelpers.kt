// Stand-in for the maker's APM library's monitor helpers (com.kwai.performance.monitor.base, not served here): the running application, its top activity and the process's foreground/background events.
package core

import android.app.Activity
import android.app.ActivityThread
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the application's activities: the last resumed one, and ON_START / ON_STOP of the
 * process when its first activity starts and its last one stops.
 */
private object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private var mApplication: Application? = null
    private var mStarted = 0
    private var mTop: WeakReference<Activity>? = null
    val observers = CopyOnWriteArrayList<LifecycleEventObserver>()

    @Synchronized
    fun register(application: Application) {
        if (mApplication !== application) {
            mApplication = application
            mStarted = 0
            mTop = null
            observers.clear()
            application.registerActivityLifecycleCallbacks(this)
        }
    }

    fun top(): Activity? = mTop?.get()

    private fun dispatch(event: Lifecycle.Event) {
        observers.forEach { it.onStateChanged(ProcessLifecycleOwner.get(), event) }
    }

    override fun onActivityStarted(activity: Activity) {
        if (mStarted++ == 0) dispatch(Lifecycle.Event.ON_START)
    }

    override fun onActivityResumed(activity: Activity) {
        mTop = WeakReference(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (mStarted > 0 && --mStarted == 0) dispatch(Lifecycle.Event.ON_STOP)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (mTop?.get() === activity) mTop = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** The application of this process. */
fun getApplication(): Application {
    val application = ActivityThread.currentApplication()
    ActivityTracker.register(application)
    return application
}

/** The last resumed activity still alive, or null. */
fun Application.getTopActivity(): Activity? {
    ActivityTracker.register(this)
    return ActivityTracker.top()
}

/** Tells [observer] when the process comes to the foreground (ON_START) and goes to the background (ON_STOP). */
fun Application.registerLifecycleObserver(observer: LifecycleEventObserver) {
    ActivityTracker.register(this)
    ActivityTracker.observers.add(observer)
}
