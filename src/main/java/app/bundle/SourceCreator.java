/*
 * Serves as a Bundle creator, extractor factory, task continuation, provider and lock-failure
 * handler, with type used only in d. Type 0 builds a b_2 from four optional ints, and every other
 * type builds a u through its Bundle-based builder. The shared instances hold types 4 and 5, so
 * both take the default branch. createExtractors always yields one MP4 extractor, and apply always
 * throws.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class SourceCreator
implements androidx.media3.common.d.a_2,
extractor.ExtractorFactory,
persistence.EventStoreQueries.CmdHandlerHolder,
SuccessContinuation,
inject.Provider {
    public static final SourceCreator FIVE_CREATOR;
    public static final SourceCreator FOUR_CREATOR;
    public final int type;

    static {
        FOUR_CREATOR = new SourceCreator(4);
        FIVE_CREATOR = new SourceCreator(5);
    }

    public SourceCreator(int type) {
        this.type = type;
    }

    @Override
    public extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return this.createExtractors();
    }

    public extractor.Extractor[] createExtractors() {
        return new extractor.Extractor[]{new mp4.Mp4Extractor(0)};
    }

    @Override
    public androidx.media3.common.d d(Bundle bundle) {
        switch (this.type) {
            case 0: {
                // Each field checks containsKey before reading. An empty Bundle gives content type
                // 0, flags 0, usage 1 and capture policy 1.
                int contentType = bundle.containsKey(androidx.media3.common.b_2.b(0)) ? bundle.getInt(androidx.media3.common.b_2.b(0)) : 0;
                int flags = bundle.containsKey(androidx.media3.common.b_2.b(1)) ? bundle.getInt(androidx.media3.common.b_2.b(1)) : 0;
                int usage = bundle.containsKey(androidx.media3.common.b_2.b(2)) ? bundle.getInt(androidx.media3.common.b_2.b(2)) : 1;
                int capturePolicy = bundle.containsKey(androidx.media3.common.b_2.b(3)) ? bundle.getInt(androidx.media3.common.b_2.b(3)) : 1;
                return new androidx.media3.common.b_2(contentType, flags, usage, capturePolicy, null);
            }
            default: {
                androidx.media3.common.u defaults = androidx.media3.common.u.z;
                // The builder reads its fields from the Bundle, and u is then built from that
                // builder.
                androidx.media3.common.u.a_2 builder = new androidx.media3.common.u.a_2(bundle);
                return new androidx.media3.common.u(builder);
            }
        }
    }

    @Override
    public Object get() {
        // Every call returns the same Empty singleton.
        return result.Result.Empty.INSTANCE;
    }

    @Override
    public Task then(Object object) {
        storage.ProtoStorageClient client = (storage.ProtoStorageClient)object;
        // The client is ignored, and the returned task is already completed with a null result, so
        // a chain built on it moves on at once.
        return Tasks.forResult(null);
    }

    @Override
    public Object apply(Object object) {
        Throwable throwable = (Throwable)object;
        app.transport.event.Encoding encoding = persistence.EventStoreQueries.PROTOBUF_ENCODING;
        // This never returns normally; the cause is kept, as in LockCreator.apply, but with a
        // message about opening the database.
        throw new SynchronizationException("Timed out while trying to open db.", throwable);
    }
}
