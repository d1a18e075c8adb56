// Stand-in for the maker's fork of the disk LRU cache (disklrucache, not served here): hands on to the served com.jakewharton DiskLruCache.
package disklrucache;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A journaled LRU cache of files in one directory. The fork lets its callers read the directory,
 * the journal file and the size limit, and change the limit by setting maxSize and submitting
 * cleanupCallable to executorService; the work is the served cache's.
 */
public final class DiskLruCache implements Closeable {
    public final File directory;
    /** The journal file. */
    public final File c;
    public long maxSize;
    public final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /** Applies maxSize and trims the cache to it. */
    public final Callable<Void> cleanupCallable = () -> {
        applyMaxSize();
        return null;
    };

    private final com.jakewharton.disklrucache.DiskLruCache mCache;

    private DiskLruCache(File directory, long maxSize, com.jakewharton.disklrucache.DiskLruCache cache) {
        this.directory = directory;
        this.c = new File(directory, "journal");
        this.maxSize = maxSize;
        mCache = cache;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        return new DiskLruCache(directory, maxSize,
                com.jakewharton.disklrucache.DiskLruCache.open(directory, appVersion, valueCount, maxSize));
    }

    private synchronized void applyMaxSize() {
        mCache.setMaxSize(maxSize);
    }

    /** The size limit in bytes. */
    public synchronized long Q() {
        return mCache.getMaxSize();
    }

    /** Removes the entry for key. */
    public boolean Y(String key) throws IOException {
        return mCache.remove(key);
    }

    /** The same removal, under the name the low-storage clean-up calls. */
    public boolean remove(String key) throws IOException {
        return Y(key);
    }

    public Snapshot get(String key) throws IOException {
        com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot = mCache.get(key);
        return snapshot == null ? null : new Snapshot(snapshot);
    }

    public Editor edit(String key) throws IOException {
        com.jakewharton.disklrucache.DiskLruCache.Editor editor = mCache.edit(key);
        return editor == null ? null : new Editor(editor);
    }

    public long size() {
        return mCache.size();
    }

    public boolean isClosed() {
        return mCache.isClosed();
    }

    public void flush() throws IOException {
        mCache.flush();
    }

    @Override
    public void close() throws IOException {
        mCache.close();
    }

    /** Closes the cache and deletes its directory. */
    public void delete() throws IOException {
        mCache.delete();
    }

    /** The values of one entry as they were when it was read. */
    public static final class Snapshot implements Closeable {
        private final com.jakewharton.disklrucache.DiskLruCache.Snapshot mSnapshot;

        Snapshot(com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot) {
            mSnapshot = snapshot;
        }

        public String getString(int index) throws IOException {
            return mSnapshot.getString(index);
        }

        @Override
        public void close() {
            mSnapshot.close();
        }
    }

    /** Writes the values of one entry; commit publishes them. */
    public static final class Editor {
        private final com.jakewharton.disklrucache.DiskLruCache.Editor mEditor;

        Editor(com.jakewharton.disklrucache.DiskLruCache.Editor editor) {
            mEditor = editor;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return mEditor.newOutputStream(index);
        }

        public void commit() throws IOException {
            mEditor.commit();
        }
    }
}
