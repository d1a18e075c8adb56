package app.webview.report;

import app.hybrid.report.HyInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The page info module of one web view session: the offline package match or miss of each of the
 * page's requests.
 */
public final class GameReadyChecker {
    public final List<HyInfo> listeners = new CopyOnWriteArrayList<>();
}
