/*
 * Supplies the debug log sink with a JSON string from snapshot(false), which drains pending
 * records but leaves every counter intact.
 */
package ipc.monitor;

import debug.IpcLogSink;

/**
 * 提供当前的 IPC 统计数据
 */
public final class TransactStatsSupplier implements IpcLogSink.ValueProvider {
    public static final TransactStatsSupplier INSTANCE = new TransactStatsSupplier();

    @Override
    public Object get() {
        return BinderIpcMonitor.snapshot(false).toString();
    }
}
