/*
 * Finds a ClassLoader through a thread named GmsDynamite kept in a dynamiteLoader group under the
 * main thread's group. getClassLoader caches the loader, findClassLoader caches the thread and
 * reads its context class loader, and createLoaderThread finds or starts that thread. All three
 * are static synchronized, so they share the class lock.
 */
package app.dynamite.loader;

import android.os.Looper;

public final class DynamiteClassLoaderHolder {
    public static volatile ClassLoader classLoader;
    public static volatile Thread loaderThread;

    public static synchronized ClassLoader getClassLoader() {
        // A null result is not cached, so each later call runs findClassLoader again, which reuses
        // the thread held in loaderThread.
        if (classLoader == null) {
            classLoader = findClassLoader();
        }
        return classLoader;
    }

    public static synchronized ClassLoader findClassLoader() {
        if (loaderThread == null) {
            loaderThread = createLoaderThread();
            // When no thread was found or started, loaderThread stays null and the next call tries
            // to create it again.
            if (loaderThread == null) {
                return null;
            }
        }
        synchronized (loaderThread) {
            try {
                return loaderThread.getContextClassLoader();
            } catch (SecurityException e) {
                e.getMessage();
                return null;
            }
        }
    }

    public static synchronized Thread createLoaderThread() {
        Thread mainThread = Looper.getMainLooper().getThread();
        ThreadGroup mainThreadGroup = mainThread.getThreadGroup();
        if (mainThreadGroup == null) {
            return null;
        }
        Thread threadHolder = null;

        synchronized (Void.class) {
            try {
                // Find thread group with name 'dynamiteLoader'
                int threadGroupCount = mainThreadGroup.activeGroupCount();
                // activeGroupCount is only an estimate; enumerate fills at most this many slots
                // and also searches nested groups.
                ThreadGroup[] threadGroups = new ThreadGroup[threadGroupCount];
                mainThreadGroup.enumerate(threadGroups);
                ThreadGroup loaderGroup = null;
                for (ThreadGroup p : threadGroups) {
                    if ("dynamiteLoader".equals(p.getName())) {
                        loaderGroup = p;
                        break;
                    }
                }
                if (loaderGroup == null) {
                    // Create thread group 'dynamiteLoader'
                    loaderGroup = new ThreadGroup(mainThreadGroup, "dynamiteLoader");
                }
                // Reuse an existing 'GmsDynamite' thread, or start one that only holds a null context class loader
                int threadCount = loaderGroup.activeCount();
                Thread[] threads = new Thread[threadCount];
                loaderGroup.enumerate(threads);
                for (Thread p : threads) {
                    if ("GmsDynamite".equals(p.getName())) {
                        threadHolder = p;
                        break;
                    }
                }
                if (threadHolder == null) {
                    threadHolder = new DynamiteKeepAliveThread(loaderGroup);
                    threadHolder.setContextClassLoader(null);
                    threadHolder.start();
                }
            } catch (SecurityException e) {
                // The exception is swallowed and the method returns whatever threadHolder held
                // when it was thrown, null if no thread had yet been found or created.
                e.getMessage();
            }
        }
        return threadHolder;
    }
}
