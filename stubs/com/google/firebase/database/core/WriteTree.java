// Stand-in for the realtime database's write tree: the visible pending writes over server data.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.Node;

import java.util.List;

public class WriteTree {
    public CompoundWrite visibleWrites = new CompoundWrite();

    /**
     * The complete event cache at the path: a write covering the path, else the server cache with the writes
     * below the path applied, or null when neither is known. This tree holds visible writes only, so there are
     * no write ids to exclude and no hidden writes to include.
     */
    public Node calcCompleteEventCache(Path treePath, Node completeServerCache, List writeIdsToExclude, boolean includeHiddenWrites) {
        Node shadowing = visibleWrites.getCompleteNode(treePath);
        if (shadowing != null) {
            return shadowing;
        }
        CompoundWrite merge = visibleWrites.childCompoundWrite(treePath);
        if (merge.isEmpty() || completeServerCache == null) {
            return completeServerCache;
        }
        return merge.apply(completeServerCache);
    }
}
