package app.bundle;

public interface TrackInfo {
    public androidx.media3.common.h_2 getFormat(int index);

    public androidx.media3.common.r_2 getTrackGroup();

    public int getSupportBits(int index);

    public int indexOf(int index);

    public int length();
}
