/*
 * Protobuf message with five scalar fields, which mergeFrom reads tag by tag until tag 0 (end of
 * input). Each tag is the field number shifted left by 3, plus the wire type. Tags 8 and 16 are
 * varints for fields 1 and 2, 29 and 37 are fixed32 floats for fields 3 and 4, and 40 is a bool
 * for field 5.
 */
package com.kwai.network.core;

public final class ProtoAnimationInfo extends ProtoMessage {
  public int count;   // 默认值 0
  public long timeMillis;   // 默认值 0
  public float startValue;  // 默认值 0.0f
  public float endValue;    // 默认值 0.0f
  public boolean enabled;   // 默认值 false

  @Override
  public ProtoMessage mergeFrom(ProtoInputStream input) throws ProtoParseException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          count = input.readInt32();
          break;
        case 16:
          timeMillis = input.readInt64();
          break;
        case 29:
          startValue = Float.intBitsToFloat(input.readFixed32());
          break;
        case 37:
          endValue = Float.intBitsToFloat(input.readFixed32());
          break;
        case 40:
          enabled = input.readBool();
          break;
        default:
          // Unknown tags are skipped. A false from skipField ends parsing and keeps the fields
          // read so far.
          if (!input.skipField(tag)) {
            return this;
          }
          break;
      }
    }
  }

  public ProtoAnimationInfo() {
    clear();
  }

  public ProtoAnimationInfo clear() {
    this.count = 0;
    this.timeMillis = 0;
    this.startValue = 0.0f;
    this.endValue = 0.0f;
    this.enabled = false;
    return this;
  }
}
