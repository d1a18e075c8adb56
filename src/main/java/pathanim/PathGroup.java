/*
 * The items field holds a list of GameReadyChecker entries when built with no arguments, or a
 * LocalTestingConfigParser when built with one. addChild and applyToPath need the list form, and
 * onStartTag needs the parser form; the wrong form throws ClassCastException. onStartTag reads the
 * module and errorCode attributes of the current element, stores the parsed code under the module
 * in the parser's config, then skips to the end tag. applyToPath trims the path by each visible
 * entry's start, end and offset.
 */
package pathanim;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import aegon.chrome.net.RequestHostInfo;
import animation.FloatAnimation;
import errorcodes.ErrorCodes;
import graphics.PathUtils;
import splitinstall.local.LocalTestingConfigParser;
import splitinstall.local.TagHandler;

import org.xmlpull.v1.XmlPullParserException;

public class PathGroup
implements TagHandler {
    public Object items;

    public PathGroup() {
        this.items = new ArrayList();
    }

    @Override
    public void onStartTag() throws IOException, XmlPullParserException {
        // This cast succeeds only when the parser constructor built this object.
        LocalTestingConfigParser localTestingConfigParser = (LocalTestingConfigParser)this.items;
        String moduleName = null;
        String errorCodeValue = null;
        // If an attribute appears more than once, its last value wins.
        for (int i = 0; i < localTestingConfigParser.parser.getAttributeCount(); ++i) {
            if ("module".equals(localTestingConfigParser.parser.getAttributeName(i))) {
                moduleName = localTestingConfigParser.parser.getAttributeValue(i);
            }
            if (!"errorCode".equals(localTestingConfigParser.parser.getAttributeName(i))) continue;
            errorCodeValue = localTestingConfigParser.parser.getAttributeValue(i);
        }
        // Both attributes are required; missing either one aborts parsing with the parser attached
        // for position info.
        if (moduleName == null || errorCodeValue == null) {
            throw new XmlPullParserException(String.format("'%s' element does not contain 'module'/'errorCode' attributes.", "split-install-error"), localTestingConfigParser.parser, null);
        }
        RequestHostInfo requestHostInfo = localTestingConfigParser.parsedConfig;
        int errorCode = ErrorCodes.parse(errorCodeValue);
        requestHostInfo.errorCodesByModule().put(moduleName, errorCode);
        // skip to the element's end tag
        while (localTestingConfigParser.parser.next() != 3) {
        }
    }

    public void addChild(GameReadyChecker trimPathData) {
        ((List)this.items).add(trimPathData);
    }

    public void applyToPath(Path path) {
        // Walks backwards, so the most recently added entry trims the path first.
        for (int i = ((List)this.items).size() - 1; i >= 0; --i) {
            GameReadyChecker trimPathData = (GameReadyChecker)((List)this.items).get(i);
            ThreadLocal<PathMeasure>  threadLocal = PathUtils.pathMeasure;
            // Null entries and hidden entries leave the path untouched.
            if (trimPathData == null || trimPathData.hidden) continue;
            // Start and end are percentages and offset is in degrees, so start 50, end 100 and
            // offset 90 become 0.5, 1.0 and 0.25.
            float start = ((FloatAnimation)trimPathData.start).floatValue() / 100.0f;
            float end = ((FloatAnimation)trimPathData.end).floatValue() / 100.0f;
            float offset = ((FloatAnimation)trimPathData.offset).floatValue() / 360.0f;
            PathUtils.applyTrimPath(path, start, end, offset);
        }
    }

    public PathGroup(LocalTestingConfigParser localTestingConfigParser) {
        this.items = localTestingConfigParser;
    }
}
