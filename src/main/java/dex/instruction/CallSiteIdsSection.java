/*
 * Collects call-site id items in a TreeMap keyed by CallSiteConstant and numbers them in key
 * order.
 */
package dex.instruction;

import constants.CallSiteConstant;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

public final class CallSiteIdsSection extends CdnListArrayReaderFactory {
    /**
     * TreeMap iteration is in ascending key order, which fixes both the getItems order and the
     * assigned indexes.
     */
    public final TreeMap<CallSiteConstant, CallSiteIdItem> callSiteIds = new TreeMap<CallSiteConstant, CallSiteIdItem>();

    public CallSiteIdsSection(SessionPageInfo file) {
        super("call_site_ids", file, 4);
        new TreeMap();
    }

    @Override
    public Collection<? extends Item> getItems() {
        return this.callSiteIds.values();
    }

    @Override
    public void assignIndexes() {
        // Indexes run from 0 to n-1 in key order; three call sites get 0, 1 and 2.
        int index = 0;
        Iterator<CallSiteIdItem> it = this.callSiteIds.values().iterator();
        while (it.hasNext()) {
            it.next().setIndex(index);
            index++;
        }
    }
}
