/*
 * When run, logs a byte payload as a UTF-8 string under the DownloadManagerInitTask tag. The array
 * is held by reference and decoded only at run time.
 */
package channel;

import app.logging2.LogManager2;
import app.logging2.ModuleLogger;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class DownloadLogRunnable implements Runnable {
    public final byte[] data;

    public DownloadLogRunnable(byte[] bArr) {
        this.data = bArr;
    }

    @Override
    public final void run() {
        ModuleLogger logger = LogManager2.INSTANCE;
        byte[] data = this.data;
        // A null payload throws here rather than in the String constructor.
        kotlin.jvm.internal.Intrinsics.checkNotNull(data);
        Charset charset = StandardCharsets.UTF_8;
        logger.info("DownloadManagerInitTask", new String(data, charset));
    }
}
