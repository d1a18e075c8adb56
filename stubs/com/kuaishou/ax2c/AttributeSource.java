// Stand-in for the ax2c layout compiler's attribute source (the maker's library, not served): what the compiled layouts read a view's attributes from.
package com.kuaishou.ax2c;

/**
 * A source of a view's attributes.
 */
public interface AttributeSource {
}
