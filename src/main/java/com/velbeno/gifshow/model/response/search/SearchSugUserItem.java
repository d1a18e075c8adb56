/*
 * Suggestion entry of type "user", adding the object under JSON key "data".
 */
package com.velbeno.gifshow.model.response.search;

import com.google.gson.annotations.SerializedName;

public class SearchSugUserItem extends SearchSugItem {

  public static class UserData {

  }

  @SerializedName("data")
  public UserData data;
}
