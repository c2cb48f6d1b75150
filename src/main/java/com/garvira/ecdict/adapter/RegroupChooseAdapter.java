/*
 * Lists candidate words from Maps, shown in black when "show" is 0 and grey otherwise. A tap on
 * the row sends the row position to cb. A tap on the icon sends the item's "word" to transCB
 * instead. Each callback is ignored while it is null.
 */
package com.garvira.ecdict.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvira.ecdict.R;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.garvira.ecdict.utils.SysTools;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class RegroupChooseAdapter extends RecyclerView.Adapter<RegroupChooseAdapter.WordChooseViewHolder> {
    private Context mContext;
    private List mDatas;
    private int currentWriteIdx = 0;

    public SimpleCommonCB.SimpleCBWithIntegerParams cb;
    /**
     * Separate from cb so that the icon can report the word rather than the position.
     */
    public SimpleCommonCB.SimpleCBWithStringParams transCB;

    public void setCb(SimpleCommonCB.SimpleCBWithIntegerParams cb) {
        this.cb = cb;
    }

    public void setTransCB(SimpleCommonCB.SimpleCBWithStringParams transCB) {
        this.transCB = transCB;
    }

    public RegroupChooseAdapter(Context mContext, List mDatas, int currentWriteIdx) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.currentWriteIdx = currentWriteIdx;
    }

    @NonNull
    @Override
    public WordChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tagitem_regroupchoose, parent, false);
        WordChooseViewHolder viewholder = new WordChooseViewHolder(v);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull WordChooseViewHolder holder, int position) {
        holder.setDatas((Map) mDatas.get(position), position, currentWriteIdx);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class WordChooseViewHolder extends RecyclerView.ViewHolder {
        TextView wordText;
        ImageView wordItemTrans;
        RelativeLayout worditemRl;

        public WordChooseViewHolder(@NonNull View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.word);
            wordItemTrans = itemView.findViewById(R.id.worditem_trans);
            worditemRl = itemView.findViewById(R.id.worditem_rl);
        }

        public void setDatas(Map map, int position, int currentWriteIdx) {
            // Both branches show the same "word"; only the colour changes, and it is set in both
            // so recycled views never keep an old colour.
            if (((BigDecimal) (map.get("show"))).intValue() == 0) {
                wordText.setText(SysTools.stringNullProcess(map.get("word")));
                wordText.setTextColor(ContextCompat.getColor(mContext, R.color.app_black_color));
            } else {
                wordText.setText(SysTools.stringNullProcess(map.get("word")));
                wordText.setTextColor(ContextCompat.getColor(mContext, R.color.app_ccc_color));
            }

            // Captures the position at bind time and reports it unchanged.
            worditemRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cb != null) {
                        cb.callback(position);
                    }
                }
            });
            // The word is read from the captured map when the tap happens, so a later change to
            // that map's "word" is what gets reported.
            wordItemTrans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transCB != null) {
                        transCB.callback(SysTools.stringNullProcess(map.get("word")));
                    }
                }
            });
        }
    }
}
