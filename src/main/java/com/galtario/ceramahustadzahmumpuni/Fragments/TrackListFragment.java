package com.galtario.ceramahustadzahmumpuni.Fragments;

import android.app.ListFragment;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galtario.ceramahustadzahmumpuni.Activity.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

import model.Data_Audio;

/**
 * A list of tracks shown by title; a tap stops the running player, saving its position, and opens
 * the player with the row's index, file, title, description and image.
 */
public abstract class TrackListFragment extends ListFragment {
    private final List<Data_Audio> rows = new ArrayList<>();

    void show(List<Data_Audio> tracks) {
        rows.clear();
        rows.addAll(tracks);
        List<String> titles = new ArrayList<>();
        for (Data_Audio track : tracks) {
            titles.add(track.title);
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
    }

    /** The index of the row in the list the player steps through: by default, this list. */
    int playerPosition(List<Data_Audio> rows, int position) {
        return position;
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        Data_Audio track = rows.get(position);
        PlayerActivity.releaseExoPlayer();
        startActivity(new Intent(getActivity(), PlayerActivity.class)
                .putExtra("POSITION", playerPosition(rows, position))
                .putExtra("ID_AUDIO", track.file)
                .putExtra("ID_NAME", track.title)
                .putExtra("ID_DESCRIPTION", track.description)
                .putExtra("ID_IMAGE", track.type));
    }
}
