/*
 * Wraps one untyped object and treats it as an array of loaders, a TypedArray or a CountDownLatch,
 * depending on which method is called. The loader methods pass each call to every element of the
 * array and combine the answers. Positions take the smallest value that is not Long.MIN_VALUE, and
 * loading repeats round by round while any element reports progress. The attribute accessors
 * return zero or false when nothing is wrapped, and the completion callback counts down the latch.
 * Every method casts the same field, so only methods matching the wrapped type can be called
 * without a ClassCastException.
 */
package app.media2;

import android.content.res.TypedArray;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import com.kuaishou.ax2c.ViewAttrs;

import java.util.concurrent.CountDownLatch;

public class CompositeSequenceableLoader implements androidx.media3.exoplayer.source.m_2, OnCompleteListener, ViewAttrs {

    /**
     * Holds an array of loaders, a TypedArray or a CountDownLatch; each method casts it to the
     * type it needs.
     */
    public Object wrapped;

    @Override
    public long a() {
        // A source reporting Long.MIN_VALUE has no position and is skipped. If every source is
        // skipped, or the array is empty, MAX_VALUE remains and Long.MIN_VALUE is returned.
        // Example: sources at 500, MIN_VALUE and 300 give 300.
        long bufferedPositionUs = Long.MAX_VALUE;
        for (androidx.media3.exoplayer.source.m_2 source : (androidx.media3.exoplayer.source.m_2[]) wrapped) {
            long nextBufferedPositionUs = source.a();
            if (nextBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, nextBufferedPositionUs);
            }
        }
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public boolean b() {
        // Returns true as soon as one element reports true; an empty array gives false.
        for (androidx.media3.exoplayer.source.m_2 source : (androidx.media3.exoplayer.source.m_2[]) wrapped) {
            if (source.b()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean c(long positionUs) {
        boolean isBehind;
        boolean progressThisRound;
        boolean progress = false;
        // Rounds repeat because loading one element can change the overall minimum and make
        // another element eligible on the next pass.
        do {
            long nextPositionUs = a();
            // No element has anything left to load, so stop with whatever progress earlier rounds
            // made.
            if (nextPositionUs == Long.MIN_VALUE) {
                return progress;
            }
            progressThisRound = false;
            for (androidx.media3.exoplayer.source.m_2 source : (androidx.media3.exoplayer.source.m_2[]) wrapped) {
                long sourceNextPositionUs = source.a();
                // An element loads this round if it sits at the shared minimum, or if it has a
                // position at or before positionUs. Example: with minimum 100 and positionUs 200,
                // elements at 100 and 150 load but one at 300 does not.
                if (sourceNextPositionUs == nextPositionUs || (sourceNextPositionUs != Long.MIN_VALUE && sourceNextPositionUs <= positionUs)) {
                    isBehind = true;
                } else {
                    isBehind = false;
                }
                if (isBehind) {
                    progressThisRound |= source.c(positionUs);
                }
            }
            progress |= progressThisRound;

        } while (progressThisRound);
        return progress;
    }

    @Override
    public long d() {
        long positionUs = Long.MAX_VALUE;
        for (androidx.media3.exoplayer.source.m_2 source : (androidx.media3.exoplayer.source.m_2[]) wrapped) {
            long sourcePositionUs = source.d();
            if (sourcePositionUs != Long.MIN_VALUE) {
                positionUs = Math.min(positionUs, sourcePositionUs);
            }
        }
        // MAX_VALUE here means no element reported a usable position.
        if (positionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return positionUs;
    }

    @Override
    public void e(long positionUs) {
        // Passes the same position to every element, in array order.
        for (androidx.media3.exoplayer.source.m_2 source : (androidx.media3.exoplayer.source.m_2[]) wrapped) {
            source.e(positionUs);
        }
    }

    public int getIndexCount2() {
        return this.wrapped == null ? 0 : ((TypedArray) wrapped).getIndexCount();
    }

    public int getIndexAt(int index) {
        return this.wrapped == null ? 0 : ((TypedArray) wrapped).getIndex(index);
    }

    public CompositeSequenceableLoader(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onComplete(Task task) {
        // Releases one count on the wrapped latch when the task finishes, whatever its outcome.
        CountDownLatch latch = (CountDownLatch) wrapped;
        com.google.firebase.iid.a_2 instanceIdData = FirebaseInstanceId.j_3;
        latch.countDown();
    }

    public boolean hasAttribute(int i) {
        // This accessor and the ones below return zero or false when nothing is wrapped, rather
        // than the default passed in.
        return this.wrapped == null ? false : ((TypedArray) wrapped).hasValue(i);
    }

    public boolean getBooleanAttribute(int i, boolean value) {
        return this.wrapped == null ? false : ((TypedArray) wrapped).getBoolean(i, value);
    }

    public int getColorAttribute(int i, int value) {
        return this.wrapped == null ? 0 : ((TypedArray) wrapped).getColor(i, value);
    }

    public float getDimensionAttribute(int i, float value) {
        return this.wrapped == null ? 0f : ((TypedArray) wrapped).getDimension(i, value);
    }

    public int getIntAttribute(int i, int value) {
        return this.wrapped == null ? 0 : ((TypedArray) wrapped).getInt(i, value);
    }
}
