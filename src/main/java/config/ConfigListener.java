/*
 * Callbacks that report the success and completion of config fetch and activation.
 */
package config;

public interface ConfigListener {
    void onFetchResult(boolean success);
    void onFetchCompleted();
    void onActivateResult(boolean success);
    void onActivated();
}
