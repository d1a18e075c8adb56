/*
 * Records audio for one web-bridge session at a time. Starting a session creates a file in the
 * h5_record directory, configures and starts a MediaRecorder, and sends a start event. It also
 * arms a timer that ends the session with a stop event after the timeout. finish releases the
 * recorder and cancels the timer, then sends a stop or error event and clears the shared session
 * fields. Starting while a session is active first ends the old one as an "interruption" error.
 */
package record;

import android.media.MediaRecorder;

import bridge.WebEventDispatcher;
import app.yoda.log.BridgeLogger;

import com.kwai.yoda.util.GsonHelper;

import env.AppEnvInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class AudioRecorder {
    /**
     * Non-null exactly while a session is active; finish uses it as the session flag.
     */
    public MediaRecorder recorder;
    public File outputFile;
    public String taskId = "";
    public long startTime;
    /**
     * Holds the timeout subscription; it is disposed by finish and replaced on the next start.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public final void reportStop() {
        RecordStopParams params = new RecordStopParams();
        params.taskId = taskId;
        // For a start at 1000 ms and a stop at 4500 ms, the reported duration is 3500.
        params.duration = System.currentTimeMillis() - startTime;

        File file = outputFile;
        String path = file == null ? null : file.getAbsolutePath();
        if (path == null) {
            path = "";
        }
        params.filepath = path;

        File file2 = outputFile;
        long size = 0;
        if (file2 != null) {
            // The size stays 0 when there is no output file.
            size = androidx.navigation.fragment.b_2.sizeOf(file2);
        }
        params.fileSize = size;

        WebEventDispatcher.getInstance().dispatchEvent(null, "native_audio_recorder_stop", GsonHelper.toJson(params), false);
    }

    public final void reportError(String error, String msg) {
        RecordErrorParams params = new RecordErrorParams();
        params.taskId = taskId;
        if (error == null) {
            error = "";
        }
        params.type = error;

        if (msg == null) {
            msg = "";
        }
        params.msg = msg;

        WebEventDispatcher.getInstance().dispatchEvent(null, "native_audio_recorder_error", GsonHelper.toJson(params), false);
    }

    /**
     * Returns false when no session is active, so a second call for the same session, from the
     * timer or the error listener, does nothing. eventKey must be non-null.
     */
    public final boolean finish(String eventKey, String error, String msg) {
        MediaRecorder recorder = this.recorder;
        if (recorder == null) {
            return false;
        }

        try {
            try {
                recorder.stop();
                recorder.release();
            } catch (Exception e) {
                try {
                    recorder.reset();
                    recorder.release();
                } catch (Exception fallback) {
                    BridgeLogger.INSTANCE.logThrowable(fallback);
                }
            }
        } finally {
            // The finally block cancels the timer, sends the event and clears the state even if an
            // Error escapes the release.
            disposables.dispose();
            if (eventKey.equals("native_audio_recorder_stop")) {
                reportStop();
            } else if (eventKey.equals("native_audio_recorder_error")) {
                reportError(error, msg);

                // Only the error path deletes the recording; the stop path keeps the file for the
                // page.
                File outputFile = this.outputFile;
                if (outputFile != null) {
                    androidx.navigation.fragment.b_2.deleteRecursively(outputFile);
                }
            }

            // Any other eventKey sends no event but still clears the session.
            this.recorder = (MediaRecorder) null;
            this.outputFile = (File) null;
            this.taskId = "";
            this.startTime = 0L;
        }
        return true;
    }

    public final boolean start(
            String taskId,
            String filename,
            int audioSource,
            int outputFormat,
            int audioEncoder,
            long timeoutMs
    ) throws IOException {
        if (recorder != null) {
            finish("native_audio_recorder_error", "interruption", "New record start");
        }

        File outputFile = RecordFiles.createRecordFile(filename);
        MediaRecorder created = new MediaRecorder();
        try {
        created.setAudioSource(audioSource);
        created.setOutputFormat(outputFormat);
        created.setAudioEncoder(audioEncoder);
        created.setOutputFile(RecordFiles.createRecordFile(filename).getAbsolutePath());
        // A late error from a recorder that is no longer current only releases that recorder and
        // leaves the active session alone.
        created.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mediaRecorder, int what, int extra) {
                if (recorder == created) {
                    finish("native_audio_recorder_error", "interruption", "Record error " + what);
                } else {
                    created.release();
                }
            }
        });
        created.prepare();
        created.start();
        } catch (IOException | RuntimeException e) {
            created.release();
            throw e;
        }

        // The session fields are set only after prepare and start succeed.
        this.recorder = created;
        this.taskId = taskId;
        this.outputFile = outputFile;
        this.startTime = System.currentTimeMillis();

        RecordStartParams params = new RecordStartParams();
        params.taskId = this.taskId;
        WebEventDispatcher.getInstance().dispatchEvent(null, "native_audio_recorder_start", GsonHelper.toJson(params), false);

        // Fires once after timeoutMs and ends the session normally; a timer error instead ends it
        // as "userCancel".
        Disposable disposable = Observable.timer(timeoutMs, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                Long unused = (Long) o;
                finish("native_audio_recorder_stop", null, null);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable throwable = (Throwable) o;
                finish("native_audio_recorder_error", "userCancel", throwable.getMessage());
            }
        });

        if (disposable != null) {
            // A disposed CompositeDisposable would dispose anything added to it at once, so a
            // fresh one replaces it.
            if (disposables.isDisposed()) {
                disposables = new CompositeDisposable();
            }
            disposables.add(disposable);
        }

        return true;
    }

    public static final class RecordFiles {
        public static final File getRecordDir() {
            File filesDir = AppEnvInfo.INSTANCE.getContext().getFilesDir();
            File dir = new File(filesDir, "h5_record");

            // Creates the directory on first use, so callers can assume it exists.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }

        public static final File createRecordFile(String filename) throws IOException {
            File dir = getRecordDir();
            File file = new File(dir, filename);

            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Rejects names that resolve outside the directory. For example, "../a" under
            // /files/h5_record resolves to /files/a, which lacks the "/files/h5_record/" prefix,
            // so it fails. "." resolves to the directory itself and fails the same way.
            if (!filePath.startsWith(dirPath + File.separator)) {
                throw new IOException("Invalid record file name: " + filename);
            }

            // An existing file with the same name is reused rather than replaced.
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        }
    }
}
