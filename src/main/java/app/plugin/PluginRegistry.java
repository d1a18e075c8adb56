/*
 * Static plugin lookup tables built once when the class loads. candidateMap pairs each of 32
 * plugin types with its candidate type. pluginConfigClasses maps seven plugin name strings to
 * fully qualified config class names. The singleton is created last in the static block, after
 * both maps exist. Its one method joins a split spec's main and extra plugin lists.
 */
package app.plugin;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.splitinstall.PluginSpec;

import collections.ResourceLoadComparator;
import collections.SetUtils;

import features.PluginType;

import tuple.KeyValuePair;

public final class PluginRegistry {
    /**
     * Assigned at the end of the static initializer, so both maps are already filled before any
     * code can reach the instance through this field.
     */
    public static final PluginRegistry instance;

    /**
     * Keys are base plugin types and values their candidate counterparts; for example, common maps
     * to common_candidate and lang_in maps to lang_in_candidate.
     */
    public static final Map<PluginType, PluginType> candidateMap;
    /**
     * Keyed by plain plugin name strings rather than PluginType values, with seven entries, each
     * naming the config class to look up for that name.
     */
    public static final Map<String, String> pluginConfigClasses;


    static {
        // Sized for exactly the 32 pairs assigned below, indices 0 through 31, so adding a pair
        // means growing this size as well.
        KeyValuePair[] pairs = new KeyValuePair[32];
        pairs[0] = new KeyValuePair(PluginType.common, PluginType.common_candidate);
        pairs[1] = new KeyValuePair(PluginType.consume_social, PluginType.consume_social_candidate);
        pairs[2] = new KeyValuePair(PluginType.dfm_fission, PluginType.dfm_fission_candidate);
        pairs[3] = new KeyValuePair(PluginType.dfm_qrcode, PluginType.dfm_qrcode_candidate);
        pairs[4] = new KeyValuePair(PluginType.ykit, PluginType.ykit_candidate);
        pairs[5] = new KeyValuePair(PluginType.live_anchor, PluginType.live_anchor_candidate);
        pairs[6] = new KeyValuePair(PluginType.live_audience, PluginType.live_audience_candidate);
        pairs[7] = new KeyValuePair(PluginType.klp, PluginType.klp_candidate);
        pairs[8] = new KeyValuePair(PluginType.effect, PluginType.effect_candidate);
        pairs[9] = new KeyValuePair(PluginType.product, PluginType.product_candidate);
        pairs[10] = new KeyValuePair(PluginType.eve, PluginType.eve_candidate);
        pairs[11] = new KeyValuePair(PluginType.game, PluginType.game_candidate);
        pairs[12] = new KeyValuePair(PluginType.commercial, PluginType.commercial_candidate);
        pairs[13] = new KeyValuePair(PluginType.basis, PluginType.basis_candidate);
        pairs[14] = new KeyValuePair(PluginType.material, PluginType.material_candidate);
        pairs[15] = new KeyValuePair(PluginType.foundation, PluginType.foundation_candidate);
        pairs[16] = new KeyValuePair(PluginType.shell1, PluginType.shell1_candidate);
        pairs[17] = new KeyValuePair(PluginType.shell2, PluginType.shell2_candidate);
        pairs[18] = new KeyValuePair(PluginType.shell3, PluginType.shell3_candidate);
        pairs[19] = new KeyValuePair(PluginType.shell4, PluginType.shell4_candidate);
        pairs[20] = new KeyValuePair(PluginType.login_sdk, PluginType.login_sdk_candidate);
        pairs[21] = new KeyValuePair(PluginType.ksp2p, PluginType.ksp2p_candidate);
        pairs[22] = new KeyValuePair(PluginType.push, PluginType.push_candidate);
        pairs[23] = new KeyValuePair(PluginType.lang_en, PluginType.lang_en_candidate);
        pairs[24] = new KeyValuePair(PluginType.lang_es, PluginType.lang_es_candidate);
        pairs[25] = new KeyValuePair(PluginType.lang_pt, PluginType.lang_pt_candidate);
        pairs[26] = new KeyValuePair(PluginType.lang_ar, PluginType.lang_ar_candidate);
        pairs[27] = new KeyValuePair(PluginType.lang_tr, PluginType.lang_tr_candidate);
        pairs[28] = new KeyValuePair(PluginType.lang_ru, PluginType.lang_ru_candidate);
        pairs[29] = new KeyValuePair(PluginType.lang_zh, PluginType.lang_zh_candidate);
        pairs[30] = new KeyValuePair(PluginType.lang_th, PluginType.lang_th_candidate);
        pairs[31] = new KeyValuePair(PluginType.lang_in, PluginType.lang_in_candidate);
        // Turns the 32 pairs into the lookup map exposed as candidateMap.
        candidateMap = ResourceLoadComparator.mapOf(pairs);
        pluginConfigClasses = ResourceLoadComparator.mapOf(
                new KeyValuePair("common", "com.velbeno.gifshow.dfm.common.CommonPluginConfig"),
                new KeyValuePair("dfm_profile", "com.velbeno.gifshow.dfm.profile.ProfilePluginConfig"),
                new KeyValuePair("dfm_live_audience", "com.kwai.dfm.live.audience.LiveAudiencePluginConfig"),
                new KeyValuePair("product", "com.kwai.video.product.ProductPluginConfig"),
                new KeyValuePair("dfm_eve", "com.velbeno.gifshow.dfm.eve.EvePluginConfig"),
                new KeyValuePair("commercial", "com.velbeno.gifshow.dfm.commercial.CommercialPluginConfig"),
                new KeyValuePair("login_sdk", "com.velbeno.gifshow.dfm.loginsdk.LoginSdkPluginConfig")
        );
        new HashSet();
        instance = new PluginRegistry();
    }

    public final List<String> concatPlugins(PluginSpec splitPluginSpec) {
        // Returns the main plugins joined with the extra plugins by SetUtils.plus, main entries
        // passed first; there is no null check, so a null spec throws NullPointerException at
        // getMainPlugins.
        return SetUtils.plus(splitPluginSpec.getMainPlugins(), splitPluginSpec.getExtraPlugins());
    }
}
