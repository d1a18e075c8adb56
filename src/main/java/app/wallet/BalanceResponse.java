/*
 * Wraps a BalanceInfo under the JSON key data for Gson parsing.
 */
package app.wallet;

import com.google.gson.annotations.SerializedName;

public final class BalanceResponse {
  @SerializedName("data")
  public BalanceInfo data;
}
