/*
 * Groups a JSON object with a name and an integer type code in three public, mutable fields.
 */
package app.config;

import org.json.JSONObject;

public class JsonPayload {

  public JSONObject json;

  public String name;

  public int type;

  public JsonPayload(JSONObject json, String name, int type) {
    this.json = json;
    this.name = name;
    this.type = type;
  }
}
