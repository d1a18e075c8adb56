package app.event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

/** A stat package goes out and comes back with each detail under its own field number. */
public class ClientStatPackageTest {

    @Test
    public void detailsSurviveAWriteAndReadUnderTheirFields() throws Exception {
        ClientStatPackage out = new ClientStatPackage();
        out.shareDetailPackage = new ShareDetail();
        out.shareDetailPackage.mRawBytes = new byte[] {8, 7};
        out.fetchFeedListDetailPackage = new FetchFeedListDetail(); // field 16: two-byte tag
        out.fetchFeedListDetailPackage.mRawBytes = new byte[] {16, 1};
        out.iosPatchRollbackPackage = new IosPatchStep(); // one type under fields 40, 41 and 43
        out.iosPatchRollbackPackage.mRawBytes = new byte[] {24, 3};
        out.timeStatPackage = new TimeStat(); // the last field, 49
        byte[] bytes = MessageNano.toByteArray(out);

        ClientStatPackage in = MessageNano.mergeFrom(new ClientStatPackage(), bytes);
        assertArrayEquals(new byte[] {8, 7}, in.shareDetailPackage.mRawBytes);
        assertArrayEquals(new byte[] {16, 1}, in.fetchFeedListDetailPackage.mRawBytes);
        assertArrayEquals(new byte[] {24, 3}, in.iosPatchRollbackPackage.mRawBytes);
        assertNull(in.iosPatchEffectPackage);
        assertNull(in.iosPatchInjectPackage);
        assertNotNull(in.timeStatPackage);
        assertNull(in.sendGiftDetailPackage);
        // Written again, the package gives the same bytes.
        assertArrayEquals(bytes, MessageNano.toByteArray(in));
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        // Field 5 (never used) as a varint, then field 6 (share detail) holding {8, 1}.
        byte[] bytes = {40, 9, 50, 2, 8, 1};
        ClientStatPackage in = MessageNano.mergeFrom(new ClientStatPackage(), bytes);
        assertArrayEquals(new byte[] {8, 1}, in.shareDetailPackage.mRawBytes);
    }
}
