package strategyguide;

/**
 * One entry of the home strategy guide list ("hot_guide_config"); no file reads a field of it.
 */
public class StrategyGuideConfig {
}
