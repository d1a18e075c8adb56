package app.imageoptions;

/**
 * Options of one image fetch: the tag of the module that asks, for the fetch's logs, and the business
 * name a rewritten url carries.
 */
public final class ImageOptions {
    public final String tag;
    public final String biz;

    ImageOptions(Builder builder) {
        tag = builder.tag;
        biz = builder.biz;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public String tag = "";
        public String biz = "";

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
