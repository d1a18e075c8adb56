/*
 * Keeps a free list of byte chunks of capacity bytes so flushed buffers can be reused instead of
 * reallocated; obtain and recycle both lock the same list, so chunks can be taken and returned
 * from different threads.
 */
package trace;

import java.util.LinkedList;

// pooling
public class BufferPool {
    public final LinkedList<Chunk> freeList = new LinkedList<>();
    public final int capacity;

    public BufferPool(int capacity) {
        this.capacity = capacity;
    }

    public Chunk obtain() {
        Chunk chunk;
        synchronized (freeList) {
            if (freeList.isEmpty()) {
                chunk = new Chunk();
                chunk.data = new byte[capacity];
                chunk.length = 0;
            } else {
                // A reused chunk keeps its old bytes, but its length starts again at 0.
                chunk = freeList.pop();
                chunk.length = 0;
            }
        }
        return chunk;
    }

    public void recycle(Chunk chunk) {
        synchronized (freeList) {
            // At most 10 chunks are kept; a chunk recycled beyond that is not stored.
            if (freeList.size() >= 10) {
                return;
            }
            freeList.add(chunk);
        }
    }

    public static class Chunk {
        public byte[] data;
        public int length;
    }
}
