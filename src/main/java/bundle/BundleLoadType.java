package bundle;

/**
 * How the web container loads a page's offline bundle; DEFAULT lets it pick the bundle on disk
 * when one matches and the network otherwise.
 */
public enum BundleLoadType {
    DEFAULT
}
