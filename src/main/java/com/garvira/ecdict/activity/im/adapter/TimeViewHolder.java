/*
 * Holds a time-tip row built from item_time and shows the short time string that the adapter
 * passes to setData.
 */
package com.garvira.ecdict.activity.im.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnotix.chatui.R;

public class TimeViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "TimeViewHolder";
    TextView timeTV;
    public TimeViewHolder(View itemView) {
        super(itemView);
        // The time text goes in the view with id tv_name.
        timeTV = itemView.findViewById(R.id.tv_name);
    }

    public void setData(String timestr) {
        timeTV.setText(timestr);
    }
}
