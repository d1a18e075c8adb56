package repair;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;
import refs.MutableRef;

/**
 * Loads the repair solutions on a worker thread into the given ref, then releases the waiting
 * caller, also when loading fails.
 */
public final class SolutionLoader implements Runnable {
    public final MutableRef mRef;
    public final Function0 mSupplier;
    public final CountDownLatch mLatch;

    public SolutionLoader(MutableRef ref, Function0 supplier, CountDownLatch latch) {
        mRef = ref;
        mSupplier = supplier;
        mLatch = latch;
    }

    @Override
    public void run() {
        try {
            mRef.element = mSupplier.invoke();
        } finally {
            mLatch.countDown();
        }
    }
}
