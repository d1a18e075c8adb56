/*
 * Handles the serial executor's messages on its HandlerThread: message 1000 quits the looper once,
 * and posted runnables run through the normal dispatch.
 */
package app.launch2

import android.os.Handler
import android.os.Looper
import android.os.Message

class SerialExecutorHandler(
    private val executor: InitScheduler.SerialExecutor,
    looper: Looper
) : Handler(looper) {

    /**
     * Setting quitting before quit() makes execute drop later work, and a repeated 1000 is
     * ignored. Runnables still queued behind the message are discarded by quit().
     */
    override fun handleMessage(msg: Message) {
        if (msg.what == 1000 && !executor.quitting) {
            executor.quitting = true
            Thread.currentThread().name
            executor.thread.quit()
        }
    }

    override fun dispatchMessage(msg: Message) {
        val shouldLog = msg.callback is InitScheduler.SerialExecutor.NamedRunnable
        if (shouldLog) {
            Thread.currentThread().name
            msg.callback as InitScheduler.SerialExecutor.NamedRunnable
        }
        super.dispatchMessage(msg)
        if (shouldLog) {
            Thread.currentThread().name
            msg.callback as InitScheduler.SerialExecutor.NamedRunnable
        }
    }
}
