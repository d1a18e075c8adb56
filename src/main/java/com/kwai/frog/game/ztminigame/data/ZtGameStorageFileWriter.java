/*
 * Writes one UTF-8 string to an existing file, replacing its contents, then closes the stream.
 */
package com.kwai.frog.game.ztminigame.data;

import android.util.Log;

import com.kwai.frog.game.combus.log.ZtGameLog;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ZtGameStorageFileWriter {
    private DataOutputStream mOutputStream;

    /**
     * The stream is opened only when the file already exists; otherwise it stays null and
     * writeString does nothing.
     */
    public ZtGameStorageFileWriter(File file) {
        try {
            if (file != null && file.exists()) {
                mOutputStream = new DataOutputStream(new FileOutputStream(file));
            }
        } catch (Throwable e) {
            ZtGameLog.e("ZtGameStorageFileWriter", Log.getStackTraceString(e));
        }
    }


    /**
     * The stream is closed after every call, whether or not the write succeeded, so one writer
     * serves a single write. A null content throws inside the try and is only logged.
     */
    public void writeString(String content) {
        if (mOutputStream == null) {
            return;
        }
        try {
            mOutputStream.write(content.getBytes("UTF-8"));
        } catch (Throwable e) {
            ZtGameLog.e("ZtGameStorageFileWriter", Log.getStackTraceString(e));
        } finally {
            if (mOutputStream != null) {
                try {
                    mOutputStream.close();
                } catch (Throwable e) {
                    ZtGameLog.e("ZtGameStorageFileWriter", Log.getStackTraceString(e));
                }
            }
        }
    }
}
