/*
 * Measurement operations: initialization, per-app settings lookup and handling, and setting or
 * removing user properties against those settings.
 */
package measurementcore;

public interface MeasurementEngine {
    void ensureInitialized();

    AppSettings getAppSettings(String appId);

    void removeProperty(PropertyRecord record, AppSettings settings);

    void setProperty(PropertyRecord record, AppSettings settings);

    void handleAppSettings(AppSettings settings);
}
