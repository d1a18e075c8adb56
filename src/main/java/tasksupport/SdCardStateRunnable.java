package tasksupport;

import android.content.Intent;
import android.content.IntentFilter;

import app.device.DeviceInfo2;
import app.storage2.InitReceiver;

/**
 * Registers the SD card state receiver (InitReceiver) for the external storage's mount, unmount,
 * removal and eject broadcasts. Posted once as a UI task by SdCardStateInitTask.
 */
public final class SdCardStateRunnable implements Runnable {

    public static final SdCardStateRunnable INSTANCE = new SdCardStateRunnable();

    public static final InitReceiver receiver = new InitReceiver();

    @Override
    public void run() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        // The media broadcasts carry the volume's path as a file: URI.
        filter.addDataScheme("file");
        DeviceInfo2.getApplication().registerReceiver(receiver, filter);
    }
}
