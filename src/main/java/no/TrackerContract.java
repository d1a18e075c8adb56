package no;

/**
 * What a startup tracker does when a launch is tracked again (mode: COLD, WARM, HOT) and when its
 * tracking ends (the reason).
 */
public interface TrackerContract {
    void onResetTrack(String mode);

    void onFinishTrack(String reason);
}
