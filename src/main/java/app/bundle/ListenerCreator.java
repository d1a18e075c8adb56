/*
 * Gathers several callback roles in one class, with type choosing the extractor. Type 2 yields a
 * Matroska extractor and every other type yields an AC-3 extractor. d ignores type and rebuilds an
 * r_2 from a list of h_2 items. apply reads the first column of the next cursor row as a Long.
 * then and onComplete react to Play services tasks. Six shared instances cover types 0 to 5.
 */
package app.bundle;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;

public final class ListenerCreator
implements androidx.media3.common.d.a_2,
ListenerSet.IterationFinishedEvent,
extractor.ExtractorFactory,
persistence.EventStoreQueries.CmdHandlerHolder,
Continuation,
OnCompleteListener {
    public static final ListenerCreator FIVE_CREATOR;
    public static final ListenerCreator FOUR_CREATOR;
    public static final ListenerCreator ONE_CREATOR;
    public static final ListenerCreator THREE_CREATOR;
    public static final ListenerCreator TWO_CREATOR;
    public static final ListenerCreator ZERO_CREATOR;
    public final int type;

    static {
        ZERO_CREATOR = new ListenerCreator(0);
        ONE_CREATOR = new ListenerCreator(1);
        TWO_CREATOR = new ListenerCreator(2);
        THREE_CREATOR = new ListenerCreator(3);
        FOUR_CREATOR = new ListenerCreator(4);
        FIVE_CREATOR = new ListenerCreator(5);
    }

    public ListenerCreator(int type) {
        this.type = type;
    }

    @Override
    public extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // Both branches delegate to the no-argument form; the Uri and the map are never consulted.
        switch (this.type) {
            case 2: {
                return this.createExtractors();
            }
            default: {
                return this.createExtractors();
            }
        }
    }

    public extractor.Extractor[] createExtractors() {
        // Each call returns a new array holding a new extractor, so callers never share extractor
        // state.
        switch (this.type) {
            case 2: {
                return new extractor.Extractor[]{new mkv.MatroskaExtractor(0)};
            }
            default: {
                return new extractor.Extractor[]{new ts.Ac3Extractor()};
            }
        }
    }

    @Override
    public androidx.media3.common.d d(Bundle bundle) {
        int groupConstant = androidx.media3.common.r_2.e;
        // The list under key Integer.toString(0, 36) is converted by ListenerCreator with h_2.I
        // and copied into the array that r_2 takes.
        List list = util.ListConverter.fromBundleList(androidx.media3.common.h_2.I, bundle.getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of());
        return new androidx.media3.common.r_2((androidx.media3.common.h_2[])list.toArray(new androidx.media3.common.h_2[0]));
    }

    @Override
    public Object apply(Object object) {
        Cursor cursor = (Cursor)object;
        app.transport.event.Encoding encoding = persistence.EventStoreQueries.PROTOBUF_ENCODING;
        // When no further row exists the result is null, so callers must handle absence;
        // ScheduleCreator.apply returns 0 in the same case.
        if (!cursor.moveToNext()) {
            return null;
        }
        // Only column 0 of the one row moved to is read, boxed as a Long.
        return Long.valueOf(cursor.getLong(0));
    }

    @Override
    public Object then(Task task) {
        Object messaging = com.google.firebase.messaging.l_2.b;
        return 403;
    }

    @Override
    public void onComplete(Task task) {
        com.velbeno.gifshow.log.AppUtils2.recordSplitApkState("cancelCurrentInstall may be complete", false);
    }

    @Override
    public void invoke(Object object, androidx.media3.common.g_2 flags) {
        AnalyticsListener listener = (AnalyticsListener)object;
    }
}
