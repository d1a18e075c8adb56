/*
 * Rebuilds a q_2.d window from a Bundle, loads native libraries and serves as a ListenerSet event.
 * d reads thirteen keyed fields, decoding the nested media item and live configuration with their
 * own creators when present. It feeds the fields into the window's d method and then sets one flag
 * separately. loadLibrary forwards to the shared NativeLibraries loader, which must be assigned
 * first. The three shared instances have no state and act the same.
 */
package app.bundle;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import com.kuaishou.godzilla.Godzilla;

public final class PlayerStateCreator
implements androidx.media3.common.d.a_2,
ListenerSet.Event,
Godzilla.LibraryLoader {
    public static final PlayerStateCreator ONE_CREATOR;
    public static final PlayerStateCreator TWO_CREATOR;
    public static final PlayerStateCreator ZERO_CREATOR;

    static {
        ZERO_CREATOR = new PlayerStateCreator();
        ONE_CREATOR = new PlayerStateCreator();
        TWO_CREATOR = new PlayerStateCreator();
    }

    @Override
    public void loadLibrary(String name) {
        loader.NativeLibraries.LibraryLoader libraryLoader = loader.NativeLibraries.libraryLoader;
        // An unassigned loader raises through throwLateinit; the throw null ends the branch so the
        // call below never runs with a null loader.
        if (libraryLoader == null) {
            app.connection.Intrinsics.throwLateinit("libraryLoader");
            throw null;
        }
        libraryLoader.loadLibrary(name);
    }

    @Override
    public androidx.media3.common.d d(Bundle bundle) {
        Bundle itemBundle = bundle.getBundle(androidx.media3.common.q_2.d.c(1));
        // With no nested Bundle the media item is null; otherwise decoding goes to the creator
        // held in j.h, cast to MediaItemCreator.
        androidx.media3.common.j mediaItem = itemBundle != null ? (androidx.media3.common.j)((MediaItemCreator)androidx.media3.common.j.h).d(itemBundle) : null;
        // Keys 2, 3, 4 and 10 share this default, while keys 9 and 13 default to 0.
        long l2 = bundle.getLong(androidx.media3.common.q_2.d.c(2), -9223372036854775807L);
        long l3 = bundle.getLong(androidx.media3.common.q_2.d.c(3), -9223372036854775807L);
        long l4 = bundle.getLong(androidx.media3.common.q_2.d.c(4), -9223372036854775807L);
        boolean bl2 = bundle.getBoolean(androidx.media3.common.q_2.d.c(5), false);
        boolean bl3 = bundle.getBoolean(androidx.media3.common.q_2.d.c(6), false);
        Bundle liveBundle = bundle.getBundle(androidx.media3.common.q_2.d.c(7));
        // The live configuration follows the same rule as the media item: null when absent, else
        // decoded by the creator in g_2.h.
        androidx.media3.common.j.g_2 liveConfiguration = liveBundle != null ? (androidx.media3.common.j.g_2)((LiveConfigurationCreator)androidx.media3.common.j.g_2.h).d(liveBundle) : null;
        boolean bl4 = bundle.getBoolean(androidx.media3.common.q_2.d.c(8), false);
        long l5 = bundle.getLong(androidx.media3.common.q_2.d.c(9), 0L);
        long l6 = bundle.getLong(androidx.media3.common.q_2.d.c(10), -9223372036854775807L);
        int n2 = bundle.getInt(androidx.media3.common.q_2.d.c(11), 0);
        int n3 = bundle.getInt(androidx.media3.common.q_2.d.c(12), 0);
        long l7 = bundle.getLong(androidx.media3.common.q_2.d.c(13), 0L);
        androidx.media3.common.q_2.d window = new androidx.media3.common.q_2.d();
        // The value read as bl4 is not passed here; it is applied to the window on the next line.
        window.d(androidx.media3.common.q_2.d.t, mediaItem, null, l2, l3, l4, bl2, bl3, liveConfiguration, l5, l6, n2, n3, l7);
        window.m = bl4;
        return window;
    }

    /**
     * Each listener in the set is cast to Player.EventListener, so a listener of any other type
     * throws ClassCastException.
     */
    @Override
    public void invoke(Object object) {
        ((Player.EventListener)object).onSeekProcessed();
    }
}
