package extractor;

import android.net.Uri;

import java.util.Map;

// Supplies the container extractors to try on a stream.
public interface ExtractorCatalog {

    ContainerExtractor[] defaultExtractors();

    ContainerExtractor[] extractorsFor(Uri uri, Map responseHeaders);
}
