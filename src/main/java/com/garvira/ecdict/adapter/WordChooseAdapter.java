/*
 * Shows the "character" of each Map item as a bordered cell. "show" equal to 0 gives a black
 * border and text, and any other value gives grey ones. Tapping a cell sends its adapter position
 * to cb, which is ignored while it is null.
 */
package com.garvira.ecdict.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class WordChooseAdapter extends RecyclerView.Adapter<WordChooseAdapter.WordChooseViewHolder> {
    private Context mContext;
    /**
     * Raw list; each element is cast to Map when bound.
     */
    private List mDatas;
    private int currentWriteIdx = 0;

    public SimpleCommonCB.SimpleCBWithIntegerParams cb;

    public void setCb(SimpleCommonCB.SimpleCBWithIntegerParams cb) {
        this.cb = cb;
    }

    public WordChooseAdapter(Context mContext, List mDatas, int currentWriteIdx) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.currentWriteIdx = currentWriteIdx;
    }

    @NonNull
    @Override
    public WordChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tagitem_chooseword, parent, false);
        WordChooseViewHolder viewholder = new WordChooseViewHolder(v);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull WordChooseViewHolder holder, int position) {
        // The list element must be a Map whose "show" holds a BigDecimal, or binding throws.
        holder.setDatas((Map)mDatas.get(position), position, currentWriteIdx);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class WordChooseViewHolder extends RecyclerView.ViewHolder {
        TextView wordText;
        RelativeLayout worditemRl;

        public WordChooseViewHolder(@NonNull View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.word);
            worditemRl = itemView.findViewById(R.id.worditem_rl);
        }
        public void setDatas(Map map, int position, int currentWriteIdx) {
            // Both branches set the background and the text colour, so a recycled cell never keeps
            // the look of the item it held before.
            if(((BigDecimal)(map.get("show"))).intValue() == 0) {
                wordText.setText(SysTools.stringNullProcess(map.get("character")));
                worditemRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.simple_border_1px_000));
                wordText.setTextColor(ContextCompat.getColor(mContext, R.color.app_black_color));
            } else {
                wordText.setText(SysTools.stringNullProcess(map.get("character")));
                worditemRl.setBackground(ContextCompat.getDrawable(mContext, R.drawable.simple_border_1px_ccc));
                wordText.setTextColor(ContextCompat.getColor(mContext, R.color.app_ccc_color));
            }

            // The listener is replaced on every bind, so a tap reports the position this cell was
            // last bound to.
            worditemRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cb != null) {
                        cb.callback(position);
                    }
                }
            });
        }
    }
}
