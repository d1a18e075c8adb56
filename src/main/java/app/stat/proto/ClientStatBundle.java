/*
 * Protocol-buffer nano message that bundles up to eleven ClientStat event messages, one per field,
 * numbered 1 through 11 in declaration order. A null field means the event is absent:
 * computeSerializedSize and writeTo both skip nulls, so the size they report matches what is
 * written. mergeFrom creates a field's message on first sight of its tag and merges later
 * occurrences into the same object. Unrecognised tags are skipped, so input carrying extra fields
 * still parses.
 */
package app.stat.proto;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;

import java.io.IOException;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;

public final class ClientStatBundle extends MessageNano {

    /**
     * Each event field starts null, meaning absent; it is set by callers or created by mergeFrom
     * when its tag appears.
     */
    public ClientStat.LaunchEvent launchEvent = null;
    public ClientStat.AppUsageStatEvent appUsageStatEvent = null;
    public ClientStat.ExceptionEvent exceptionEvent = null;
    public ClientStat.ApplicationStatEvent applicationStatEvent = null;
    public ClientStat.DeviceStatEvent deviceStatEvent = null;
    public ClientStat.ApiCostDetailStatEvent apiCostDetailStatEvent = null;
    public ClientStat.WiFiStatEvent wiFiStatEvent = null;
    public ClientStat.NetworkStatEvent networkStatEvent = null;
    public ClientStat.CustomStatEvent customStatEvent = null;
    public ClientStat.HeartBeatEvent heartBeatEvent = null;
    public ClientStat.CustomProtoEvent customProtoEvent = null;

    public ClientStatBundle() {
        // Marks the size as not yet computed so MessageNano recomputes it before first use.
        this.cachedSize = -1;
    }

