package subtitle;

public class PooledSubtitleOutputBuffer extends SubtitleOutputBuffer {
    public final SubtitleDecoder owner;

    public PooledSubtitleOutputBuffer(SubtitleDecoder owner) {
        this.owner = owner;
    }

    // hands this buffer back to the owner's pool of free output buffers
    @Override
    public void release() {
        // Cleared before being stored, so a reused buffer carries no old flags or subtitle.
        this.owner.releaseOutputBuffer(this);
    }
}
