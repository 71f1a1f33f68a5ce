package playback;

// The player implementation: its current media metadata and its listener.
public class PlayerEngine {

    public TrackMetadata mediaMetadata;

    // Listens on behalf of the engine that created it.
    public class EngineListener {

        public final PlayerEngine outer = PlayerEngine.this;
    }
}
