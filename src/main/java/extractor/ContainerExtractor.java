package extractor;

// Reads samples out of one container format.
public interface ContainerExtractor {
}
