package app.thumbnail;

public class ThumbnailOptions {
    public decode.RequestPriority options;
}
