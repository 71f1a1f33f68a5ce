// Stand-in for the media engine's progressive media source: the item read through a data source.
package f4;

import java.io.IOException;
import java.io.InputStream;

import f3.q0_2;
import v4.j_2;

public class y_2 implements r_2 {
    private final q0_2 mediaItem;
    private final j_2.a_2 dataSourceFactory;

    public y_2(q0_2 mediaItem, j_2.a_2 dataSourceFactory, s2.b_2 extractorFactory, j3.k_2 drmManager,
               v4.u_2 errorPolicy, int checkIntervalBytes, Object listener) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public InputStream open() throws IOException {
        return dataSourceFactory.createDataSource().open(mediaItem.b.a);
    }
}
