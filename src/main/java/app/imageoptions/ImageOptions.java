package app.imageoptions;

/**
 * Options of one image fetch: the tag of the module that asks, for the fetch's logs.
 */
public final class ImageOptions {
    public final String tag;

    ImageOptions(Builder builder) {
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public String tag = "";

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
