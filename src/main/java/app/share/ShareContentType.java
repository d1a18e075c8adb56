package app.share;

/** What a share carries, as the share config's "contentType" names it. */
public enum ShareContentType {
  LINK_TEXT,
  IMAGE_LINK_TEXT,
  VIDEO_LINK_TEXT,
  IMAGE,
  VIDEO;

  /** The number the share log writes for this type. */
  public int getValue() {
    return ordinal();
  }
}
