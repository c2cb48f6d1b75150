/*
 * Shows up to four answer choices for a single-word practice question, each row built from a Map
 * with "show", "answer" and "correct" keys. The holder labels rows A to D by position and colours
 * the answer text by the "show" flag. It also picks a right or wrong icon from "correct", which
 * becomes visible only once setFinished(true) has been called and the rows are rebound. Tapping a
 * row sends its position through cb, and tapping the translate icon sends the answer text through
 * transCB. Both callbacks are optional and are read at tap time.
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

public class Practice1WordChooseAdapter extends RecyclerView.Adapter<Practice1WordChooseAdapter.WordChooseViewHolder> {
    /**
     * Items must be Map instances, because onBindViewHolder casts each one; getItemCount calls
     * size() directly, so the list must be non-null.
     */
    private List mDatas;
    private Context mContext;
    public SimpleCommonCB.SimpleCBWithIntegerParams cb;
    public SimpleCommonCB.SimpleCBWithStringParams transCB;

    public void setCb(SimpleCommonCB.SimpleCBWithIntegerParams cb) {
        this.cb = cb;
    }

    public void setTransCB(SimpleCommonCB.SimpleCBWithStringParams cb) {
        this.transCB = cb;
    }

    public void setFinished(Boolean isFinished) {
        this.finishedFlag = isFinished;
    }

    /**
     * Set once by the constructor and handed to every setDatas call.
     */
    private int currentWriteIdx;

    /**
     * Null until setFinished is called; null is treated the same as not finished.
     */
    private Boolean finishedFlag;

    public Practice1WordChooseAdapter(Context context, List datas, int writeIdx) {
        mContext = context;
        mDatas = datas;
        currentWriteIdx = writeIdx;
    }

    @NonNull
    @Override
    public WordChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tagitem_practice_1word_choose, parent, false);
        return new WordChooseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WordChooseViewHolder holder, int position) {

        Map r = (Map) mDatas.get(position);
        holder.setDatas(r, position, currentWriteIdx);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class WordChooseViewHolder extends RecyclerView.ViewHolder {
        TextView wordText;
        RelativeLayout worditemRl;
        ImageView flag;
        ImageView worditemTrans;

        public WordChooseViewHolder(@NonNull View view) {
            super(view);
            wordText = view.findViewById(R.id.word);
            worditemRl = view.findViewById(R.id.worditem_rl);
            flag = view.findViewById(R.id.worditem_flag);
            worditemTrans = view.findViewById(R.id.worditem_trans);
        }

        public void setDatas(Map data, final int position, int writeIdx) {
            // The "show" value must be a BigDecimal or the cast throws. A value of 0 selects the
            // black-text style, and any other value selects the lighter answering style.
            int hasAnswer = ((BigDecimal) data.get("show")).intValue();
            String pre = " ";
            // Positions 0 to 3 get the prefixes "A. " to "D. "; any later row falls back to a
            // single space.
            if (position == 0) {
                pre = "A. ";
            } else if (position == 1) {
                pre = "B. ";
            } else if (position == 2) {
                pre = "C. ";
            } else if (position == 3) {
                pre = "D. ";
            }

            if (hasAnswer == 0) {

                // With the " %s %s" pattern, position 1 and answer "apple" render as " B.  apple".
                wordText.setText(String.format(" %s %s", pre, SysTools.stringNullProcess(data.get("answer"))));
                // This style uses black text; the answering branch below matches it except for the
                // lighter colour.
                wordText.setTextColor(ContextCompat.getColor(mContext, R.color.app_black_color));
                String correct = SysTools.stringNullProcess(data.get("correct"));
                if (correct.equals("1")) {
                    flag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z07_right));
                } else {
                    flag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z08_wrong));
                }

            } else { // 答题

                wordText.setText(String.format(" %s %s", pre, SysTools.stringNullProcess(data.get("answer"))));
                wordText.setTextColor(ContextCompat.getColor(mContext, R.color.app_ccc_color));
                String correct = SysTools.stringNullProcess(data.get("correct"));
                if (correct.equals("1")) {
                    flag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z07_right));
                } else {
                    flag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z08_wrong));
                }
            }

            // The icon is read from finishedFlag at bind time, so a setFinished change appears
            // only after a rebind. INVISIBLE rather than GONE keeps the icon's space, so the text
            // does not shift when the result is revealed.
            if (finishedFlag != null && finishedFlag == true) {
                flag.setVisibility(View.VISIBLE);
            } else {
                flag.setVisibility(View.INVISIBLE);
            }



            worditemRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cb != null) {
                        cb.callback(position);
                    }
                }
            });

            worditemTrans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transCB != null) {
                        transCB.callback(SysTools.stringNullProcess(data.get("answer")));
                    }
                }
            });
        }
    }
}
