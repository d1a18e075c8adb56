/*
 * Receives the platform's proxy-transaction callbacks through a dynamic proxy. onTransactStarted
 * takes a record from the shared pool and stamps it with the descriptor, code, start time and
 * thread. The platform passes that object back to onTransactEnded, which stamps the end time and
 * queues the record in pendingRecords for BinderIpcMonitor to count. Slow main-thread calls also
 * run a deferred task while counting is suspended.
 */
package ipc.monitor;

import android.os.IBinder;
import android.os.RemoteException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Locale;

import ipc.monitor.BinderIpcMonitor.TransactRecord;

import task.DeferredTask;

import static ipc.monitor.BinderIpcMonitor.mainThread;
import static ipc.monitor.BinderIpcMonitor.pendingRecords;
import static ipc.monitor.BinderIpcMonitor.recordPool;
import static ipc.monitor.BinderIpcMonitor.reportThresholdMs;
import static ipc.monitor.BinderIpcMonitor.transactGuard;

/**
 * Binder.ProxyTransactListener 的动态代理实现，用于统计 IPC 次数
 */
public final class BinderTransactHandler implements InvocationHandler {
    public static final BinderTransactHandler INSTANCE = new BinderTransactHandler();

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws RemoteException {
        // With the guard off, onTransactStarted returns null and onTransactEnded ignores that null
        // session, so no record is queued.
        if (!transactGuard.get()) {
            return null;
        }

        switch (method.getName()) {
            case "onTransactStarted": {
                IBinder binder = (IBinder) args[0];
                // This call is itself a binder transaction on the same thread and can throw
                // RemoteException; the call is then left unrecorded and no record is taken.
                String descriptor;
                try {
                    descriptor = binder.getInterfaceDescriptor();
                } catch (RemoteException e) {
                    return null;
                }
                TransactRecord record = recordPool.acquire();
                int code = (int) args[1];
                // An empty pool falls back to allocation, and the new record still joins the pool
                // once it has been counted.
                if (record == null) {
                    record = new TransactRecord(descriptor, code);
                } else {
                    record.descriptor = descriptor;
                    record.code = code;
                }

                record.startMillis = System.currentTimeMillis();
                record.thread = Thread.currentThread();
                return record;
            }
            case "onTransactEnded": {
                // Also rejects the null session left by a skipped or failed start.
                if (!(args[0] instanceof TransactRecord)) {
                    return null;
                }

                TransactRecord ipcRecord = (TransactRecord) args[0];
                ipcRecord.endMillis = System.currentTimeMillis();
                System.out.printf(Locale.US, "ipc:%s:%d, %dms, at %s, %d~%d%n",
                        ipcRecord.descriptor, ipcRecord.code, (ipcRecord.endMillis - ipcRecord.startMillis),
                        ipcRecord.thread, ipcRecord.startMillis, ipcRecord.endMillis);
                // The record is not released here; recordTransact releases it after counting.
                pendingRecords.get().add(ipcRecord);

                // For example, a start of 1000 and an end of 5500 on the main thread give 4500 ms,
                // which is above the default threshold of 4000 ms.
                if ((ipcRecord.endMillis - ipcRecord.startMillis) > reportThresholdMs
                        && ipcRecord.thread == mainThread) {
                    // 执行期间暂停统计，避免任务自身的 IPC 被记录
                    try {
                        transactGuard.set(false);
                        DeferredTask.INSTANCE.run();
                    } finally {
                        // The finally block restores counting even if the task throws.
                        transactGuard.set(true);
                    }
                }
                return null;
            }
        }
        return null;
    }
}
