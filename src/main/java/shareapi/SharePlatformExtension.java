package shareapi;

/**
 * Marks a share target that a third-party app on the device carries out.
 */
public interface SharePlatformExtension {
}
