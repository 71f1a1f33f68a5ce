package com.galtario.ceramahustadzahmumpuni.Fragments;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import model.Data_Audio;
import utils.DatabaseHandler;

/**
 * The sermons: the playlist rows the splash stored. The player steps through mItemList for
 * tracks whose image is "ASSET".
 */
public class SermonListFragment extends TrackListFragment {
    public static List<Data_Audio> mItemList = new ArrayList<>();
    private static SermonListFragment shown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shown = this;
        loadJSON(getActivity());
    }

    @Override
    public void onDestroy() {
        shown = null;
        super.onDestroy();
    }

    /**
     * The player steps through all these rows for an "ASSET" track, and otherwise through the rows
     * of the track's description.
     */
    @Override
    int playerPosition(List<Data_Audio> rows, int position) {
        if (rows.get(position).type.contains("ASSET")) {
            return position;
        }
        int index = 0;
        for (Data_Audio row : rows.subList(0, position)) {
            if (row.description.equals(rows.get(position).description)) {
                index++;
            }
        }
        return index;
    }

    /** Refills mItemList from the playlist table, and the list on screen. */
    public static void loadJSON(Context context) {
        mItemList.clear();
        try (DatabaseHandler db = new DatabaseHandler(context)) {
            mItemList.addAll(db.getAllDataPlaylist());
        }
        if (shown != null) {
            shown.show(mItemList);
        }
    }
}
