package launch

import com.velbeno.gifshow.init.tasks.BaseInitTask
import startup.Prerequisite

/**
 * The toast helper's entry: logging lists it so toasts can show once it runs. It runs the plain
 * init-task hooks.
 */
object ToastHelperInitTask : BaseInitTask(), Prerequisite {
    override fun getTaskName(): String {
        return "ToastHelperInitTask"
    }
}
