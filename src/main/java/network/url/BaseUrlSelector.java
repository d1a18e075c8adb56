/*
 * Abstract base over d that adds no members of its own; the list selector extends it.
 */
package network.url;

import aegon.chrome.net.d;

public abstract class BaseUrlSelector extends d {
}
