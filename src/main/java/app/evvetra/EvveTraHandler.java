package app.evvetra;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The web container's bridge side: the sources its pages' calls are looked up in.
 */
public final class EvveTraHandler {
    public final List<BridgeInfoSource> infoSources = new CopyOnWriteArrayList<>();
}
