/*
 * Enumerates music kinds with an integer code that mirrors each Gson serialized name, plus lookups
 * from a code or from text back to a constant. toValueOf and valueOf both return null when nothing
 * matches.
 */
package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;
import com.velbeno.utility.NumericPatterns;

public enum MusicType {
  @SerializedName("0") UNKNOWN(0),
  @SerializedName("1") BGM(1),
  @SerializedName("2") KARA(2),
  @SerializedName("3") LIP(3),
  @SerializedName("4") ELECTRICAL(4),
  @SerializedName("5") BAIDU(5),
  @SerializedName("6") LOCAL(6),
  @SerializedName("7") ORIGINALSING(7),
  @SerializedName("8") COVERSING(8),
  @SerializedName("9") KARAOKE_SOUND_TRACK(9),
  @SerializedName("10") OVERSEAS_SOUND_UGC(10),
  @SerializedName("101") RECORD(101);
  
  public final int mValue;
  
  MusicType(int value) {
    this.mValue = value;
  }
  
  public static String getTypeName(MusicType musicType) {
    // A null type gives an empty string rather than throwing.
    return musicType == null ? "" : musicType.name();
  }
  
  public boolean isTypeDeprecated() {
    // True for every constant except LIP, ELECTRICAL, LOCAL and OVERSEAS_SOUND_UGC; for example
    // BGM returns true.
    return (!equals(LIP) && !equals(ELECTRICAL) && !equals(LOCAL) && !equals(OVERSEAS_SOUND_UGC));
  }
  
  // Accepts a numeric code, an enum name or one of the legacy aliases.
  public static MusicType toValueOf(String value) {
    if (value == null)
      return null; 
    for (MusicType musicType : values()) {
      // Text that matches the number pattern is compared only by code, so 7 yields ORIGINALSING
      // and never matches a name.
      if (NumericPatterns.NUMBER.matcher(value).matches()) {
        if (musicType.mValue == Integer.parseInt(value))
          return musicType; 
        continue;
      } 
      if (musicType.name().equals(value))
        return musicType; 
    } 
    // The aliases are tried only after no code and no exact, case-sensitive name has matched.
    if ("ORIGINAL".equals(value))
      return ORIGINALSING; 
    if ("COVER".equals(value))
      return COVERSING; 
    return "OVERSEAUG".equals(value) ? OVERSEAS_SOUND_UGC : null;
  }
  
  public static MusicType valueOf(int value) {
    for (MusicType musicType : values()) {
      if (musicType.mValue == value)
        return musicType; 
    } 
    return null;
  }
}
