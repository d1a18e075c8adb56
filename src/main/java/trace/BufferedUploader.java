/*
 * Behaves like Uploader but keeps a second set of state in the fields ending in 2 (mapping,
 * buffer, pool, counters, encoder) and overrides writeEncoded, writeWithThreadEncoder, pollData
 * and getPool to use it. The superclass constructor has already prepared and mapped the same path;
 * this constructor maps it again for its own buffer and resets the header to zero. encoder2 can be
 * either of two encoder types, and writeWithThreadEncoder uses the thread's threadEncoder rather
 * than its encoder.
 */
package trace;

import logmodel.LogEvent;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class BufferedUploader extends Uploader {

    public BufferedUploader(int capacity, String filePath, Sample2 callback,
                            final TracerConfig options) {
        super(capacity, filePath, callback, options);
        this.capacity2 = capacity;
        if (this.file2 == null) {
            this.file2 = new File(filePath);
            // An existing file is kept only if it is exactly capacity bytes long and readable and
            // writable; otherwise it is deleted and recreated empty.
            if (file2.exists() && file2.length() != capacity
                    || !file2.canWrite()
                    || !file2.canRead()) {
                file2.delete();
            }
            if (!file2.exists()) {
                try {
                    file2.createNewFile();
                } catch (IOException io) {
                    file2 = null;
                }
            }
        }
        if (file2 != null) {
            try (RandomAccessFile raf = new RandomAccessFile(file2, "rw")) {
                // The mapping stays valid after the file is closed when this block ends.
                this.buffer2 = raf.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, this.capacity2);
                dataSize2 = 0;
                updateHeader2(0);
                // Writing starts right after the 4-byte header.
                this.buffer2.position(dataSize2 + 4);
            } catch (IOException e) {
                // Without a mapping there is no header: enabled2 is false and writes start at
                // position 0 of the direct fallback buffer.
                this.enabled2 = false;
                allocateFallback2(capacity2, e.getMessage());
            }
        } else {
            this.enabled2 = false;
            allocateFallback2(capacity2, "Create MMAP File failed");
        }
        this.callback2 = callback;
        // encoder2 is assigned only when options.encode is false and otherwise stays null;
        // perThreadEncoder picks which encoder type is used.
        if (!options.encode) {
            if (options.perThreadEncoder) {
                this.encoder2 = new ProtoParseException();
            } else {
                this.encoder2 = new RequestHostInfo();
            }
        }
        this.pool2 = new BufferPool(capacity2);
    }

    public final BufferPool pool2;
    // 为 false 时缓冲区不带开头 4 字节的长度
    public volatile boolean enabled2 = true;

    public final int capacity2;
    public final Sample2 callback2;
    public long startTime2;
    public long sequence2;
    public RequestHostInfo encoder2;
    public volatile int dataSize2;
    public File file2;
    public ByteBuffer buffer2;

    // 查询是否有最新的数据，用于主动捞取
    @Override
    public BufferPool.Chunk pollData() {
        //没有数据
        if (dataSize2 <= 0) return null;
        synchronized (this) {
            // Checked again under the lock because writeBytes2 may have flushed the buffer since
            // the unlocked read.
            if (dataSize2 <= 0) return null;
            return flushBuffer2();
        }
    }

    @Override
    public BufferPool getPool() {
        return pool2;
    }

    /**
     * Called with the object lock held. Example: with the header and 100 bytes stored, the
     * position is 104, so flip leaves 104 remaining; reading starts at 4 and the chunk holds 100
     * bytes, after which the header is reset to 0.
     */
    private BufferPool.Chunk flushBuffer2() {
        buffer2.flip();
        BufferPool.Chunk chunk = pool2.obtain();

        chunk.length = buffer2.remaining();
        // 减去出去4个开头的4个字节
        if (enabled2) {
            buffer2.position(4);
            chunk.length -= 4;
        }

        buffer2.get(chunk.data, 0, chunk.length);
        buffer2.clear();
        dataSize2 = 0;
        // reset header size
        if (enabled2) {
            buffer2.putInt(0);
            buffer2.position(4);
        }
        startTime2 = 0;
        sequence2 = 0;
        return chunk;
    }

    private void allocateFallback2(int capacity, String error) {
        this.buffer2 = ByteBuffer.allocateDirect(capacity);
        telemetry.Telemetry.Reporter.instance.report(error);
    }


    /**
     * Example: if 3 records are buffered and a fourth does not fit, it takes seq 4, the buffer
     * goes into a chunk and the callback gets start as the first record's timestamp and duration
     * up to the fourth's. A record larger than the emptied buffer's free space is dropped; that
     * only happens after a flush in the same call, so the flushed chunk is still reported, with a
     * null range.
     */
    private void writeBytes2(byte[] bytes, int byteNum, long timestamp) {
        BufferPool.Chunk chunk = null;
        long traceLen = -1;
        boolean drop = false;
        long start = 0;
        long seq = 0;
        synchronized (this) {
            seq = (++sequence2);
            if (startTime2 == 0) {
                this.startTime2 = timestamp;
            }
            start = this.startTime2;
            if (buffer2.remaining() < byteNum) {
                traceLen = timestamp - startTime2;
                chunk = flushBuffer2();
            }
            // 清空后仍放不下的记录被丢弃
            if (buffer2.remaining() < byteNum) {
                drop = true;
            } else {
                buffer2.put(bytes, 0, byteNum);
                updateHeader2(byteNum);
            }
        }
        // Callbacks run after the lock is released.
        if (drop) {
            if (callback2 != null) {
                // 推主动回调
                callback2.onBufferFlushed(null, chunk);
                // 丢包回调
                callback2.onBytesDropped(bytes);
            }
        } else {
            if (callback2 != null && chunk != null) {
                TimeRange range = new TimeRange();
                range.start = start;
                range.duration = traceLen;
                range.seq = seq;
                // 推主动回调
                callback2.onBufferFlushed(range, chunk);
            }
        }
    }

    private void updateHeader2(int byteNum) {
        dataSize2 += byteNum;
        if (enabled2) {
            int position = buffer2.position();
            buffer2.position(0);
            // The length is a big-endian int at offset 0, written without moving the write
            // position.
            buffer2.putInt(dataSize2);
            buffer2.position(position);
        }
    }

    @Override
    public void writeEncoded(LogEvent record) {
        int byteNum;
        byte[] bytes = this.encoder2.encode(record);
        byteNum = bytes.length;
        writeBytes2(bytes, byteNum, record.timestamp);
    }

    @Override
    public void writeWithThreadEncoder(LogEvent record) {
        WorkerTracer tracer = ThreadEncoders.threadLocal.get();
        ProtoParseException perEncoder = tracer.threadEncoder;

        int byteNum;
        byte[] bytes = perEncoder.encode(record);
        byteNum = bytes.length;
        writeBytes2(bytes, byteNum, record.timestamp);
    }
}
