/*
 * Subclasses apply an enabled state, optionally persisted; the host supplies the config values and
 * the app identity, whose app id keys those config lookups.
 */
package measurementcore;

public abstract class MeasurementStateManager {
    public Host host;

    public abstract void applyEnabled(Boolean enabled, boolean persist);

    public static class Host {
        public Config config;
        public Identity identity;

        public Identity getIdentity() {
            return identity;
        }
    }

    public interface Config {
        Object getConfigValue(String appId, Object setting);
    }

    public interface Identity {
        String getAppId();
    }
}
