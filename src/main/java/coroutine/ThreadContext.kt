/*
 * Installs, and later undoes, the thread-local state of each ThreadContextElement in a coroutine
 * context through two paired calls. updateThreadContext counts the elements. It then returns one
 * of three things: a sentinel when there are none, the old value from a lone element's own update,
 * or a ThreadState built by StateCopier that holds each element with its old value.
 * restoreThreadContext needs that exact return value and the same context: it skips the sentinel,
 * unwinds a ThreadState, or finds the lone element again.
 */
package coroutine

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal object ThreadContext {
    private val noThreadElements = bg.Symbol("NO_THREAD_ELEMENTS", 2)
    private val countAccumulator: (Any?, CoroutineContext.Element) -> Any? = CountAccumulator
    private val threadElementFinder: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
        ThreadElementFinder
    private val stateCopier: (ThreadState, CoroutineContext.Element) -> ThreadState = StateCopier

    // Yields the element itself when it is the only thread context element, else the element count
    private object CountAccumulator : (Any?, CoroutineContext.Element) -> Any? {
        override fun invoke(value: Any?, element: CoroutineContext.Element): Any? {
            if (element is ThreadContextElement<*>) {
                // Once a single element has become the fold value it counts as 1, so a second
                // element yields 2; for example, three elements fold through 0, the element, 2,
                // then 3.
                val count = value as? Int ?: 1
                return if (count != 0) count + 1 else element
            }
            return value
        }
    }

    private object ThreadElementFinder : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
        /**
         * Keeps the first element met in fold order, which is the same lone element
         * CountAccumulator returned during the update.
         */
        override fun invoke(value: ThreadContextElement<*>?, element: CoroutineContext.Element) =
            value ?: element as? ThreadContextElement<*>
    }

    private object StateCopier : (ThreadState, CoroutineContext.Element) -> ThreadState {
        override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST") val safeElement = element as ThreadContextElement<Any?>
                val index = state.index
                // Each old value is stored at its element's index so that restore can pair them
                // again.
                state.values[index] = safeElement.updateThreadContext(state.context)
                state.index = index + 1
                state.elements[index] = safeElement
            }
            return state
        }
    }

    @JvmStatic
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === noThreadElements) return
        val state = oldState as? ThreadState
        if (state != null) {
            // Restores in reverse, so the last element updated is the first one undone.
            for (i in state.elements.indices.reversed()) {
                state.elements[i]!!.restoreThreadContext(context, state.values[i])
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            (context.fold<ThreadContextElement<*>?>(
                null,
                threadElementFinder
            ) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
        }
    }

    @JvmStatic
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
        // A null countOrElement makes the context get folded here; the fold starts at 0 and only
        // ever yields an Int or an element, so the result is never null.
        val count = countOrElement ?: context.fold(0, countAccumulator)!!
        if (count == 0) return noThreadElements
        if (count is Int) return context.fold(ThreadState(context, count), stateCopier)
        @Suppress("UNCHECKED_CAST")
        return (count as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
