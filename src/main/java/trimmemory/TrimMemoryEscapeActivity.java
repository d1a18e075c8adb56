package trimmemory;

/**
 * Marks an activity whose memory is not trimmed when the app is asked to free memory.
 */
public interface TrimMemoryEscapeActivity {
}
