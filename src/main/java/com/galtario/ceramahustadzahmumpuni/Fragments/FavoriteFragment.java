/*
 * Lists the rows of the favourites table; a static reference to the live fragment lets other code
 * reload the list, and a reload does nothing when no fragment exists.
 */
package com.galtario.ceramahustadzahmumpuni.Fragments;

import android.content.Context;
import android.os.Bundle;

import utils.DatabaseHandler;

/**
 * The favourites.
 */
public class FavoriteFragment extends TrackListFragment {
    /**
     * Set in onCreate and cleared in onDestroy, so a reload skips a destroyed fragment.
     */
    private static FavoriteFragment shown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shown = this;
        showdataFavorite(getActivity());
    }

    @Override
    public void onDestroy() {
        shown = null;
        super.onDestroy();
    }

    /** Reloads the favourites table into the list on screen. */
    public static void showdataFavorite(Context context) {
        if (shown != null) {
            try (DatabaseHandler db = new DatabaseHandler(context)) {
                shown.show(db.getAllDataFavorite());
            }
        }
    }
}
