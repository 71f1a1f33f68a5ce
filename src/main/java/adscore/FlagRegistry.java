package adscore;

import java.util.HashMap;
import java.util.Map;

/** The flag values the ads code reads, by flag. */
public class FlagRegistry {
    public static FlagRegistry instance = new FlagRegistry();

    public final Map<Flag<?>, String> values = new HashMap<>();
}
