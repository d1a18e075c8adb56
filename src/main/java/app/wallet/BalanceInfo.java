/*
 * Holds wallet balances parsed by Gson; coin and cash default to a dash, and the cash symbol to
 * empty.
 */
package app.wallet;

import com.google.gson.annotations.SerializedName;

public final class BalanceInfo {
  @SerializedName("coinBalance")
  public String coinBalance = "-";

  @SerializedName("cashBalance")
  public String cashBalance = "-";

  @SerializedName("cashSymbol")
  public String cashSymbol = "";
}
