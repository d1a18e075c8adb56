package region;

/**
 * Region info, bound from the region_info setting as JSON.
 */
public class RegionInfo {
}
