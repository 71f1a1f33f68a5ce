package container;

import extractor.ContainerExtractor;

// The extractor used when no specific format is known.
public class DefaultContainerExtractor implements ContainerExtractor {
}
