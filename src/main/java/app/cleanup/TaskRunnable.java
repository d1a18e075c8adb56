/*
 * Wraps one of several deferred actions in a single Runnable, choosing the action by an integer
 * kind fixed at construction and casting the stored target to the type that action needs. If the
 * target's type does not match its kind, run throws ClassCastException.
 */
package app.cleanup;

import scheduling.PageInfo;

import app.transport.PageInfoTask;

import upload.UploadState;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.helper.widget.Carousel;

import com.kwai.frog.game.engine.adapter.engine.base.BaseGameEngineActivity;
import com.kwai.logger.upload.internal.FileFilterListener;
import com.velbeno.bugly.CrashReporter;

import app.util.FileUtils2;

import logconfig.LoggerConfigCenter;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run: 0 to 4 each pick a specific action, and any other value treats
     * the target as a pre-draw listener.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(kind){
            case 0: {
                Carousel carousel = (Carousel) target;
                carousel.r.setTransitionDuration(carousel.E);
                if (carousel.D < carousel.q) {
                    carousel.r.F(carousel.w, carousel.E);
                } else {
                    carousel.r.F(carousel.x, carousel.E);
                }
                return;
            }

            case 1: {
                PageInfo pageInfo = (PageInfo) target;
                pageInfo.dispatcher.dispatch(new PageInfoTask(pageInfo));
                return;
            }

            case 2:
                BaseGameEngineActivity.notifyInitErrorCode10006((BaseGameEngineActivity)target);
                return;

            case 3: {
                Context context = (Context) target;
                List<FileFilterListener> mFileFilters = UploadState.fileFilters;
                // This runs at most once per install: a nonzero flag means an earlier sweep
                // completed, so the method returns before touching the file system.
                if (context.getSharedPreferences("kwai_logger_sp" , Context.MODE_PRIVATE).getInt(
                        "clean_temp_file", 0) != 0)
                    return;
                StringBuilder sb = new StringBuilder();
                sb.append(Environment.getDataDirectory().getPath());
                sb.append("/data/");
                sb.append(context.getPackageName());
                File[] listFiles = new File(sb.toString()).listFiles();
                // A null listing, as for a missing or unreadable directory, returns without
                // setting the flag, so the sweep is retried on the next run.
                if (listFiles == null)
                    return;
                Objects.requireNonNull(LoggerConfigCenter.Holder.INSTANCE.getConfig());
                for (File file : listFiles) {
                    String name = file.getName();
                    String[] parts = name.split("-");
                    // An entry qualifies only if its name has exactly four dashes, the fixed
                    // prefix as its first part and thirteen digits as its last;
                    // PREFIX-a-b-c-1234567890123 is deleted, while a name ending in a dash is
                    // skipped because split drops the trailing empty part.
                    if (parts.length != 5
                            || TextUtils.isEmpty(parts[0])
                            || !parts[0].equals("KWAI_COINGAME")
                            || TextUtils.isEmpty(parts[4])
                            || !parts[4].matches("\\d{13}"))
                        continue;
                    FileUtils2.deleteRecursively(file);
                }
                // The flag is stored only after the loop finishes, so an exception thrown during
                // deletion leaves it unset.
                context.getSharedPreferences("kwai_logger_sp" , Context.MODE_PRIVATE).edit().putInt("clean_temp_file", 1).apply();
                return;
            }

            case 4:
                CrashReporter.reportException((Throwable)target);
                return;

            default:
                ((ViewTreeObserver.OnPreDrawListener)target).onPreDraw();
                break;
        }
    }
}
