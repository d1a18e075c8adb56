/*
 * Defines the nano protobuf message UrlPackage with three fields: url as string field 1, identity
 * as string field 2 and pageType as int32 field 3. The constructor calls clear, so a new message
 * starts with "", "" and 0, the values that computeSerializedSize and writeTo both skip. Because
 * those two methods test the same conditions, the computed size matches the bytes written.
 * mergeFrom reads tags until the input ends, and parseFrom merges the given bytes into a fresh
 * message.
 */
package com.kuaishou.protobuf.log.event.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * Holds the client log messages that the custom events nest; only UrlPackage is used.
 */
public interface ClientEvent {

  /**
   * The page a log event came from: its url, the identity of the container that shows it and the
   * page type. Zero and empty strings count as absent and are not written.
   */
  final class UrlPackage extends MessageNano {
    /**
     * One zero-length array shared by all callers; double-checked locking on the library's lock
     * creates it only once, and volatile makes it visible to other threads.
     */
    private static volatile UrlPackage[] _emptyArray;
    public String url;
    public String identity;
    public int pageType;

    public UrlPackage() {
      clear();
    }

    public static UrlPackage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UrlPackage[0];
          }
        }
      }
      return _emptyArray;
    }

    public UrlPackage clear() {
      url = "";
      identity = "";
      pageType = 0;
      // -1 marks the size as not yet computed, so a cleared message is measured again.
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!url.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, url);
      }
      if (!identity.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, identity);
      }
      if (pageType != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, pageType);
      }
      return size;
    }

    @Override
    public UrlPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // A tag is the field number shifted left by 3, ORed with the wire type: 10 = 1<<3|2 is url
        // (length-delimited), 18 = 2<<3|2 is identity, and 24 = 3<<3|0 is pageType (varint).
        int tag = input.readTag();
        // A zero tag means the input has ended, so the message is complete.
        if (tag == 0) {
          return this;
        } else if (tag == 10) {
          url = input.readString();
        } else if (tag == 18) {
          identity = input.readString();
        } else if (tag == 24) {
          pageType = input.readInt32();
        } else if (!input.skipField(tag)) {
          return this;
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!url.equals("")) {
        output.writeString(1, url);
      }
      if (!identity.equals("")) {
        output.writeString(2, identity);
      }
      if (pageType != 0) {
        output.writeInt32(3, pageType);
      }
      super.writeTo(output);
    }

    public static UrlPackage parseFrom(byte[] data) throws IOException {
      return MessageNano.mergeFrom(new UrlPackage(), data);
    }
  }
}
