/*
 * Describes an animation's frame count, per-frame durations and loop count.
 */
package app.animation2;

public interface AnimationInfo {
    int getFrameCount();

    int getFrameDurationMs(int frameNumber);

    int getLoopCount();
}
