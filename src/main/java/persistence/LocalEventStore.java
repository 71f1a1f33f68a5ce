package persistence;

import java.util.Objects;

import routing.TransportTarget;

// The local store of events waiting for upload; the caller supplies its targets.
public abstract class LocalEventStore {

    public abstract Iterable<TransportTarget> activeTargets();

    public interface StoreFunction {

        Object apply(Object input);
    }

    // One metadata key and value of an event.
    public static final class MetadataEntry {

        public final String key;
        public final String value;

        // the third argument is unused
        public MetadataEntry(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof MetadataEntry && key.equals(((MetadataEntry) other).key)
                    && value.equals(((MetadataEntry) other).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }
}
