package yoda.loading;

/**
 * Hands out the image provider registered for one loading resource type.
 */
public interface LoadingProviderHolder {
    LoadingImageProvider getImageProvider();
}
