/*
 * Defers one of several unrelated actions chosen by kind, with up to three inputs held as untyped
 * fields that run() casts back. Kind 0 reports a DRM session manager error to a listener. Kind 2
 * submits crash-file upload tasks on the crash upload executor. Any other kind hands a response
 * string to the ResponseProcessor's owner and, if that fails, logs the failure and posts a wrapped
 * exception.
 */
package app.drm;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.kwai.middleware.leia.degrade.ApiRequestTiming;
import com.velbeno.experiment.ResponseProcessor;

import java.io.File;
import java.util.List;
import java.util.Objects;

import app.game3.BackgroundTask;
import batch.ProtoModel;
import checks.NullChecks;
import app.stability.crash.CrashLogProcessor;
import crashlog.CrashUploadConfig;
import delayed.DelayedTaskRunnable;
import env.AppEnvInfo;
import env.ProtoParseException;
import experiment.ExperimentHelper;
import app.game.ui.RetentionPopUpTask;
import task.TaskOwner;

public final class MixedTaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;



    public MixedTaskRunnable (Object first, Object second, Object third, int kind) {
        super();


        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }


    @Override// from Runnable
    public final void run ()
    {
        switch (kind) {

            case 0: {
                // The fields a and b of the object in first become the first two arguments of
                // onDrmSessionManagerError, and the Exception in third is passed unchanged.
                DrmSessionEventListener.a_2 args = (DrmSessionEventListener.a_2)first;

                DrmSessionEventListener listener = (DrmSessionEventListener)second;

                Exception ex = (Exception)third;

                listener.onDrmSessionManagerError(args.a, args.b, ex);

                break;
            }
            case 1: {
                Objects.requireNonNull((TaskOwner)first);

                throw null;
            }
            case 2: {
                CrashLogProcessor processor = (CrashLogProcessor)first;

                File zipDir = (File)second;

                List uploadFileTasks = (List)third;

                final CrashLogProcessor INSTANCE = CrashLogProcessor.INSTANCE;

                // Each input is null-checked before use; each message names the captured variable
                // the value came from.
                NullChecks.throwNullPointerIfNull(processor, "this$0");
                NullChecks.throwNullPointerIfNull(zipDir, "$zipDir");
                NullChecks.throwNullPointerIfNull(uploadFileTasks, "$uploadFileTasks");

                android.util.Log.d("ExceptionReporter", NullChecks.formatMessage(
                        "uploadExceptionFiles ", zipDir));

                // The upload tasks run on CrashUploadConfig.executor. Two further tasks, both
                // built from zipDir with kinds 2 and 4, are passed in the same call.
                ProtoModel.submitAll(uploadFileTasks, CrashUploadConfig.executor, new BackgroundTask(zipDir, 2),
                        new RetentionPopUpTask(zipDir, 4));

                break;
            }
            default: {
                ResponseProcessor handler = (ResponseProcessor)first;

                String response = (String)second;

                ApiRequestTiming timing = (ApiRequestTiming)third;

                Objects.requireNonNull(handler);

                // A processing failure is caught and not rethrown. The full response text is
                // logged under the ABTest tag, then the response is wrapped with the cause in a
                // RuntimeException and posted through ExperimentHelper as a kind-6
                // DelayedTaskRunnable.
                try {
                    handler.owner.processResponse(response, timing);
                } catch (Exception ex) {
                    Objects.requireNonNull(ProtoParseException.DynamicTabsConfig.instance);

                    AppEnvInfo instance = AppEnvInfo.instance;

                    AppEnvInfo.logger.error("ABTest", "processResponse failed, response: " + response, ex);

                    DelayedTaskRunnable runnable = new DelayedTaskRunnable(
                            new RuntimeException("response: " + response, ex), 6);

                    ExperimentHelper.post(runnable);
                }



                break;
            }
        }
    }
}
