package measurementcore;

public class ConfigFlags {
    /** The key of the setting that the state manager looks up for its app. */
    public static final Object lookupSetting = new Object();
}
