/*
 * Rebuilds two kinds of media objects from Bundles, supplies a program stream extractor and reads
 * a count from a cursor. Type 0 builds an e_2 from three ints and a byte array, and any other type
 * builds a v_2 from a list. The shared instances hold types 0 and 2, so TWO_CREATOR takes the
 * default branch.
 */
package app.bundle;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

public final class ScheduleCreator
implements androidx.media3.common.d.a_2,
extractor.ExtractorFactory,
persistence.EventStoreQueries.CmdHandlerHolder,
OnSuccessListener {
    public static final ScheduleCreator TWO_CREATOR;
    public static final ScheduleCreator ZERO_CREATOR;
    public final int type;

    static {
        ZERO_CREATOR = new ScheduleCreator(0);
        TWO_CREATOR = new ScheduleCreator(2);
    }

    public ScheduleCreator(int type) {
        this.type = type;
    }

    @Override
    public extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and the map are ignored; each call yields one new PsExtractor.
        return this.createExtractors();
    }

    public extractor.Extractor[] createExtractors() {
        return new extractor.Extractor[]{new ts.PsExtractor()};
    }

    @Override
    public androidx.media3.common.d d(Bundle bundle) {
        switch (this.type) {
            case 0: {
                // Missing int keys default to -1, and the byte array is null when its key is
                // absent.
                return new androidx.media3.common.e_2(bundle.getInt(androidx.media3.common.e_2.c(0), -1), bundle.getInt(androidx.media3.common.e_2.c(1), -1), bundle.getInt(androidx.media3.common.e_2.c(2), -1), bundle.getByteArray(androidx.media3.common.e_2.c(3)));
            }
            default: {
                androidx.media3.common.v_2 empty = androidx.media3.common.v_2.c;
                // The converted list goes straight to the v_2 constructor without being copied
                // into an array.
                List list = util.ListConverter.fromBundleList(androidx.media3.common.v_2.a_2.f_4, bundle.getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of());
                return new androidx.media3.common.v_2(list);
            }
        }
    }

    @Override
    public Object apply(Object object) {
        Cursor cursor = (Cursor)object;
        app.transport.event.Encoding encoding = persistence.EventStoreQueries.PROTOBUF_ENCODING;
        // Unlike ListenerCreator.apply, having no row yields 0L instead of null, so callers always
        // get a number.
        return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
    }

    @Override
    public void onSuccess(Object object) {
        Void result = (Void)object;
        // Runs only on success; the Void result is ignored.
        com.velbeno.gifshow.log.AppUtils2.recordSplitApkState("cancelInstall may be success", false);
    }
}
