package logupload;

import java.util.Map;

/**
 * Sends one batch of logs with the given request headers; true when the server took it.
 */
public interface BatchUploader<T> {
    boolean upload(T batch, Map<String, String> headers);
}
