package inject;

// A value that becomes available later.
public final class LazyValue {

    private LazyValue() {
    }

    public interface Handler {

        void onResult(ValueProvider provider);
    }
}
