/*
 * Declares access to a TrackGroup, a Format and support bits for each index, plus indexOf and
 * length.
 */
package app.bundle;

public interface TrackInfo {
    public androidx.media3.common.Format getFormat(int index);

    public androidx.media3.common.TrackGroup getTrackGroup();

    public int getSupportBits(int index);

    public int indexOf(int index);

    public int length();
}
