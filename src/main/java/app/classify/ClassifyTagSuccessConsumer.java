/*
 * An RxJava success consumer that caches the fetched classify tags in preferences as a JSON string
 * and then logs success.
 */
package app.classify;

import com.kwai.frog.game.ztminigame.utils.FrogUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import app.logging2.LogManager3;

import game.GameTag;
import game.GameTagList;

import prefs.PrefsWriter;

import prefs.PreferenceHolder;

public final class ClassifyTagSuccessConsumer<T> implements Consumer<GameTagList> {

  public static final ClassifyTagSuccessConsumer instance = new ClassifyTagSuccessConsumer();

  @Override
  public void accept(GameTagList list) {
    // A null list or null data writes nothing and logs nothing, so any previously cached JSON
    // stays as it was.
    if (list != null && list.data != null) {
      ArrayList<GameTag> data = list.data;
      // The whole tag list is serialized and replaces the old value under this key. It is not
      // merged with it.
      PrefsWriter.putString(PreferenceHolder.preferences, "key_prirobex_classify_tags_from_service",
          FrogUtils.toJson(data));
      LogManager3.INSTANCE.info("FetchClassifyTagHttpManager",
          "fetchClassifyTag success");
    }
  }
}
