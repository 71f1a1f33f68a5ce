// Stand-in for the realtime database's write tree: the visible pending writes (a) over server data.
package a9;

import i9.n_2;

import java.util.List;

public class p0_2 {
    public b_2 a = new b_2();

    /**
     * The complete event cache at the path: a write covering the path, else the server cache with the writes
     * below the path applied, or null when neither is known. This tree holds visible writes only, so there are
     * no write ids to exclude and no hidden writes to include.
     */
    public n_2 a(i_2 path, n_2 serverCache, List writeIdsToExclude, boolean includeHiddenWrites) {
        n_2 shadowing = a.C(path);
        if (shadowing != null) {
            return shadowing;
        }
        b_2 merge = a.o(path);
        if (merge.isEmpty() || serverCache == null) {
            return serverCache;
        }
        return merge.h(serverCache);
    }
}
