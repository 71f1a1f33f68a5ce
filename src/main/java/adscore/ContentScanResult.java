package adscore;

/** What a content scan found: texts (primary) and images (secondary). */
public class ContentScanResult {
    public final int primaryCount;
    public final int secondaryCount;

    public ContentScanResult(int primaryCount, int secondaryCount) {
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
    }
}
