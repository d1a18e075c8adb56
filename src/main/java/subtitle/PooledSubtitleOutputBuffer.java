package subtitle;

public class PooledSubtitleOutputBuffer extends SubtitleOutputBuffer {
    public final SubtitleDecoder owner;

    public PooledSubtitleOutputBuffer(SubtitleDecoder owner) {
        this.owner = owner;
    }

    // hands this buffer back to the owner's pool of free output buffers
    @Override
    public void p() {
        SubtitleDecoder decoder = this.owner;
        synchronized (decoder.b) {
            // Cleared before being stored, so a reused buffer carries no old flags or subtitle.
            clear();
            decoder.f[decoder.h++] = this;
            decoder.g();
        }
    }
}
