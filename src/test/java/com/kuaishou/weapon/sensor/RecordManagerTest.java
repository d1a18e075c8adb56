/*
 * Drives one RecordManager through insert, query, update and delete of app entries, which are JSON
 * objects with numeric-string keys, and then writes one log row. Each step relies on what the
 * previous one stored, so the order of the calls matters: the update and the delete act on the
 * rows that insertItems wrote.
 */
package com.kuaishou.weapon.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sensor's record store: app entries kept Base64-encoded, filtered, updated and deleted by package; log rows. */
@RunWith(RobolectricTestRunner.class)
public class RecordManagerTest {

    @Test
    public void appEntriesRoundTripThroughTheEncodedStore() throws Exception {
        RecordManager manager = new RecordManager(RuntimeEnvironment.getApplication());
        // Alpha carries an extra key 10 and Beta has no key 3, so the round trip has to keep keys
        // that vary between entries.
        JSONArray items = new JSONArray()
                .put(new JSONObject().put("1", "Alpha").put("2", "com.alpha").put("3", "1.0").put("5", 0).put("10", "x"))
                .put(new JSONObject().put("1", "Beta").put("2", "com.beta").put("5", 1));
        manager.insertItems(items);

        // Reads the package column straight from the a_list table, bypassing the manager, to show
        // that the stored value differs from the plain package name.
        Cursor cursor = manager.cache.database.rawQuery("select p from a_list where i = 0", null);
        cursor.moveToFirst();
        assertNotEquals("com.alpha", cursor.getString(0));
        cursor.close();

        // With both entries stored, argument 1 yields only Alpha, and it comes back decoded with
        // its extra key 10 intact.
        JSONArray installed = manager.queryItems(1);
        assertEquals(1, installed.length());
        assertEquals("Alpha", installed.getJSONObject(0).getString("1"));
        assertEquals("com.alpha", installed.getJSONObject(0).getString("2"));
        assertEquals("x", installed.getJSONObject(0).getString("10"));

        // The entry is matched by its package under key 2, and its version under key 3 changes
        // from 1.0 to 2.0.
        manager.updateItem(new JSONObject().put("2", "com.alpha").put("1", "Alpha2").put("3", "2.0"));
        assertEquals("2.0", manager.queryItems(1).getJSONObject(0).getString("3"));

        // Deletion is by package name, so only Beta is left for the next query.
        manager.deleteItem("com.alpha");
        JSONArray left = manager.queryItems(0);
        assertEquals(1, left.length());
        assertEquals("com.beta", left.getJSONObject(0).getString("2"));

        LogEntry entry = new LogEntry();
        entry.time = 42L;
        entry.packageName = "com.beta";
        entry.content = "{}";
        assertEquals(1, manager.insertRecord(entry));
        // The log row is read back through the cache, not the manager, to confirm that
        // insertRecord reached the table.
        assertEquals("com.beta", manager.cache.queryRecords().get(0).packageName);
    }
}
