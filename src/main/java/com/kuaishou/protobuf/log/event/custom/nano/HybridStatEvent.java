/*
 * Groups two protobuf-nano messages, each holding int, string and nested UrlPackage fields,
 * together with their wire-format encoding and decoding. Both classes follow one pattern. The
 * constructor calls clear(), which sets ints to 0, strings to the empty string and nested messages
 * to null. computeSerializedSize and writeTo emit only non-default fields, in field-number order.
 * mergeFrom dispatches on the wire tag and skips tags it does not handle. The two classes use
 * field numbers 1 to 8 for the same names and types, and differ from field 9 onward.
 */
package com.kuaishou.protobuf.log.event.custom.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public interface HybridStatEvent {

  /**
   * Load-stat message with eleven fields: containerType is field 1 as a varint, nested messages
   * are fields 4 and 5, and strings are fields 2, 3 and 6 to 11.
   */
  final class HybridLoadStatEvent extends MessageNano {
    /**
     * Zero-length array built once under InternalNano.LAZY_INIT_LOCK; volatile so that the
     * unlocked first check sees a finished array.
     */
    private static volatile HybridLoadStatEvent[] _emptyArray;
    public int containerType;
    public String containerSessionId;
    public String projectId;
    public ClientEvent.UrlPackage urlPackage;
    public ClientEvent.UrlPackage referUrlPackage;
    public String data;
    public String extraJson;
    public String sdkVersion;
    public String eventTriggerSource;
    public String clientExtraAttr;
    public String fromSource;

    public HybridLoadStatEvent() {
      clear();
    }

    public static HybridLoadStatEvent[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HybridLoadStatEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * String fields must stay non-null after this, because computeSerializedSize and writeTo call
     * equals on each of them; resetting cachedSize to -1 discards any size computed for the
     * previous contents.
     */
    public HybridLoadStatEvent clear() {
      containerType = 0;
      containerSessionId = "";
      projectId = "";
      urlPackage = null;
      referUrlPackage = null;
      data = "";
      extraJson = "";
      sdkVersion = "";
      eventTriggerSource = "";
      clientExtraAttr = "";
      fromSource = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // Sums the tagged size of every non-default field on top of the base size; each check here
      // mirrors one in writeTo, so the total equals the number of bytes writeTo emits.
      int size = super.computeSerializedSize();
      if (containerType != 0) {
        // containerType is sized as an unsigned varint, the same encoding that writeTo uses for
        // it.
        size += CodedOutputByteBufferNano.computeUInt32Size(1, containerType);
      }
      if (!containerSessionId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, containerSessionId);
      }
      if (!projectId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, projectId);
      }
      if (urlPackage != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, urlPackage);
      }
      if (referUrlPackage != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, referUrlPackage);
      }
      if (!data.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, data);
      }
      if (!extraJson.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, extraJson);
      }
      if (!sdkVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, sdkVersion);
      }
      if (!eventTriggerSource.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, eventTriggerSource);
      }
      if (!clientExtraAttr.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(10, clientExtraAttr);
      }
      if (!fromSource.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(11, fromSource);
      }
      return size;
    }

    public static HybridLoadStatEvent parseFrom(CodedInputByteBufferNano codedInputStream) throws IOException
        {
      return new HybridLoadStatEvent().mergeFrom(codedInputStream);
    }

    public static HybridLoadStatEvent parseFrom(byte[] data) throws IOException {
        return MessageNano.mergeFrom(new HybridLoadStatEvent(), data);
    }

    @Override
    public HybridLoadStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // Field 1 is written with writeUInt32 and read back with readInt32; both use the
            // varint wire type, so the same int bits come back.
            int value = input.readInt32();
            containerType = value;
            break;
          }
          case 18: {
            containerSessionId = input.readString();
            break;
          }
          case 26: {
            projectId = input.readString();
            break;
          }
          case 34: {
            // An existing nested message is kept and the incoming bytes are merged into it, so
            // repeated occurrences of field 4 combine instead of replacing each other.
            if (urlPackage == null) {
              urlPackage = new ClientEvent.UrlPackage();
            }
            input.readMessage(urlPackage);
            break;
          }
          case 42: {
            // The same merge rule applies to field 5.
            if (referUrlPackage == null) {
              referUrlPackage = new ClientEvent.UrlPackage();
            }
            input.readMessage(referUrlPackage);
            break;
          }
          case 50: {
            data = input.readString();
            break;
          }
          case 58: {
            extraJson = input.readString();
            break;
          }
          case 66: {
            sdkVersion = input.readString();
            break;
          }
          case 74: {
            eventTriggerSource = input.readString();
            break;
          }
          case 82: {
            clientExtraAttr = input.readString();
            break;
          }
          case 90: {
            fromSource = input.readString();
            break;
          }
          default: {
            // Tags this class does not handle are skipped so that parsing can continue; a tag that
            // skipField rejects, such as an end-group, ends parsing with the fields read so far.
            if (!input.skipField(tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (containerType != 0) {
        output.writeUInt32(1, containerType);
      }
      if (!containerSessionId.equals("")) {
        output.writeString(2, containerSessionId);
      }
      if (!projectId.equals("")) {
        output.writeString(3, projectId);
      }
      if (urlPackage != null) {
        output.writeMessage(4, urlPackage);
      }
      if (referUrlPackage != null) {
        output.writeMessage(5, referUrlPackage);
      }
      if (!data.equals("")) {
        output.writeString(6, data);
      }
      if (!extraJson.equals("")) {
        output.writeString(7, extraJson);
      }
      if (!sdkVersion.equals("")) {
        output.writeString(8, sdkVersion);
      }
      if (!eventTriggerSource.equals("")) {
        output.writeString(9, eventTriggerSource);
      }
      if (!clientExtraAttr.equals("")) {
        output.writeString(10, clientExtraAttr);
      }
      if (!fromSource.equals("")) {
        output.writeString(11, fromSource);
      }
      super.writeTo(output);
    }
  }

  /**
   * Batch message: fields 1 to 8 match HybridLoadStatEvent; then come clientExtraAttr at field 9,
   * three counters at fields 10 to 12 written as unsigned varints, and two strings at fields 13
   * and 14.
   */
  final class HybridCustomBatchEvent
      extends MessageNano {
    private static volatile HybridCustomBatchEvent[] _emptyArray;
    public int containerType;
    public String containerSessionId;
    public String projectId;
    public ClientEvent.UrlPackage urlPackage;
    public ClientEvent.UrlPackage referUrlPackage;
    public String data;
    public String extraJson;
    public String sdkVersion;
    public String clientExtraAttr;
    public int h5TriggerCount;
    public int nativeTriggerCount;
    public int taskEventCount;
    public String triggerEventName;
    public String triggerFrom;

    public HybridCustomBatchEvent() {
      clear();
    }

    public static HybridCustomBatchEvent[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new HybridCustomBatchEvent[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Resets all fourteen fields; the strings must remain non-null because the size and write code
     * calls equals on them.
     */
    public HybridCustomBatchEvent clear() {
      containerType = 0;
      containerSessionId = "";
      projectId = "";
      urlPackage = null;
      referUrlPackage = null;
      data = "";
      extraJson = "";
      sdkVersion = "";
      clientExtraAttr = "";
      h5TriggerCount = 0;
      nativeTriggerCount = 0;
      taskEventCount = 0;
      triggerEventName = "";
      triggerFrom = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // Every check mirrors one in writeTo, so the counters at fields 10 to 12 add bytes only when
      // they are non-zero.
      int size = super.computeSerializedSize();
      if (containerType != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(1, containerType);
      }
      if (!containerSessionId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, containerSessionId);
      }
      if (!projectId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, projectId);
      }
      if (urlPackage != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, urlPackage);
      }
      if (referUrlPackage != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, referUrlPackage);
      }
      if (!data.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, data);
      }
      if (!extraJson.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(7, extraJson);
      }
      if (!sdkVersion.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(8, sdkVersion);
      }
      if (!clientExtraAttr.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(9, clientExtraAttr);
      }
      if (h5TriggerCount != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(10, h5TriggerCount);
      }
      if (nativeTriggerCount != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(11, nativeTriggerCount);
      }
      if (taskEventCount != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(12, taskEventCount);
      }
      if (!triggerEventName.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(13, triggerEventName);
      }
      if (!triggerFrom.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(14, triggerFrom);
      }
      return size;
    }

    public static HybridCustomBatchEvent parseFrom(CodedInputByteBufferNano codedInputStream) throws IOException
        {
      return new HybridCustomBatchEvent().mergeFrom(codedInputStream);
    }

    public static HybridCustomBatchEvent parseFrom(byte[] data) throws IOException
        {
        return MessageNano.mergeFrom(new HybridCustomBatchEvent(), data);
    }

    @Override
    public HybridCustomBatchEvent mergeFrom(CodedInputByteBufferNano codedInputStream) throws IOException {
      while (true) {
        int readTag = codedInputStream.readTag();
        switch (readTag) {
          case 0:
            return this;
          case 8: {
            int readInt32 = codedInputStream.readInt32();
            containerType = readInt32;
            break;
          }
          case 18: {
            containerSessionId = codedInputStream.readString();
            break;
          }
          case 26: {
            projectId = codedInputStream.readString();
            break;
          }
          case 34: {
            if (urlPackage == null) {
              urlPackage = new ClientEvent.UrlPackage();
            }
            codedInputStream.readMessage(urlPackage);
            break;
          }
          case 42: {
            if (referUrlPackage == null) {
              referUrlPackage = new ClientEvent.UrlPackage();
            }
            codedInputStream.readMessage(referUrlPackage);
            break;
          }
          case 50: {
            data = codedInputStream.readString();
            break;
          }
          case 58: {
            extraJson = codedInputStream.readString();
            break;
          }
          case 66: {
            sdkVersion = codedInputStream.readString();
            break;
          }
          case 74: {
            clientExtraAttr = codedInputStream.readString();
            break;
          }
          case 80: {
            // The counters are read with readInt32 but written with writeUInt32; both use the
            // varint wire type, so the value round-trips.
            h5TriggerCount = codedInputStream.readInt32();
            break;
          }
          case 88: {
            nativeTriggerCount = codedInputStream.readInt32();
            break;
          }
          case 96: {
            taskEventCount = codedInputStream.readInt32();
            break;
          }
          case 106: {
            triggerEventName = codedInputStream.readString();
            break;
          }
          case 114: {
            triggerFrom = codedInputStream.readString();
            break;
          }
          default: {
            // Tags not handled above are skipped; a tag that skipField rejects stops parsing and
            // returns the partly filled message.
            if (!codedInputStream.skipField(readTag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
      if (containerType != 0) {
        codedOutputByteBufferNano.writeUInt32(1, containerType);
      }
      if (!containerSessionId.equals("")) {
        codedOutputByteBufferNano.writeString(2, containerSessionId);
      }
      if (!projectId.equals("")) {
        codedOutputByteBufferNano.writeString(3, projectId);
      }
      if (urlPackage != null) {
        codedOutputByteBufferNano.writeMessage(4, urlPackage);
      }
      if (referUrlPackage != null) {
        codedOutputByteBufferNano.writeMessage(5, referUrlPackage);
      }
      if (!data.equals("")) {
        codedOutputByteBufferNano.writeString(6, data);
      }
      if (!extraJson.equals("")) {
        codedOutputByteBufferNano.writeString(7, extraJson);
      }
      if (!sdkVersion.equals("")) {
        codedOutputByteBufferNano.writeString(8, sdkVersion);
      }
      if (!clientExtraAttr.equals("")) {
        codedOutputByteBufferNano.writeString(9, clientExtraAttr);
      }
      if (h5TriggerCount != 0) {
        codedOutputByteBufferNano.writeUInt32(10, h5TriggerCount);
      }
      if (nativeTriggerCount != 0) {
        codedOutputByteBufferNano.writeUInt32(11, nativeTriggerCount);
      }
      if (taskEventCount != 0) {
        codedOutputByteBufferNano.writeUInt32(12, taskEventCount);
      }
      if (!triggerEventName.equals("")) {
        codedOutputByteBufferNano.writeString(13, triggerEventName);
      }
      if (!triggerFrom.equals("")) {
        codedOutputByteBufferNano.writeString(14, triggerFrom);
      }
      super.writeTo(codedOutputByteBufferNano);
    }
  }
}
