package com.velbeno.gifshow.stag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.model.OwnerCount;
import com.velbeno.gifshow.model.QUser;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A server user turned into the app's QUser: its counts come from owner_count (as its adapter reads it) when it is there;
 * the same user sent twice is one QUser.
 */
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

    @Test
    public void theSameUserSentTwiceIsOneUserInASet() {
        User first = new User();
        first.userId = "42";
        User second = new User();
        second.userId = "42";
        second.userName = "renamed";
        Set<QUser> users = new HashSet<>();
        users.add(first.toQuser());
        users.add(second.toQuser());
        assertEquals(1, users.size());
        assertTrue(users.contains(first.toQuser()));
    }
}
