/*
 * Adds no members; it exposes WebUtils's inherited behaviour under this package.
 */
package net.jalrenix;

import app.web.WebUtils;

public class DefaultRequestParams extends WebUtils {
}
