/*
 * Defines the callbacks a memory trimmer receives for pool registration, app foreground and
 * background changes, low memory, nearing the heap limit, and full trimming.
 */
package app.memorypool;

import com.facebook.imagepipeline.memory.BasePool;

public interface PoolTrimmer {

    void trimToNothing();

    void registerPool(BasePool basePool);

    void onAppBackground();

    void onAppForeground(int requestedAppForegroundCount);

    void onSystemLowMemoryBackground(int memoryTrimmableRegistry);

    void onSystemLowMemoryForeground(int availablePools);

    void onCloseToHeapLimit(int trimType);
}
