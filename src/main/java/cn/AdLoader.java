package cn;

/**
 * Loads ads for requests of one kind; release() drops what it holds.
 */
public interface AdLoader<T> {
    void loadAd(T request);

    void release();
}
