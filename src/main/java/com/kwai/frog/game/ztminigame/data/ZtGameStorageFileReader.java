/*
 * Reads a whole file into a string in one pass: the constructor opens the stream, and readContent
 * drains it and then closes it, so each reader can be read only once. Open and read failures are
 * logged and yield an empty string.
 */
package com.kwai.frog.game.ztminigame.data;

import android.util.Log;

import com.kwai.frog.game.combus.log.ZtGameLog;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class ZtGameStorageFileReader {
    private File mFile;
    private DataInputStream mInputStream;

    public ZtGameStorageFileReader(File file) {
        mFile = file;
        if (mFile != null) {
            try {
                mInputStream = new DataInputStream(new FileInputStream(mFile));
            } catch (Throwable e) {
                ZtGameLog.e("ZtGameStorageFileReader", Log.getStackTraceString(e));
            }
        }
    }


    /**
     * Copies 1024-byte chunks until read returns -1, then decodes the bytes with the platform
     * default charset. The finally block closes the stream in every case, so a second call fails
     * and returns an empty string.
     */
    public String readContent() {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(1024);
        byte[] buffer = new byte[1024];
        int length = -1;
        try {
            if (mInputStream != null) {
                while ((length = mInputStream.read(buffer, 0, buffer.length)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                byte[] result = outputStream.toByteArray();
                return new String(result);
            }
        } catch (Throwable e) {
            ZtGameLog.e("ZtGameStorageFileReader", Log.getStackTraceString(e));
        } finally {
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (Throwable e) {
                    ZtGameLog.e("ZtGameStorageFileReader", Log.getStackTraceString(e));
                }
            }
        }

        return "";
    }
}
