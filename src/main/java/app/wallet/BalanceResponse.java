package app.wallet;

import annotation.SerializedName;

public final class BalanceResponse {
  @SerializedName("data")
  public BalanceInfo data;
}
