/*
 * Empty abstract base type with no fields or methods of its own.
 */
package yoda.webview.model;

public abstract class BaseModel {
}
