/*
 * Wraps fifteen optional nested event messages from ClientStat into one protobuf nano message,
 * each under its own field number from 1 to 15. A null reference means the event is absent: clear
 * nulls every event, and the size and write passes emit only the non-null ones in field order.
 * mergeFrom creates an event object the first time its tag appears and reuses it afterwards, so a
 * second occurrence of the same tag merges into the first instead of replacing it. Nothing ties
 * the fields together, so several events can be set at once and all are written.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Common package of every log event: who, which device and app, network, place and time; field numbers follow declaration order, zero and empty values are not written.
 */
public final class StatPackage extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray and created on first use; volatile so
     * the unlocked first check sees a fully built array.
     */
    private static volatile StatPackage[] _emptyArray;
    /**
     * Each event is null until set or read; a non-null but empty event is still written, as a tag
     * plus a zero length, 2 bytes.
     */
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.CustomStatEvent customStatEvent;
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.HeartBeatEvent heartBeatEvent;
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.DeviceStatEvent deviceStatEvent;
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.AppUsageStatEvent appUsageStatEvent;
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.BaseStationStatEvent baseStationStatEvent;
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.OpenedAppStatEvent openedAppStatEvent;
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.WiFiStatEvent wifiStatEvent;
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.ApiCostDetailStatEvent apiCostDetailStatEvent;
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.CdnResourceLoadStatEvent cdnResourceLoadStatEvent;
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.IdcSpeedStatEvent idcSpeedStatEvent;
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.CustomProtoEvent customProtoEvent;

    public com.kuaishou.client.log.stat.packages.nano.ClientStat.VideoStatEvent videoStatEvent;
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.AudienceStatEvent audienceStatEvent;
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.LivePlayBizStatEvent livePlayBizStatEvent;
    public com.kuaishou.client.log.stat.packages.nano.ClientStat.StoryStatEvent storyStatEvent;
    /**
     * Runs clear so every event starts null and the cached size starts stale.
     */
    public StatPackage() {
        clear();
    }

    /**
     * Double-checked locking on the library's shared lock: the outer check avoids locking once the
     * array exists, and the inner check stops two threads from each creating one.
     */
    public static StatPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StatPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Only the references are dropped; event objects still held by other code are not cleared or
     * changed.
     */
    public StatPackage clear() {
        customStatEvent = null;
        heartBeatEvent = null;
        deviceStatEvent = null;
        appUsageStatEvent = null;
        baseStationStatEvent = null;
        openedAppStatEvent = null;
        wifiStatEvent = null;
        apiCostDetailStatEvent = null;
        cdnResourceLoadStatEvent = null;
        idcSpeedStatEvent = null;
        customProtoEvent = null;
        videoStatEvent = null;
        audienceStatEvent = null;
        livePlayBizStatEvent = null;
        storyStatEvent = null;
        // Marks the size stale so it is recomputed before the next write.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        // Starts from the base class count, then adds each present event.
        int size = super.computeSerializedSize();
        if (customStatEvent != null) {
            // computeMessageSize takes the nested event's own serialized size and adds the tag and
            // the length varint; a 200-byte event under field 1 costs 1 + 2 + 200 = 203 bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(1, customStatEvent);
        }
        if (heartBeatEvent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, heartBeatEvent);
        }
        if (deviceStatEvent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, deviceStatEvent);
        }
        if (appUsageStatEvent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, appUsageStatEvent);
        }
        if (baseStationStatEvent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, baseStationStatEvent);
        }
        if (openedAppStatEvent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, openedAppStatEvent);
        }
        if (wifiStatEvent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, wifiStatEvent);
        }
        if (apiCostDetailStatEvent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, apiCostDetailStatEvent);
        }
        if (cdnResourceLoadStatEvent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, cdnResourceLoadStatEvent);
        }
        if (idcSpeedStatEvent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, idcSpeedStatEvent);
        }
        if (customProtoEvent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, customProtoEvent);
        }
        if (videoStatEvent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, videoStatEvent);
        }
        if (audienceStatEvent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, audienceStatEvent);
        }
        if (livePlayBizStatEvent != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, livePlayBizStatEvent);
        }
        if (storyStatEvent != null) {
            // Field 15 still fits in a one-byte tag (15 * 8 + 2 = 122, below 128); a field 16
            // would need two bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(15, storyStatEvent);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each event goes out as tag, length and bytes, with the nested event's cached size used
        // as the length, so events must not change between sizing and writing.
        if (customStatEvent != null) {
            output.writeMessage(1, customStatEvent);
        }
        if (heartBeatEvent != null) {
            output.writeMessage(2, heartBeatEvent);
        }
        if (deviceStatEvent != null) {
            output.writeMessage(3, deviceStatEvent);
        }
        if (appUsageStatEvent != null) {
            output.writeMessage(4, appUsageStatEvent);
        }
        if (baseStationStatEvent != null) {
            output.writeMessage(5, baseStationStatEvent);
        }
        if (openedAppStatEvent != null) {
            output.writeMessage(6, openedAppStatEvent);
        }
        if (wifiStatEvent != null) {
            output.writeMessage(7, wifiStatEvent);
        }
        if (apiCostDetailStatEvent != null) {
            output.writeMessage(8, apiCostDetailStatEvent);
        }
        if (cdnResourceLoadStatEvent != null) {
            output.writeMessage(9, cdnResourceLoadStatEvent);
        }
        if (idcSpeedStatEvent != null) {
            output.writeMessage(10, idcSpeedStatEvent);
        }
        if (customProtoEvent != null) {
            output.writeMessage(11, customProtoEvent);
        }
        if (videoStatEvent != null) {
            output.writeMessage(12, videoStatEvent);
        }
        if (audienceStatEvent != null) {
            output.writeMessage(13, audienceStatEvent);
        }
        if (livePlayBizStatEvent != null) {
            output.writeMessage(14, livePlayBizStatEvent);
        }
        if (storyStatEvent != null) {
            output.writeMessage(15, storyStatEvent);
        }
        // The base class writes last, after every known field.
        super.writeTo(output);
    }

    @Override
    public StatPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Runs until readTag yields 0, at the end of input or at the length limit of an enclosing
        // message.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 to 122 are fields 1 to 15 times 8 plus 2, the length-delimited type used
                // for nested messages.
                case 10:
                    // The event is created only when absent; one set by a caller or by an earlier
                    // occurrence of this tag is merged into rather than replaced.
                    if (customStatEvent == null) {
                        customStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.CustomStatEvent();
                    }
                    // readMessage reads the length prefix and limits the nested read to that many
                    // bytes, so the event cannot consume the next field.
                    input.readMessage(customStatEvent);
                    break;
                case 18:
                    if (heartBeatEvent == null) {
                        heartBeatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.HeartBeatEvent();
                    }
                    input.readMessage(heartBeatEvent);
                    break;
                case 26:
                    if (deviceStatEvent == null) {
                        deviceStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.DeviceStatEvent();
                    }
                    input.readMessage(deviceStatEvent);
                    break;
                case 34:
                    if (appUsageStatEvent == null) {
                        appUsageStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.AppUsageStatEvent();
                    }
                    input.readMessage(appUsageStatEvent);
                    break;
                case 42:
                    if (baseStationStatEvent == null) {
                        baseStationStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.BaseStationStatEvent();
                    }
                    input.readMessage(baseStationStatEvent);
                    break;
                case 50:
                    if (openedAppStatEvent == null) {
                        openedAppStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.OpenedAppStatEvent();
                    }
                    input.readMessage(openedAppStatEvent);
                    break;
                case 58:
                    if (wifiStatEvent == null) {
                        wifiStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.WiFiStatEvent();
                    }
                    input.readMessage(wifiStatEvent);
                    break;
                case 66:
                    if (apiCostDetailStatEvent == null) {
                        apiCostDetailStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.ApiCostDetailStatEvent();
                    }
                    input.readMessage(apiCostDetailStatEvent);
                    break;
                case 74:
                    if (cdnResourceLoadStatEvent == null) {
                        cdnResourceLoadStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.CdnResourceLoadStatEvent();
                    }
                    input.readMessage(cdnResourceLoadStatEvent);
                    break;
                case 82:
                    if (idcSpeedStatEvent == null) {
                        idcSpeedStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.IdcSpeedStatEvent();
                    }
                    input.readMessage(idcSpeedStatEvent);
                    break;
                case 90:
                    if (customProtoEvent == null) {
                        customProtoEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.CustomProtoEvent();
                    }
                    input.readMessage(customProtoEvent);
                    break;
                case 98:
                    if (videoStatEvent == null) {
                        videoStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.VideoStatEvent();
                    }
                    input.readMessage(videoStatEvent);
                    break;
                case 106:
                    if (audienceStatEvent == null) {
                        audienceStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.AudienceStatEvent();
                    }
                    input.readMessage(audienceStatEvent);
                    break;
                case 114:
                    if (livePlayBizStatEvent == null) {
                        livePlayBizStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.LivePlayBizStatEvent();
                    }
                    input.readMessage(livePlayBizStatEvent);
                    break;
                case 122:
                    if (storyStatEvent == null) {
                        storyStatEvent = new com.kuaishou.client.log.stat.packages.nano.ClientStat.StoryStatEvent();
                    }
                    input.readMessage(storyStatEvent);
                    break;
                default:
                    // An unknown field is skipped; a false return stops reading and returns the
                    // events read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Fills a brand-new instance, so nothing is merged into earlier state; malformed bytes raise
     * InvalidProtocolBufferNanoException instead of returning partial data.
     */
    public static StatPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StatPackage(), data);
    }
}
