/*
 * Declares an abstract UrlSelector subtype that adds no members of its own.
 */
package network.url;

import aegon.chrome.net.UrlSelector;

public abstract class BaseUrlSelector extends UrlSelector {
}
