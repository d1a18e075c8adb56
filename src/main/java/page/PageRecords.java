package page;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import logmodel.PageKey;

/**
 * The pages an activity has shown, in the order they were first entered.
 */
public class PageRecords {
    /** The same pages as one immutable list, replaced on each add. */
    public volatile ImmutableList<FragmentRecord> fragments = ImmutableList.of();

    public Optional<FragmentRecord> find(PageKey key) {
        for (FragmentRecord record : fragments) {
            if (record.key.equals(key)) {
                return Optional.of(record);
            }
        }
        return Optional.absent();
    }

    public synchronized void add(FragmentRecord record) {
        fragments = ImmutableList.<FragmentRecord>builder().addAll(fragments).add(record).build();
    }

    public int size() {
        return fragments.size();
    }
}
