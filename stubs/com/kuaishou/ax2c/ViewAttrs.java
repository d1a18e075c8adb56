// Stand-in for the ax2c layout compiler's attribute set type (the maker's library, not served).
package com.kuaishou.ax2c;

/**
 * A set of view attributes that the compiled layouts hand to setAttrs.
 */
public interface ViewAttrs {
}
