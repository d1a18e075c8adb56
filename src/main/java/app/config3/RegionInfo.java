/*
 * Adds no members to region.RegionInfo; RegionInfoSetting names this class as its type.
 */
package app.config3;

public final class RegionInfo extends region.RegionInfo {

}
