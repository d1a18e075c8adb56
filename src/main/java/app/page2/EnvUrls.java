/*
 * Immutable holder of three strings, one per environment (dev, staging, prod), stored exactly as
 * given, nulls included.
 */
package app.page2;

public final class EnvUrls {
    public final String dev;
    public final String staging;
    public final String prod;

    public EnvUrls(String dev, String staging, String prod) {
        this.dev = dev;
        this.staging = staging;
        this.prod = prod;
    }
}
