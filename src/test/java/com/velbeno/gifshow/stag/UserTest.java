package com.velbeno.gifshow.stag;

import static org.junit.Assert.assertEquals;

import com.velbeno.gifshow.model.OwnerCount;
import com.velbeno.gifshow.model.QUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A server user turned into the app's QUser: its counts come from owner_count (as its adapter reads it) when it is there. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @Test
    public void countsComeFromOwnerCountElseFromTheFlatFields() {
        User withCounts = new User();
        withCounts.ownerCount = new OwnerCount();
        withCounts.ownerCount.fan = 5;
        withCounts.ownerCount.follow = 3;
        withCounts.ownerCount.photo = 7;
        withCounts.ownerCount.like = 2;
        QUser user = withCounts.toQuser();
        assertEquals(5, user.getNumFollower());
        assertEquals(3, user.getNumFollowing());
        assertEquals(7, user.getNumPhotos());
        assertEquals(2, user.getNumLiked());

        User flat = new User();
        flat.mFansNum = 9;
        assertEquals(9, flat.toQuser().getNumFollower());
    }
}
