// Stand-in for the media engine's media source: it opens the media it stands for.
package f4;

import java.io.IOException;
import java.io.InputStream;

public interface r_2 {
    InputStream open() throws IOException;
}
