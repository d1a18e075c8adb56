/*
 * Serializable record for one search suggestion entry; TYPE names the JSON key that selects its
 * item class.
 */
package com.velbeno.gifshow.model.response.search;

import java.io.Serializable;

public class SearchSugItem implements Serializable {
  public static final String TYPE = "type";

  public String avatarUrl;
  public String hint;
  public String iconUrl;
  public int isLive;
  public String label;
  public String recallSource;
  public String referInfo;
  public int styleGroup;
  public String sug;
  public String sugId;
  public String type;

}
