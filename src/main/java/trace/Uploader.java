/*
 * Collects encoded log records in a buffer mapped onto a file of exactly capacity bytes, or in a
 * direct in-memory buffer when the file cannot be created or mapped. With a mapped file the first
 * 4 bytes hold the number of stored bytes, updated after each write. Both write methods encode
 * outside any lock and pass the bytes to writeBytes, which under the object lock flushes the
 * buffer into a pooled chunk for the callback when a record does not fit; pollData takes out
 * whatever is buffered on demand.
 */
package trace;

import logmodel.LogEvent;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 把编码后的记录写入 mmap 缓冲区，缓冲区写满时交给回调
 */
public class Uploader {
    public final BufferPool pool;
    // 为 false 时缓冲区不带开头 4 字节的长度
    public volatile boolean enabled = true;

    public final int capacity;
    public final Sample2 callback;
    public long sequence;
    public RequestHostInfo encoder;
    public volatile int dataSize;
    public File file;
    public ByteBuffer buffer;

    public Uploader(int capacity, String filePath, Sample2 callback,
                    final TracerConfig options) {
        this.capacity = capacity;
        if (this.file == null) {
            this.file = new File(filePath);
            // An existing file is kept only if it is exactly capacity bytes long and readable and
            // writable; otherwise it is deleted and recreated empty.
            if (file.exists() && file.length() != capacity
                    || !file.canWrite()
                    || !file.canRead()) {
                file.delete();
            }
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException io) {
                    file = null;
                }
            }
        }
        if (file != null) {
            try {
                try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                    // The mapping stays valid after the file is closed at the end of this block.
                    this.buffer = raf.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, this.capacity);
                }
                dataSize = 0;
                // The header is set to zero, so bytes an earlier run left in the file are no
                // longer counted; writing then starts right after the header.
                updateHeader(0);
                this.buffer.position(dataSize + 4);
            } catch (IOException e) {
                // Without a mapping there is no header: enabled is false and writes start at
                // position 0 of the fallback buffer.
                this.enabled = false;
                allocateFallback(capacity, e.getMessage());
            }
        } else {
            this.enabled = false;
            allocateFallback(capacity, "Create MMAP File failed");
        }
        this.callback = callback;
        if (!options.encode) {
            this.encoder = new RequestHostInfo();
        }
        this.pool = new BufferPool(capacity);
    }

    // 查询是否有最新的数据，用于主动捞取
    public BufferPool.Chunk pollData() {
        //没有数据
        if (dataSize <= 0) return null;
        synchronized (this) {
            // Checked again under the lock because writeBytes may have flushed the buffer since
            // the unlocked read.
            if (dataSize <= 0) return null;
            return flushBuffer();
        }
    }

    public BufferPool getPool() {
        return pool;
    }

    /**
     * Example with the header: after 100 bytes of records the position is 104; flip leaves 104
     * remaining, reading starts at 4 and the chunk gets 100 bytes, then the header is reset to 0.
     */
    public final BufferPool.Chunk flushBuffer() {
        buffer.flip();
        BufferPool.Chunk chunk = pool.obtain();

        chunk.length = buffer.remaining();
        // 减去出去4个开头的4个字节
        if (enabled) {
            buffer.position(4);
            chunk.length -= 4;
        }

        buffer.get(chunk.data, 0, chunk.length);
        buffer.clear();
        dataSize = 0;
        // reset header size
        if (enabled) {
            buffer.putInt(0);
            buffer.position(4);
        }
        startTime = 0;
        sequence = 0;
        return chunk;
    }

    public final void allocateFallback(int capacity, String error) {
        this.buffer = ByteBuffer.allocateDirect(capacity);
        telemetry.Telemetry.Reporter.instance.report(error);
    }


    /**
     * Example: with 3 records buffered, a fourth that does not fit takes seq 4 and triggers a
     * flush; the callback gets that chunk with start as the first record's timestamp and duration
     * up to the fourth's. A record longer than the emptied buffer's free space is dropped, and
     * since a drop only follows a flush in the same call, the flushed chunk is still passed on,
     * with a null range.
     */
    public final void writeBytes(byte[] bytes, int byteNum, long timestamp) {
        BufferPool.Chunk chunk = null;
        long traceLen = -1;
        boolean drop = false;
        long start = 0;
        long seq = 0;
        synchronized (this) {
            seq = (++sequence);
            if (startTime == 0) {
                this.startTime = timestamp;
            }
            start = this.startTime;
            if (buffer.remaining() < byteNum) {
                traceLen = timestamp - startTime;
                chunk = flushBuffer();
            }
            // 清空后仍放不下的记录被丢弃
            if (buffer.remaining() < byteNum) {
                drop = true;
            } else {
                buffer.put(bytes, 0, byteNum);
                updateHeader(byteNum);
            }
        }
        // Callbacks run after the lock is released.
        if (drop) {
            if (callback != null) {
                // 推主动回调
                callback.onBufferFlushed(null, chunk);
                // 丢包回调
                callback.onBytesDropped(bytes);
            }
        } else {
            if (callback != null && chunk != null) {
                TimeRange range = new TimeRange();
                range.start = start;
                range.duration = traceLen;
                range.seq = seq;
                // 推主动回调
                callback.onBufferFlushed(range, chunk);
            }
        }
    }

    public final void updateHeader(int byteNum) {
        dataSize += byteNum;
        if (enabled) {
            // The length is stored as a big-endian int at offset 0 without moving the write
            // position.
            int position = buffer.position();
            buffer.position(0);
            buffer.putInt(dataSize);
            buffer.position(position);
        }
    }

    public long startTime;

    public void writeEncoded(LogEvent record) {
        int byteNum;
        byte[] bytes = this.encoder.encode(record);
        byteNum = bytes.length;
        writeBytes(bytes, byteNum, record.timestamp);
    }

    public void writeWithThreadEncoder(LogEvent record) {
        WorkerTracer tracer = ThreadEncoders.threadLocal.get();
        RequestHostInfo perEncoder = tracer.encoder;

        int byteNum;
        byte[] bytes = perEncoder.encode(record);
        byteNum = bytes.length;
        writeBytes(bytes, byteNum, record.timestamp);
    }

    // 回调接口
    public interface Sample2 {
        void onBytesDropped(byte[] data);

        void onBufferFlushed(TimeRange range, BufferPool.Chunk buffer);
    }
}
