/*
 * Suspends once so other coroutines can run, then throws the given exception.
 */
package coroutine.adapter

import kotlinx.coroutines.yield

suspend fun yieldAndThrow(exception: Exception): Nothing {
    yield()
    throw exception
}
