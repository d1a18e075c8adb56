/*
 * Reads the OAID through the bound binder, reports the value or an error to the connection's
 * callback, and then unbinds the connection.
 */
package app.oaid;

import android.os.IBinder;
import android.text.TextUtils;

/**
 * AIDL ipc回调方法中处理oaid获取的线程执行类
 * 
 * 
 */
public class OaidFetchThread extends Thread {
	public final OaidServiceConnection connection;
	public final IBinder binder;
	

	public OaidFetchThread(OaidServiceConnection connection, IBinder binder) {
		super();
		this.connection = connection;
		this.binder = binder;
	}

	@Override
	public void run() {
		super.run();
		try {
			String oaid = connection.provider.getOaid(binder);
			// A null or empty result is reported as an error, not as a success.
			if (TextUtils.isEmpty(oaid)) {
				connection.callback.onError("empty!!!");
			} else {
				connection.callback.onSuccess(oaid);
			}
		} catch (Throwable th) {
			connection.callback.onError(th.getMessage());
		} finally {
			try {
				// Unbinding runs whether the read succeeded or threw; a failure to unbind is
				// ignored.
				connection.context.unbindService(connection);
			} catch (Throwable ignored) {
			}
		}
	}
}
