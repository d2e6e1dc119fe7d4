// Stand-in for the ad SDK start-up config (config.ConfigFactory): a kinded setting of the start-up builder.
package config;

public final class ConfigFactory {
    public ConfigFactory(int kind) {
    }
}
