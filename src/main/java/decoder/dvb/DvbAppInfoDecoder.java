/*
 * Turns a binary section into Metadata of AppInfoTable entries. decodeBuffer checks the first byte
 * and finds where the application records end. For each record it reads a control code and scans
 * the record's descriptors for a base URL and a name, which together become the entry's URL. A
 * record that lacks either one adds nothing.
 */
package decoder.dvb;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import media.metadata.AbstractMetadataDecoder;
import media.metadata.MetadataInputBuffer;
import androidx.media3.common.util.ParsableBitArray;

/**
 * Decodes DVB App Info Table metadata.
 */
public final class DvbAppInfoDecoder extends AbstractMetadataDecoder {

    @Override
    public Metadata decodeBuffer(MetadataInputBuffer buffer, final ByteBuffer bufferData) {
        final byte type = bufferData.get();
        // Any other leading byte means the buffer is not parsed, and null is returned.
        if (type != ((byte) 0x74)) {
            return null;
        }
        // The bit reader starts at the start of the backing array, so the 12 skipped bits include
        // the byte already checked above.
        final ParsableBitArray data = new ParsableBitArray(bufferData.array(), bufferData.limit());
        data.skipBits(12);
        final int sectionLength = data.readBits(12);
        // The last 4 bytes of the section are left out of the record area. For example, a
        // sectionLength of 100 read at byte 3 gives sectionEnd 3 + 100 - 4 = 99.
        final int sectionEnd = data.getBytePosition() + sectionLength - 4;
        data.skipBits(44);
        final int commonDescriptorsLength = data.readBits(12);
        data.skipBytes(commonDescriptorsLength);
        data.skipBits(16);
        final List<Metadata.Entry> entries = new ArrayList<>();
        while (data.getBytePosition() < sectionEnd) {
            data.skipBits(48);
            final int applicationControlCode = data.readBits(8);
            data.skipBits(4);
            final int appDescriptorsLength = data.readBits(12);
            final int appDescriptorsEnd = data.getBytePosition() + appDescriptorsLength;
            String baseUrl = null;
            String applicationName = null;
            while (data.getBytePosition() < appDescriptorsEnd) {
                final int descriptorType = data.readBits(8);
                final int descriptorLength = data.readBits(8);
                final int descriptorEnd = data.getBytePosition() + descriptorLength;
                if (descriptorType == 0x2) {
                    final int transportProtocolId = data.readBits(16);
                    data.skipBits(8);
                    if (transportProtocolId == 3) {
                        while (data.getBytePosition() < descriptorEnd) {
                            // Each pass reads a length-prefixed ASCII URL and then skips its
                            // length-prefixed sub-entries. When a descriptor holds several URLs,
                            // the last one read is kept.
                            final int baseUrlLength = data.readBits(8);
                            final byte[] baseUrlRawBytes = new byte[baseUrlLength];
                            data.readBytes(baseUrlRawBytes, 0, baseUrlLength);
                            baseUrl = new String(baseUrlRawBytes, com.google.common.base.Charsets.US_ASCII);
                            final int cachingPriorityDescriptorsCount = data.readBits(8);
                            for (int j = 0; j < cachingPriorityDescriptorsCount; j++) {
                                data.skipBytes(data.readBits(8));
                            }
                        }
                    }
                } else if (descriptorType == 0x15) {
                    final byte[] applicationNameRawBytes = new byte[descriptorLength];
                    data.readBytes(applicationNameRawBytes, 0, descriptorLength);
                    applicationName = new String(applicationNameRawBytes, Charsets.US_ASCII);
                }
                // Jumping to descriptorEnd skips unknown descriptors and any unread bytes, so the
                // reader stays aligned however much of the descriptor was consumed.
                data.setPosition(descriptorEnd * 8);
            }
            data.setPosition(appDescriptorsEnd * 8);
            if (baseUrl != null && applicationName != null) {
                // An empty name gives the base URL alone; otherwise the two are concatenated, so
                // "abc/" and "main" give "abc/main".
                entries.add(new AppInfoTable(applicationControlCode, applicationName.isEmpty() ? new String(baseUrl) : baseUrl + applicationName));
            }
        }
        return entries.isEmpty() ? null : new Metadata(entries);
    }

}
