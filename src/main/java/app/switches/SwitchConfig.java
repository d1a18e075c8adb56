/*
 * Holds per-region switch defaults and typed lookups against a remote switch store. Each getter
 * asks SwitchManager for a switch as a JSON object, reads the entry for one region, and returns
 * the caller's default when the switch or that region's entry is missing. Class initialization
 * registers a user-change listener with SwitchManager and creates six lazily evaluated switch
 * values from external suppliers, none of which run until first accessed.
 */
package app.switches;

import app.route.CfConfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalrario.oversea.platform.kswitch.SwitchManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.runtime.KvKeys;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.switches2.NetworkMonitorConfigSupplier;
import app.switches2.BackgroundSwitchSupplier;

import re.ReConfigFactory;

import app.route.ConfigSupplier;

public final class SwitchConfig {
   public static final SwitchConfig INSTANCE = new SwitchConfig();
   public static Boolean overrideFlag;

   /**
    * Each map gives an on/off value per region code; the entrance and live-consume maps cover four
    * regions, while the ad and create-level maps cover six.
    */
   public static final Map<String, Boolean> entranceSwitches = MapsKt.mapOf(new Pair[]{(Pair)(new Pair<String, Boolean>("br", true)), (Pair)(new Pair<String, Boolean>("spa", true)), (Pair)(new Pair<String, Boolean>("egy", false)), (Pair)(new Pair<String, Boolean>("tur", false))});
   public static final Map<String, Boolean> liveConsumeSwitches = MapsKt.mapOf(new Pair[]{(Pair)(new Pair<String, Boolean>("br", true)), (Pair)(new Pair<String, Boolean>("spa", true)), (Pair)(new Pair<String, Boolean>("egy", false)), (Pair)(new Pair<String, Boolean>("tur", false))});
   public static final Map<String, Boolean> adSwitches = MapsKt.mapOf(new Pair[]{(Pair)(new Pair<String, Boolean>("br", true)), (Pair)(new Pair<String, Boolean>("spa", true)), (Pair)(new Pair<String, Boolean>("egy", false)), (Pair)(new Pair<String, Boolean>("tur", false)), (Pair)(new Pair<String, Boolean>("ru", false)), (Pair)(new Pair<String, Boolean>("usa", false))});
   public static final Map<String, Boolean> createLevelSwitches = MapsKt.mapOf(new Pair[]{(Pair)(new Pair<String, Boolean>("br", false)), (Pair)(new Pair<String, Boolean>("spa", false)), (Pair)(new Pair<String, Boolean>("egy", false)), (Pair)(new Pair<String, Boolean>("tur", false)), (Pair)(new Pair<String, Boolean>("ru", true)), (Pair)(new Pair<String, Boolean>("usa", true))});
   // Per-region defaults, keyed by switch name.
   public static final HashMap<String, Map<String, Object>> switchesByName = MapsKt.hashMapOf(new Pair[]{(Pair)(new Pair<String, Map<String, Boolean>>("enable_shooting_entrance", entranceSwitches)), (Pair)(new Pair<String, Map<String, Boolean>>("enable_live_entrance_for_consume", liveConsumeSwitches)), (Pair)(new Pair<String, Map<String, Boolean>>("enable_ad", adSwitches)), (Pair)(new Pair<String, Map<String, Boolean>>("disable_create_level", createLevelSwitches))});

   /**
    * The labeled block lets one early exit skip the fallback. For example, if switch "x" is
    * {"br":1.5}, then region "br" returns 1.5 and region "tur" returns defaultVal. An entry that
    * exists but is not numeric, including an explicit JSON null, makes Gson throw instead of
    * falling back.
    */
   public static final float getFloatSwitch(String name, String region, float defaultVal) {
      float result;
      found: {
         SwitchManager switchManager = SwitchManager.INSTANCE;
         // Passing null as the store's default means an absent switch arrives here as null and
         // takes the fallback path.
         JsonObject json = (JsonObject)switchManager.getValue(name, JsonObject.class, null);
         if (json != null) {
            JsonElement element = json.get(region);
            if (element != null) {
               result = element.getAsFloat();
               // Leaving the block here skips the assignment of defaultVal below.
               break found;
            }
         }

         result = defaultVal;
      }

      return result;
   }

   /**
    * Uses the same lookup and fallback as getFloatSwitch, but converts the region entry with
    * Gson's integer conversion.
    */
   public static final int getIntSwitch(String name, String region, int defaultVal) {
      int result;
      found: {
         SwitchManager switchManager = SwitchManager.INSTANCE;
         JsonObject json = (JsonObject)switchManager.getValue(name, JsonObject.class, null);
         if (json != null) {
            JsonElement element = json.get(region);
            if (element != null) {
               result = element.getAsInt();
               break found;
            }
         }

         result = defaultVal;
      }

      return result;
   }

   /**
    * Uses the same lookup and fallback as getFloatSwitch, but reads the entry as a long, so values
    * beyond int range survive.
    */
   public static final long getLongSwitch(String name, String region, long defaultVal) {
      long result;
      found: {
         SwitchManager switchManager = SwitchManager.INSTANCE;
         JsonObject json = (JsonObject)switchManager.getValue(name, JsonObject.class, null);
         if (json != null) {
            JsonElement element = json.get(region);
            if (element != null) {
               result = element.getAsLong();
               break found;
            }
         }

         result = defaultVal;
      }

      return result;
   }

   /**
    * These are assigned once in the static block; each wrapped supplier runs only on its Lazy's
    * first value access, and later reads reuse that result.
    */
   public static final Lazy shootingEntranceSwitch;
   public static final Lazy liveConsumeSwitch;
   public static final Lazy adSwitch;
   public static final Lazy deviceSwitch;
   public static final Lazy featureSwitch;
   public static final Lazy experimentSwitch;

   static {
      SwitchManager switchManager = SwitchManager.INSTANCE;
      // Added to SwitchManager's shared listener list, so it is called on user changes for the
      // life of the process; its body only reads INSTANCE.
      SwitchManager.IUserChangedListener listener = new SwitchManager.IUserChangedListener() {
         @Override
         public void onUserChanged(String userId) {
            SwitchConfig instance = SwitchConfig.INSTANCE;
         }
      };
      ((ArrayList) SwitchManager.userChangedListeners).add(listener);
      // Each Lazy gets an existing supplier object as its initializer, so changing a supplier
      // changes what the matching switch produces on first use.
      shootingEntranceSwitch = LazyKt.lazy(KvKeys.SLIDE_PLAY_PAGE_SCALE);
      liveConsumeSwitch = LazyKt.lazy(NetworkMonitorConfigSupplier.twoInstance);
      adSwitch = LazyKt.lazy(BackgroundSwitchSupplier.twoInstance);
      deviceSwitch = LazyKt.lazy(ReConfigFactory.INSTANCE);
      featureSwitch = LazyKt.lazy(ConfigSupplier.DIVERSITY_CONFIG);
      experimentSwitch = LazyKt.lazy(CfConfig.XTR_COVER_MONITOR);
   }
}
