/*
 * A retry task that wraps a message and a flag into a client exception event of type 2 and
 * dispatches it through the given log manager.
 */
package com.velbeno.gifshow.log

import com.kuaishou.client.log.event.packages.nano.ClientEvent
import task.RetryTask

class ExceptionEventTask(
    private val manager: LogManager,
    private val message: String?,
    private val flag: String?
) : RetryTask() {

    override fun execute() {
        val exceptionEvent = ClientEvent.ExceptionEvent()

        // A null message or flag is assigned as given, with no default filled in.
        exceptionEvent.message = message
        exceptionEvent.type = 2
        exceptionEvent.flag = flag
        val event = ClientEvent.EventPackage()
        event.exceptionEvent = exceptionEvent
        manager.dispatchEvent(manager.buildEvent(event, null, 1.0f), false, false)
    }
}
