package app.motion;

/**
 * Low-pass filters head poses and blends towards a reference pose while the device is still.
 */
public class MotionFilter {
  private static final int kRotationWarmupFrames = 10;
  private static final int kPositionWarmupFrames = 10;
  private static final double kMotionVelocityCutoff = 10.0;
  /**
   * Cutoffs are in hertz and feed LowPassFilter.
   */
  private static final double kMotionGainCutoff = 0.15000000596046448;
  private static final double kMotionPositionCutoff = 1.0;
  private static final double kStillVelocity = 0.00800000037997961;
  private static final double kMotionVelocity = 0.3499999940395355;

  public static class Counter {
    public int count;

    public Counter(int initialCount) {
      // The given count is not applied; counters start at zero.
    }
  };

  // Temporary variables used for update calculations
  public Vec3 delta;
  public Vec3 scratch;

  // Low-pass filters
  public LowPassFilter velocityFilter;
  public LowPassFilter gainFilter;
  public LowPassFilter positionFilter;

  public Counter warmupFrames;
  public Counter stillFrames;

  public MotionFilter() {
    resetState();
  }

  public void resetState() {
    delta = new Vec3();
    scratch = new Vec3();

    // Initialize filters.
    positionFilter = new LowPassFilter(kMotionPositionCutoff);
    velocityFilter = new LowPassFilter(kMotionVelocityCutoff);
    gainFilter = new LowPassFilter(kMotionGainCutoff);

    warmupFrames = new Counter(kPositionWarmupFrames);
    // The count argument is ignored, so both counters start at zero.
    stillFrames = new Counter(kPositionWarmupFrames);
  }

  public void update(Vec3 head_pose, long timestamp_ns) {
    // Filter the unfiltered pose signal
    velocityFilter.update(head_pose, timestamp_ns, 1);

    // Get pose change compared to the filtered pose
    Vec3.subtract(head_pose, velocityFilter.filtered, delta);

    // Count consecutive frames with almost no change
    if (delta.length() < kStillVelocity) {
      ++stillFrames.count;
    } else {
      stillFrames.count = 0;
    }

    // Set low-pass filters to blend to a new reference pose as we become still
    if (stillFrames.count >= kPositionWarmupFrames &&
            warmupFrames.count >= kRotationWarmupFrames &&
            head_pose.length() < kMotionVelocity) {
      // Blend weight shrinks as the pose magnitude grows
      double pose_amt = Math.max(0.0, 1.0 - (head_pose.length() / kMotionVelocity));

      // The weight scales the elapsed time inside the filter, so a weight near 0 barely moves
      // gainFilter.
      gainFilter.update(velocityFilter.filtered, timestamp_ns, pose_amt * pose_amt);

    }
  }
}
