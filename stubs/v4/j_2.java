// Stand-in for the media engine's data source and its factory.
package v4;

import java.io.IOException;
import java.io.InputStream;

public interface j_2 {
    InputStream open(String uri) throws IOException;

    interface a_2 {
        j_2 createDataSource();
    }
}
