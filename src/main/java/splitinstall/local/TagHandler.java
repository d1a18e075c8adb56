/*
 * Called by expectTag while the parser sits on a matching start tag.
 */
package splitinstall.local;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public interface TagHandler {
  void onStartTag() throws IOException, XmlPullParserException;
}
