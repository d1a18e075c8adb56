/*
 * Record for a preloaded file: the final name alone decides equals, hashCode and toString, while
 * md5, url and filepath start as "" and may change. Items with the same name therefore count as
 * equal and collide in hash-based sets.
 */
package yoda;

import java.util.Objects;

/**
 * 预加载文件记录
 */
public final class PreloadFileItemDB {
  public final String name;
  public String md5;
  public String url;
  public String filepath;

  public PreloadFileItemDB(String name) {
    this.name = name;
    this.md5 = "";
    this.url = "";
    this.filepath = "";
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      return other instanceof PreloadFileItemDB
          && Objects.equals(this.name, ((PreloadFileItemDB) other).name);
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String name = this.name;
    return name != null ? name.hashCode() : 0;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("PreloadFileItemDB(name=");
    builder.append(this.name);
    builder.append(")");
    return builder.toString();
  }
}
