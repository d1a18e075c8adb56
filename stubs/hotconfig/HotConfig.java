// Stand-in for the maker's switch-config SDK's hot config model (com.kwai.sdk.switchconfig): it has no fields.
package hotconfig;

/**
 * The switch SDK's hot config; its adapter reads and writes it as an empty object.
 */
public class HotConfig {
}
