package com.kuaishou.weapon.sensor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Counts which of a list of paths exist, and reads small text files.
 */
public final class FileExistenceCounter {
    private FileExistenceCounter() {
    }

    /** Number of the given paths that exist; 0 for null. */
    public static int count(String[] paths) {
        int count = 0;
        if (paths == null) {
            return count;
        }
        for (String path : paths) {
            if (path != null && new File(path).exists()) {
                count++;
            }
        }
        return count;
    }

    /** The file's lines joined by '\n'; null when it can't be read. */
    public static String readFile(String path) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (Throwable e) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
