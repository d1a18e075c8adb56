/*
 * Bundles an extractor factory, an upload file filter, a Bundle creator and a success callback
 * with no per-instance state. All three shared instances therefore behave the same. d rebuilds an
 * s_2 whose elements are r_2 groups, each decoded through ListenerCreator.ZERO_CREATOR, so the
 * data nests two levels deep: groups inside s_2, then h_2 items inside each group.
 */
package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class LogFileFilter
implements androidx.media3.common.d.a_2,
extractor.ExtractorFactory,
com.kwai.logger.upload.internal.UploadFileFilter,
OnSuccessListener {
    public static final LogFileFilter ONE_CREATOR;
    public static final LogFileFilter TWO_CREATOR;
    public static final LogFileFilter ZERO_CREATOR;

    static {
        ZERO_CREATOR = new LogFileFilter();
        ONE_CREATOR = new LogFileFilter();
        TWO_CREATOR = new LogFileFilter();
    }

    @Override
    public extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and the map are ignored; every call yields one new AC-4 extractor.
        return this.createExtractors();
    }

    @Override
    public boolean accept(File file) {
        // The decision is left entirely to UploadFileUtils.isUploadable.
        return com.kwai.logger.upload.internal.UploadFileUtils.isUploadable(file);
    }

    public extractor.Extractor[] createExtractors() {
        return new extractor.Extractor[]{new ts.Ac4Extractor()};
    }

    @Override
    public androidx.media3.common.d d(Bundle bundle) {
        androidx.media3.common.s_2 empty = androidx.media3.common.s_2.e;
        int groupConstant = androidx.media3.common.r_2.e;
        // Each element of the list is decoded by ListenerCreator.d, which reads its own nested h_2
        // list.
        List list = util.ListConverter.fromBundleList(ListenerCreator.ZERO_CREATOR, bundle.getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of());
        return new androidx.media3.common.s_2((androidx.media3.common.r_2[])list.toArray(new androidx.media3.common.r_2[0]));
    }

    @Override
    public void onSuccess(Object object) {
        Void result = (Void)object;
        // Runs only when the task succeeds; the Void result carries nothing and is not used.
        com.velbeno.gifshow.log.AppUtils2.recordSplitApkState("cancelCurrentInstall may be success", false);
    }
}
