/*
 * Contract for an init step: init does its work, and getModuleName returns its label.
 */
package channel;

public interface InitModule {
    void init();

    String getModuleName();
}
