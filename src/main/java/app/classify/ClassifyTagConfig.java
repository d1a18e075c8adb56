/*
 * Holds the fixed classify-tag options: an "all" tag with id "0" and a list of twenty tags with
 * numeric string ids, each paired with a label read from app string resources. All fields are
 * static and final, so the labels are resolved once, when the class is first loaded.
 */
package app.classify;

import com.torrotra.snaplaycoin.R;

import java.util.ArrayList;

import app.util7.ResourceUtils;

import collections.CollectionUtils;

import game.GameTag;

public final class ClassifyTagConfig {

  public static final ClassifyTagConfig instance = new ClassifyTagConfig();

  /**
   * Resolved once at class load, so a later locale change does not update this label or the tags
   * built from it.
   */
  public static final String allLabel = ResourceUtils.getString(R.string.c2k);

  /**
   * Id "0" sits apart from baseTags, whose ids all lie between "103" and "125", so callers can
   * tell the catch-all choice from a real tag.
   */
  public static final GameTag allTag = new GameTag("0", allLabel);

  /**
   * The ids run in descending order, and some numbers in the range are absent. List order is the
   * order the tags are stored in, and each label comes from its own resource.
   */
  public static final ArrayList<GameTag> baseTags = CollectionUtils.arrayListOf(new GameTag[]{
      new GameTag("125", ResourceUtils.getString(R.string.c3d)),
      new GameTag("123", ResourceUtils.getString(R.string.c3e)), new GameTag("122", ResourceUtils.getString(R.string.c3f)),
      new GameTag("121", ResourceUtils.getString(R.string.c3g)), new GameTag("120", ResourceUtils.getString(R.string.c3h)),
      new GameTag("119", ResourceUtils.getString(R.string.c3i)), new GameTag("118", ResourceUtils.getString(R.string.c3j)),
      new GameTag("117", ResourceUtils.getString(R.string.c3k)), new GameTag("116", ResourceUtils.getString(R.string.c3l)),
      new GameTag("115", ResourceUtils.getString(R.string.c3m)), new GameTag("114", ResourceUtils.getString(R.string.c3n)),
      new GameTag("113", ResourceUtils.getString(R.string.c3o)), new GameTag("111", ResourceUtils.getString(R.string.c3p)),
      new GameTag("110", ResourceUtils.getString(R.string.c3q)), new GameTag("109", ResourceUtils.getString(R.string.c3r)),
      new GameTag("108", ResourceUtils.getString(R.string.c3s)), new GameTag("107", ResourceUtils.getString(R.string.c3t)),
      new GameTag("106", ResourceUtils.getString(R.string.c3u)), new GameTag("104", ResourceUtils.getString(R.string.c3v)),
      new GameTag("103", ResourceUtils.getString(R.string.c3w))
  });

}
