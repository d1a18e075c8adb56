/*
 * Rebuilds media objects from Bundles and also filters ID3 frames by their four identifier bytes.
 * The type given at construction picks the branch in d: type 0 reads seven keyed fields into an
 * a_2.a_3, and any other type reads a nested group Bundle plus optional track indices into a
 * t_2.a_2. The three shared instances hold types 0, 1 and 2, so types 1 and 2 both take the
 * default branch. evaluate ignores type and behaves the same for every instance.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BundleCreator
implements androidx.media3.common.d.a_2, metadata.Id3Decoder.FramePredicate {
    public static final BundleCreator ZERO_CREATOR = new BundleCreator(0);
    public static final BundleCreator ONE_CREATOR = new BundleCreator(1);
    public static final BundleCreator TWO_CREATOR = new BundleCreator(2);
    /**
     * Only 0 has its own branch in d; every other value falls to the default branch.
     */
    public final int type;

    public BundleCreator(int type) {
        this.type = type;
    }

    @Override
    public androidx.media3.common.d d(Bundle bundle) {
        switch (this.type) {
            case 0: {
                long timeUs = bundle.getLong(androidx.media3.common.a_2.a_3.b(0));
                // A missing count key yields -1 rather than 0.
                int count = bundle.getInt(androidx.media3.common.a_2.a_3.b(1), -1);
                ArrayList uriList = bundle.getParcelableArrayList(androidx.media3.common.a_2.a_3.b(2));
                int[] states = bundle.getIntArray(androidx.media3.common.a_2.a_3.b(3));
                long[] durations = bundle.getLongArray(androidx.media3.common.a_2.a_3.b(4));
                long resumeOffset = bundle.getLong(androidx.media3.common.a_2.a_3.b(5));
                boolean serverSideInserted = bundle.getBoolean(androidx.media3.common.a_2.a_3.b(6));
                // An absent int array, Uri list or long array becomes an empty array, so the
                // constructor never receives null; the parcelable list is copied into a Uri array.
                return 
                new androidx.media3.common.a_2.a_3(timeUs, count, states == null ? new int[]{} : states, uriList == null ? new Uri[]{} : (Uri[])uriList.toArray(new Uri[0]), durations == null ? new long[]{} : durations, resumeOffset, serverSideInserted);
            }
            default: {
                Bundle groupBundle = bundle.getBundle(androidx.media3.common.t_2.a_2.a(0));
                // The nested group Bundle is required; a Bundle without it fails here with
                // NullPointerException instead of deeper in the conversion.
                Objects.requireNonNull(groupBundle);
                // The parcelable list under key Integer.toString(0, 36) inside the group Bundle is
                // turned into h_2 items by ListConverter with h_2.I, then copied into an array for
                // the r_2 constructor.
                List list = util.ListConverter.fromBundleList(androidx.media3.common.h_2.I, groupBundle.getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of());
                androidx.media3.common.r_2 group = new androidx.media3.common.r_2((androidx.media3.common.h_2[])list.toArray(new androidx.media3.common.h_2[0]));
                int[] trackIndices = bundle.getIntArray(androidx.media3.common.t_2.a_2.a(1));
                // With no stored indices the one-argument constructor is used; otherwise the int
                // array is wrapped as a List through Ints.asList.
                return trackIndices == null ? new androidx.media3.common.t_2.a_2(group) : new androidx.media3.common.t_2.a_2(group, Ints.asList(trackIndices));
            }
        }
    }

    // Accepts COMM and MLLT frames, and their three-letter forms in version 2 tags.
    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        metadata.Id3Decoder.FramePredicate predicate = mp3.Mp3Extractor.REQUIRED_ID3_FRAME_PREDICATE;
        // When majorVersion is 2 the fourth byte is not compared, so any fourth byte is accepted
        // after the first three match.
        if (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) {
            return true;
        }
        return id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
    }
}
