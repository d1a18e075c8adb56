/*
 * Supplies helpers for crash reports: directory lookups that return null here, a regex for stack
 * trace lines, and a routine that enriches a ReportMessage's status map. appendDumpInfo decodes
 * info.mStatusMap as JSON, adds the size of each file in the dump directory, optional builder text
 * and up to 29 non-empty lines read by readLimitedLines, then writes the map back as JSON.
 * readLimitedLines reads its file only when the process type and the backtrace lengths allow it.
 */
package app.dump;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.collections.MapsKt;

import crash.ReportMessage;

import app.connection.Intrinsics;

import com.velbeno.utility.GsonHolder;

import com.facebook.datasource.FailureUtils;

public class DumpCollector {
    /**
     * Captures a frame such as "at a.b.C.run(C.java:42)" as group 1 "a.b.C", group 2 "run", group
     * 4 "C.java" and group 5 "42". The line number may be negative, and "Native method" matches in
     * any letter case, leaving groups 4 and 5 unset.
     */
    public static final Pattern STACK_LINE_PATTERN = Pattern.compile(".*at\\s+(.*)\\.(.*)\\(((.*):(-?\\d+)|Native method)\\)", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);

    /**
     * Returns no directory here, and DumpFileFinder skips any source whose dump directory is null.
     */
    public File getDumpDir(Context context) {
        return null;
    }

    public File getExtraDumpDir(Context context) {
        return null;
    }

    public ReportMessage createDumpInfo(File dumpFile, File outDir, File extraOutDir, int processType) {
        return null;
    }

    public final String readLimitedLines(File localFile, ReportMessage info, int processType, int maxLineCount) {
        // Process types 1 and 3 are never read
        boolean flag2 = processType == 1 || processType == 3;
        // A backtrace counts only when it is longer than 30 characters. If either one counts, the
        // file is not read and null is returned.
        boolean javainfo = (info.mJavaBacktrace == null || info.mJavaBacktrace.length() <= 30) ? false : true;
        boolean nativeInfo = (info.mNativeBacktrace == null || info.mNativeBacktrace.length() <= 30) ? false : true;
        boolean bigInfo = javainfo || nativeInfo;

        if (flag2 || bigInfo) {
            return null;
        }
        try {
            StringBuilder newInfoStrBuilder = new StringBuilder();
            BufferedReader localBufferedReader = new BufferedReader(new FileReader(localFile));
            int innerCount = 0;
            try {
                String line;
                while ((line = localBufferedReader.readLine()) != null) {
                    // Blank lines are skipped before counting, so they never use up the limit.
                    if (Intrinsics.areEqual(line, "")) {
                        continue;
                    }
                    // The counter rises before the check, so at most maxLineCount - 1 lines are
                    // kept. With 30, the 30th non-empty line ends the loop unread, and 29 lines
                    // are joined, each followed by ';'.
                    if (++innerCount >= maxLineCount) {
                        break;
                    }
                    newInfoStrBuilder.append(line);
                    newInfoStrBuilder.append(";");
                }
            } catch (Throwable readError) {
                // Closes the reader with the error attached, then rethrows so the outer catch
                // turns the failure into a null result.
                FailureUtils.closeQuietly(localBufferedReader, readError);
                throw readError;
            }
            FailureUtils.closeQuietly(localBufferedReader, null);
            return newInfoStrBuilder.toString();
        } catch (Throwable ignored) {
            // Unreadable files yield no extra info
        }
        return null;
    }

    public void appendDumpInfo(File dumpDir, File file, ReportMessage info, StringBuilder builder, int processType) {
        try {
            String mStatusMap = info.mStatusMap;

            Map<String, Object> preInfoMap;
            Map<String, Object> statusMap;
            try {
                // Decodes into a HashMap and then copies it to a mutable map. If parsing fails, an
                // empty map is used instead, so the keys added below are still saved.
                Object statusObject = GsonHolder.gson.fromJson(mStatusMap,
                        TypeToken.getParameterized(HashMap.class, String.class, Object.class).getType());
                Intrinsics.checkExpressionValueIsNotNull(statusObject, "RAW_GSON.fromJson<Map<String, Any>>(\n          mStatusMap, TypeToken\n            .getParameterized(HashMap::class.java, String::class.java, Any::class.java).type\n        )");
                preInfoMap = MapsKt.toMutableMap((Map) statusObject);

            } catch (Exception localException) {
                localException.printStackTrace();
                preInfoMap = new LinkedHashMap<>();
            }

            statusMap = preInfoMap;

            File[] dumpFiles;

            // Each regular file adds a key "dump_<name>" holding its size in bytes, and
            // subdirectories are skipped.
            if (dumpDir.isDirectory()) {
                dumpFiles = dumpDir.listFiles();
                if (dumpFiles != null) {
                    for (File file2 : dumpFiles) {
                        if (!file2.isFile()) {
                            continue;
                        }

                        statusMap.put("dump_" + file2.getName(), file2.length());
                    }
                }

                // dump_num comes from a second listing that counts every entry, directories
                // included, so it can exceed the number of dump_ keys.
                dumpFiles = dumpDir.listFiles();

                statusMap.put("dump_num", dumpFiles != null ? dumpFiles.length : 0);
            }

            if (builder != null) {
                String builderStr = builder.toString();
                Intrinsics.checkExpressionValueIsNotNull(builderStr, "it.toString()");
                statusMap.put("dump_extra_info", builderStr);
            }
            // Called with a limit of 30, so at most 29 lines are stored.
            String dumpStr = readLimitedLines(file, info, processType, 30);

            if (dumpStr != null) {
                statusMap.put("dump_extra_info2", dumpStr);
            }
            // Writes the merged map back. Any exception in this method leaves mStatusMap as it
            // was.
            info.mStatusMap = GsonHolder.gson.toJson(statusMap);

        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
