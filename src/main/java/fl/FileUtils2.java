/*
 * Measures, deletes and archives files on disk. zipFile writes a file or directory into an archive
 * beside it through a DedupZipOutputStream, which renames repeated entry names. It passes the walk
 * to ZipUtils2.addToZip, then calls delete on the source unless an IOException was caught.
 */
package fl;

import aegon.chrome.base.o_2;

import com.facebook.internal.f_2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.zip.ZipOutputStream;

public class FileUtils2 {
	public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal();

	public FileUtils2() {
	}

	/**
	 * Null, missing or unreadable input counts as 0. A directory's size is the recursive sum of
	 * its children. An exception partway through the walk returns the sum reached so far.
	 */
	public static long calculateSize(File file) {
		long size = 0L;
		if (file == null) {
			size = 0L;
		} else if (!file.exists()) {
			size = 0L;
		} else if (!file.canRead()) {
			size = 0L;
		} else {
			try {
				if (file.isDirectory()) {
					File[] children = file.listFiles();
					// listFiles returns null on an I/O error, so such a directory counts as empty.
					if (children == null) {
						return 0L;
					}
					int count = children.length;

					long childSize;
					for (int i = 0; i < count; size += childSize) {
						File child = children[i];
						childSize = calculateSize(child);
						++i;
					}
				} else {
					size = 0L + file.length();
				}
			} catch (Exception e) {
			}
		}

		return size;
	}

	/**
	 * Children are deleted first because File.delete removes only empty directories. A child that
	 * fails does not stop the walk, and the result depends only on the top-level delete. Null
	 * input, or a path that is neither a file nor a directory, returns false.
	 */
	public static boolean deleteRecursively(File file) {
		if (file == null) {
			return false;
		} else {
			try {
				if (file.isFile()) {
					if (!file.delete()) {
						file.deleteOnExit();
						return false;
					} else {
						return true;
					}
				}

				if (file.isDirectory()) {
					File[] children = file.listFiles();
					if (children != null) {
						int count = children.length;
						int i = 0;

						while (i < count) {
							File child = children[i];
							deleteRecursively(child);
							++i;
						}
					}
					return file.delete();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return false;
		}
	}

	public static void zipFile(File file) {
		if (file != null) {
			if (file.exists()) {
				String path = file.getAbsolutePath();
				// A path that already ends in ".zip" is skipped. Otherwise "/x/log" is archived to
				// "/x/log.zip", replacing any existing archive, because the stream is opened with
				// append false.
				if (!path.endsWith(".zip")) {
					File archive = new File(o_2.concat(path, ".zip"));
					File[] files = new File[]{file};
					// The source is removed only when zipping raised no I/O error
					boolean deleteSource = true;
					ZipOutputStream stream = null;

					try {
						byte[] buffer = new byte[4096];
						stream = new DedupZipOutputStream(new BufferedOutputStream(new FileOutputStream(archive, false)));

						for(int i = 0; i < 1; ++i) {
							ZipUtils2.addToZip(stream, files[i], null, buffer);
						}

						stream.flush();
						stream.closeEntry();
						stream.close();
					} catch (IOException e) {
						e.printStackTrace();
						deleteSource = false;
					} finally {
						f_2.closeQuietly(stream);
					}

					if (deleteSource) {
						file.delete();
					}
				}
			}
		}
	}
}
