package app.retrieve2;

import kotlin.jvm.functions.Function1;

/**
 * Where and how the retrieve client uploads: the host, the call timeout (0: the client's default),
 * whether the packed file is kept after the upload, a hook that sets up the OkHttp builder, and
 * how many times a failed upload is retried.
 */
public final class RetrieveConfig {
    public final String host;
    public final long timeoutMs;
    public final boolean keepFile;
    public final Function1 clientConfigurer;
    public final int retryCount;

    public RetrieveConfig(String host, long timeoutMs, boolean keepFile, Function1 clientConfigurer, int retryCount) {
        this.host = host;
        this.timeoutMs = timeoutMs;
        this.keepFile = keepFile;
        this.clientConfigurer = clientConfigurer;
        this.retryCount = retryCount;
    }
}
