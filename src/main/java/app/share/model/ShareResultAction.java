/*
 * The actions that can be reported as the result of a share.
 */
package app.share.model;

public enum ShareResultAction {

  COPY_LINK,
  DOWNLOAD_SUCCESS,
  DOWNLOAD_SUCCESS_PROCESSING,
  MORE
}
