// Stand-in for the maker's client event log protobuf-nano messages (outside code, not served by any registry).
package com.kuaishou.client.log.event.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Client event log messages; field numbers follow declaration order, zero and empty values are not written.
 */
public interface ClientEvent {
    final class UrlPackage extends MessageNano {
        private static volatile UrlPackage[] _emptyArray;
        public int page;
        public String page2;
        public String subPages;
        public String params;
        public int category;
        public String identity;
        public int pageType;

        public String entryPageId;
        public String entryPageSource;
        public int pageSeq;
        public String userRouteTrace;
        public String topPage;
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
            page = 0;
            page2 = "";
            subPages = "";
            params = "";
            category = 0;
            identity = "";
            pageType = 0;
            entryPageId = "";
            entryPageSource = "";
            pageSeq = 0;
            userRouteTrace = "";
            topPage = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, page);
            }
            if (!page2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, page2);
            }
            if (!subPages.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, subPages);
            }
            if (!params.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, params);
            }
            if (category != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, category);
            }
            if (!identity.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, identity);
            }
            if (pageType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, pageType);
            }
            if (!entryPageId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, entryPageId);
            }
            if (!entryPageSource.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, entryPageSource);
            }
            if (pageSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, pageSeq);
            }
            if (!userRouteTrace.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, userRouteTrace);
            }
            if (!topPage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, topPage);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (page != 0) {
                output.writeInt32(1, page);
            }
            if (!page2.equals("")) {
                output.writeString(2, page2);
            }
            if (!subPages.equals("")) {
                output.writeString(3, subPages);
            }
            if (!params.equals("")) {
                output.writeString(4, params);
            }
            if (category != 0) {
                output.writeInt32(5, category);
            }
            if (!identity.equals("")) {
                output.writeString(6, identity);
            }
            if (pageType != 0) {
                output.writeInt32(7, pageType);
            }
            if (!entryPageId.equals("")) {
                output.writeString(8, entryPageId);
            }
            if (!entryPageSource.equals("")) {
                output.writeString(9, entryPageSource);
            }
            if (pageSeq != 0) {
                output.writeInt32(10, pageSeq);
            }
            if (!userRouteTrace.equals("")) {
                output.writeString(11, userRouteTrace);
            }
            if (!topPage.equals("")) {
                output.writeString(12, topPage);
            }
            super.writeTo(output);
        }

        @Override
        public UrlPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        page = input.readInt32();
                        break;
                    case 18:
                        page2 = input.readString();
                        break;
                    case 26:
                        subPages = input.readString();
                        break;
                    case 34:
                        params = input.readString();
                        break;
                    case 40:
                        category = input.readInt32();
                        break;
                    case 50:
                        identity = input.readString();
                        break;
                    case 56:
                        pageType = input.readInt32();
                        break;
                    case 66:
                        entryPageId = input.readString();
                        break;
                    case 74:
                        entryPageSource = input.readString();
                        break;
                    case 80:
                        pageSeq = input.readInt32();
                        break;
                    case 90:
                        userRouteTrace = input.readString();
                        break;
                    case 98:
                        topPage = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static UrlPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UrlPackage(), data);
        }
    }

    final class ElementPackage extends MessageNano {
        private static volatile ElementPackage[] _emptyArray;
        public int action;
        public String action2;
        public String name;
        public String params;
        public int type;
        public double value;
        public int status;
        public int index;

        public ElementPackage() {
            clear();
        }

        public static ElementPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ElementPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ElementPackage clear() {
            action = 0;
            action2 = "";
            name = "";
            params = "";
            type = 0;
            value = 0.0d;
            status = 0;
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, action);
            }
            if (!action2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, action2);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            if (!params.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, params);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, type);
            }
            if (Double.doubleToLongBits(value) != 0L) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, value);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, status);
            }
            if (index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, index);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (action != 0) {
                output.writeInt32(1, action);
            }
            if (!action2.equals("")) {
                output.writeString(2, action2);
            }
            if (!name.equals("")) {
                output.writeString(3, name);
            }
            if (!params.equals("")) {
                output.writeString(4, params);
            }
            if (type != 0) {
                output.writeInt32(5, type);
            }
            if (Double.doubleToLongBits(value) != 0L) {
                output.writeDouble(6, value);
            }
            if (status != 0) {
                output.writeInt32(7, status);
            }
            if (index != 0) {
                output.writeInt32(8, index);
            }
            super.writeTo(output);
        }

        @Override
        public ElementPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        action = input.readInt32();
                        break;
                    case 18:
                        action2 = input.readString();
                        break;
                    case 26:
                        name = input.readString();
                        break;
                    case 34:
                        params = input.readString();
                        break;
                    case 40:
                        type = input.readInt32();
                        break;
                    case 49:
                        value = input.readDouble();
                        break;
                    case 56:
                        status = input.readInt32();
                        break;
                    case 64:
                        index = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ElementPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ElementPackage(), data);
        }
    }

    final class ActionPackage extends MessageNano {
        private static volatile ActionPackage[] _emptyArray;
        public int action;
        public String action2;
        public String name;
        public String params;

        public ActionPackage() {
            clear();
        }

        public static ActionPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ActionPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ActionPackage clear() {
            action = 0;
            action2 = "";
            name = "";
            params = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, action);
            }
            if (!action2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, action2);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            if (!params.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, params);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (action != 0) {
                output.writeInt32(1, action);
            }
            if (!action2.equals("")) {
                output.writeString(2, action2);
            }
            if (!name.equals("")) {
                output.writeString(3, name);
            }
            if (!params.equals("")) {
                output.writeString(4, params);
            }
            super.writeTo(output);
        }

        @Override
        public ActionPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        action = input.readInt32();
                        break;
                    case 18:
                        action2 = input.readString();
                        break;
                    case 26:
                        name = input.readString();
                        break;
                    case 34:
                        params = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ActionPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ActionPackage(), data);
        }
    }

    final class AreaPackage extends MessageNano {
        private static volatile AreaPackage[] _emptyArray;
        public String name;
        public String params;

        public AreaPackage() {
            clear();
        }

        public static AreaPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AreaPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AreaPackage clear() {
            name = "";
            params = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!params.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, params);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (!params.equals("")) {
                output.writeString(2, params);
            }
            super.writeTo(output);
        }

        @Override
        public AreaPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        name = input.readString();
                        break;
                    case 18:
                        params = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AreaPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AreaPackage(), data);
        }
    }

    final class ResultPackage extends MessageNano {
        private static volatile ResultPackage[] _emptyArray;
        public int code;
        public String message;
        public long timeCost;

        public ResultPackage() {
            clear();
        }

        public static ResultPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ResultPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ResultPackage clear() {
            code = 0;
            message = "";
            timeCost = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (code != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (timeCost != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, timeCost);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (code != 0) {
                output.writeInt32(1, code);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (timeCost != 0L) {
                output.writeInt64(3, timeCost);
            }
            super.writeTo(output);
        }

        @Override
        public ResultPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        code = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    case 24:
                        timeCost = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ResultPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ResultPackage(), data);
        }
    }

    final class ExtraPackage extends MessageNano {
        private static volatile ExtraPackage[] _emptyArray;
        public String params;

        public ExtraPackage() {
            clear();
        }

        public static ExtraPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraPackage clear() {
            params = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!params.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, params);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!params.equals("")) {
                output.writeString(1, params);
            }
            super.writeTo(output);
        }

        @Override
        public ExtraPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        params = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ExtraPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraPackage(), data);
        }
    }

    final class EventInfo extends MessageNano {
        private static volatile EventInfo[] _emptyArray;
        public String name;
        public int type;

        public EventInfo() {
            clear();
        }

        public static EventInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EventInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EventInfo clear() {
            name = "";
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            super.writeTo(output);
        }

        @Override
        public EventInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        name = input.readString();
                        break;
                    case 16:
                        type = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static EventInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventInfo(), data);
        }
    }

    final class ShowEvent extends MessageNano {
        private static volatile ShowEvent[] _emptyArray;
        public int type;
        public int action;
        public int status;
        public int showType;
        public long timeCost;
        public long stayLength;
        public String contentWrapper;
        public UrlPackage urlPackage;
        public UrlPackage referUrlPackage;
        public ElementPackage elementPackage;
        public ElementPackage referElementPackage;
        public AreaPackage areaPackage;

        public content.ContentPackage contentPackage;
        public int subAction;
        public int pageShowSeq;
        public ShowEvent() {
            clear();
        }

        public static ShowEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShowEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShowEvent clear() {
            type = 0;
            action = 0;
            status = 0;
            showType = 0;
            timeCost = 0L;
            stayLength = 0L;
            contentWrapper = "";
            urlPackage = null;
            referUrlPackage = null;
            elementPackage = null;
            referElementPackage = null;
            areaPackage = null;
            contentPackage = null;
            subAction = 0;
            pageShowSeq = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, action);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, status);
            }
            if (showType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, showType);
            }
            if (timeCost != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, timeCost);
            }
            if (stayLength != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, stayLength);
            }
            if (!contentWrapper.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, contentWrapper);
            }
            if (urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, urlPackage);
            }
            if (referUrlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, referUrlPackage);
            }
            if (elementPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, elementPackage);
            }
            if (referElementPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, referElementPackage);
            }
            if (areaPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, areaPackage);
            }
            if (contentPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, contentPackage);
            }
            if (subAction != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, subAction);
            }
            if (pageShowSeq != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, pageShowSeq);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (action != 0) {
                output.writeInt32(2, action);
            }
            if (status != 0) {
                output.writeInt32(3, status);
            }
            if (showType != 0) {
                output.writeInt32(4, showType);
            }
            if (timeCost != 0L) {
                output.writeInt64(5, timeCost);
            }
            if (stayLength != 0L) {
                output.writeInt64(6, stayLength);
            }
            if (!contentWrapper.equals("")) {
                output.writeString(7, contentWrapper);
            }
            if (urlPackage != null) {
                output.writeMessage(8, urlPackage);
            }
            if (referUrlPackage != null) {
                output.writeMessage(9, referUrlPackage);
            }
            if (elementPackage != null) {
                output.writeMessage(10, elementPackage);
            }
            if (referElementPackage != null) {
                output.writeMessage(11, referElementPackage);
            }
            if (areaPackage != null) {
                output.writeMessage(12, areaPackage);
            }
            if (contentPackage != null) {
                output.writeMessage(13, contentPackage);
            }
            if (subAction != 0) {
                output.writeInt32(14, subAction);
            }
            if (pageShowSeq != 0) {
                output.writeInt32(15, pageShowSeq);
            }
            super.writeTo(output);
        }

        @Override
        public ShowEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        type = input.readInt32();
                        break;
                    case 16:
                        action = input.readInt32();
                        break;
                    case 24:
                        status = input.readInt32();
                        break;
                    case 32:
                        showType = input.readInt32();
                        break;
                    case 40:
                        timeCost = input.readInt64();
                        break;
                    case 48:
                        stayLength = input.readInt64();
                        break;
                    case 58:
                        contentWrapper = input.readString();
                        break;
                    case 66:
                        if (urlPackage == null) {
                            urlPackage = new UrlPackage();
                        }
                        input.readMessage(urlPackage);
                        break;
                    case 74:
                        if (referUrlPackage == null) {
                            referUrlPackage = new UrlPackage();
                        }
                        input.readMessage(referUrlPackage);
                        break;
                    case 82:
                        if (elementPackage == null) {
                            elementPackage = new ElementPackage();
                        }
                        input.readMessage(elementPackage);
                        break;
                    case 90:
                        if (referElementPackage == null) {
                            referElementPackage = new ElementPackage();
                        }
                        input.readMessage(referElementPackage);
                        break;
                    case 98:
                        if (areaPackage == null) {
                            areaPackage = new AreaPackage();
                        }
                        input.readMessage(areaPackage);
                        break;
                    case 106:
                        if (contentPackage == null) {
                            contentPackage = new content.ContentPackage();
                        }
                        input.readMessage(contentPackage);
                        break;
                    case 112:
                        subAction = input.readInt32();
                        break;
                    case 120:
                        pageShowSeq = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ShowEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShowEvent(), data);
        }
    }

    final class ClickEvent extends MessageNano {
        private static volatile ClickEvent[] _emptyArray;
        public int type;
        public int direction;
        public int action;
        public String action2;
        public int status;
        public String extraMessage;
        public String params;
        public String contentWrapper;
        public UrlPackage urlPackage;
        public UrlPackage referUrlPackage;
        public ElementPackage elementPackage;
        public ElementPackage referElementPackage;
        public AreaPackage areaPackage;

        public content.ContentPackage contentPackage;
        public ClickEvent() {
            clear();
        }

        public static ClickEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClickEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ClickEvent clear() {
            type = 0;
            direction = 0;
            action = 0;
            action2 = "";
            status = 0;
            extraMessage = "";
            params = "";
            contentWrapper = "";
            urlPackage = null;
            referUrlPackage = null;
            elementPackage = null;
            referElementPackage = null;
            areaPackage = null;
            contentPackage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (direction != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, direction);
            }
            if (action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, action);
            }
            if (!action2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, action2);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, status);
            }
            if (!extraMessage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extraMessage);
            }
            if (!params.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, params);
            }
            if (!contentWrapper.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, contentWrapper);
            }
            if (urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, urlPackage);
            }
            if (referUrlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, referUrlPackage);
            }
            if (elementPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, elementPackage);
            }
            if (referElementPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, referElementPackage);
            }
            if (areaPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, areaPackage);
            }
            if (contentPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, contentPackage);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (direction != 0) {
                output.writeInt32(2, direction);
            }
            if (action != 0) {
                output.writeInt32(3, action);
            }
            if (!action2.equals("")) {
                output.writeString(4, action2);
            }
            if (status != 0) {
                output.writeInt32(5, status);
            }
            if (!extraMessage.equals("")) {
                output.writeString(6, extraMessage);
            }
            if (!params.equals("")) {
                output.writeString(7, params);
            }
            if (!contentWrapper.equals("")) {
                output.writeString(8, contentWrapper);
            }
            if (urlPackage != null) {
                output.writeMessage(9, urlPackage);
            }
            if (referUrlPackage != null) {
                output.writeMessage(10, referUrlPackage);
            }
            if (elementPackage != null) {
                output.writeMessage(11, elementPackage);
            }
            if (referElementPackage != null) {
                output.writeMessage(12, referElementPackage);
            }
            if (areaPackage != null) {
                output.writeMessage(13, areaPackage);
            }
            if (contentPackage != null) {
                output.writeMessage(14, contentPackage);
            }
            super.writeTo(output);
        }

        @Override
        public ClickEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        type = input.readInt32();
                        break;
                    case 16:
                        direction = input.readInt32();
                        break;
                    case 24:
                        action = input.readInt32();
                        break;
                    case 34:
                        action2 = input.readString();
                        break;
                    case 40:
                        status = input.readInt32();
                        break;
                    case 50:
                        extraMessage = input.readString();
                        break;
                    case 58:
                        params = input.readString();
                        break;
                    case 66:
                        contentWrapper = input.readString();
                        break;
                    case 74:
                        if (urlPackage == null) {
                            urlPackage = new UrlPackage();
                        }
                        input.readMessage(urlPackage);
                        break;
                    case 82:
                        if (referUrlPackage == null) {
                            referUrlPackage = new UrlPackage();
                        }
                        input.readMessage(referUrlPackage);
                        break;
                    case 90:
                        if (elementPackage == null) {
                            elementPackage = new ElementPackage();
                        }
                        input.readMessage(elementPackage);
                        break;
                    case 98:
                        if (referElementPackage == null) {
                            referElementPackage = new ElementPackage();
                        }
                        input.readMessage(referElementPackage);
                        break;
                    case 106:
                        if (areaPackage == null) {
                            areaPackage = new AreaPackage();
                        }
                        input.readMessage(areaPackage);
                        break;
                    case 114:
                        if (contentPackage == null) {
                            contentPackage = new content.ContentPackage();
                        }
                        input.readMessage(contentPackage);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ClickEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClickEvent(), data);
        }
    }

    final class ExceptionEvent extends MessageNano {
        private static volatile ExceptionEvent[] _emptyArray;
        public int type;
        public String message;
        public String flag;
        public String androidPatchBaseVersion;
        public String exceptionMetrics;
        public UrlPackage urlPackage;
        public ElementPackage elementpackage;

        public ExceptionEvent() {
            clear();
        }

        public static ExceptionEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExceptionEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExceptionEvent clear() {
            type = 0;
            message = "";
            flag = "";
            androidPatchBaseVersion = "";
            exceptionMetrics = "";
            urlPackage = null;
            elementpackage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (!flag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, flag);
            }
            if (!androidPatchBaseVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, androidPatchBaseVersion);
            }
            if (!exceptionMetrics.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, exceptionMetrics);
            }
            if (urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, urlPackage);
            }
            if (elementpackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, elementpackage);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (!flag.equals("")) {
                output.writeString(3, flag);
            }
            if (!androidPatchBaseVersion.equals("")) {
                output.writeString(4, androidPatchBaseVersion);
            }
            if (!exceptionMetrics.equals("")) {
                output.writeString(5, exceptionMetrics);
            }
            if (urlPackage != null) {
                output.writeMessage(6, urlPackage);
            }
            if (elementpackage != null) {
                output.writeMessage(7, elementpackage);
            }
            super.writeTo(output);
        }

        @Override
        public ExceptionEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        type = input.readInt32();
                        break;
                    case 18:
                        message = input.readString();
                        break;
                    case 26:
                        flag = input.readString();
                        break;
                    case 34:
                        androidPatchBaseVersion = input.readString();
                        break;
                    case 42:
                        exceptionMetrics = input.readString();
                        break;
                    case 50:
                        if (urlPackage == null) {
                            urlPackage = new UrlPackage();
                        }
                        input.readMessage(urlPackage);
                        break;
                    case 58:
                        if (elementpackage == null) {
                            elementpackage = new ElementPackage();
                        }
                        input.readMessage(elementpackage);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ExceptionEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExceptionEvent(), data);
        }
    }

    final class CustomEvent extends MessageNano {
        private static volatile CustomEvent[] _emptyArray;
        public String key;
        public String value;

        public int biz;
        public CustomEvent() {
            clear();
        }

        public static CustomEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CustomEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CustomEvent clear() {
            key = "";
            value = "";
            biz = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            if (biz != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, biz);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            if (biz != 0) {
                output.writeInt32(3, biz);
            }
            super.writeTo(output);
        }

        @Override
        public CustomEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        key = input.readString();
                        break;
                    case 18:
                        value = input.readString();
                        break;
                    case 24:
                        biz = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CustomEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CustomEvent(), data);
        }
    }

    final class TaskEvent extends MessageNano {
        private static volatile TaskEvent[] _emptyArray;
        public int type;
        public int status;
        public int action;
        public String action2;
        public int actionType;
        public UrlPackage urlPackage;
        public ElementPackage elementPackage;
        public ResultPackage resultPackage;

        public String sessionId;
        public int trigger;
        public TaskDetailPackage taskDetailPackage;
        public UrlPackage referUrlPackage;
        public AreaPackage areaPackage;
        public content.ContentPackage contentPackage;
        public ElementPackage referElementPackage;
        public float ratio;
        public String contentWrapper;
        public TaskEvent() {
            clear();
        }

        public static TaskEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TaskEvent clear() {
            type = 0;
            status = 0;
            action = 0;
            action2 = "";
            actionType = 0;
            urlPackage = null;
            elementPackage = null;
            resultPackage = null;
            sessionId = "";
            trigger = 0;
            taskDetailPackage = null;
            referUrlPackage = null;
            areaPackage = null;
            contentPackage = null;
            referElementPackage = null;
            ratio = 0.0f;
            contentWrapper = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, status);
            }
            if (action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, action);
            }
            if (!action2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, action2);
            }
            if (actionType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, actionType);
            }
            if (urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, urlPackage);
            }
            if (elementPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, elementPackage);
            }
            if (resultPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, resultPackage);
            }
            if (!sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, sessionId);
            }
            if (trigger != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, trigger);
            }
            if (taskDetailPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, taskDetailPackage);
            }
            if (referUrlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, referUrlPackage);
            }
            if (areaPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, areaPackage);
            }
            if (contentPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, contentPackage);
            }
            if (referElementPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, referElementPackage);
            }
            if (Float.floatToIntBits(ratio) != Float.floatToIntBits(0.0f)) {
                size += CodedOutputByteBufferNano.computeFloatSize(16, ratio);
            }
            if (!contentWrapper.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, contentWrapper);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (status != 0) {
                output.writeInt32(2, status);
            }
            if (action != 0) {
                output.writeInt32(3, action);
            }
            if (!action2.equals("")) {
                output.writeString(4, action2);
            }
            if (actionType != 0) {
                output.writeInt32(5, actionType);
            }
            if (urlPackage != null) {
                output.writeMessage(6, urlPackage);
            }
            if (elementPackage != null) {
                output.writeMessage(7, elementPackage);
            }
            if (resultPackage != null) {
                output.writeMessage(8, resultPackage);
            }
            if (!sessionId.equals("")) {
                output.writeString(9, sessionId);
            }
            if (trigger != 0) {
                output.writeInt32(10, trigger);
            }
            if (taskDetailPackage != null) {
                output.writeMessage(11, taskDetailPackage);
            }
            if (referUrlPackage != null) {
                output.writeMessage(12, referUrlPackage);
            }
            if (areaPackage != null) {
                output.writeMessage(13, areaPackage);
            }
            if (contentPackage != null) {
                output.writeMessage(14, contentPackage);
            }
            if (referElementPackage != null) {
                output.writeMessage(15, referElementPackage);
            }
            if (Float.floatToIntBits(ratio) != Float.floatToIntBits(0.0f)) {
                output.writeFloat(16, ratio);
            }
            if (!contentWrapper.equals("")) {
                output.writeString(17, contentWrapper);
            }
            super.writeTo(output);
        }

        @Override
        public TaskEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        type = input.readInt32();
                        break;
                    case 16:
                        status = input.readInt32();
                        break;
                    case 24:
                        action = input.readInt32();
                        break;
                    case 34:
                        action2 = input.readString();
                        break;
                    case 40:
                        actionType = input.readInt32();
                        break;
                    case 50:
                        if (urlPackage == null) {
                            urlPackage = new UrlPackage();
                        }
                        input.readMessage(urlPackage);
                        break;
                    case 58:
                        if (elementPackage == null) {
                            elementPackage = new ElementPackage();
                        }
                        input.readMessage(elementPackage);
                        break;
                    case 66:
                        if (resultPackage == null) {
                            resultPackage = new ResultPackage();
                        }
                        input.readMessage(resultPackage);
                        break;
                    case 74:
                        sessionId = input.readString();
                        break;
                    case 80:
                        trigger = input.readInt32();
                        break;
                    case 90:
                        if (taskDetailPackage == null) {
                            taskDetailPackage = new TaskDetailPackage();
                        }
                        input.readMessage(taskDetailPackage);
                        break;
                    case 98:
                        if (referUrlPackage == null) {
                            referUrlPackage = new UrlPackage();
                        }
                        input.readMessage(referUrlPackage);
                        break;
                    case 106:
                        if (areaPackage == null) {
                            areaPackage = new AreaPackage();
                        }
                        input.readMessage(areaPackage);
                        break;
                    case 114:
                        if (contentPackage == null) {
                            contentPackage = new content.ContentPackage();
                        }
                        input.readMessage(contentPackage);
                        break;
                    case 122:
                        if (referElementPackage == null) {
                            referElementPackage = new ElementPackage();
                        }
                        input.readMessage(referElementPackage);
                        break;
                    case 133:
                        ratio = input.readFloat();
                        break;
                    case 138:
                        contentWrapper = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TaskEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskEvent(), data);
        }
    }

    final class LaunchEvent extends MessageNano {
        /** Where a launch came from, as LaunchSource numbers it. */
        public interface Source {
            int UNKNOWN = 0;
            int LAUNCHER = 1;
            int PUSH_DIALOG = 2;
            int LINK = 4;
            int OTHER_APP = 5;
            int PUSH = 6;
        }

        private static volatile LaunchEvent[] _emptyArray;
        public int source;
        public String target;
        public String pushId;
        public int launchSource;
        public long launchCost;
        public String extraStatInfo;
        public String detail;
        public boolean coldLaunch;
        public boolean cold;

        public LaunchEvent() {
            clear();
        }

        public static LaunchEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LaunchEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LaunchEvent clear() {
            source = 0;
            target = "";
            pushId = "";
            launchSource = 0;
            launchCost = 0L;
            extraStatInfo = "";
            detail = "";
            coldLaunch = false;
            cold = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (source != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, source);
            }
            if (!target.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, target);
            }
            if (!pushId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, pushId);
            }
            if (launchSource != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, launchSource);
            }
            if (launchCost != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, launchCost);
            }
            if (!extraStatInfo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extraStatInfo);
            }
            if (!detail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, detail);
            }
            if (coldLaunch) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, coldLaunch);
            }
            if (cold) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, cold);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (source != 0) {
                output.writeInt32(1, source);
            }
            if (!target.equals("")) {
                output.writeString(2, target);
            }
            if (!pushId.equals("")) {
                output.writeString(3, pushId);
            }
            if (launchSource != 0) {
                output.writeInt32(4, launchSource);
            }
            if (launchCost != 0L) {
                output.writeInt64(5, launchCost);
            }
            if (!extraStatInfo.equals("")) {
                output.writeString(6, extraStatInfo);
            }
            if (!detail.equals("")) {
                output.writeString(7, detail);
            }
            if (coldLaunch) {
                output.writeBool(8, coldLaunch);
            }
            if (cold) {
                output.writeBool(9, cold);
            }
            super.writeTo(output);
        }

        @Override
        public LaunchEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        source = input.readInt32();
                        break;
                    case 18:
                        target = input.readString();
                        break;
                    case 26:
                        pushId = input.readString();
                        break;
                    case 32:
                        launchSource = input.readInt32();
                        break;
                    case 40:
                        launchCost = input.readInt64();
                        break;
                    case 50:
                        extraStatInfo = input.readString();
                        break;
                    case 58:
                        detail = input.readString();
                        break;
                    case 64:
                        coldLaunch = input.readBool();
                        break;
                    case 72:
                        cold = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LaunchEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LaunchEvent(), data);
        }
    }

    final class ShareEvent extends MessageNano {
        private static volatile ShareEvent[] _emptyArray;
        public int platform;
        public int type;
        public int step;
        public int status;
        public int index;
        public int contentType;
        public String url;
        public String urlParams;
        public String name;
        public String failureReason;
        public long shortenUrlCost;
        public boolean cancelStatusReliable;

        public ShareEvent() {
            clear();
        }

        public static ShareEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ShareEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ShareEvent clear() {
            platform = 0;
            type = 0;
            step = 0;
            status = 0;
            index = 0;
            contentType = 0;
            url = "";
            urlParams = "";
            name = "";
            failureReason = "";
            shortenUrlCost = 0L;
            cancelStatusReliable = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (platform != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, platform);
            }
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            }
            if (step != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, step);
            }
            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, status);
            }
            if (index != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, index);
            }
            if (contentType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, contentType);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, url);
            }
            if (!urlParams.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, urlParams);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, name);
            }
            if (!failureReason.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, failureReason);
            }
            if (shortenUrlCost != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, shortenUrlCost);
            }
            if (cancelStatusReliable) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, cancelStatusReliable);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (platform != 0) {
                output.writeInt32(1, platform);
            }
            if (type != 0) {
                output.writeInt32(2, type);
            }
            if (step != 0) {
                output.writeInt32(3, step);
            }
            if (status != 0) {
                output.writeInt32(4, status);
            }
            if (index != 0) {
                output.writeInt32(5, index);
            }
            if (contentType != 0) {
                output.writeInt32(6, contentType);
            }
            if (!url.equals("")) {
                output.writeString(7, url);
            }
            if (!urlParams.equals("")) {
                output.writeString(8, urlParams);
            }
            if (!name.equals("")) {
                output.writeString(9, name);
            }
            if (!failureReason.equals("")) {
                output.writeString(10, failureReason);
            }
            if (shortenUrlCost != 0L) {
                output.writeInt64(11, shortenUrlCost);
            }
            if (cancelStatusReliable) {
                output.writeBool(12, cancelStatusReliable);
            }
            super.writeTo(output);
        }

        @Override
        public ShareEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        platform = input.readInt32();
                        break;
                    case 16:
                        type = input.readInt32();
                        break;
                    case 24:
                        step = input.readInt32();
                        break;
                    case 32:
                        status = input.readInt32();
                        break;
                    case 40:
                        index = input.readInt32();
                        break;
                    case 48:
                        contentType = input.readInt32();
                        break;
                    case 58:
                        url = input.readString();
                        break;
                    case 66:
                        urlParams = input.readString();
                        break;
                    case 74:
                        name = input.readString();
                        break;
                    case 82:
                        failureReason = input.readString();
                        break;
                    case 88:
                        shortenUrlCost = input.readInt64();
                        break;
                    case 96:
                        cancelStatusReliable = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ShareEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ShareEvent(), data);
        }
    }

    final class DialogEvent extends MessageNano {
        private static volatile DialogEvent[] _emptyArray;
        public String name;
        public int action;

        public DialogEvent() {
            clear();
        }

        public static DialogEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DialogEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DialogEvent clear() {
            name = "";
            action = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (action != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, action);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (action != 0) {
                output.writeInt32(2, action);
            }
            super.writeTo(output);
        }

        @Override
        public DialogEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        name = input.readString();
                        break;
                    case 16:
                        action = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static DialogEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DialogEvent(), data);
        }
    }

    final class EventPackage extends MessageNano {
        private static volatile EventPackage[] _emptyArray;
        public ShowEvent showEvent;
        public ClickEvent clickEvent;
        public ExceptionEvent exceptionEvent;
        public CustomEvent customEvent;
        public TaskEvent taskEvent;
        public LaunchEvent launchEvent;
        public ShareEvent shareEvent;
        public DialogEvent dialogEvent;

        public SearchEvent searchEvent;
        public EventPackage() {
            clear();
        }

        public static EventPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EventPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EventPackage clear() {
            showEvent = null;
            clickEvent = null;
            exceptionEvent = null;
            customEvent = null;
            taskEvent = null;
            launchEvent = null;
            shareEvent = null;
            dialogEvent = null;
            searchEvent = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (showEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, showEvent);
            }
            if (clickEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, clickEvent);
            }
            if (exceptionEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, exceptionEvent);
            }
            if (customEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, customEvent);
            }
            if (taskEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, taskEvent);
            }
            if (launchEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, launchEvent);
            }
            if (shareEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, shareEvent);
            }
            if (dialogEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, dialogEvent);
            }
            if (searchEvent != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, searchEvent);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (showEvent != null) {
                output.writeMessage(1, showEvent);
            }
            if (clickEvent != null) {
                output.writeMessage(2, clickEvent);
            }
            if (exceptionEvent != null) {
                output.writeMessage(3, exceptionEvent);
            }
            if (customEvent != null) {
                output.writeMessage(4, customEvent);
            }
            if (taskEvent != null) {
                output.writeMessage(5, taskEvent);
            }
            if (launchEvent != null) {
                output.writeMessage(6, launchEvent);
            }
            if (shareEvent != null) {
                output.writeMessage(7, shareEvent);
            }
            if (dialogEvent != null) {
                output.writeMessage(8, dialogEvent);
            }
            if (searchEvent != null) {
                output.writeMessage(9, searchEvent);
            }
            super.writeTo(output);
        }

        @Override
        public EventPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (showEvent == null) {
                            showEvent = new ShowEvent();
                        }
                        input.readMessage(showEvent);
                        break;
                    case 18:
                        if (clickEvent == null) {
                            clickEvent = new ClickEvent();
                        }
                        input.readMessage(clickEvent);
                        break;
                    case 26:
                        if (exceptionEvent == null) {
                            exceptionEvent = new ExceptionEvent();
                        }
                        input.readMessage(exceptionEvent);
                        break;
                    case 34:
                        if (customEvent == null) {
                            customEvent = new CustomEvent();
                        }
                        input.readMessage(customEvent);
                        break;
                    case 42:
                        if (taskEvent == null) {
                            taskEvent = new TaskEvent();
                        }
                        input.readMessage(taskEvent);
                        break;
                    case 50:
                        if (launchEvent == null) {
                            launchEvent = new LaunchEvent();
                        }
                        input.readMessage(launchEvent);
                        break;
                    case 58:
                        if (shareEvent == null) {
                            shareEvent = new ShareEvent();
                        }
                        input.readMessage(shareEvent);
                        break;
                    case 66:
                        if (dialogEvent == null) {
                            dialogEvent = new DialogEvent();
                        }
                        input.readMessage(dialogEvent);
                        break;
                    case 74:
                        if (searchEvent == null) {
                            searchEvent = new SearchEvent();
                        }
                        input.readMessage(searchEvent);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static EventPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventPackage(), data);
        }
    }

    /**
     * Details of a task event.
     */
    final class TaskDetailPackage extends MessageNano {
        private static volatile TaskDetailPackage[] _emptyArray;

        public TaskDetailPackage() {
            clear();
        }

        public static TaskDetailPackage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TaskDetailPackage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public TaskDetailPackage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public TaskDetailPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static TaskDetailPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaskDetailPackage(), data);
        }
    }

    /**
     * A search the user made.
     */
    final class SearchEvent extends MessageNano {
        private static volatile SearchEvent[] _emptyArray;

        public SearchEvent() {
            clear();
        }

        public static SearchEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SearchEvent clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        public SearchEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SearchEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchEvent(), data);
        }
    }
}
