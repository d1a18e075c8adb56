/*
 * Exponentially smooths a 3-vector over uneven time steps, like an RC filter with time constant
 * 1/(2*pi*cutoff).
 */
package app.motion;

import java.util.concurrent.TimeUnit;

/**
 * First-order low-pass filter for 3-vectors.
 */
public class LowPassFilter {
  public static final double NANOS_TO_SECONDS = 1.0 / TimeUnit.NANOSECONDS.convert(1L, TimeUnit.SECONDS);

  public final double invCutoff;
  public int sampleCount;
  public long lastTime;
  public final app.motion.Vec3 filtered = new Vec3();
  public final app.motion.Vec3 correction = new Vec3();

  public LowPassFilter(double cutoff) {
    invCutoff = 1.0 / (cutoff * 6.283185307179586);
  }

  /** Filters the given value at a cutoff weight. */
  public void update(Vec3 value, long timestamp, double amt) {
    ++sampleCount;

    if (sampleCount == 1) {
      // The first sample is taken as is
      filtered.copyFrom(value);

    } else {
      // alpha = dt/(RC + dt), with dt in seconds times amt. At cutoff 1 Hz, RC is about 0.159 s,
      // so a 16 ms step with amt 1 gives alpha about 0.091; amt 0 leaves filtered unchanged.
      double multiplied_ts = amt * (timestamp - lastTime) * NANOS_TO_SECONDS;
      double alpha = multiplied_ts / (invCutoff + multiplied_ts);

      filtered.scale(1.0 - alpha);
      correction.copyFrom(value);
      correction.scale(alpha);
      filtered.set(filtered.x + correction.x, filtered.y + correction.y, filtered.z + correction.z);
    }

    lastTime = timestamp;
  }
}
