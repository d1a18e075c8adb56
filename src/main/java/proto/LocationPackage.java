/*
 * Carries a place as six address strings plus latitude and longitude, serialized as a protobuf
 * nano message. The size pass and the write pass test each field the same way in field-number
 * order, so the cached size matches what writeTo emits. mergeFrom keeps the last value seen for
 * each tag and leaves fields whose tags never appear at their current values. It skips tags it
 * does not know, and parseFrom runs it on a new instance over a byte array.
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
public final class LocationPackage extends MessageNano {
    private static volatile LocationPackage[] _emptyArray;
    public String city;
    public String country;
    public String province;
    public String street;
    public String county;
    public String unnormalized;
    public double latitude;
    public double longitude;

    public LocationPackage() {
        clear();
    }

    public static LocationPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LocationPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    public LocationPackage clear() {
        city = "";
        country = "";
        province = "";
        street = "";
        county = "";
        unnormalized = "";
        latitude = 0.0d;
        longitude = 0.0d;
        // Resetting to -1 forces the size to be recomputed after the fields above have changed.
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!city.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, city);
        }
        if (!country.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, country);
        }
        if (!province.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, province);
        }
        if (!street.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, street);
        }
        if (!county.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, county);
        }
        if (!unnormalized.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, unnormalized);
        }
        // Compares raw bits, not values: only +0.0 is skipped, while -0.0 (sign bit set, so its
        // bits are non-zero) and NaN are still counted and written.
        if (Double.doubleToLongBits(latitude) != 0L) {
            // A double always costs one tag byte plus a fixed 8 bytes, so latitude 39.9 adds 9
            // bytes, as any non-zero value does.
            size += CodedOutputByteBufferNano.computeDoubleSize(7, latitude);
        }
        if (Double.doubleToLongBits(longitude) != 0L) {
            size += CodedOutputByteBufferNano.computeDoubleSize(8, longitude);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!city.equals("")) {
            output.writeString(1, city);
        }
        if (!country.equals("")) {
            output.writeString(2, country);
        }
        if (!province.equals("")) {
            output.writeString(3, province);
        }
        if (!street.equals("")) {
            output.writeString(4, street);
        }
        if (!county.equals("")) {
            output.writeString(5, county);
        }
        if (!unnormalized.equals("")) {
            output.writeString(6, unnormalized);
        }
        // Same bit test as the size pass; the two must stay identical or the written length will
        // differ from the cached size.
        if (Double.doubleToLongBits(latitude) != 0L) {
            output.writeDouble(7, latitude);
        }
        if (Double.doubleToLongBits(longitude) != 0L) {
            output.writeDouble(8, longitude);
        }
        super.writeTo(output);
    }

    @Override
    public LocationPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10 to 50 are fields 1 to 6 times 8 plus 2, the length-delimited wire type
                // that strings use.
                case 10:
                    city = input.readString();
                    break;
                case 18:
                    country = input.readString();
                    break;
                case 26:
                    province = input.readString();
                    break;
                case 34:
                    street = input.readString();
                    break;
                case 42:
                    county = input.readString();
                    break;
                case 50:
                    unnormalized = input.readString();
                    break;
                // 57 is field 7 and 65 is field 8, each with wire type 1, the fixed 64-bit form
                // that doubles use.
                case 57:
                    latitude = input.readDouble();
                    break;
                case 65:
                    longitude = input.readDouble();
                    break;
                default:
                    // Skips the unknown field; a false return stops reading and keeps what was
                    // read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Starts from clear defaults, so only the fields present in the bytes differ from them.
     */
    public static LocationPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LocationPackage(), data);
    }
}
