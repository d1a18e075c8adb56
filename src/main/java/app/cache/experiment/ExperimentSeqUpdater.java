/*
 * Keeps a sequence number and timestamp per key, stored as a JSON record in the given
 * SharedPreferences. Each update reads the record, bumps it and writes it back while holding one
 * lock.
 */
package app.cache.experiment;

import android.content.SharedPreferences;
import android.text.TextUtils;

import experiment.ResourceLoadInfo;

public class ExperimentSeqUpdater {
  public final SharedPreferences prefs;

  public ExperimentSeqUpdater(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public synchronized void update(Long key) {
    if(key == null) return;
    String k = String.valueOf(key);
    final ResourceLoadInfo info = com.velbeno.experiment.CmdHandlerHolder.fromJson(prefs.getString(k, null), ResourceLoadInfo.class);
    // When no record decodes for the key, a fresh ResourceLoadInfo is bumped from its default
    // sequence id.
    ResourceLoadInfo seqUpdater = info == null ? new ResourceLoadInfo() : info;
    final int seqId = seqUpdater.getSeqId();
    // The counter wraps to 1 instead of overflowing, so a stored Integer.MAX_VALUE becomes 1,
    // while 5 becomes 6.
    seqUpdater.setSeqId(seqId < Integer.MAX_VALUE ? seqId + 1 : 1);
    seqUpdater.setTimestamp(System.currentTimeMillis());
    final String s = com.velbeno.experiment.CmdHandlerHolder.toJson(seqUpdater);
    if(TextUtils.isEmpty(s)) return;
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putString(k, s);
    editor.apply();
  }
}
