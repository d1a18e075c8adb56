package hosts;

/**
 * The Cronet stack's settings the network config hands out (none are read yet).
 */
public interface CronetConfig {
}
