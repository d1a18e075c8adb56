package anr;

/**
 * The ANR monitor's downgrade settings as the "anrDowngradeConfig" switch delivers them; start-up
 * stores them as JSON for the next launch.
 */
public class AnrDowngradeConfig {
}
