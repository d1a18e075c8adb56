/*
 * Deletes a native renderer proxy through the static method held in
 * ReflectionFields.deleteProxyMethod, and then drops the matching key from
 * ReflectCache.loggedClasses.
 */
package app.reflect;

public final class DelayedRemoveTask implements Runnable {

    public final String key;
    public final long proxyPtr;

    public DelayedRemoveTask(String key, long proxyPtr) {
        this.key = key;
        this.proxyPtr = proxyPtr;
    }

    @Override
    public void run() {
        try {
            // Reading ReflectCache first runs its static initializer, which is where
            // deleteProxyMethod gets resolved below API 26.
            if (ReflectCache.loggedClasses.containsKey(key)) {
                ReflectionFields.deleteProxyMethod.invoke(null, proxyPtr);
                ReflectCache.loggedClasses.remove(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ReflectCache.loggedClasses.remove(key);
        }
    }
}
