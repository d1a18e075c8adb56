/*
 * Carries an optional request priority; when it is null, applyOptions leaves the builder's
 * priority unchanged.
 */
package app.thumbnail;

public class ThumbnailOptions {
    public com.facebook.imagepipeline.common.Priority options;
}
