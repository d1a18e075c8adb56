// Stand-in for the maker's client log report protobuf-nano messages (outside code, not served by any registry).
package com.kuaishou.client.log.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Client log report messages; field numbers follow declaration order, zero and empty values are not written.
 */
public interface ClientLog {
    final class ReportEvent extends MessageNano {
        private static volatile ReportEvent[] _emptyArray;
        public long clientTimestamp;
        public long clientIncrementId;
        public String eventId;
        public String sessionId;
        public proto.CommonPackage commonPackage;
        public com.kuaishou.client.log.event.packages.nano.ClientEvent.EventPackage eventPackage;
        public proto.StatPackage statPackage;

        public String processName;
        public ReportEvent() {
            clear();
        }

        public static ReportEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ReportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ReportEvent clear() {
            clientTimestamp = 0L;
            clientIncrementId = 0L;
            eventId = "";
            sessionId = "";
            commonPackage = null;
            eventPackage = null;
            statPackage = null;
            processName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (clientTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, clientTimestamp);
            }
            if (clientIncrementId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, clientIncrementId);
            }
            if (!eventId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, eventId);
            }
            if (!sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, sessionId);
            }
            if (commonPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, commonPackage);
            }
            if (eventPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, eventPackage);
            }
            if (statPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, statPackage);
            }
            if (!processName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, processName);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (clientTimestamp != 0L) {
                output.writeInt64(1, clientTimestamp);
            }
            if (clientIncrementId != 0L) {
                output.writeInt64(2, clientIncrementId);
            }
            if (!eventId.equals("")) {
                output.writeString(3, eventId);
            }
            if (!sessionId.equals("")) {
                output.writeString(4, sessionId);
            }
            if (commonPackage != null) {
                output.writeMessage(5, commonPackage);
            }
            if (eventPackage != null) {
                output.writeMessage(6, eventPackage);
            }
            if (statPackage != null) {
                output.writeMessage(7, statPackage);
            }
            if (!processName.equals("")) {
                output.writeString(8, processName);
            }
            super.writeTo(output);
        }

        @Override
        public ReportEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        clientTimestamp = input.readInt64();
                        break;
                    case 16:
                        clientIncrementId = input.readInt64();
                        break;
                    case 26:
                        eventId = input.readString();
                        break;
                    case 34:
                        sessionId = input.readString();
                        break;
                    case 42:
                        if (commonPackage == null) {
                            commonPackage = new proto.CommonPackage();
                        }
                        input.readMessage(commonPackage);
                        break;
                    case 50:
                        if (eventPackage == null) {
                            eventPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.EventPackage();
                        }
                        input.readMessage(eventPackage);
                        break;
                    case 58:
                        if (statPackage == null) {
                            statPackage = new proto.StatPackage();
                        }
                        input.readMessage(statPackage);
                        break;
                    case 66:
                        processName = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ReportEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ReportEvent(), data);
        }
    }

    final class BatchReportEvent extends MessageNano {
        private static volatile BatchReportEvent[] _emptyArray;
        public ReportEvent[] event;

        public BatchReportEvent() {
            clear();
        }

        public static BatchReportEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BatchReportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BatchReportEvent clear() {
            event = ReportEvent.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (event != null) {
                for (ReportEvent m : event) {
                    if (m != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, m);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (event != null) {
                for (ReportEvent m : event) {
                    if (m != null) {
                        output.writeMessage(1, m);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public BatchReportEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        {
                            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = event == null ? 0 : event.length;
                            ReportEvent[] array = new ReportEvent[i + count];
                            if (i != 0) {
                                System.arraycopy(event, 0, array, 0, i);
                            }
                            for (; i < array.length - 1; i++) {
                                array[i] = new ReportEvent();
                                input.readMessage(array[i]);
                                input.readTag();
                            }
                            array[i] = new ReportEvent();
                            input.readMessage(array[i]);
                            event = array;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static BatchReportEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BatchReportEvent(), data);
        }
    }

    /**
     * A stored report event read only in part: its client timestamp comes first (field 1), as in ReportEvent.
     */
    final class RawReportEvent extends MessageNano {
        private static volatile RawReportEvent[] _emptyArray;

        public long clientTimestamp;
        public int type;
        public String content;
        public RawReportEvent() {
            clear();
        }

        public static RawReportEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RawReportEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public RawReportEvent clear() {
            clientTimestamp = 0L;
            type = 0;
            content = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (clientTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, clientTimestamp);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, content);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (clientTimestamp != 0L) {
                output.writeInt64(1, clientTimestamp);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            if (!content.equals("")) {
                output.writeString(3, content);
            }
            super.writeTo(output);
        }

        @Override
        public RawReportEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        clientTimestamp = input.readInt64();
                        break;
                    case 16:
                        type = input.readInt32();
                        break;
                    case 26:
                        content = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static RawReportEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RawReportEvent(), data);
        }
    }
}
