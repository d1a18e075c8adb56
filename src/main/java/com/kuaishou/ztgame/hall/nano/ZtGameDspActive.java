/*
 * Defines a request message and an empty response message in protocol-buffer nano form. The
 * request carries a game id and five more strings named oaid, imei, rom, idfa and from. clear()
 * sets every request string to "", and computeSerializedSize and writeTo emit only the non-empty
 * ones, as fields 1 to 6 in order. mergeFrom fills the request's fields from tags 10 through 50.
 * The response declares no fields: its parser reads and discards whatever fields it finds, and it
 * keeps the inherited sizing and writing.
 */
package com.kuaishou.ztgame.hall.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

public interface ZtGameDspActive {

  /**
   * All six fields are strings and must never be null, since sizing and writing call equals("") on
   * each of them.
   */
  public static final class GameDspActiveRequest extends
      MessageNano {
    private static volatile GameDspActiveRequest[] _emptyArray;
    public String gameId;
    public String oaid;
    public String imei;
    public String rom;
    public String idfa;
    public String from;

    public static GameDspActiveRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // The second check under the shared lock keeps every caller on the same zero-length
          // array.
          if (_emptyArray == null) {
            _emptyArray = new GameDspActiveRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public GameDspActiveRequest() {
      clear();
    }

    public GameDspActiveRequest clear() {
      gameId = "";
      oaid = "";
      imei = "";
      rom = "";
      idfa = "";
      from = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Each non-empty string adds 1 tag byte, a varint length and its UTF-8 bytes; a 3-character
      // ASCII gameId adds 5 bytes.
      if (!gameId.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(1, gameId);
      }
      if (!oaid.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(2, oaid);
      }
      if (!imei.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(3, imei);
      }
      if (!rom.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(4, rom);
      }
      if (!idfa.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(5, idfa);
      }
      if (!from.equals("")) {
        size += CodedOutputByteBufferNano.computeStringSize(6, from);
      }
      return size;
    }

    @Override
    public GameDspActiveRequest mergeFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      // An existing instance is merged into, not reset; a field absent from the input keeps its
      // value, and a repeated field keeps its last value.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // An unknown field is skipped and discarded, and an end-group tag stops the loop.
            if (!input.skipField(tag)) {
              return this;
            }
            break;
          }
          // Tags 10 through 50 are fields 1 to 6 with wire type 2; for example, 50 is 6<<3|2.
          case 10: {
            gameId = input.readString();
            break;
          }
          case 18: {
            oaid = input.readString();
            break;
          }
          case 26: {
            imei = input.readString();
            break;
          }
          case 34: {
            rom = input.readString();
            break;
          }
          case 42: {
            idfa = input.readString();
            break;
          }
          case 50: {
            from = input.readString();
            break;
          }
        }
      }
    }

    public static GameDspActiveRequest parseFrom(final byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GameDspActiveRequest(), data);
    }

    public static GameDspActiveRequest parseFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      return new GameDspActiveRequest().mergeFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Must stay in step with computeSerializedSize, since the output is sized from its result.
      if (!gameId.equals("")) {
        output.writeString(1, gameId);
      }
      if (!oaid.equals("")) {
        output.writeString(2, oaid);
      }
      if (!imei.equals("")) {
        output.writeString(3, imei);
      }
      if (!rom.equals("")) {
        output.writeString(4, rom);
      }
      if (!idfa.equals("")) {
        output.writeString(5, idfa);
      }
      if (!from.equals("")) {
        output.writeString(6, from);
      }
      super.writeTo(output);
    }
  }

  /**
   * Has no fields, so any well-formed input parses into an instance that holds nothing.
   */
  public static final class GameDspActiveResponse extends
      MessageNano {
    private static volatile GameDspActiveResponse[] _emptyArray;

    public static GameDspActiveResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new GameDspActiveResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    public GameDspActiveResponse() {
      clear();
    }

    /**
     * There are no fields to reset, so clear() only invalidates the cached size.
     */
    public GameDspActiveResponse clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public GameDspActiveResponse mergeFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      // Every tag other than 0 goes to skipField, so the payload is read past without being
      // stored.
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

    public static GameDspActiveResponse parseFrom(final byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new GameDspActiveResponse(), data);
    }

    public static GameDspActiveResponse parseFrom(
        CodedInputByteBufferNano input) throws java.io.IOException {
      return new GameDspActiveResponse().mergeFrom(input);
    }
  }
}
