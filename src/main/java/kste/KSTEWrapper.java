package kste;

/**
 * The security module's hook for the SDK's trusted-environment calls; no file calls one yet.
 */
public interface KSTEWrapper {
}
