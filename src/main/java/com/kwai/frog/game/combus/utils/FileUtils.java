/*
 * Static helpers for file paths, sizes, deletion, copying and moving on local storage. Path
 * helpers split strings on '/' alone. The move helpers, renameTo and renameToByCopy, first clear
 * the destination through deleteFileWithRename and create its parent folder. renameToByCopy then
 * copies with copy and removes the source through deleteFile. Folder copies run copyFileDir, which
 * calls copyDirFile for each file. No state is shared, and only getUniqueFileName is synchronized
 * on the class.
 */
package com.kwai.frog.game.combus.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.kwai.frog.game.combus.log.ZtGameLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

  /**
   * The whole file read as UTF-8 text; "" when it can't be read.
   */
  public static String readFileToString(File file) {
    try {
      // All bytes are read at once, so memory grows with the file; any IOException, such as a
      // missing file, is logged and gives "".
      return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
    } catch (IOException e) {
      ZtGameLog.e("FileUtils", "readFileToString " + file + " " + e);
      return "";
    }
  }

  /**
   * The file is first renamed to its own path with the current millisecond count appended, which
   * frees the original path at once; if that rename fails it is deleted in place. The result is
   * deleteFile's, and a null file gives false.
   */
  public static boolean deleteFileWithRename(File file) {
    if (file != null) {
      File toFile = new File(file.getAbsolutePath() + System.currentTimeMillis());
      if (file.renameTo(toFile)) {
        return deleteFile(toFile);
      } else {
        return deleteFile(file);
      }
    }
    return false;
  }

  /**
   * 确保文件的文件夹，存在，否则自动创建
   */
  public static File ensureDirsExist(File dirs) {
    // The result of mkdirs is not checked; the same object comes back so the call can be chained,
    // and null stays null.
    if (dirs != null && !dirs.exists()) {
      dirs.mkdirs();
    }
    return dirs;
  }

  /**
   * 文件名是非法字符包括：\ / : * ? " < > | 还有空格
   */
  public static String filterIllegalFileNameCharacter(String orignName) {
    String processedName = orignName;
    if (!TextUtils.isEmpty(processedName)) {
      // Each listed ASCII or full-width mark is dropped, then each run of whitespace becomes one
      // underscore: "my file?.txt" becomes "my_file.txt". Null or "" come back unchanged.
      processedName = processedName.replaceAll("[\\\\/:*?~!@#$%^&\"'<>,;|‘；！￥……：“”‘’。，、？]", "").replaceAll("\\s+", "_");
    }
    return processedName;
  }

  public static String getFileExt(final String fileName) {
    if (!TextUtils.isEmpty(fileName)) {
      // The dot must follow the last '/': "dir/photo.jpg" (slash 3, dot 9) gives "jpg", while
      // "a.b/file" (dot 1, slash 3) gives "". A trailing dot gives "".
      int extStartIdx = fileName.lastIndexOf('/');
      int extEndIdx = fileName.lastIndexOf('.');
      if (extEndIdx > extStartIdx) {
        return fileName.substring(extEndIdx + 1);
      }
    }
    return "";
  }

  public static String getFileName(final String fullFilePath) {
    // With no '/', lastIndexOf gives -1, and -1 + 1 is 0, so the whole string comes back.
    return TextUtils.isEmpty(fullFilePath) ? "" : fullFilePath.substring(fullFilePath.lastIndexOf('/') + 1);
  }

  public static String getFileNameWithoutExt(final String fileName) {
    String nameNoExt = "";
    if (!TextUtils.isEmpty(fileName)) {
      // "dir/photo.jpg" has slash 3 and dot 9, so substring(4, 9) is "photo"; in "v1.0/readme" the
      // dot at 2 comes before the slash at 4, so the end moves to the length and "readme" comes
      // back.
      int extStartIdx = fileName.lastIndexOf('/');
      int extEndIdx = fileName.lastIndexOf('.');
      if (extEndIdx <= extStartIdx) {
        extEndIdx = fileName.length();
      }
      nameNoExt = fileName.substring(extStartIdx + 1, extEndIdx);
    }
    return nameNoExt;
  }

  /**
   * Folders are walked recursively and file lengths summed; an unlistable folder adds 0, and an
   * exception only ends the sum at the level where it occurs, whose partial total is still added
   * by its caller.
   */
  public static long getFileSizeInBytes(File file) {
    long size = 0;
    try {
      if (file != null) {
        if (file.isDirectory()) {
          File[] subFiles = file.listFiles();
          if (subFiles != null) {
            for (int i = 0; i < subFiles.length; i++) {
              size += getFileSizeInBytes(subFiles[i]);
            }
          }
        } else {
          size += file.length();
        }
      }
    } catch (Exception e) {
    }
    return size;
  }

  public static String getFolderPath(final String fullFilePath) {
    if (!TextUtils.isEmpty(fullFilePath)) {
      int lastDelimitorPos = fullFilePath.lastIndexOf('/');
      // A '/' at index 0 is not used, so "/a.txt" gives "" rather than "/"; "dir/a.txt" gives
      // "dir".
      if (lastDelimitorPos > 0) {
        return fullFilePath.substring(0, lastDelimitorPos);
      }
    }
    return "";
  }

  public static boolean isFileAndExist(String path) {
    if (TextUtils.isEmpty(path)) {
      return false;
    }
    File file = new File(path);
    return file.exists() && file.isFile();
  }

  /**
   * 删除指定的文件
   */
  public static boolean deleteFile(File file) {
    // Folders are emptied depth-first before their own delete. A file that won't delete is left to
    // deleteOnExit and reports false. For a folder only its own delete decides the result, and
    // that fails while any child remains.
    boolean success = false;
    if (file != null) {
      if (file.isFile()) {
        success = file.delete();
        if (!success) {
          file.deleteOnExit();
        }
      } else if (file.isDirectory()) {
        File[] files = file.listFiles();
        if (files != null) {
          for (File f : files) {
            deleteFile(f);
          }
        }
        success = file.delete();
      }
    }
    return success;
  }

  /**
   * The same string is returned so the call can be used inline; a failed mkdirs is not reported.
   */
  public static String ensureDirsExist(String dirPath) {
    File dir = new File(dirPath);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dirPath;
  }

  public static long getFileSizeInBytes(String filePath) {
    if (!TextUtils.isEmpty(filePath)) {
      return getFileSizeInBytes(new File(filePath));
    }
    return 0;
  }

  /**
   * MediaStore video rows whose DATA column equals the absolute path are removed only after the
   * file itself is deleted; if the delete fails the index is left alone and false comes back.
   */
  public static boolean deleteFileAndMediaStore(Context context, File file) {
    if (file != null && file.delete()) {
      ContentResolver resolver = context.getContentResolver();
      resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + " = ?", new String[]{file.getAbsolutePath()});
      return true;
    }
    return false;
  }

  public static boolean isFileAndExist(File parent, String name) {
    if (TextUtils.isEmpty(name)) {
      return false;
    }
    File file = new File(parent, name);
    return file.exists() && file.isFile();
  }

  /**
   * Equal absolute paths give true without touching the disk. Otherwise any existing destination
   * is cleared and its parent created before File.renameTo, whose result is returned.
   */
  public static boolean renameTo(File srcFile, File destFile) {
    if (srcFile != null && destFile != null) {
      if (!srcFile.getAbsolutePath().equals(destFile.getAbsolutePath())) {
        deleteFileWithRename(destFile);
        ensureDirsExist(destFile.getParentFile());
        return srcFile.renameTo(destFile);
      } else {
        return true;
      }
    }
    return false;
  }

  /**
   * Streams through a 4096-byte buffer after creating missing parent folders. It logs and returns
   * false for a missing source, a failed mkdirs or any exception, and closes both streams in every
   * case.
   */
  public static boolean copyDirFile(File fromFile, File toFile) {
    BufferedInputStream bis = null;
    BufferedOutputStream bos = null;
    if (!fromFile.exists()) {
      ZtGameLog.e("cppyFile", new StringBuilder("file not exist:").append(fromFile.getAbsolutePath()).toString());
      return false;
    }
    if (!toFile.getParentFile().isDirectory()) {
      if (!toFile.getParentFile().mkdirs()) {
        ZtGameLog.e("cppyFile", new StringBuilder("mkdir failed:").append(toFile.getParent()).toString());
        return false;
      }
    }
    try {
      bis = new BufferedInputStream(new FileInputStream(fromFile));
      bos = new BufferedOutputStream(new FileOutputStream(toFile));
      byte[] buf = new byte[4096];
      int len = 0;
      while ((len = bis.read(buf, 0, buf.length)) != -1) {
        if (len > 0) {
          bos.write(buf, 0, len);
        }
      }
      bos.flush();
      return true;
    } catch (Exception e) {
      ZtGameLog.e("copyFile", "exception: " + e);
    } finally {
      if (bis != null) {
        try {
          bis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (bos != null) {
        try {
          bos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return false;
  }

  /**
   * The destination is cleared first and copy is called with overwrite set; a failed copy leaves
   * the source in place.
   */
  public static void renameToByCopy(File srcFile, File destFile) {
    if (srcFile != null && destFile != null && !srcFile.getAbsolutePath().equals(destFile.getAbsolutePath())) {
      deleteFileWithRename(destFile);
      ensureDirsExist(destFile.getParentFile());
      // The source is deleted only when the copy succeeded.
      if (copy(srcFile, destFile, true)) {
        deleteFile(srcFile);
      }
    }
  }

  /**
   * Nothing is returned, so a caller learns of failure only from the log or from the deleted
   * destination. The same-path check comes first because opening the output would truncate the
   * input before it is read.
   */
  public static void copyFile(File srcFile, File desFile) {
    if (srcFile.getAbsolutePath().equals(desFile.getAbsolutePath())) {
      return;
    }
    InputStream in = null;
    OutputStream out = null;
    try {
      in = new FileInputStream(srcFile);
      out = new FileOutputStream(desFile);
      byte[] buff = new byte[1024];
      int len = 0;
      while ((len = in.read(buff)) >= 0) {
        out.write(buff, 0, len);
      }
    } catch (IOException e) {
      ZtGameLog.e("FileUtils", "copyFile " + srcFile + " -> " + desFile + " " + e);
      // A partly written destination is removed, so a caller that checks it sees the failure.
      if (out != null) {
        CloseUtils.closeQuietly(out);
        deleteFile(desFile);
      }
    } finally {
      CloseUtils.closeQuietly(in);
      CloseUtils.closeQuietly(out);
    }
  }

  /**
   * 整个目录的拷贝
   *
   * @return 是否拷贝成功
   */
  public static boolean copyFileDir(String fromFileDir, String toFileDir) {
    // ret starts true, so an empty source folder counts as a success.
    boolean ret = true;
    File srcDir = new File(fromFileDir);
    File dstDir = new File(toFileDir);

    if (!srcDir.isDirectory()) {
      return false;
    }

    if (!dstDir.isDirectory()) {
      if (!dstDir.mkdirs()) {
        return false;
      }
    }

    File[] srcFiles = srcDir.listFiles();
    if (srcFiles == null) {
      return false;
    }
    // The loop stops at the first file or subfolder that fails, leaving what was already copied in
    // place; entries that are neither a file nor a folder are skipped.
    for (File file : srcFiles) {
      File oneDstFile = new File(dstDir, file.getName());

      if (file.isFile()) {
        ret = copyDirFile(file, oneDstFile);
        if (!ret) {
          break;
        }
      } else if (file.isDirectory()) {
        ret = copyFileDir(file.getAbsolutePath(),
                oneDstFile.getAbsolutePath());
        if (!ret) {
          break;
        }
      }
    }
    return ret;
  }

  public static boolean deleteFileAndMediaStore(Context context, String path) {
    if (!TextUtils.isEmpty(path)) {
      return deleteFileAndMediaStore(context, new File(path));
    }
    return false;
  }


  /**
   * A free name comes back as is; otherwise name_1.ext, name_2.ext and so on are tried in turn, so
   * "log.txt" becomes "log_1.txt". With no dot after index 0 the extension is empty and a trailing
   * dot stays, so "log" becomes "log_1.". Nothing is created, so the name was free only when
   * checked.
   */
  public static synchronized String getUniqueFileName(File baseDirectory, String fileNameBase) {
    File file = new File(baseDirectory, fileNameBase);
    if (!file.exists()) {
      return file.getAbsolutePath();
    }

    String fileName = fileNameBase;
    String extName = "";
    int dotIndex = fileNameBase.lastIndexOf(".");
    if (dotIndex > 0) {
      fileName = fileNameBase.substring(0, dotIndex);
      extName = fileNameBase.substring(dotIndex + 1);
    }

    int index = 1;
    while (true) {
      String name = String.format("%s_%d.%s", fileName, index, extName);
      file = new File(baseDirectory, name);
      if (!file.exists()) {
        return file.getAbsolutePath();
      }
      index++;
    }
  }

  /**
   * Equal strings give true without touching the disk; different spellings of one path still reach
   * the File overload's absolute-path check.
   */
  public static boolean renameTo(String src, String dst) {
    if (!TextUtils.isEmpty(src) && !TextUtils.isEmpty(dst)) {
      if (!src.equals(dst)) {
        return renameTo(new File(src), new File(dst));
      } else {
        return true;
      }
    }
    return false;
  }

  public static void renameToByCopy(String src, String dst) {
    if (!TextUtils.isEmpty(src) && !TextUtils.isEmpty(dst)) {
      if (!src.equals(dst)) {
        renameToByCopy(new File(src), new File(dst));
      }
    }
  }

  /**
   * Works like the File overload but on path strings; only exactly equal strings count as the same
   * file.
   */
  public static void copyFile(String src, String dst) {
    if (src.equals(dst)) {
      return;
    }
    InputStream in = null;
    OutputStream out = null;
    try {
      in = new FileInputStream(src);
      out = new FileOutputStream(dst);
      byte[] buff = new byte[1024];
      int len = 0;
      while ((len = in.read(buff)) >= 0) {
        out.write(buff, 0, len);
      }
    } catch (IOException e) {
      ZtGameLog.e("FileUtils", "copyFile " + src + " -> " + dst + " " + e);
      // A partly written destination is removed, so a caller that checks it sees the failure.
      if (out != null) {
        CloseUtils.closeQuietly(out);
        deleteFile(new File(dst));
      }
    } finally {
      CloseUtils.closeQuietly(in);
      CloseUtils.closeQuietly(out);
    }
  }

  /** Size of a file, or of all files under a folder; see getFileSizeInBytes. */
  public static long getFolderSize(File file) {
    return getFileSizeInBytes(file);
  }

  public static long getSize(File file) {
    return getFileSizeInBytes(file);
  }

  /** True for a missing file, an empty file or a folder with nothing in it. */
  public static boolean isEmpty(File file) {
    if (file == null || !file.exists()) {
      return true;
    }
    if (file.isDirectory()) {
      String[] names = file.list();
      return names == null || names.length == 0;
    }
    return file.length() == 0;
  }

  /** Deletes the file or the folder with all it holds; true when nothing is left. */
  public static boolean deleteRecursively(File file) {
    // Children are listed only for folders and deleted depth-first, each result ignored; the final
    // check also counts a file that is already gone as success.
    File[] children = file.isDirectory() ? file.listFiles() : null;
    if (children != null) {
      for (File child : children) {
        deleteRecursively(child);
      }
    }
    return file.delete() || !file.exists();
  }

  public static void delete(File file) {
    // Null and missing files are skipped, and the result of deleteRecursively is dropped.
    if (file != null && file.exists()) {
      deleteRecursively(file);
    }
  }

  /** Copies a file; an existing target is replaced only when overwrite is set. */
  public static boolean copy(File src, File dst, boolean overwrite) {
    // A null or non-file source, or an existing target without overwrite, gives false before
    // anything opens; missing parent folders are then created.
    if (src == null || !src.isFile() || (dst.exists() && !overwrite)) {
      return false;
    }
    File parent = dst.getParentFile();
    if (parent != null) {
      parent.mkdirs();
    }
    // try-with-resources closes both streams even on failure; an IOException gives false and may
    // leave a partly written dst.
    try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
      byte[] buff = new byte[8192];
      int len;
      while ((len = in.read(buff)) >= 0) {
        out.write(buff, 0, len);
      }
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  /** The names in a folder joined by the separator, each folder name ending with "/". */
  public static String describeDir(String separator, File dir) {
    // A file "a.txt" and a folder "img" with ", " give "a.txt, img/". The order is whatever
    // listFiles returns, and a non-folder or unlistable folder gives "".
    File[] children = dir.listFiles();
    if (children == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (File child : children) {
      if (sb.length() > 0) {
        sb.append(separator);
      }
      sb.append(child.getName()).append(child.isDirectory() ? "/" : "");
    }
    return sb.toString();
  }

  /** Bytes of the data partition in all, and free for the app. */
  public static long romTotal() {
    return android.os.Environment.getDataDirectory().getTotalSpace();
  }

  public static long romAvailable() {
    return android.os.Environment.getDataDirectory().getUsableSpace();
  }

  /** The file's lines in UTF-8 (or the given charset); none when it can't be read. */
  public static java.util.List<String> readLines(File file, java.nio.charset.Charset charset, int unused) {
    // The int argument is never read; a null charset falls back to UTF-8, and any IOException
    // gives a new empty list.
    try {
      return java.nio.file.Files.readAllLines(file.toPath(),
          charset != null ? charset : java.nio.charset.StandardCharsets.UTF_8);
    } catch (IOException e) {
      return new java.util.ArrayList<>();
    }
  }
}
