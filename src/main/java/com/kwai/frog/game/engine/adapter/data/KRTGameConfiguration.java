/*
 * Carries engine path, user id and storage limit, and converts them to and from a JSON object so
 * the settings can be passed as a string.
 */
package com.kwai.frog.game.engine.adapter.data;

import org.json.JSONObject;

public class KRTGameConfiguration {

  private String enginePath;
  /**
   * 默认50
   */
  private int maxStorageSpace = 50;
  private String userId;

  public KRTGameConfiguration() {
  }

  public String getEnginePath() {
    return enginePath;
  }

  public int getMaxStorageSpace() {
    return maxStorageSpace;
  }

  public String getUserId() {
    return userId;
  }

  public JSONObject toJSONObject() {
    JSONObject jsonObject = new JSONObject();
    try {
      // Android's JSONObject removes a key whose value is null, so an unset path or user id is
      // absent from the output.
      jsonObject.put("enginePath", this.enginePath);
      jsonObject.put("userId", this.userId);
      jsonObject.put("maxStorageSpace", this.maxStorageSpace);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return jsonObject;
  }

  public void setEnginePath(String enginePath) {
    this.enginePath = enginePath;
  }

  public void setMaxStorageSpace(int maxStorageSpace) {
    this.maxStorageSpace = maxStorageSpace;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public KRTGameConfiguration(String string) {
    try {
      JSONObject jsonObject = new JSONObject(string);
      this.enginePath = jsonObject.optString("enginePath");
      this.userId = jsonObject.optString("userId");
      // optInt gives 0 when the key is missing or not numeric, so parsing "{}" sets the limit to
      // 0, not 50, and optString gives empty strings; invalid JSON is caught and leaves path and
      // user id null with the limit at 50.
      this.maxStorageSpace = jsonObject.optInt("maxStorageSpace");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
