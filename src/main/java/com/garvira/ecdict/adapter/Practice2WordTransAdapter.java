/*
 * Shows a list of plain strings, one per row, and reports the tapped string itself, not its
 * position, through cb. The row and its icon both send the same word, passed through
 * stringNullProcess.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garvira.ecdict.R;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.garvira.ecdict.utils.SysTools;

import java.util.List;

public class Practice2WordTransAdapter extends RecyclerView.Adapter<Practice2WordTransAdapter.WordChooseViewHolder> {
    private Context mContext;
    /**
     * Each element is cast to String at bind time.
     */
    private List mDatas;

    /**
     * Gets the word of the tapped row; while null, taps do nothing.
     */
    public SimpleCommonCB.SimpleCBWithStringParams cb;

    public void setCb(SimpleCommonCB.SimpleCBWithStringParams cb) {
        this.cb = cb;
    }

    private Boolean finishedFlag;

    public void setFinished(Boolean finishedFlag) {
        this.finishedFlag = finishedFlag;
    }

    public Practice2WordTransAdapter(Context mContext, List mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public WordChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tagitem_practice_2word_trans, parent, false);
        WordChooseViewHolder viewholder = new WordChooseViewHolder(v);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull WordChooseViewHolder holder, int position) {
        holder.setDatas((String) mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class WordChooseViewHolder extends RecyclerView.ViewHolder {
        TextView wordText;
        RelativeLayout worditemRl;
        ImageView flag;

        public WordChooseViewHolder(@NonNull View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.word);
            worditemRl = itemView.findViewById(R.id.worditem_rl);
            flag = itemView.findViewById(R.id.worditem_flag);
        }

        public void setDatas(String word, int position) {
            // The text and both listeners below use the same bound word, so what is shown and what
            // is reported always match.
            wordText.setText(SysTools.stringNullProcess(word));

            worditemRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cb != null) {
                        cb.callback(SysTools.stringNullProcess(word));
                    }
                }
            });

            // Tapping the icon reports the same word as tapping the row.
            flag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cb != null) {
                        cb.callback(SysTools.stringNullProcess(word));
                    }
                }
            });
        }
    }
}
