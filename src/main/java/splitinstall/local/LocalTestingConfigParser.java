/*
 * Holds an XmlPullParser and a builder for the parsed values, whose per-module error-code map
 * starts empty. expectTag walks the children of the current element and hands each matching start
 * tag to a TagHandler.
 */
package splitinstall.local;

import aegon.chrome.net.ConfigBuilder;

import core.TaggedLogger;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Parses a local testing XML config with an {@link XmlPullParser}. */
public final class LocalTestingConfigParser {

  public static final TaggedLogger LOGGER = new TaggedLogger("LocalTestingConfigParser");

  public final ConfigBuilder parsedConfig;
  public final XmlPullParser parser;

  public LocalTestingConfigParser(XmlPullParser parser) {
    this.parser = parser;
    LocalTestingConfigBuilder builder = new LocalTestingConfigBuilder();
    builder.splitInstallErrorCodeByModule = new HashMap<>();
    this.parsedConfig = builder;
  }


  /**
   * Stops at the first END_TAG or END_DOCUMENT, so a handler must consume its element through its
   * end tag or the loop ends at that child. Text is skipped, and any other tag name throws.
   */
  public void expectTag(String tag, TagHandler handler)
      throws IOException, XmlPullParserException {
    // Consume the START_TAG and let the handler handle the children.
    for (int type = parser.next();
        type != XmlPullParser.END_TAG && type != XmlPullParser.END_DOCUMENT;
        type = parser.next()) {
      if (parser.getEventType() == XmlPullParser.START_TAG) {
        if (parser.getName().equals(tag)) {
          handler.onStartTag();
        } else {
          throw new XmlPullParserException(
              String.format("Expected '%s' tag but found '%s'.", tag, parser.getName()), parser, null);
        }
      }
    }
  }

}
