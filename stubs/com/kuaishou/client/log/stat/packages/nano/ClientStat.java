// Stand-in for the maker's client stat log protobuf-nano messages (outside code, not served by any registry).
package com.kuaishou.client.log.stat.packages.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Client stat log messages; field numbers follow declaration order, zero and empty values are not written.
 */
public interface ClientStat {
    final class ApiCostDetailStatEvent extends MessageNano {
        private static volatile ApiCostDetailStatEvent[] _emptyArray;
        public String url;
        public String requestId;
        public String errorMessage;
        public long responseStart;
        public String responseSummary;
        public float ratio;
        /** Timing of the call (elapsed-realtime ms) and its error code; kept in memory, not written. */
        public long taskStart;
        public long totalCost;
        public long requestStart;
        public long requestCost;
        public int errorCode;
        public int httpCode;
        public String host = "";

        public ApiCostDetailStatEvent() {
            clear();
        }

        public static ApiCostDetailStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ApiCostDetailStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ApiCostDetailStatEvent clear() {
            url = "";
            requestId = "";
            errorMessage = "";
            responseStart = 0L;
            responseSummary = "";
            ratio = 0.0f;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, url);
            }
            if (!requestId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, requestId);
            }
            if (!errorMessage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, errorMessage);
            }
            if (responseStart != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, responseStart);
            }
            if (!responseSummary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, responseSummary);
            }
            if (Float.floatToIntBits(ratio) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, ratio);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!url.equals("")) {
                output.writeString(1, url);
            }
            if (!requestId.equals("")) {
                output.writeString(2, requestId);
            }
            if (!errorMessage.equals("")) {
                output.writeString(3, errorMessage);
            }
            if (responseStart != 0L) {
                output.writeInt64(4, responseStart);
            }
            if (!responseSummary.equals("")) {
                output.writeString(5, responseSummary);
            }
            if (Float.floatToIntBits(ratio) != 0) {
                output.writeFloat(6, ratio);
            }
            super.writeTo(output);
        }

        @Override
        public ApiCostDetailStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        url = input.readString();
                        break;
                    case 18:
                        requestId = input.readString();
                        break;
                    case 26:
                        errorMessage = input.readString();
                        break;
                    case 32:
                        responseStart = input.readInt64();
                        break;
                    case 42:
                        responseSummary = input.readString();
                        break;
                    case 53:
                        ratio = input.readFloat();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ApiCostDetailStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApiCostDetailStatEvent(), data);
        }
    }

    final class AppUsageStatEvent extends MessageNano {
        private static volatile AppUsageStatEvent[] _emptyArray;
        public String source;
        public String detail;
        public long appUseDuration;
        public int itemCountScrolled;
        public int screenCountScrolled;
        public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;

        public AppUsageStatEvent() {
            clear();
        }

        public static AppUsageStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppUsageStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AppUsageStatEvent clear() {
            source = "";
            detail = "";
            appUseDuration = 0L;
            itemCountScrolled = 0;
            screenCountScrolled = 0;
            urlPackage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, source);
            }
            if (!detail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, detail);
            }
            if (appUseDuration != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, appUseDuration);
            }
            if (itemCountScrolled != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, itemCountScrolled);
            }
            if (screenCountScrolled != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, screenCountScrolled);
            }
            if (urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, urlPackage);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!source.equals("")) {
                output.writeString(1, source);
            }
            if (!detail.equals("")) {
                output.writeString(2, detail);
            }
            if (appUseDuration != 0L) {
                output.writeInt64(3, appUseDuration);
            }
            if (itemCountScrolled != 0) {
                output.writeInt32(4, itemCountScrolled);
            }
            if (screenCountScrolled != 0) {
                output.writeInt32(5, screenCountScrolled);
            }
            if (urlPackage != null) {
                output.writeMessage(6, urlPackage);
            }
            super.writeTo(output);
        }

        @Override
        public AppUsageStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        source = input.readString();
                        break;
                    case 18:
                        detail = input.readString();
                        break;
                    case 24:
                        appUseDuration = input.readInt64();
                        break;
                    case 32:
                        itemCountScrolled = input.readInt32();
                        break;
                    case 40:
                        screenCountScrolled = input.readInt32();
                        break;
                    case 50:
                        if (urlPackage == null) {
                            urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
                        }
                        input.readMessage(urlPackage);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AppUsageStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppUsageStatEvent(), data);
        }
    }

    final class ApplicationStatEvent extends MessageNano {
        private static volatile ApplicationStatEvent[] _emptyArray;
        public int type;
        public String detail;

        public ApplicationStatEvent() {
            clear();
        }

        public static ApplicationStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ApplicationStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ApplicationStatEvent clear() {
            type = 0;
            detail = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!detail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!detail.equals("")) {
                output.writeString(2, detail);
            }
            super.writeTo(output);
        }

        @Override
        public ApplicationStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        type = input.readInt32();
                        break;
                    case 18:
                        detail = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static ApplicationStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ApplicationStatEvent(), data);
        }
    }

    final class BaseStationStatEvent extends MessageNano {
        private static volatile BaseStationStatEvent[] _emptyArray;
        public proto.BaseStationInfo[] baseStation;

        public BaseStationStatEvent() {
            clear();
        }

        public static BaseStationStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BaseStationStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BaseStationStatEvent clear() {
            baseStation = proto.BaseStationInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (baseStation != null) {
                for (proto.BaseStationInfo m : baseStation) {
                    if (m != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, m);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (baseStation != null) {
                for (proto.BaseStationInfo m : baseStation) {
                    if (m != null) {
                        output.writeMessage(1, m);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public BaseStationStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        {
                            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = baseStation == null ? 0 : baseStation.length;
                            proto.BaseStationInfo[] array = new proto.BaseStationInfo[i + count];
                            if (i != 0) {
                                System.arraycopy(baseStation, 0, array, 0, i);
                            }
                            for (; i < array.length - 1; i++) {
                                array[i] = new proto.BaseStationInfo();
                                input.readMessage(array[i]);
                                input.readTag();
                            }
                            array[i] = new proto.BaseStationInfo();
                            input.readMessage(array[i]);
                            baseStation = array;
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

        public static BaseStationStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BaseStationStatEvent(), data);
        }
    }

    final class CdnResourceLoadStatEvent extends MessageNano {
        private static volatile CdnResourceLoadStatEvent[] _emptyArray;
        public String url;
        public String host;
        public String ip;
        public String requestId;
        public int resourceType;
        public int loadSource;
        public int loadStatus;
        public int downloadType;
        public long networkCost;
        public long totalCost;
        public long expectedSize;
        public long downloadedSize;
        public long totalFileSize;
        public int cdnSuccessCount;
        public int cdnFailCount;
        public String cdnQosJson;
        public String extraMessage;
        public float ratio;
        public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;

        public CdnResourceLoadStatEvent() {
            clear();
        }

        public static CdnResourceLoadStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CdnResourceLoadStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CdnResourceLoadStatEvent clear() {
            url = "";
            host = "";
            ip = "";
            requestId = "";
            resourceType = 0;
            loadSource = 0;
            loadStatus = 0;
            downloadType = 0;
            networkCost = 0L;
            totalCost = 0L;
            expectedSize = 0L;
            downloadedSize = 0L;
            totalFileSize = 0L;
            cdnSuccessCount = 0;
            cdnFailCount = 0;
            cdnQosJson = "";
            extraMessage = "";
            ratio = 0.0f;
            urlPackage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, url);
            }
            if (!host.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, host);
            }
            if (!ip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, ip);
            }
            if (!requestId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, requestId);
            }
            if (resourceType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, resourceType);
            }
            if (loadSource != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, loadSource);
            }
            if (loadStatus != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, loadStatus);
            }
            if (downloadType != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, downloadType);
            }
            if (networkCost != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, networkCost);
            }
            if (totalCost != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, totalCost);
            }
            if (expectedSize != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(11, expectedSize);
            }
            if (downloadedSize != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(12, downloadedSize);
            }
            if (totalFileSize != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(13, totalFileSize);
            }
            if (cdnSuccessCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, cdnSuccessCount);
            }
            if (cdnFailCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, cdnFailCount);
            }
            if (!cdnQosJson.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, cdnQosJson);
            }
            if (!extraMessage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, extraMessage);
            }
            if (Float.floatToIntBits(ratio) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(18, ratio);
            }
            if (urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(19, urlPackage);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!url.equals("")) {
                output.writeString(1, url);
            }
            if (!host.equals("")) {
                output.writeString(2, host);
            }
            if (!ip.equals("")) {
                output.writeString(3, ip);
            }
            if (!requestId.equals("")) {
                output.writeString(4, requestId);
            }
            if (resourceType != 0) {
                output.writeInt32(5, resourceType);
            }
            if (loadSource != 0) {
                output.writeInt32(6, loadSource);
            }
            if (loadStatus != 0) {
                output.writeInt32(7, loadStatus);
            }
            if (downloadType != 0) {
                output.writeInt32(8, downloadType);
            }
            if (networkCost != 0L) {
                output.writeInt64(9, networkCost);
            }
            if (totalCost != 0L) {
                output.writeInt64(10, totalCost);
            }
            if (expectedSize != 0L) {
                output.writeInt64(11, expectedSize);
            }
            if (downloadedSize != 0L) {
                output.writeInt64(12, downloadedSize);
            }
            if (totalFileSize != 0L) {
                output.writeInt64(13, totalFileSize);
            }
            if (cdnSuccessCount != 0) {
                output.writeInt32(14, cdnSuccessCount);
            }
            if (cdnFailCount != 0) {
                output.writeInt32(15, cdnFailCount);
            }
            if (!cdnQosJson.equals("")) {
                output.writeString(16, cdnQosJson);
            }
            if (!extraMessage.equals("")) {
                output.writeString(17, extraMessage);
            }
            if (Float.floatToIntBits(ratio) != 0) {
                output.writeFloat(18, ratio);
            }
            if (urlPackage != null) {
                output.writeMessage(19, urlPackage);
            }
            super.writeTo(output);
        }

        @Override
        public CdnResourceLoadStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        url = input.readString();
                        break;
                    case 18:
                        host = input.readString();
                        break;
                    case 26:
                        ip = input.readString();
                        break;
                    case 34:
                        requestId = input.readString();
                        break;
                    case 40:
                        resourceType = input.readInt32();
                        break;
                    case 48:
                        loadSource = input.readInt32();
                        break;
                    case 56:
                        loadStatus = input.readInt32();
                        break;
                    case 64:
                        downloadType = input.readInt32();
                        break;
                    case 72:
                        networkCost = input.readInt64();
                        break;
                    case 80:
                        totalCost = input.readInt64();
                        break;
                    case 88:
                        expectedSize = input.readInt64();
                        break;
                    case 96:
                        downloadedSize = input.readInt64();
                        break;
                    case 104:
                        totalFileSize = input.readInt64();
                        break;
                    case 112:
                        cdnSuccessCount = input.readInt32();
                        break;
                    case 120:
                        cdnFailCount = input.readInt32();
                        break;
                    case 130:
                        cdnQosJson = input.readString();
                        break;
                    case 138:
                        extraMessage = input.readString();
                        break;
                    case 149:
                        ratio = input.readFloat();
                        break;
                    case 154:
                        if (urlPackage == null) {
                            urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
                        }
                        input.readMessage(urlPackage);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CdnResourceLoadStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CdnResourceLoadStatEvent(), data);
        }
    }

    final class CustomProtoEvent extends MessageNano {
        private static volatile CustomProtoEvent[] _emptyArray;
        public String type;
        public String payload;

        public CustomProtoEvent() {
            clear();
        }

        public static CustomProtoEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CustomProtoEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CustomProtoEvent clear() {
            type = "";
            payload = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, type);
            }
            if (!payload.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!type.equals("")) {
                output.writeString(1, type);
            }
            if (!payload.equals("")) {
                output.writeString(2, payload);
            }
            super.writeTo(output);
        }

        @Override
        public CustomProtoEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        type = input.readString();
                        break;
                    case 18:
                        payload = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static CustomProtoEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CustomProtoEvent(), data);
        }
    }

    final class CustomStatEvent extends MessageNano {
        private static volatile CustomStatEvent[] _emptyArray;
        public String key;
        public String value;
        public int biz;

        public CustomStatEvent() {
            clear();
        }

        public static CustomStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CustomStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CustomStatEvent clear() {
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
        public CustomStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

        public static CustomStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CustomStatEvent(), data);
        }
    }

    final class DeviceStatEvent extends MessageNano {
        private static volatile DeviceStatEvent[] _emptyArray;
        public String osVersion;
        public String model;
        public String romVersion;
        public String socName;
        public String installerPackageName;
        public String imei;
        public String imsi;
        public String idfa;
        public String androidId;
        public String umengId;
        public String[] imeis;
        public int cpuCores;
        public int memory;
        public int densityDpi;
        public int screenWidth;
        public int screenHeight;
        public int diskAll;
        public int diskFree;
        public long appDiskUsed;
        public int battery;
        public int batteryTemperature;
        public boolean charging;
        public boolean usingEarphone;
        public double cpuUsage;
        public double memoryUsage;
        public float volume;
        public float brightness;
        public proto.NotificationSettingPackage notificationSetting;
        public proto.AuthorizationStatusPackage[] permissionAuthorizationStatus;

        public DeviceStatEvent() {
            clear();
        }

        public static DeviceStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public DeviceStatEvent clear() {
            osVersion = "";
            model = "";
            romVersion = "";
            socName = "";
            installerPackageName = "";
            imei = "";
            imsi = "";
            idfa = "";
            androidId = "";
            umengId = "";
            imeis = WireFormatNano.EMPTY_STRING_ARRAY;
            cpuCores = 0;
            memory = 0;
            densityDpi = 0;
            screenWidth = 0;
            screenHeight = 0;
            diskAll = 0;
            diskFree = 0;
            appDiskUsed = 0L;
            battery = 0;
            batteryTemperature = 0;
            charging = false;
            usingEarphone = false;
            cpuUsage = 0.0d;
            memoryUsage = 0.0d;
            volume = 0.0f;
            brightness = 0.0f;
            notificationSetting = null;
            permissionAuthorizationStatus = proto.AuthorizationStatusPackage.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!osVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, osVersion);
            }
            if (!model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, model);
            }
            if (!romVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, romVersion);
            }
            if (!socName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, socName);
            }
            if (!installerPackageName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, installerPackageName);
            }
            if (!imei.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, imei);
            }
            if (!imsi.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, imsi);
            }
            if (!idfa.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, idfa);
            }
            if (!androidId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, androidId);
            }
            if (!umengId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, umengId);
            }
            if (imeis != null) {
                for (String s : imeis) {
                    if (s != null) {
                        size += CodedOutputByteBufferNano.computeStringSize(11, s);
                    }
                }
            }
            if (cpuCores != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, cpuCores);
            }
            if (memory != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, memory);
            }
            if (densityDpi != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, densityDpi);
            }
            if (screenWidth != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, screenWidth);
            }
            if (screenHeight != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, screenHeight);
            }
            if (diskAll != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, diskAll);
            }
            if (diskFree != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, diskFree);
            }
            if (appDiskUsed != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(19, appDiskUsed);
            }
            if (battery != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, battery);
            }
            if (batteryTemperature != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, batteryTemperature);
            }
            if (charging) {
                size += CodedOutputByteBufferNano.computeBoolSize(22, charging);
            }
            if (usingEarphone) {
                size += CodedOutputByteBufferNano.computeBoolSize(23, usingEarphone);
            }
            if (Double.doubleToLongBits(cpuUsage) != 0L) {
                size += CodedOutputByteBufferNano.computeDoubleSize(24, cpuUsage);
            }
            if (Double.doubleToLongBits(memoryUsage) != 0L) {
                size += CodedOutputByteBufferNano.computeDoubleSize(25, memoryUsage);
            }
            if (Float.floatToIntBits(volume) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(26, volume);
            }
            if (Float.floatToIntBits(brightness) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(27, brightness);
            }
            if (notificationSetting != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(28, notificationSetting);
            }
            if (permissionAuthorizationStatus != null) {
                for (proto.AuthorizationStatusPackage status : permissionAuthorizationStatus) {
                    if (status != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(29, status);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!osVersion.equals("")) {
                output.writeString(1, osVersion);
            }
            if (!model.equals("")) {
                output.writeString(2, model);
            }
            if (!romVersion.equals("")) {
                output.writeString(3, romVersion);
            }
            if (!socName.equals("")) {
                output.writeString(4, socName);
            }
            if (!installerPackageName.equals("")) {
                output.writeString(5, installerPackageName);
            }
            if (!imei.equals("")) {
                output.writeString(6, imei);
            }
            if (!imsi.equals("")) {
                output.writeString(7, imsi);
            }
            if (!idfa.equals("")) {
                output.writeString(8, idfa);
            }
            if (!androidId.equals("")) {
                output.writeString(9, androidId);
            }
            if (!umengId.equals("")) {
                output.writeString(10, umengId);
            }
            if (imeis != null) {
                for (String s : imeis) {
                    if (s != null) {
                        output.writeString(11, s);
                    }
                }
            }
            if (cpuCores != 0) {
                output.writeInt32(12, cpuCores);
            }
            if (memory != 0) {
                output.writeInt32(13, memory);
            }
            if (densityDpi != 0) {
                output.writeInt32(14, densityDpi);
            }
            if (screenWidth != 0) {
                output.writeInt32(15, screenWidth);
            }
            if (screenHeight != 0) {
                output.writeInt32(16, screenHeight);
            }
            if (diskAll != 0) {
                output.writeInt32(17, diskAll);
            }
            if (diskFree != 0) {
                output.writeInt32(18, diskFree);
            }
            if (appDiskUsed != 0L) {
                output.writeInt64(19, appDiskUsed);
            }
            if (battery != 0) {
                output.writeInt32(20, battery);
            }
            if (batteryTemperature != 0) {
                output.writeInt32(21, batteryTemperature);
            }
            if (charging) {
                output.writeBool(22, charging);
            }
            if (usingEarphone) {
                output.writeBool(23, usingEarphone);
            }
            if (Double.doubleToLongBits(cpuUsage) != 0L) {
                output.writeDouble(24, cpuUsage);
            }
            if (Double.doubleToLongBits(memoryUsage) != 0L) {
                output.writeDouble(25, memoryUsage);
            }
            if (Float.floatToIntBits(volume) != 0) {
                output.writeFloat(26, volume);
            }
            if (Float.floatToIntBits(brightness) != 0) {
                output.writeFloat(27, brightness);
            }
            if (notificationSetting != null) {
                output.writeMessage(28, notificationSetting);
            }
            if (permissionAuthorizationStatus != null) {
                for (proto.AuthorizationStatusPackage status : permissionAuthorizationStatus) {
                    if (status != null) {
                        output.writeMessage(29, status);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public DeviceStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        osVersion = input.readString();
                        break;
                    case 18:
                        model = input.readString();
                        break;
                    case 26:
                        romVersion = input.readString();
                        break;
                    case 34:
                        socName = input.readString();
                        break;
                    case 42:
                        installerPackageName = input.readString();
                        break;
                    case 50:
                        imei = input.readString();
                        break;
                    case 58:
                        imsi = input.readString();
                        break;
                    case 66:
                        idfa = input.readString();
                        break;
                    case 74:
                        androidId = input.readString();
                        break;
                    case 82:
                        umengId = input.readString();
                        break;
                    case 90:
                        {
                            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                            int i = imeis == null ? 0 : imeis.length;
                            String[] array = new String[i + count];
                            if (i != 0) {
                                System.arraycopy(imeis, 0, array, 0, i);
                            }
                            for (; i < array.length - 1; i++) {
                                array[i] = input.readString();
                                input.readTag();
                            }
                            array[i] = input.readString();
                            imeis = array;
                        }
                        break;
                    case 96:
                        cpuCores = input.readInt32();
                        break;
                    case 104:
                        memory = input.readInt32();
                        break;
                    case 112:
                        densityDpi = input.readInt32();
                        break;
                    case 120:
                        screenWidth = input.readInt32();
                        break;
                    case 128:
                        screenHeight = input.readInt32();
                        break;
                    case 136:
                        diskAll = input.readInt32();
                        break;
                    case 144:
                        diskFree = input.readInt32();
                        break;
                    case 152:
                        appDiskUsed = input.readInt64();
                        break;
                    case 160:
                        battery = input.readInt32();
                        break;
                    case 168:
                        batteryTemperature = input.readInt32();
                        break;
                    case 176:
                        charging = input.readBool();
                        break;
                    case 184:
                        usingEarphone = input.readBool();
                        break;
                    case 193:
                        cpuUsage = input.readDouble();
                        break;
                    case 201:
                        memoryUsage = input.readDouble();
                        break;
                    case 213:
                        volume = input.readFloat();
                        break;
                    case 221:
                        brightness = input.readFloat();
                        break;
                    case 226:
                        if (notificationSetting == null) {
                            notificationSetting = new proto.NotificationSettingPackage();
                        }
                        input.readMessage(notificationSetting);
                        break;
                    case 234:
                        {
                            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 234);
                            int i = permissionAuthorizationStatus == null ? 0 : permissionAuthorizationStatus.length;
                            proto.AuthorizationStatusPackage[] array = new proto.AuthorizationStatusPackage[i + count];
                            if (i != 0) {
                                System.arraycopy(permissionAuthorizationStatus, 0, array, 0, i);
                            }
                            for (; i < array.length - 1; i++) {
                                array[i] = new proto.AuthorizationStatusPackage();
                                input.readMessage(array[i]);
                                input.readTag();
                            }
                            array[i] = new proto.AuthorizationStatusPackage();
                            input.readMessage(array[i]);
                            permissionAuthorizationStatus = array;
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

        public static DeviceStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceStatEvent(), data);
        }
    }

    final class ExceptionEvent extends MessageNano {
        private static volatile ExceptionEvent[] _emptyArray;
        public int type;
        public String message;
        public String flag;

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

    final class HeartBeatEvent extends MessageNano {
        private static volatile HeartBeatEvent[] _emptyArray;
        public int type;
        public String typeSource;
        public String pageName;
        public long seq;
        public long uploadFrequency;
        public long appUseDuration;
        public boolean isSwitchBackground;

        public HeartBeatEvent() {
            clear();
        }

        public static HeartBeatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HeartBeatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public HeartBeatEvent clear() {
            type = 0;
            typeSource = "";
            pageName = "";
            seq = 0L;
            uploadFrequency = 0L;
            appUseDuration = 0L;
            isSwitchBackground = false;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!typeSource.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, typeSource);
            }
            if (!pageName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, pageName);
            }
            if (seq != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, seq);
            }
            if (uploadFrequency != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, uploadFrequency);
            }
            if (appUseDuration != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, appUseDuration);
            }
            if (isSwitchBackground) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, isSwitchBackground);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!typeSource.equals("")) {
                output.writeString(2, typeSource);
            }
            if (!pageName.equals("")) {
                output.writeString(3, pageName);
            }
            if (seq != 0L) {
                output.writeInt64(4, seq);
            }
            if (uploadFrequency != 0L) {
                output.writeInt64(5, uploadFrequency);
            }
            if (appUseDuration != 0L) {
                output.writeInt64(6, appUseDuration);
            }
            if (isSwitchBackground) {
                output.writeBool(7, isSwitchBackground);
            }
            super.writeTo(output);
        }

        @Override
        public HeartBeatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        type = input.readInt32();
                        break;
                    case 18:
                        typeSource = input.readString();
                        break;
                    case 26:
                        pageName = input.readString();
                        break;
                    case 32:
                        seq = input.readInt64();
                        break;
                    case 40:
                        uploadFrequency = input.readInt64();
                        break;
                    case 48:
                        appUseDuration = input.readInt64();
                        break;
                    case 56:
                        isSwitchBackground = input.readBool();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static HeartBeatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HeartBeatEvent(), data);
        }
    }

    final class IdcSpeedStatEvent extends MessageNano {
        private static volatile IdcSpeedStatEvent[] _emptyArray;
        public String host;
        public long cost;
        public int type;
        public String exception;
        public long goodIdcThreshold;
        public long testSpeedTimeout;
        public int strategy;
        public proto.IdcSpeedItem[] idcSpeed;
        public proto.IdcSpeedItem bestResult;

        public IdcSpeedStatEvent() {
            clear();
        }

        public static IdcSpeedStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new IdcSpeedStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public IdcSpeedStatEvent clear() {
            host = "";
            cost = 0L;
            type = 0;
            exception = "";
            goodIdcThreshold = 0L;
            testSpeedTimeout = 0L;
            strategy = 0;
            idcSpeed = new proto.IdcSpeedItem[0];
            bestResult = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!host.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, host);
            }
            if (cost != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, cost);
            }
            if (type != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            if (!exception.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, exception);
            if (goodIdcThreshold != 0L) size += CodedOutputByteBufferNano.computeInt64Size(5, goodIdcThreshold);
            if (testSpeedTimeout != 0L) size += CodedOutputByteBufferNano.computeInt64Size(6, testSpeedTimeout);
            if (strategy != 0) size += CodedOutputByteBufferNano.computeInt32Size(7, strategy);
            for (proto.IdcSpeedItem item : idcSpeed) size += CodedOutputByteBufferNano.computeMessageSize(8, item);
            if (bestResult != null) size += CodedOutputByteBufferNano.computeMessageSize(9, bestResult);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!host.equals("")) {
                output.writeString(1, host);
            }
            if (cost != 0L) {
                output.writeInt64(2, cost);
            }
            if (type != 0) output.writeInt32(3, type);
            if (!exception.equals("")) output.writeString(4, exception);
            if (goodIdcThreshold != 0L) output.writeInt64(5, goodIdcThreshold);
            if (testSpeedTimeout != 0L) output.writeInt64(6, testSpeedTimeout);
            if (strategy != 0) output.writeInt32(7, strategy);
            for (proto.IdcSpeedItem item : idcSpeed) output.writeMessage(8, item);
            if (bestResult != null) output.writeMessage(9, bestResult);
            super.writeTo(output);
        }

        @Override
        public IdcSpeedStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        host = input.readString();
                        break;
                    case 16:
                        cost = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static IdcSpeedStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IdcSpeedStatEvent(), data);
        }
    }

    final class LaunchEvent extends MessageNano {
        private static volatile LaunchEvent[] _emptyArray;
        public int source;
        public boolean cold;
        public String detail;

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
            cold = false;
            detail = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (source != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, source);
            }
            if (cold) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, cold);
            }
            if (!detail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (source != 0) {
                output.writeInt32(1, source);
            }
            if (cold) {
                output.writeBool(2, cold);
            }
            if (!detail.equals("")) {
                output.writeString(3, detail);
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
                    case 16:
                        cold = input.readBool();
                        break;
                    case 26:
                        detail = input.readString();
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

    final class NetworkStatEvent extends MessageNano {
        private static volatile NetworkStatEvent[] _emptyArray;
        public int type;
        public String detail;

        public NetworkStatEvent() {
            clear();
        }

        public static NetworkStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NetworkStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public NetworkStatEvent clear() {
            type = 0;
            detail = "";
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (type != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if (!detail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (type != 0) {
                output.writeInt32(1, type);
            }
            if (!detail.equals("")) {
                output.writeString(2, detail);
            }
            super.writeTo(output);
        }

        @Override
        public NetworkStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        type = input.readInt32();
                        break;
                    case 18:
                        detail = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static NetworkStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NetworkStatEvent(), data);
        }
    }

    final class OpenedAppStatEvent extends MessageNano {
        private static volatile OpenedAppStatEvent[] _emptyArray;
        public logpackage.FirstOpenedApp firstOpenedApp;
        public long enterBackgroundTimestamp;

        public OpenedAppStatEvent() {
            clear();
        }

        public static OpenedAppStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new OpenedAppStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public OpenedAppStatEvent clear() {
            firstOpenedApp = null;
            enterBackgroundTimestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (firstOpenedApp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, firstOpenedApp);
            }
            if (enterBackgroundTimestamp != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, enterBackgroundTimestamp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (firstOpenedApp != null) {
                output.writeMessage(1, firstOpenedApp);
            }
            if (enterBackgroundTimestamp != 0L) {
                output.writeInt64(2, enterBackgroundTimestamp);
            }
            super.writeTo(output);
        }

        @Override
        public OpenedAppStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (firstOpenedApp == null) {
                            firstOpenedApp = new logpackage.FirstOpenedApp();
                        }
                        input.readMessage(firstOpenedApp);
                        break;
                    case 16:
                        enterBackgroundTimestamp = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static OpenedAppStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OpenedAppStatEvent(), data);
        }
    }

    final class WiFiStatEvent extends MessageNano {
        private static volatile WiFiStatEvent[] _emptyArray;
        public proto.WifiInfo2[] wifi;

        public WiFiStatEvent() {
            clear();
        }

        public static WiFiStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WiFiStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public WiFiStatEvent clear() {
            wifi = proto.WifiInfo2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (wifi != null) {
                for (proto.WifiInfo2 m : wifi) {
                    if (m != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, m);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (wifi != null) {
                for (proto.WifiInfo2 m : wifi) {
                    if (m != null) {
                        output.writeMessage(1, m);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public WiFiStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        {
                            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int i = wifi == null ? 0 : wifi.length;
                            proto.WifiInfo2[] array = new proto.WifiInfo2[i + count];
                            if (i != 0) {
                                System.arraycopy(wifi, 0, array, 0, i);
                            }
                            for (; i < array.length - 1; i++) {
                                array[i] = new proto.WifiInfo2();
                                input.readMessage(array[i]);
                                input.readTag();
                            }
                            array[i] = new proto.WifiInfo2();
                            input.readMessage(array[i]);
                            wifi = array;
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

        public static WiFiStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WiFiStatEvent(), data);
        }
    }

    /**
     * Playback statistics of one video.
     */
    final class VideoStatEvent extends MessageNano {
        private static volatile VideoStatEvent[] _emptyArray;

        public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;
        public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage referUrlPackage;
        public VideoStatEvent() {
            clear();
        }

        public static VideoStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new VideoStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public VideoStatEvent clear() {
            urlPackage = null;
            referUrlPackage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, urlPackage);
            }
            if (referUrlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, referUrlPackage);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (urlPackage != null) {
                output.writeMessage(1, urlPackage);
            }
            if (referUrlPackage != null) {
                output.writeMessage(2, referUrlPackage);
            }
            super.writeTo(output);
        }

        @Override
        public VideoStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (urlPackage == null) {
                            urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
                        }
                        input.readMessage(urlPackage);
                        break;
                    case 18:
                        if (referUrlPackage == null) {
                            referUrlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
                        }
                        input.readMessage(referUrlPackage);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static VideoStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new VideoStatEvent(), data);
        }
    }

    /**
     * Statistics of one live audience session.
     */
    final class AudienceStatEvent extends MessageNano {
        private static volatile AudienceStatEvent[] _emptyArray;

        public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;
        public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage referUrlPackage;
        public AudienceStatEvent() {
            clear();
        }

        public static AudienceStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AudienceStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AudienceStatEvent clear() {
            urlPackage = null;
            referUrlPackage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, urlPackage);
            }
            if (referUrlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, referUrlPackage);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (urlPackage != null) {
                output.writeMessage(1, urlPackage);
            }
            if (referUrlPackage != null) {
                output.writeMessage(2, referUrlPackage);
            }
            super.writeTo(output);
        }

        @Override
        public AudienceStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (urlPackage == null) {
                            urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
                        }
                        input.readMessage(urlPackage);
                        break;
                    case 18:
                        if (referUrlPackage == null) {
                            referUrlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
                        }
                        input.readMessage(referUrlPackage);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static AudienceStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AudienceStatEvent(), data);
        }
    }

    /**
     * Business statistics of one live playback.
     */
    final class LivePlayBizStatEvent extends MessageNano {
        private static volatile LivePlayBizStatEvent[] _emptyArray;

        public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;
        public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage referUrlPackage;
        public LivePlayBizStatEvent() {
            clear();
        }

        public static LivePlayBizStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LivePlayBizStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public LivePlayBizStatEvent clear() {
            urlPackage = null;
            referUrlPackage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, urlPackage);
            }
            if (referUrlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, referUrlPackage);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (urlPackage != null) {
                output.writeMessage(1, urlPackage);
            }
            if (referUrlPackage != null) {
                output.writeMessage(2, referUrlPackage);
            }
            super.writeTo(output);
        }

        @Override
        public LivePlayBizStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (urlPackage == null) {
                            urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
                        }
                        input.readMessage(urlPackage);
                        break;
                    case 18:
                        if (referUrlPackage == null) {
                            referUrlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
                        }
                        input.readMessage(referUrlPackage);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static LivePlayBizStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LivePlayBizStatEvent(), data);
        }
    }

    /**
     * Statistics of one story view.
     */
    final class StoryStatEvent extends MessageNano {
        private static volatile StoryStatEvent[] _emptyArray;

        public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage urlPackage;
        public com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage referUrlPackage;
        public StoryStatEvent() {
            clear();
        }

        public static StoryStatEvent[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StoryStatEvent[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StoryStatEvent clear() {
            urlPackage = null;
            referUrlPackage = null;
            cachedSize = -1;
            return this;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (urlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, urlPackage);
            }
            if (referUrlPackage != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, referUrlPackage);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (urlPackage != null) {
                output.writeMessage(1, urlPackage);
            }
            if (referUrlPackage != null) {
                output.writeMessage(2, referUrlPackage);
            }
            super.writeTo(output);
        }

        @Override
        public StoryStatEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (urlPackage == null) {
                            urlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
                        }
                        input.readMessage(urlPackage);
                        break;
                    case 18:
                        if (referUrlPackage == null) {
                            referUrlPackage = new com.kuaishou.client.log.event.packages.nano.ClientEvent.UrlPackage();
                        }
                        input.readMessage(referUrlPackage);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static StoryStatEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StoryStatEvent(), data);
        }
    }
}
