package playback;

import android.os.Bundle;

// A value that can be rebuilt from a Bundle.
public interface BundleConvertible {

    interface Factory {

        BundleConvertible createFromBundle(Bundle bundle);
    }
}
