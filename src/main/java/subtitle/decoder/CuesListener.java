/*
 * Callback that receives a list of cues through onCues.
 */
package subtitle.decoder;

import java.util.List;

import androidx.media3.common.text.Cue;

public interface CuesListener {
  void onCues(List<Cue> cues);
}
