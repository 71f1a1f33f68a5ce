package versions;

// A version value read from the running device.
public final class VersionComponent {

    private VersionComponent() {
    }

    public interface ValueExtractor {

        String deviceType(Object context);
    }
}
