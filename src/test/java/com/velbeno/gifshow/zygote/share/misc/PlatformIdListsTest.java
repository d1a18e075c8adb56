/*
 * Checks the share platform order chosen by the region bucket stored in preferences. Each test
 * sets a bucket through idsFor, which sets the app context, stores the bucket and reads the list
 * back, so the preference write always comes before getPlatformIdsForRegion. Fixed buckets such as
 * IND give their own short lists. Other buckets, and an empty one, give a reordering of
 * getAllPlatformIds with each platform once.
 */
package com.velbeno.gifshow.zygote.share.misc;

import static org.junit.Assert.assertEquals;

import abtest.HotStartConfigHelper;
import com.torrotra.snaplaycoin.R;
import com.velbeno.utility.AppContextHolder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The share panel orders its platforms by the region bucket the server put the user in. */
@RunWith(RobolectricTestRunner.class)
public class PlatformIdListsTest {

    private static List<Integer> idsFor(String bucket) {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the read on the next line already sees the new bucket.
        // The key is the user id followed by "bucket".
        HotStartConfigHelper.preferences.edit().putString(AppContextHolder.userId + "bucket", bucket).commit();
        return PlatformIdLists.getPlatformIdsForRegion();
    }

    @Test
    public void fixedRegionsListOnlyTheirOwnPlatforms() {
        List<Integer> ind = idsFor("IND");
        assertEquals(8, ind.size());
        assertEquals(R.id.platform_id_whatsapp, (int) ind.get(0));
        assertEquals(R.id.platform_id_line, (int) idsFor("th").get(0));
    }

    @Test
    public void otherRegionsPutTheirChoiceFirstThenEveryOtherPlatformOnce() {
        List<Integer> usa = idsFor("usa");
        assertEquals(Arrays.asList(R.id.platform_id_messenger, R.id.platform_id_sms), usa.subList(0, 2));
        // A list as long as its own set has no platform twice. With the next check, this makes the
        // list a reordering of all platforms.
        assertEquals(usa.size(), new HashSet<>(usa).size());
        assertEquals(new HashSet<>(PlatformIdLists.getAllPlatformIds()), new HashSet<>(usa));
        // No bucket: the default order, WhatsApp first, every platform once.
        List<Integer> none = idsFor("");
        assertEquals(R.id.platform_id_whatsapp, (int) none.get(0));
        assertEquals(PlatformIdLists.getAllPlatformIds().size(), none.size());
    }
}
