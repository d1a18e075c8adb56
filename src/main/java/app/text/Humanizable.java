package app.text;

public interface Humanizable {
  /**
   * Returns this object's text for display to people, not for parsing.
   */
  String toHuman();
}
