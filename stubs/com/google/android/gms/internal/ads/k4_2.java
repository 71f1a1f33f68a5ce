// Stand-in for the ad service's content-fetch buffer: the text a scan collected and its signature k.
package com.google.android.gms.internal.ads;

public class k4_2 {
    /** The fetcher's scan settings, carried with the content. */
    public final int[] settings;
    /** The signature of the collected text, set by b(); 0 when no text was collected. */
    public int k;
    private final StringBuilder text = new StringBuilder();

    public k4_2(int f, int g, int h, int i, int j, int k, int r, int u) {
        settings = new int[] {f, g, h, i, j, k, r, u};
    }

    public void add(String value) {
        text.append(value).append(' ');
    }

    /** Ends the scan: fixes the signature of what was collected. */
    public void b() {
        k = text.toString().trim().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k4_2 && ((k4_2) other).text.toString().equals(text.toString());
    }

    @Override
    public int hashCode() {
        return text.toString().hashCode();
    }
}
