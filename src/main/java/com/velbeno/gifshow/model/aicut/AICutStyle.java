package com.velbeno.gifshow.model.aicut;

import java.io.Serializable;

/**
 * A style template of the year-end albums; the albums parcel it by Java serialization and no
 * caller reads a member.
 */
public class AICutStyle implements Serializable {
    private static final long serialVersionUID = 1L;
}
