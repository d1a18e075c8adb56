package shareapi;

/**
 * Marks a share target that the panel can list and share to.
 */
public interface SharePlatformCapability {
}
