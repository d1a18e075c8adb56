/*
 * Catalogue of split packages. Each constant holds an ordered list of split names plus two fixed
 * flags: isCandidateDownload for pre-download packs and isSplitLanguage for language packs. Of the
 * plain feature constants, all but krn_ks_player have a _candidate twin with the same split names
 * and only isCandidateDownload set. Each language constant maps to a single split named by a
 * language code. languageTag is the only mutable field, and no constructor sets it.
 */
package split;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类型定义
 */
public enum PluginType {

  /**
   * Built with the two-argument constructor, so isSplitLanguage is false; the names after the flag
   * become splitNames in the given order.
   */
  common(false, "common"),

  consume_social(false, "dfm_profile"),

  krn_ks_player(false, "dfm_ykit", "dfm_daenerys"),

  dfm_fission(false, "dfm_fission"),

  dfm_qrcode(false, "dfm_ykit", "dfm_qrcode"),

  ykit(false, "dfm_ykit"),

  //主播独立包
  live_anchor(false, "dfm_daenerys", "dfm_live_anchor", "basis"),
  //观众独立包
  live_audience(false, "dfm_ykit", "dfm_daenerys", "dfm_live_audience", "basis"),
  klp(false, "klp"),
  /**
   * Split names repeat across constants, e.g. dfm_ykit appears in ykit, effect, product and eve,
   * so one split can belong to several types.
   */
  effect(false, "dfm_ykit", "magic_sdk", "dfm_daenerys", "basis", "common"),
  //product独立包
  product(false, "dfm_ykit", "dfm_daenerys", "magic_sdk", "dfm_live_anchor", "dfm_live_audience", "product", "basis", "common", "material"),
  eve(false, "dfm_eve", "dfm_ykit"),
  game(false, "game_core", "foundation"),

  commercial(false, "commercial"),
  basis(false, "basis"),
  material(false, "material", "basis"),
  foundation(false, "foundation"),

  shell1(false, "shell1"),
  shell2(false, "shell2"),
  shell3(false, "shell3"),
  shell4(false, "shell4"),

  login_sdk(false, "login_sdk"),
  ksp2p(false, "ksp2p"),
  push(false, "push"),


  //======================预下载包========================
  common_candidate(true, "common"),
  krn_core_candidate(true, "rn_core", "common"),
  krn_core_maximum_candidate(true, "rn_core", "common", "foundation"),//更大的分包
  consume_social_candidate(true, "dfm_profile"),
  dfm_fission_candidate(true, "dfm_fission"),
  dfm_qrcode_candidate(true, "dfm_ykit", "dfm_qrcode"),
  ykit_candidate(true, "dfm_ykit"),
  live_anchor_candidate(true, "dfm_daenerys", "dfm_live_anchor", "basis"),
  live_audience_candidate(true, "dfm_ykit", "dfm_daenerys", "dfm_live_audience", "basis"),
  klp_candidate(true, "klp"),
  effect_candidate(true, "dfm_ykit", "magic_sdk", "dfm_daenerys", "basis", "common"),
  product_candidate(true, "dfm_ykit", "dfm_daenerys", "magic_sdk", "dfm_live_anchor", "dfm_live_audience", "product", "basis", "common", "material"),
  eve_candidate(true, "dfm_eve", "dfm_ykit"),
  game_candidate(true, "game_core", "foundation"),

  commercial_candidate(true, "commercial"),
  basis_candidate(true, "basis"),
  material_candidate(true, "material", "basis"),
  foundation_candidate(true, "foundation"),

  shell1_candidate(true, "shell1"),
  shell2_candidate(true, "shell2"),
  shell3_candidate(true, "shell3"),
  shell4_candidate(true, "shell4"),

  login_sdk_candidate(true, "login_sdk"),
  ksp2p_candidate(true, "ksp2p"),
  push_candidate(true, "push"),

  //klw测试独立包
  klw_test(true, "klw_test"),

  //以下为语言包
  lang_en(false, true, "en"),
  /**
   * Three arguments select the last constructor: first flag false (not a pre-download), second
   * true (a language pack).
   */
  lang_es(false, true, "es"),
  lang_pt(false, true, "pt"),
  lang_ar(false, true, "ar"),
  lang_tr(false, true, "tr"),
  lang_ru(false, true, "ru"),
  lang_zh(false, true, "zh"),
  lang_th(false, true, "th"),
  lang_in(false, true, "in"),

  //以下也为语言包，作为预下载包来用
  lang_en_candidate(true, true, "en"),
  /**
   * Same language split as the matching lang_ constant, but with isCandidateDownload also true.
   */
  lang_es_candidate(true, true, "es"),
  lang_pt_candidate(true, true, "pt"),
  lang_ar_candidate(true, true, "ar"),
  lang_tr_candidate(true, true, "tr"),
  lang_ru_candidate(true, true, "ru"),
  lang_zh_candidate(true, true, "zh"),
  lang_th_candidate(true, true, "th"),
  lang_in_candidate(true, true, "in"),

  //======================预下载包========================

  product_ykit_candidate(true, "dfm_ykit"),
  product_basis_candidate(true, "basis"),
  product_material_candidate(true, "material"),
  product_daenerys_candidate(true, "dfm_daenerys"),
  product_common_candidate(true, "common"),
  product_magic_sdk_candidate(true, "magic_sdk"),
  product_live_audience_candidate(true, "dfm_live_audience"),
  product_live_anchor_candidate(true, "dfm_live_anchor"),
  product_single_candidate(true, "product"),

  ;
  //格式化后的语言类型 (如 en,es)
  private String languageTag;
  //包名列表
  private final List<String> splitNames = new ArrayList<>();
  //是候选预下载包
  private final boolean isCandidateDownload;
  //是多分包语言包
  private final boolean isSplitLanguage;

  /**
   * Null until setLanguageTag runs, since no constructor assigns it.
   */
  public String getLanguageTag() {
    return languageTag;
  }

  /**
   * Returns the backing list itself rather than a copy.
   */
  public List<String> getSplitNames() {
    return splitNames;
  }

  public boolean isCandidateDownload() {
    return isCandidateDownload;
  }

  public boolean isSplitLanguage() {
    return isSplitLanguage;
  }

  /**
   * Each enum constant is one shared instance, so a tag set here is seen by every later
   * getLanguageTag call on that constant.
   */
  public void setLanguageTag(String languageTag) {
    this.languageTag = languageTag;
  }

  /**
   * Shorthand for a type that is neither a candidate nor a language pack.
   */
  PluginType(String... splitNames) {
    this(false, splitNames);
  }

  /**
   * Example: common_candidate(true, "common") comes here, then reaches the last constructor with
   * isCandidateDownload true, isSplitLanguage false and splitNames [common].
   */
  PluginType(boolean isCandidate, String... splitNames) {
    this(isCandidate, false, splitNames);
  }


  PluginType(boolean isCandidateDownload, boolean isSplitLanguage, String... splitNames) {
    this.isCandidateDownload = isCandidateDownload;
    // Copies the varargs into the final list in order; a call with no names leaves splitNames
    // empty.
    this.splitNames.addAll(Arrays.asList(splitNames));
    this.isSplitLanguage = isSplitLanguage;
  }
}
