/*
 * Protobuf-style message holding two floats, decoded field by field from a ProtoInputStream.
 */
package com.kwai.network.core;

// FloatPairMessage类是一个自定义的消息模型，继承自ProtoModel。
// 这个类表示包含两个float值的消息对象。
public final class FloatPairMessage extends ProtoModel {

  // valueX字段表示消息中的第一个float值。
  public float valueX;

  // valueY字段表示消息中的第二个float值。
  public float valueY;

  @Override
  public ProtoModel mergeFrom(ProtoInputStream input) throws ProtoParseException {
    // Reads tags until tag 0 (end of input) or an unknown field that cannot be skipped. Tag 13 is
    // (1<<3)|5 and tag 21 is (2<<3)|5: fields 1 and 2 with the fixed 32-bit wire type, whose bits
    // are reinterpreted as floats.
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      } else if (tag == 13) {
        this.valueX = Float.intBitsToFloat(input.readFixed32());
      } else if (tag == 21) {
        this.valueY = Float.intBitsToFloat(input.readFixed32());
      } else if (!input.skipField(tag)) {
        return this;
      }
    }
  }

  public FloatPairMessage() {
    clear();
  }

  public FloatPairMessage clear() {
    this.valueX = 0.0f;
    this.valueY = 0.0f;
    return this;
  }
}
