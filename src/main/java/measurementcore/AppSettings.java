/*
 * An opaque settings type that the measurement engine returns for an app id.
 */
package measurementcore;

public class AppSettings {
}
