/*
 * Converts MusicType to and from its numeric code carried as a JSON string, using two fixed lookup
 * tables built once when the class loads. read returns null for a JSON null or for any code the
 * table lacks, and write emits the code string or JSON null.
 */
package com.velbeno.gifshow.model;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;

public final class MusicType$TypeAdapter extends TypeAdapter {
  public static final TypeToken<MusicType> TYPE_TOKEN = TypeToken.get(MusicType.class);
  
  /**
   * Lookup from wire code to constant; the codes match each constant's SerializedName.
   */
  public static final HashMap<String, MusicType> sCodeToType = new HashMap<String, MusicType>(12);
  
  public static final HashMap<MusicType, String> TYPE_TO_CODE;
  
  static {
    sCodeToType.put("0", MusicType.UNKNOWN);
    sCodeToType.put("1", MusicType.BGM);
    sCodeToType.put("2", MusicType.KARA);
    sCodeToType.put("3", MusicType.LIP);
    sCodeToType.put("4", MusicType.ELECTRICAL);
    sCodeToType.put("5", MusicType.BAIDU);
    sCodeToType.put("6", MusicType.LOCAL);
    sCodeToType.put("7", MusicType.ORIGINALSING);
    sCodeToType.put("8", MusicType.COVERSING);
    sCodeToType.put("9", MusicType.KARAOKE_SOUND_TRACK);
    sCodeToType.put("10", MusicType.OVERSEAS_SOUND_UGC);
    sCodeToType.put("101", MusicType.RECORD);
    // The reverse table must hold the same twelve pairs as the forward one, or a written code
    // would not read back to the same constant.
    TYPE_TO_CODE = new HashMap<MusicType, String>(12);
    TYPE_TO_CODE.put(MusicType.UNKNOWN, "0");
    TYPE_TO_CODE.put(MusicType.BGM, "1");
    TYPE_TO_CODE.put(MusicType.KARA, "2");
    TYPE_TO_CODE.put(MusicType.LIP, "3");
    TYPE_TO_CODE.put(MusicType.ELECTRICAL, "4");
    TYPE_TO_CODE.put(MusicType.BAIDU, "5");
    TYPE_TO_CODE.put(MusicType.LOCAL, "6");
    TYPE_TO_CODE.put(MusicType.ORIGINALSING, "7");
    TYPE_TO_CODE.put(MusicType.COVERSING, "8");
    TYPE_TO_CODE.put(MusicType.KARAOKE_SOUND_TRACK, "9");
    TYPE_TO_CODE.put(MusicType.OVERSEAS_SOUND_UGC, "10");
    TYPE_TO_CODE.put(MusicType.RECORD, "101");
  }
  
  @Override
  public Object read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    } 
    // nextString also accepts a numeric token, so both 3 and the string 3 yield LIP, while an
    // unlisted code such as 11 gives null.
    return sCodeToType.get(reader.nextString());
  }
  
  @Override
  public void write(JsonWriter writer, Object object) throws IOException {
    MusicType musicType = (MusicType) object;
    writer.value(musicType == null ? null : TYPE_TO_CODE.get(musicType));
  }
}
