/*
 * Supplies extractors, rebuilds parameter objects from Bundles and turns lock failures into
 * exceptions, with type choosing the behaviour. Type 2 contributes no extractors and any other
 * type contributes one TsExtractor. In d, type 0 builds a w_2 from three ints and a float, and
 * every other type rebuilds DefaultTrackSelector parameters. The shared instances hold types 2, 3
 * and 5, so the type 0 branch of d is reached only through a new LockCreator(0).
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.Map;

public final class LockCreator
implements androidx.media3.common.d.a_2,
extractor.ExtractorFactory,
persistence.EventStoreQueries.CmdHandlerHolder,
callbacks.Callback {
    public static final LockCreator FIVE_CREATOR;
    public static final LockCreator THREE_CREATOR;
    public static final LockCreator TWO_CREATOR;
    public final int type;

    static {
        TWO_CREATOR = new LockCreator(2);
        THREE_CREATOR = new LockCreator(3);
        FIVE_CREATOR = new LockCreator(5);
    }

    public LockCreator(int type) {
        this.type = type;
    }

    @Override
    public extractor.Extractor[] createExtractors(Uri uri, Map map) {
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
        switch (this.type) {
            case 2: {
                // An empty array means this factory adds no extractors at all.
                return new extractor.Extractor[0];
            }
            default: {
                return new extractor.Extractor[]{new ts.TsExtractor(1, 0, 112800)};
            }
        }
    }

    @Override
    public androidx.media3.common.d d(Bundle bundle) {
        switch (this.type) {
            case 0: {
                // Missing keys default to 0 for the three ints and 1.0f for the float, so an empty
                // Bundle gives (0, 0, 0, 1.0f).
                return new androidx.media3.common.w_2(bundle.getInt(androidx.media3.common.w_2.a(0), 0), bundle.getInt(androidx.media3.common.w_2.a(1), 0), bundle.getInt(androidx.media3.common.w_2.a(2), 0), bundle.getFloat(androidx.media3.common.w_2.a(3), 1.0f));
            }
            default: {
                trackselection.DefaultTrackSelector.Parameters defaults = trackselection.DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT;
                // The parameters are read through a ParametersBuilder made from the Bundle with a
                // null second argument, then built.
                return new trackselection.DefaultTrackSelector.ParametersBuilder(bundle, null).build();
            }
        }
    }

    @Override
    public Object apply(Object object) {
        Throwable throwable = (Throwable)object;
        app.transport.event.Encoding encoding = persistence.EventStoreQueries.PROTOBUF_ENCODING;
        // This never returns normally; the incoming Throwable is kept as the cause of the thrown
        // SynchronizationException.
        throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
    }
}
