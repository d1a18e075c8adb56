package app.reflect;

/**
 * Unlinks the first FinalizerReference whose referent is exactly targetClass (kind 0 of the
 * shrinker-merged CleanupRunnable, which now runs this; ReflectionInitTask posts it directly).
 */
public final class FinalizerRemoveTask implements Runnable {
    public final Class<?> targetClass;

    public FinalizerRemoveTask(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public void run() {
        Class c = this.targetClass;
        try {
            // Walks the FinalizerReference list from head under ReflectCache.lock. It
            // looks for the first referent whose class is exactly c, so subclasses do
            // not match.
            synchronized (ReflectCache.lock) {
                long timeStart = System.currentTimeMillis();
                Object head = ReflectionFields.finalizerHeadField.get(null);
                // Math.abs makes a backward clock jump of 2000 ms or more also end the
                // walk.
                while (head != null) {
                    // Give up after two seconds of walking the finalizer list
                    if (Math.abs(System.currentTimeMillis() - timeStart) >= 2000L) {
                        return;
                    }
                    Object referent = ReflectionFields.referentField.get(head);
                    Object next = ReflectionFields.finalizerNextField.get(head);
                    if (referent != null && referent.getClass() == c) {
                        boolean shouldWrite;
                        // The put is allowed while size is 0 to 100, so at most 101
                        // keys are stored. Keys are referent.toString(), which
                        // DelayedRemoveTask looks up later.
                        if (ReflectCache.loggedClasses.size() <= 100) {
                            shouldWrite = true;
                        } else {
                            shouldWrite = false;
                        }
                        if (shouldWrite) {
                            ReflectCache.loggedClasses.put(referent.toString(), true);
                        }
                        // remove is invoked with a null receiver, so it must be
                        // static. Only the first match is unlinked, and other
                        // instances of c stay queued.
                        ReflectionFields.finalizerRemoveMethod.invoke(null, head);
                        return;
                    }
                    head = next;
                }
            }
        } catch (Exception e) {
            // Reflection failures are printed and the job ends.
            e.printStackTrace();
        }
    }
}
