/*
 * Defines frame presets, each pairing a width-to-height ratio with a label string; the full-screen
 * preset carries a ratio of zero.
 */
package app.frame;

public enum FrameRatio {
  FRAME_16_9(16.0F / 9.0F, "9:16"),
  FRAME_NEW_16_9(16.0F / 9.0F, "new_9:16"),
  FRAME_FULL_SCREEN(0.0F, "full_screen"),
  FRAME_FOLD_SCREEN(16.0F / 9.0F, "fold screen");

  private final float ratio;
  private final String frameName;

  public final String getFrameName() {
    return frameName;
  }

  public final float getRatio() {
    return ratio;
  }

  private FrameRatio(float ratio, String frameName) {
    this.ratio = ratio;
    this.frameName = frameName;
  }
}
