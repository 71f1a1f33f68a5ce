package selection;

import android.os.Bundle;

import playback.BundleConvertible;

// Chooses the tracks to play within the limits of its settings.
public final class TrackChooser {

    private TrackChooser() {
    }

    // Track-selection limits; a field absent from a Bundle keeps its default.
    public static class Settings implements BundleConvertible {

        public static final Settings DEFAULTS = new Settings(Integer.MAX_VALUE, Integer.MAX_VALUE, null);

        public final int maxVideoWidth;
        public final int maxVideoHeight;
        public final String preferredAudioLanguage;

        public Settings(int maxVideoWidth, int maxVideoHeight, String preferredAudioLanguage) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
            this.preferredAudioLanguage = preferredAudioLanguage;
        }
    }

    // Reads settings from a Bundle whose keys are the field numbers 0, 1, 2 in base 36.
    public static class SettingsBuilder {

        private final Bundle bundle;

        // the second argument is unused
        public SettingsBuilder(Bundle bundle, Object unused) {
            this.bundle = bundle;
        }

        public Settings build() {
            return new Settings(bundle.getInt(keyForField(0), Settings.DEFAULTS.maxVideoWidth),
                    bundle.getInt(keyForField(1), Settings.DEFAULTS.maxVideoHeight),
                    bundle.getString(keyForField(2), Settings.DEFAULTS.preferredAudioLanguage));
        }

        private static String keyForField(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }
    }
}
