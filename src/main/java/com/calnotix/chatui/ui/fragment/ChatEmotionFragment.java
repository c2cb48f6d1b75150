/*
 * Builds the emoji panel as a GridView. Its adapter lists the keys of the EmotionUtils static map
 * plus one null entry at the end, and it draws each key's drawable or, for null, the delete icon.
 * Clicks go to the shared listener of GlobalOnItemClickManagerUtils.
 */
package com.calnotix.chatui.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.calnotix.chatui.R;
import com.calnotix.chatui.util.EmotionUtils;
import com.calnotix.chatui.util.GlobalOnItemClickManagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel: every emoji of EmotionUtils, then a delete key.
 */
public class ChatEmotionFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_chat_emotion, container, false);
        EmotionUtils emotions = EmotionUtils.getInstance(requireContext());
        List<String> keys = new ArrayList<>(emotions.getStaticMap().keySet());
        // The null entry marks the last cell as delete; the shared click listener reads getItem
        // and treats null as a delete key press.
        keys.add(null);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return keys.size();
            }

            @Override
            public Object getItem(int position) {
                return keys.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is reused only if it is an ImageView; otherwise a new one is
                // made.
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                // Converts 36 dp to pixels, e.g. 108 px at density 3.0.
                int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
                image.setLayoutParams(new GridView.LayoutParams(size, size));
                String key = keys.get(position);
                if (key == null) {
                    image.setImageResource(R.drawable.compose_emotion_delete);
                } else {
                    // A non-null key's drawable is looked up in the map again on every bind.
                    image.setImageDrawable(emotions.getStaticMap().get(key));
                }
                return image;
            }
        });
        grid.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(requireContext()).getOnItemClickListener());
        return grid;
    }
}
