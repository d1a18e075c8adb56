/*
 * Adapts one stateless object to several unrelated callback interfaces. It releases a sample-queue
 * member, answers task continuations with -1, reads the app's installer package name and rebuilds
 * a q_2.b_2 from a Bundle. The frame predicate and the message listener get fixed answers. The
 * class has no fields, so all six public constants behave identically, and SwitchableHandler.d
 * uses RELEASER to decode a list of q_2.b_2 entries.
 */
package app.bundle;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.q_2;
import androidx.media3.exoplayer.source.SampleQueue;

import app.media.metadata.FrameDecoder;
import app.media.util.ValueConsumer;
import app.platform.VersionComponent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.kuaishou.godzilla.Godzilla;

public final class InstallerSourceHelper
        implements androidx.media3.common.d.a_2, ValueConsumer, FrameDecoder.FramePredicate,
        VersionComponent.VersionExtractor, Continuation, Godzilla.Listener {
    public static final InstallerSourceHelper RELEASER = new InstallerSourceHelper();
    public static final InstallerSourceHelper FOLDER_INSTANCE = new InstallerSourceHelper();
    public static final InstallerSourceHelper BUNDLE_DECODER = new InstallerSourceHelper();
    public static final InstallerSourceHelper TASK_HANDLER = new InstallerSourceHelper();
    public static final InstallerSourceHelper PACKAGE_INSTALLER = new InstallerSourceHelper();
    public static final InstallerSourceHelper SOURCE_RESOLVER = new InstallerSourceHelper();

    @Override
    public void accept(Object obj) {
        ((SampleQueue.c_2) obj).b.release();
    }

    @Override
    public Object then(Task task) {
        // Ignores the task and yields -1, boxed as an Integer, for every completion.
        return -1;
    }

    @Override
    public String extract(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // getInstallerPackageName gives null when no installer is recorded; that case yields an
        // empty string instead of calling FirebaseCommonRegistrar.a.
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public androidx.media3.common.d d(Bundle bundle) {
        int i = bundle.getInt(q_2.b_2.f(0), 0);
        // Missing keys fall back to these defaults, so an empty Bundle yields 0, the large
        // negative long, 0 and false.
        long j = bundle.getLong(q_2.b_2.f(1), -9223372036854775807L);
        long j2 = bundle.getLong(q_2.b_2.f(2), 0L);
        boolean z = bundle.getBoolean(q_2.b_2.f(3));
        Bundle bundle2 = bundle.getBundle(q_2.b_2.f(4));
        // A nested Bundle is decoded through the handler stored in a_2.j; without one, the shared
        // a_2.h value is used.
        androidx.media3.common.a_2 state = bundle2 != null
                ? (androidx.media3.common.a_2) ((MultiCallbackHandler) androidx.media3.common.a_2.j).d(bundle2)
                : androidx.media3.common.a_2.h;
        q_2.b_2 period = new q_2.b_2();
        period.g(null, null, i, j, j2, state, z);
        return period;
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return false;
    }

    @Override
    public void onMessage(String str, String str2) {
    }
}
