/*
 * Persists AliveNotifierHolder records as JSON strings in SharedPreferences, each keyed by the
 * decimal text of a Long. getAll rebuilds the whole map by listing keys through an allKeys method
 * found by reflection, put writes one record, and removeAll deletes a batch. All three synchronize
 * on the store instance.
 */
package app.cache.experiment;

import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import experiment.AliveNotifierHolder;

import app.util6.StringUtils2;

// Shared preference wrapper
public class ExperimentStore {

  public final SharedPreferences prefs;

  public ExperimentStore(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  /** The store of one user's experiments, in that user's A/B file. */
  public ExperimentStore(com.velbeno.experiment.ExperimentPreferences preferences, String userId) {
    this(preferences.forUser(userId));
  }

  /**
   * Returns an empty map when allKeys is absent or throws. Entries whose JSON does not decode are
   * skipped.
   */
  public synchronized Map<Long, AliveNotifierHolder> getAll() {
    HashMap<Long,  AliveNotifierHolder> map = new HashMap<>();
    String[] strings;
    try {
      // allKeys() is looked up reflectively on the preferences implementation
      final Method method = prefs.getClass().getMethod("allKeys");
      strings = (String[]) method.invoke(prefs);
    } catch (Exception e) {
      return map;
    }
    if(strings == null || strings.length <= 0) return map;
    for (String s : strings) {
      final String json = prefs.getString(s, null);
      AliveNotifierHolder info = com.velbeno.experiment.CmdHandlerHolder.fromJson(json, AliveNotifierHolder.class);
      if (info == null) {
        continue;
      }
      try {
        // A key such as "42" becomes 42L. A non-numeric key throws NumberFormatException here,
        // which is printed, and that entry is left out of the map.
        map.put(Long.valueOf(s), info);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return map;
  }

  public synchronized void put(Long key, AliveNotifierHolder info) {
    if (key == null) {
      return;
    }
    final String s = com.velbeno.experiment.CmdHandlerHolder.toJson(info);
    // Nothing is written when the JSON comes back empty, so any existing entry for the key stays
    // as it was.
    if (!StringUtils2.isEmpty(s)) {
      prefs.edit().putString(String.valueOf(key), s).apply();
    }
  }

  public synchronized void removeAll(Set<Long> key) {
    if (key == null || key.size() == 0) {
      return;
    }
    // All removals go through one editor, so they are applied together in a single apply.
    final SharedPreferences.Editor editor = prefs.edit();
    for (Long k : key) {
      editor.remove(String.valueOf(k));
    }
    editor.apply();
  }
}
