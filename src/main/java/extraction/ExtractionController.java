/*
 * Pairs the extraction session lock with the extractor loop that drains tasks.
 */
package extraction;

public class ExtractionController {
    public SessionLock sessionLock;
    public ExtractorLoop extractorLoop;
}
