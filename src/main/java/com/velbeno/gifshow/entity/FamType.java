package com.velbeno.gifshow.entity;

/**
 * Kind of a Fam badge; Fam keeps it and parcels it serialized. No code names a kind, so none is
 * listed.
 */
public enum FamType {
}
