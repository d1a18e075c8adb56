package beans;

/**
 * Kind of a server banner; Banner keeps it and parcels its ordinal. No code names a kind, so
 * none is listed and Gson reads an unknown "type" as null.
 */
public enum BannerType {
}
