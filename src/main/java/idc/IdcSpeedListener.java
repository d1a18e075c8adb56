package idc;

/**
 * Told when a speed test of one IDC type (its name, e.g. "API_HTTPS") has finished.
 */
public interface IdcSpeedListener {
    void onResult(String type);
}
