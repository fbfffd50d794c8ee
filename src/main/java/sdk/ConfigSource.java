package sdk;

/**
 * Where config values are kept and listened to.
 */
public enum ConfigSource {
    DEFAULT
}
