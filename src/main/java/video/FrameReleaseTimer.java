package video;

import android.view.Display;

// Times video frame releases against the display's vsync.
public class FrameReleaseTimer {

    public long vsyncDurationNs;
    public long vsyncOffsetNs;

    public static final class DisplayWatcher {

        private DisplayWatcher() {
        }

        public interface Listener {

            void updateRefreshRate(Display display);
        }
    }
}
