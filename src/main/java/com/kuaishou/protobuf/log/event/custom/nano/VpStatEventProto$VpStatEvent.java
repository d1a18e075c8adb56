/*
 * Models one protobuf-nano message with six fields: two nested UrlPackage messages, three strings
 * and an enum-like int status. It converts the message to and from the wire format. The
 * constructor runs clear(), which sets strings to the empty string, status to 0 and both nested
 * messages to null. computeSerializedSize and writeTo apply the same default checks in
 * field-number order. mergeFrom reads tags until the input ends and keeps status only when it is
 * in range.
 */
package com.kuaishou.protobuf.log.event.custom.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

public final class VpStatEventProto$VpStatEvent
    extends MessageNano {
    /**
     * volatile lets the unlocked null check in emptyArray see a fully built array once another
     * thread has created it.
     */
    private static volatile VpStatEventProto$VpStatEvent[] _emptyArray;
    public String contentPackage;
    public String elementAction;
    /**
     * Field 3, alongside urlPackage at field 1; both stay null until they are set or parsed, and
     * each is written only when non-null.
     */
    public ClientEvent.UrlPackage referUrlPackage;
    public String sessionId;
    /**
     * Field 5; mergeFrom accepts only the values 0 to 10, and 0 is not written.
     */
    public int status;
    public ClientEvent.UrlPackage urlPackage;

    public VpStatEventProto$VpStatEvent() {
        clear();
    }

    public static VpStatEventProto$VpStatEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VpStatEventProto$VpStatEvent[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Strings are reset to the empty string, never null, because the size and write code calls
     * equals on them; setting cachedSize to -1 forces a fresh size computation.
     */
    public VpStatEventProto$VpStatEvent clear() {
        this.urlPackage = null;
        this.elementAction = "";
        this.referUrlPackage = null;
        this.contentPackage = "";
        this.status = 0;
        this.sessionId = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        ClientEvent.UrlPackage urlPackage = this.urlPackage;
        if (urlPackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, urlPackage);
        }
        if (!this.elementAction.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.elementAction);
        }
        ClientEvent.UrlPackage referUrlPackage = this.referUrlPackage;
        if (referUrlPackage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, referUrlPackage);
        }
        if (!this.contentPackage.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.contentPackage);
        }
        int status = this.status;
        if (status != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, status);
        }
        // The last field is folded into the return: an empty sessionId adds nothing, otherwise its
        // tagged string size under field 6 is added.
        return !this.sessionId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(6, this.sessionId) : size;
    }

    public static VpStatEventProto$VpStatEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VpStatEventProto$VpStatEvent().mergeFrom(input);
    }

    public static VpStatEventProto$VpStatEvent parseFrom(byte[] data) throws IOException {
        return MessageNano.mergeFrom(new VpStatEventProto$VpStatEvent(), data);
    }

    @Override
    public VpStatEventProto$VpStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag != 10) {
                if (readTag != 18) {
                    if (readTag != 26) {
                        if (readTag != 34) {
                            if (readTag != 40) {
                                if (readTag != 50) {
                                    if (!input.skipField(readTag)) {
                                        return this;
                                    }
                                } else {
                                    this.sessionId = input.readString();
                                }
                            } else {
                                int readInt32 = input.readInt32();
                                // A status outside 0 to 10 is consumed but discarded, leaving the
                                // earlier value in place.
                                if (readInt32 == 0 || readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4 || readInt32 == 5 || readInt32 == 6 || readInt32 == 7 || readInt32 == 8 || readInt32 == 9 || readInt32 == 10) {
                                    this.status = readInt32;
                                }
                            }
                        } else {
                            this.contentPackage = input.readString();
                        }
                    } else {
                        // An existing referUrlPackage is merged into rather than replaced.
                        if (this.referUrlPackage == null) {
                            this.referUrlPackage = new ClientEvent.UrlPackage();
                        }
                        input.readMessage(this.referUrlPackage);
                    }
                } else {
                    this.elementAction = input.readString();
                }
            } else {
                // The same merge rule applies to urlPackage: later occurrences of field 1 are
                // added into the existing instance.
                if (this.urlPackage == null) {
                    this.urlPackage = new ClientEvent.UrlPackage();
                }
                input.readMessage(this.urlPackage);
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        ClientEvent.UrlPackage urlPackage = this.urlPackage;
        if (urlPackage != null) {
            output.writeMessage(1, urlPackage);
        }
        if (!this.elementAction.equals("")) {
            output.writeString(2, this.elementAction);
        }
        ClientEvent.UrlPackage referUrlPackage = this.referUrlPackage;
        if (referUrlPackage != null) {
            output.writeMessage(3, referUrlPackage);
        }
        if (!this.contentPackage.equals("")) {
            output.writeString(4, this.contentPackage);
        }
        int status = this.status;
        if (status != 0) {
            output.writeInt32(5, status);
        }
        if (!this.sessionId.equals("")) {
            output.writeString(6, this.sessionId);
        }
        super.writeTo(output);
    }
}
