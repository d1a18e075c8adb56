/*
 * Defines three protocol-buffer nano message types: an alert flag with a title, a game listing
 * entry, and a client and device description. Each keeps its fields as public mutable members, and
 * clear() resets them to "", 0 or false. Serializing calls computeSerializedSize to size the
 * output, then writeTo emits every non-default field in ascending field-number order. Parsing
 * builds an instance through clear() and lets mergeFrom overwrite fields as matching tags arrive.
 * Default values are never written, so a parsed message cannot tell an absent field from one set
 * to empty or zero.
 */
package com.kuaishou.ztgame.basic.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

/**
 * Acts only as a namespace: it declares no methods, just the nested message classes.
 */
public interface ZtGameBasic {

  /**
   * Holds a bool as field 1 and a string as field 2; with showAlert false and an empty title it
   * serializes to zero bytes.
   */
  public static final class ErrorData extends
      MessageNano {
    /**
     * Volatile so that the unlocked first check in emptyArray never sees a half-published array.
     */
    private static volatile ErrorData[] _emptyArray;
    public boolean showAlert;
    public String alertTitle;

    public static ErrorData[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock because another thread may have created the array while
          // this one waited; without it two different arrays could be handed out.
          if (_emptyArray == null) {
            _emptyArray = new ErrorData[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Going through clear() means the string fields start as "" and not null, which the equals("")
     * checks in sizing and writing depend on; assigning null to a string field later makes those
     * calls throw.
     */
    public ErrorData() {
      clear();
    }

    public ErrorData clear() {
      showAlert = false;
      alertTitle = "";
      // -1 marks any previously computed size as stale, so it is recomputed after the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // Adds the tag-plus-value size of each non-default field. For example, showAlert true and
      // alertTitle "Hi" give 2 bytes for field 1 plus 1 tag, 1 length and 2 text bytes for field
      // 2, 6 in total. The conditions must match writeTo exactly, or the written bytes will not
      // fit the computed size.
      int size = super.computeSerializedSize();
      if (showAlert != false) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, showAlert);
      }
      if (!alertTitle.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, alertTitle);
      }
      return size;
    }

    @Override
    public ErrorData mergeFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      // Fields are not cleared first, so merging into a used instance keeps any value the input
      // does not mention, and a field that appears twice ends with its last value.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // readTag yields 0 once the input or its current limit is exhausted, which ends a normal
          // parse.
          case 0:
            return this;
          default: {
            // skipField returns false on an end-group tag, which ends this message. Other unknown
            // fields are skipped and dropped, so re-serializing loses them.
            if (!input.skipField(tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left by 3, ORed with the wire type: 8 is field 1 as
          // a varint, and 18 is field 2 length-delimited (2<<3|2).
          case 8: {
            showAlert = input.readBool();
            break;
          }
          case 18: {
            alertTitle = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses the whole array into a fresh instance; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static ErrorData parseFrom(final byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ErrorData(), data);
    }

    /**
     * Consumes the stream up to its current limit, so a caller embedding this message must set
     * that limit first.
     */
    public static ErrorData parseFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      return new ErrorData().mergeFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Writes in the same order and under the same conditions that computeSerializedSize counted.
      if (showAlert != false) {
        output.writeBool(1, showAlert);
      }
      if (!alertTitle.equals("")) {
        output.writeString(2, alertTitle);
      }
      super.writeTo(output);
    }
  }

  /**
   * Holds five strings as fields 1 to 5 and an int32 online count as field 6.
   */
  public static final class KboxGameInfo extends
      MessageNano {
    private static volatile KboxGameInfo[] _emptyArray;
    public String gameId;
    public String gameName;
    public String backgroundImage;
    public String gameIcon;
    public String description;
    public int onlineCount;

    public static KboxGameInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KboxGameInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public KboxGameInfo() {
      clear();
    }

    public KboxGameInfo clear() {
      gameId = "";
      gameName = "";
      backgroundImage = "";
      gameIcon = "";
      description = "";
      onlineCount = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!gameId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, gameId);
      }
      if (!gameName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, gameName);
      }
      if (!backgroundImage.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, backgroundImage);
      }
      if (!gameIcon.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, gameIcon);
      }
      if (!description.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, description);
      }
      // Negative counts are sign-extended to a 10-byte varint, so -1 costs 11 bytes with its tag,
      // while 1 costs 2.
      if (onlineCount != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, onlineCount);
      }
      return size;
    }

    @Override
    public KboxGameInfo mergeFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!input.skipField(tag)) {
              return this;
            }
            break;
          }
          // Tags 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2. Tag 48 is field 6 as a
          // varint (6<<3).
          case 10: {
            gameId = input.readString();
            break;
          }
          case 18: {
            gameName = input.readString();
            break;
          }
          case 26: {
            backgroundImage = input.readString();
            break;
          }
          case 34: {
            gameIcon = input.readString();
            break;
          }
          case 42: {
            description = input.readString();
            break;
          }
          case 48: {
            onlineCount = input.readInt32();
            break;
          }
        }
      }
    }

    public static KboxGameInfo parseFrom(final byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new KboxGameInfo(), data);
    }

    public static KboxGameInfo parseFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      return new KboxGameInfo().mergeFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!gameId.equals("")) {
        output.writeString(1, gameId);
      }
      if (!gameName.equals("")) {
        output.writeString(2, gameName);
      }
      if (!backgroundImage.equals("")) {
        output.writeString(3, backgroundImage);
      }
      if (!gameIcon.equals("")) {
        output.writeString(4, gameIcon);
      }
      if (!description.equals("")) {
        output.writeString(5, description);
      }
      if (onlineCount != 0) {
        output.writeInt32(6, onlineCount);
      }
      super.writeTo(output);
    }
  }

  /**
   * Holds ten fields: eight strings, an int32 clientType as field 3 and an int64 instanceId as
   * field 7.
   */
  public static final class UserClientBasicInfo extends
      MessageNano {
    private static volatile UserClientBasicInfo[] _emptyArray;
    public String clientIp;
    public String deviceId;
    public int clientType;
    public String appVersion;
    public String osVersion;
    public String kpn;
    public long instanceId;
    public String locale;
    public String subBiz;
    public String clientIpV6;

    public static UserClientBasicInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserClientBasicInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    public UserClientBasicInfo() {
      clear();
    }

    public UserClientBasicInfo clear() {
      clientIp = "";
      deviceId = "";
      clientType = 0;
      appVersion = "";
      osVersion = "";
      kpn = "";
      instanceId = 0L;
      locale = "";
      subBiz = "";
      clientIpV6 = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!clientIp.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, clientIp);
      }
      if (!deviceId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, deviceId);
      }
      if (clientType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, clientType);
      }
      if (!appVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, appVersion);
      }
      if (!osVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, osVersion);
      }
      if (!kpn.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, kpn);
      }
      // instanceId is a plain int64 varint, so any negative value takes 10 bytes plus its tag.
      if (instanceId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(7, instanceId);
      }
      if (!locale.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, locale);
      }
      if (!subBiz.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, subBiz);
      }
      if (!clientIpV6.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, clientIpV6);
      }
      return size;
    }

    @Override
    public UserClientBasicInfo mergeFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!input.skipField(tag)) {
              return this;
            }
            break;
          }
          case 10: {
            clientIp = input.readString();
            break;
          }
          case 18: {
            deviceId = input.readString();
            break;
          }
          // 24 is field 3 as a varint (3<<3), and 56 is field 7 the same way; the string fields
          // use wire type 2, up to 82 for field 10 (10<<3|2).
          case 24: {
            clientType = input.readInt32();
            break;
          }
          case 34: {
            appVersion = input.readString();
            break;
          }
          case 42: {
            osVersion = input.readString();
            break;
          }
          case 50: {
            kpn = input.readString();
            break;
          }
          case 56: {
            instanceId = input.readInt64();
            break;
          }
          case 66: {
            locale = input.readString();
            break;
          }
          case 74: {
            subBiz = input.readString();
            break;
          }
          case 82: {
            clientIpV6 = input.readString();
            break;
          }
        }
      }
    }

    public static UserClientBasicInfo parseFrom(final byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UserClientBasicInfo(), data);
    }

    public static UserClientBasicInfo parseFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      return new UserClientBasicInfo().mergeFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (!clientIp.equals("")) {
        output.writeString(1, clientIp);
      }
      if (!deviceId.equals("")) {
        output.writeString(2, deviceId);
      }
      if (clientType != 0) {
        output.writeInt32(3, clientType);
      }
      if (!appVersion.equals("")) {
        output.writeString(4, appVersion);
      }
      if (!osVersion.equals("")) {
        output.writeString(5, osVersion);
      }
      if (!kpn.equals("")) {
        output.writeString(6, kpn);
      }
      if (instanceId != 0L) {
        output.writeInt64(7, instanceId);
      }
      if (!locale.equals("")) {
        output.writeString(8, locale);
      }
      if (!subBiz.equals("")) {
        output.writeString(9, subBiz);
      }
      if (!clientIpV6.equals("")) {
        output.writeString(10, clientIpV6);
      }
      // Any data the base class writes follows all declared fields.
      super.writeTo(output);
    }
  }
}