    @Override // MessageNano
    public int computeSerializedSize() {
        // Each nested message adds its tag, a length varint and its own serialized size. Example:
        // a launchEvent whose body is 4 bytes adds 1 + 1 + 4 = 6 bytes under field 1.
        int computeSerializedSize = super.computeSerializedSize();
        // Each field is read once into a local so the null check and the size call see the same
        // reference.
        ClientStat.LaunchEvent launchEvent = this.launchEvent;
        if (launchEvent != null) {
            // computeMessageSize takes the nested message's full serialized size, which also
            // refreshes that message's cached size for the later write.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, launchEvent);
        }
        ClientStat.AppUsageStatEvent appUsageStatEvent = this.appUsageStatEvent;
        if (appUsageStatEvent != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, appUsageStatEvent);
        }
        ClientStat.ExceptionEvent exceptionEvent = this.exceptionEvent;
        if (exceptionEvent != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, exceptionEvent);
        }
        ClientStat.ApplicationStatEvent applicationStatEvent = this.applicationStatEvent;
        if (applicationStatEvent != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, applicationStatEvent);
        }
        ClientStat.DeviceStatEvent deviceStatEvent = this.deviceStatEvent;
        if (deviceStatEvent != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, deviceStatEvent);
        }
        ClientStat.ApiCostDetailStatEvent apiCostDetailStatEvent = this.apiCostDetailStatEvent;
        if (apiCostDetailStatEvent != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, apiCostDetailStatEvent);
        }
        ClientStat.WiFiStatEvent wiFiStatEvent = this.wiFiStatEvent;
        if (wiFiStatEvent != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, wiFiStatEvent);
        }
        ClientStat.NetworkStatEvent networkStatEvent = this.networkStatEvent;
        if (networkStatEvent != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(8, networkStatEvent);
        }
        ClientStat.CustomStatEvent customStatEvent = this.customStatEvent;
        if (customStatEvent != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, customStatEvent);
        }
        ClientStat.HeartBeatEvent heartBeatEvent = this.heartBeatEvent;
        if (heartBeatEvent != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, heartBeatEvent);
        }
        ClientStat.CustomProtoEvent customProtoEvent = this.customProtoEvent;
        // The last field folds its null check into the return, matching the skip rule used above.
        return customProtoEvent != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(11, customProtoEvent) : computeSerializedSize;
    }

    /**
     * Writes present events in field-number order; every null check here must mirror
     * computeSerializedSize, since the two together decide the bytes on the wire.
     */
    @Override // MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A field set after computeSerializedSize ran but before writeTo would make the written
        // bytes disagree with the reported size, so fields are set before sizing.
        ClientStat.LaunchEvent launchEvent = this.launchEvent;
        if (launchEvent != null) {
            // writeMessage writes the tag, then the nested message's length and body; the length
            // comes from that message's own size calculation.
            output.writeMessage(1, launchEvent);
        }
        ClientStat.AppUsageStatEvent appUsageStatEvent = this.appUsageStatEvent;
        if (appUsageStatEvent != null) {
            output.writeMessage(2, appUsageStatEvent);
        }
        ClientStat.ExceptionEvent exceptionEvent = this.exceptionEvent;
        if (exceptionEvent != null) {
            output.writeMessage(3, exceptionEvent);
        }
        ClientStat.ApplicationStatEvent applicationStatEvent = this.applicationStatEvent;
        if (applicationStatEvent != null) {
            output.writeMessage(4, applicationStatEvent);
        }
        ClientStat.DeviceStatEvent deviceStatEvent = this.deviceStatEvent;
        if (deviceStatEvent != null) {
            output.writeMessage(5, deviceStatEvent);
        }
        ClientStat.ApiCostDetailStatEvent apiCostDetailStatEvent = this.apiCostDetailStatEvent;
        if (apiCostDetailStatEvent != null) {
            output.writeMessage(6, apiCostDetailStatEvent);
        }
        ClientStat.WiFiStatEvent wiFiStatEvent = this.wiFiStatEvent;
        if (wiFiStatEvent != null) {
            output.writeMessage(7, wiFiStatEvent);
        }
        ClientStat.NetworkStatEvent networkStatEvent = this.networkStatEvent;
        if (networkStatEvent != null) {
            output.writeMessage(8, networkStatEvent);
        }
        ClientStat.CustomStatEvent customStatEvent = this.customStatEvent;
        if (customStatEvent != null) {
            output.writeMessage(9, customStatEvent);
        }
        ClientStat.HeartBeatEvent heartBeatEvent = this.heartBeatEvent;
        if (heartBeatEvent != null) {
            output.writeMessage(10, heartBeatEvent);
        }
        ClientStat.CustomProtoEvent customProtoEvent = this.customProtoEvent;
        if (customProtoEvent != null) {
            output.writeMessage(11, customProtoEvent);
        }
        super.writeTo(output);
    }

    /**
     * Loops until the input ends or an end-group tag is met, routing each length-delimited tag to
     * its field.
     */
    @Override // MessageNano
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are the field number shifted left three bits with wire type 2, so field 1 is 10
            // and field 11 is 90.
            int tag = input.readTag();
            // Tag 0 signals the end of the input.
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Creating the message only when absent lets a repeated field 1 merge into the
                // existing LaunchEvent instead of replacing it; the same pattern holds for every
                // field below.
                if (this.launchEvent == null) {
                    this.launchEvent = new ClientStat.LaunchEvent();
                }
                // readMessage reads the length prefix and merges exactly that many bytes into the
                // target.
                input.readMessage(this.launchEvent);
            } else if (tag == 18) {
                if (this.appUsageStatEvent == null) {
                    this.appUsageStatEvent = new ClientStat.AppUsageStatEvent();
                }
                input.readMessage(this.appUsageStatEvent);
            } else if (tag == 26) {
                if (this.exceptionEvent == null) {
                    this.exceptionEvent = new ClientStat.ExceptionEvent();
                }
                input.readMessage(this.exceptionEvent);
            } else if (tag == 34) {
                if (this.applicationStatEvent == null) {
                    this.applicationStatEvent = new ClientStat.ApplicationStatEvent();
                }
                input.readMessage(this.applicationStatEvent);
            } else if (tag == 42) {
                if (this.deviceStatEvent == null) {
                    this.deviceStatEvent = new ClientStat.DeviceStatEvent();
                }
                input.readMessage(this.deviceStatEvent);
            } else if (tag == 50) {
                if (this.apiCostDetailStatEvent == null) {
                    this.apiCostDetailStatEvent = new ClientStat.ApiCostDetailStatEvent();
                }
                input.readMessage(this.apiCostDetailStatEvent);
            } else if (tag == 58) {
                if (this.wiFiStatEvent == null) {
                    this.wiFiStatEvent = new ClientStat.WiFiStatEvent();
                }
                input.readMessage(this.wiFiStatEvent);
            } else if (tag == 66) {
                if (this.networkStatEvent == null) {
                    this.networkStatEvent = new ClientStat.NetworkStatEvent();
                }
                input.readMessage(this.networkStatEvent);
            } else if (tag == 74) {
                if (this.customStatEvent == null) {
                    this.customStatEvent = new ClientStat.CustomStatEvent();
                }
                input.readMessage(this.customStatEvent);
            } else if (tag == 82) {
                if (this.heartBeatEvent == null) {
                    this.heartBeatEvent = new ClientStat.HeartBeatEvent();
                }
                input.readMessage(this.heartBeatEvent);
            } else if (tag != 90) {
                // Reached only when the tag is not 90; tag 90 (customProtoEvent) falls to the else
                // below. Unknown tags are skipped, and skipField returns false on an end-group
                // tag, ending the merge.
                if (!input.skipField(tag)) {
                    return this;
                }
            } else {
                // Tag 90 (field 11) lands here; like the other branches, a later occurrence merges
                // into the same CustomProtoEvent rather than replacing it.
                if (this.customProtoEvent == null) {
                    this.customProtoEvent = new ClientStat.CustomProtoEvent();
                }
                input.readMessage(this.customProtoEvent);
            }
        }
    }
}
