package netcheck;

import com.velbeno.gifshow.log.LogManagerHolder;

import java.net.InetAddress;

/**
 * Checks in the background, when the device reports no network, whether the request's host
 * still resolves, and logs what it finds.
 */
public final class NoNetworkCheckTask implements Runnable {
    public final String host;

    public NoNetworkCheckTask(String host) {
        this.host = host;
    }

    @Override
    public void run() {
        boolean resolved;
        try {
            resolved = InetAddress.getByName(host) != null;
        } catch (Exception e) {
            resolved = false;
        }
        LogManagerHolder.logManager.logCustomEvent("NoNetworkCheckResult", host + ":" + resolved);
    }
}
