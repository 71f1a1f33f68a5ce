package adscore;

/** A config flag key; its value lives in FlagRegistry. */
public class Flag<T> {
}
