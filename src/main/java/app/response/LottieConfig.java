/*
 * Gson settings for a Lottie animation: show delay in seconds and change count default to 5 and 3
 * when keys are absent, and the visitor-vote switch to false.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class LottieConfig {
  @SerializedName("lottieShowDelaySeconds")
  public int mLottieShowDelaySeconds = 5;

  @SerializedName("lottieChangeCount")
  public int mLottieChangeCount = 3;

  @SerializedName("enableVisitorVote")
  public boolean mEnableVisitorVote;
}
