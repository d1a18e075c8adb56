/*
 * Plain mutable holder for a named, timestamped config: a count plus entries, each with a key, a
 * short kind code and a string value.
 */
package app.model5;

import java.util.List;

public class ConfigPayload {
  public String name;
  public long timestamp;
  public int count;
  public List<Entry> entries;

  public static class Entry {
    public String key;
    public short kind;
    public String value;
    public Entry(String key, short kind, String value) {
      this.key = key;
      this.kind = kind;
      this.value = value;
    }
  }
}
