/*
 * Lazily yields a seed and then each value computed from the previous one, stopping at the first
 * null; the iterator computes at most one item ahead.
 */
package sequence.generator

public class GeneratorSequence<T : Any>(
    val seedFunction: () -> T?,
    val nextFunction: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {

        private var nextItem: T? = null
        private var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 else done, 1 continue

        private fun calcNext() {
            // Only the first computation uses the seed; later ones pass the last item to
            // nextFunction.
            nextItem = if (nextState == -2) seedFunction() else nextFunction(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        public override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem as T
            nextState = -1
            return result
        }

        public override fun hasNext(): Boolean {
            if (nextState < 0) calcNext()
            return nextState == 1
        }

    }
}
