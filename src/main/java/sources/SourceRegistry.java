package sources;

// Registry of media sources.
public final class SourceRegistry {

    private SourceRegistry() {
    }

    public interface Callback {
    }
}
