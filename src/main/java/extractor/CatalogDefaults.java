package extractor;

import android.net.Uri;

import java.util.Map;

// Shared lookup used by catalogs: the catalog's default extractors serve every stream.
public final class CatalogDefaults {

    private CatalogDefaults() {
    }

    public static ContainerExtractor[] extractorsFor(ExtractorCatalog catalog, Uri uri, Map responseHeaders) {
        return catalog.defaultExtractors();
    }
}
