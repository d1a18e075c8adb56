/*
 * Serializes an int switch value and a repeated list of AuthorizationStatusPackage messages under
 * field 2 as a protobuf nano message. The list defaults to a shared empty array, yet both write
 * passes also accept a null list and skip null entries. Reading appends each run of field-2
 * messages after whatever the list already holds, so merging twice keeps both sets.
 */
package proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Notification switch of the app (3 on, 2 off, 0 unknown) and the state of its permissions, in the device stat event;
 * field numbers follow declaration order, zero and empty values are not written.
 */
public final class NotificationSettingPackage extends MessageNano {
    private static volatile NotificationSettingPackage[] _emptyArray;
    public int notificationSwitcher;
    public AuthorizationStatusPackage[] switchAuthorizationStatus;

    public NotificationSettingPackage() {
        clear();
    }

    public static NotificationSettingPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new NotificationSettingPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    public NotificationSettingPackage clear() {
        notificationSwitcher = 0;
        // The list starts as a zero-length array rather than null, so callers can iterate it
        // without a null check.
        switchAuthorizationStatus = AuthorizationStatusPackage.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (notificationSwitcher != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, notificationSwitcher);
        }
        if (switchAuthorizationStatus != null) {
            for (AuthorizationStatusPackage status : switchAuthorizationStatus) {
                if (status != null) {
                    // Each element is a separate field-2 entry made of a tag, a length varint and
                    // the nested bytes; null slots are left out of both the size and the output.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, status);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (notificationSwitcher != 0) {
            output.writeInt32(1, notificationSwitcher);
        }
        if (switchAuthorizationStatus != null) {
            for (AuthorizationStatusPackage status : switchAuthorizationStatus) {
                if (status != null) {
                    output.writeMessage(2, status);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public NotificationSettingPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    notificationSwitcher = input.readInt32();
                    break;
                case 18: {
                    // Counts how many field-2 tags follow back to back, this one included, then
                    // rewinds so the first value is read next; three consecutive entries give 3.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // The old length becomes the write index, so new messages land after the
                    // existing ones.
                    int i = switchAuthorizationStatus == null ? 0 : switchAuthorizationStatus.length;
                    AuthorizationStatusPackage[] array = new AuthorizationStatusPackage[i + count];
                    if (i != 0) {
                        System.arraycopy(switchAuthorizationStatus, 0, array, 0, i);
                    }
                    // Reads all but the last entry, each followed by readTag to consume the next
                    // field-2 tag that the count showed is there; with 2 old and 3 new, slots 2
                    // and 3 are filled here.
                    for (; i < array.length - 1; i++) {
                        array[i] = new AuthorizationStatusPackage();
                        input.readMessage(array[i]);
                        input.readTag();
                    }
                    // The last entry is read without consuming a tag, leaving the next tag for the
                    // outer loop.
                    array[i] = new AuthorizationStatusPackage();
                    input.readMessage(array[i]);
                    switchAuthorizationStatus = array;
                    break;
                }
                default:
                    // Unknown fields are skipped; a false return ends reading.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
