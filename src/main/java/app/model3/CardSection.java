/*
 * Card data bound by Gson: a title, a category id, the raw funnelInfo JSON and a list of untyped
 * items.
 */
package app.model3;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

@SuppressWarnings("unused")
public final class CardSection {
  @SerializedName("cardTitle")
  private String cardTitle;

  @SerializedName("categoryId")
  private String categoryId;

  @SerializedName("funnelInfo")
  private JsonObject funnelInfo;

  /**
   * Keeps -1 when the JSON has no layoutType, and items likewise starts as an empty list.
   */
  @SerializedName("layoutType")
  private int layoutType = -1;

  @SerializedName("items")
  private ArrayList<Object> items = new ArrayList<>();
}
