/*
 * Protobuf message with three floats and a string, which mergeFrom fills until tag 0. Tag 13 is
 * field 1 as a fixed32 float, 18 is field 2 as a length-delimited string, and 29 and 37 are fields
 * 3 and 4 as fixed32 floats. Floats are rebuilt from their raw bits.
 */
package com.kwai.network.core;

public final class ProtoTextStyle extends ProtoMessage {
  public float radius;            // 默认值 0.0f
  public String label;            // 默认值 ""
  public float offsetX;           // 默认值 0.0f
  public float offsetY;           // 默认值 0.0f

  @Override
  public ProtoMessage mergeFrom(ProtoInputStream input) throws ProtoParseException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 13:
          radius = Float.intBitsToFloat(input.readFixed32());
          break;
        case 18:
          label = input.readString();
          break;
        case 29:
          offsetX = Float.intBitsToFloat(input.readFixed32());
          break;
        case 37:
          offsetY = Float.intBitsToFloat(input.readFixed32());
          break;
        default:
          // Other tags are skipped, and parsing stops early if skipField returns false.
          if (!input.skipField(tag)) {
            return this;
          }
          break;
      }
    }
  }

  public ProtoTextStyle() {
    clear();
  }

  public ProtoTextStyle clear() {
    this.radius = 0.0f;
    this.label = "";
    this.offsetX = 0.0f;
    this.offsetY = 0.0f;
    return this;
  }
}
