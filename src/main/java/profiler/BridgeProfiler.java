package profiler;

import app.bridge2.KwaiBridgeBiz;

/**
 * The root node of the app's bridge calls: the app's biz, above every web page's node.
 */
public class BridgeProfiler extends KwaiBridgeBiz {
}
