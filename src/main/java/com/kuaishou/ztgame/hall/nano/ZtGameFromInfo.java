/*
 * Defines a request message carrying a user id and four strings (gameId, from, refFrom, ext), plus
 * an empty response message, both in protocol-buffer nano form. clear() resets the request to 0L
 * and "", and computeSerializedSize and writeTo emit only non-default fields, numbered 1 to 5.
 * mergeFrom overwrites request fields as their tags arrive and drops unknown ones. The response
 * declares no fields, so parsing it only walks the input and keeps nothing.
 */
package com.kuaishou.ztgame.hall.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

public interface ZtGameFromInfo {

  /**
   * userId is an int64 in field 1; the four strings take fields 2 to 5 and must not be null,
   * because of the equals("") checks.
   */
  public static final class GameFromInfoRequest extends
      MessageNano {
    private static volatile GameFromInfoRequest[] _emptyArray;
    public long userId;
    public String gameId;
    public String from;
    public String refFrom;
    public String ext;

    public static GameFromInfoRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Re-checked under the lock so that concurrent first callers still share one array.
          if (_emptyArray == null) {
            _emptyArray = new GameFromInfoRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public GameFromInfoRequest() {
      clear();
    }

    public GameFromInfoRequest clear() {
      userId = 0L;
      gameId = "";
      from = "";
      refFrom = "";
      ext = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // userId goes out as a varint: 1 takes 2 bytes with its tag, while any negative id takes 11.
      if (userId != 0L) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, userId);
      }
      if (!gameId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, gameId);
      }
      if (!from.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, from);
      }
      if (!refFrom.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, refFrom);
      }
      if (!ext.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, ext);
      }
      return size;
    }

    @Override
    public GameFromInfoRequest mergeFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      // Fields are overwritten, not reset, so values missing from the input survive from earlier
      // state.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // An end-group tag makes skipField return false and ends the parse; other unknown tags
            // are skipped and lost.
            if (!input.skipField(tag)) {
              return this;
            }
            break;
          }
          // 8 is field 1 as a varint; 18, 26, 34 and 42 are fields 2 to 5 with wire type 2
          // (n<<3|2).
          case 8: {
            userId = input.readInt64();
            break;
          }
          case 18: {
            gameId = input.readString();
            break;
          }
          case 26: {
            from = input.readString();
            break;
          }
          case 34: {
            refFrom = input.readString();
            break;
          }
          case 42: {
            ext = input.readString();
            break;
          }
        }
      }
    }

    public static GameFromInfoRequest parseFrom(final byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GameFromInfoRequest(), data);
    }

    public static GameFromInfoRequest parseFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      return new GameFromInfoRequest().mergeFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // The output order and the default-skipping conditions must match computeSerializedSize.
      if (userId != 0L) {
        output.writeInt64(1, userId);
      }
      if (!gameId.equals("")) {
        output.writeString(2, gameId);
      }
      if (!from.equals("")) {
        output.writeString(3, from);
      }
      if (!refFrom.equals("")) {
        output.writeString(4, refFrom);
      }
      if (!ext.equals("")) {
        output.writeString(5, ext);
      }
      super.writeTo(output);
    }
  }

  /**
   * Carries no fields, so a decoded instance holds no data.
   */
  public static final class GameFromInfoResponse extends
      MessageNano {
    private static volatile GameFromInfoResponse[] _emptyArray;

    public static GameFromInfoResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GameFromInfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public GameFromInfoResponse() {
      clear();
    }

    public GameFromInfoResponse clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GameFromInfoResponse mergeFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      // Any tag except 0 is passed to skipField and discarded.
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
        }
      }
    }

    public static GameFromInfoResponse parseFrom(final byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GameFromInfoResponse(), data);
    }

    public static GameFromInfoResponse parseFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      return new GameFromInfoResponse().mergeFrom(input);
    }
  }
}
