/*
 * Wraps two untyped objects and an int selector so one instance can serve as a ListenerSet event
 * or as a Play services Task continuation. For invoke, type 0 reports that audio decoding was
 * disabled and any other value reports new available player commands. For then, the pair is read
 * as a Context and an Intent.
 */
package app.analytics.events;

import android.content.Context;
import android.content.Intent;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import ca.i_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.l_2;

public final class AudioDisabledOrCommandsEvent implements ListenerSet.Event, Continuation {
    public final int type;
    public final Object first;
    public final Object second;

    public AudioDisabledOrCommandsEvent(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object obj) {
        switch (type) {
            case 0: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) first;
                m1.d decoderCounters = (m1.d) second;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                analyticsListener.onAudioDisabled(eventTime, decoderCounters);
                // Sent after the audio-specific callback with track type 1, Media3's audio type,
                // so listeners of the generic decoder callback also see it.
                analyticsListener.onDecoderDisabled(eventTime, 1, decoderCounters);
                return;
            }
            default: {
                AnalyticsListener.EventTime eventTime2 = (AnalyticsListener.EventTime) first;
                Player.Commands commands = (Player.Commands) second;
                ((AnalyticsListener) obj).onAvailableCommandsChanged(eventTime2, commands);
            }
        }
    }

    @Override
    public Object then(Task task) {
        Context context = (Context) first;
        Intent intent = (Intent) second;
        Object tag = l_2.b;
        // i_2.a() is checked first, so getResult runs only when it is true. A result of 402 starts
        // l_2.a and chains a continuation that runs inline on the completing thread; any other
        // result returns the incoming task unchanged.
        return i_2.a() && ((Integer) task.getResult()).intValue() == 402 ? l_2.a(context, intent).continueWith(Runnable::run, f1.d0_2.h) : task;
    }
}
