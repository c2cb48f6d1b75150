/*
 * Shows a list of answer options, each a Map, as rows labelled A to D that hold "answer1" and
 * "answer2" side by side. A row's text is black when "show" is 0 and grey otherwise. The right or
 * wrong icon is picked from "correct", but it is only visible when setFinished(true) was called
 * before the row was bound. Tapping a row sends its adapter position to cb.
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

public class Practice2WordChooseAdapter extends RecyclerView.Adapter<Practice2WordChooseAdapter.WordChooseViewHolder> {
    private Context mContext;
    /**
     * Raw list; onBindViewHolder casts each element to Map, so any other element type throws
     * ClassCastException when that row is bound.
     */
    private List mDatas;
    private int currentWriteIdx = 0;

    /**
     * Gets the tapped row's position; while null, taps do nothing.
     */
    public SimpleCommonCB.SimpleCBWithIntegerParams cb;

    public void setCb(SimpleCommonCB.SimpleCBWithIntegerParams cb) {
        this.cb = cb;
    }

    /**
     * Read only while a row is being bound, and null counts as false. A change made after binding
     * shows only once the rows are rebound, for example after notifyDataSetChanged.
     */
    private Boolean finishedFlag;

    public void setFinished(Boolean finishedFlag) {
        this.finishedFlag = finishedFlag;
    }

    public Practice2WordChooseAdapter(Context mContext, List mDatas, int currentWriteIdx) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.currentWriteIdx = currentWriteIdx;
    }

    @NonNull
    @Override
    public WordChooseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tagitem_practice_2word_choose, parent, false);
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
        RelativeLayout worditemRl;
        ImageView flag;

        public WordChooseViewHolder(@NonNull View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.word);
            worditemRl = itemView.findViewById(R.id.worditem_rl);
            flag = itemView.findViewById(R.id.worditem_flag);
        }

        public void setDatas(Map map, int position, int currentWriteIdx) {
            // "show" must hold a BigDecimal or the cast throws. A value of 0 gives black text and
            // any other value gives grey; apart from the colour, both branches build the same row.
            if (((BigDecimal) map.get("show")).intValue() == 0) {
                String a = SysTools.stringNullProcess(map.get("answer1"));
                String b = SysTools.stringNullProcess(map.get("answer2"));
                String c = a + b;
                String d = b + a;
                String pt = " ";
                // Only positions 0 to 3 get a letter; a fifth or later row gets a single space as
                // its prefix.
                if (position == 0) {
                    pt = "A. ";
                } else if (position == 1) {
                    pt = "B. ";
                } else if (position == 2) {
                    pt = "C. ";
                } else if (position == 3) {
                    pt = "D. ";
                }

                // a+b and b+a are always the same length, so maxLength equals a's length plus b's
                // length plus 5. That is exactly the length alignStrings builds, so no side
                // padding is added. For example, a="cat" and b="dog" give maxLength 11, and the
                // text becomes " A.  cat     dog".
                String fmt = String.format(" %s %s", pt, alignStrings(a, b, Math.max(c.length() + 5, d.length() + 5), 5));
                wordText.setText(fmt);
                wordText.setTextColor(ContextCompat.getColor(mContext, R.color.app_black_color));
                // Only the exact string "1" picks the right icon; any other value picks the wrong
                // icon.
                if (SysTools.stringNullProcess(map.get("correct")).equals("1")) {
                    flag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z07_right));
                } else {
                    flag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z08_wrong));
                }
            } else {
                String a = SysTools.stringNullProcess(map.get("answer1"));
                String b = SysTools.stringNullProcess(map.get("answer2"));
                String c = a + b;
                String d = b + a;
                String pt = " ";
                if (position == 0) {
                    pt = "A. ";
                } else if (position == 1) {
                    pt = "B. ";
                } else if (position == 2) {
                    pt = "C. ";
                } else if (position == 3) {
                    pt = "D. ";
                }
                String fmt = String.format(" %s %s", pt, alignStrings(a, b, Math.max(c.length() + 5, d.length() + 5), 5));
                wordText.setText(fmt);
                wordText.setTextColor(ContextCompat.getColor(mContext, R.color.app_ccc_color));
                if (SysTools.stringNullProcess(map.get("correct")).equals("1")) {
                    flag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z07_right));
                } else {
                    flag.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.z08_wrong));
                }
            }

            // The icon is set to INVISIBLE rather than GONE, so the row keeps its space for the
            // icon before the answers are revealed.
            if (finishedFlag != null && finishedFlag) {
                flag.setVisibility(View.VISIBLE);
            } else {
                flag.setVisibility(View.INVISIBLE);
            }

            // A new listener is set on every bind so that a recycled view reports the position it
            // was last bound to; the position is captured at bind time.
            worditemRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cb != null) {
                        cb.callback(position);
                    }
                }
            });
        }


        /**
         * Joins a and b with `length` spaces. If the result is shorter than maxLength, it pads
         * both ends, and the extra space of an odd count goes at the end. For example, "ab", "c",
         * length 1 and maxLength 9 give "ab c" (4), so 5 spaces are needed: 2 before and 3 after,
         * giving "  ab c   ".
         */
        public String alignStrings(String a, String b, int maxLength, int length) {
            StringBuilder ab = new StringBuilder();
            ab.append(a);
            for (int i = 0; i < length; i++) {
                ab.append(" ");
            }
            ab.append(b);
            int abLength = ab.length();

            if (abLength < maxLength) {
                int spaces = maxLength - abLength;
                int spacesBefore = spaces / 2;
                int spacesAfter = spaces - spacesBefore;

                for (int i = 0; i < spacesBefore; i++) {
                    ab.insert(0, " ");
                }

                for (int i = 0; i < spacesAfter; i++) {
                    ab.append(" ");
                }
            }

            return ab.toString();
        }
    }
}
