package measurementcore;

/** A user-property change: a null value removes the property. */
public class PropertyRecord {
    public Property property;
    public String appId;

    public interface Property {
        Object getValue();
    }
}
