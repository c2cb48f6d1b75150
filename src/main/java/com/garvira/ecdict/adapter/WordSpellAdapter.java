/*
 * Binds one letter slot per Map in mDatas. The list and currentWriteIdx come from the caller and
 * are kept by reference. setCurrentWriteIdx only stores the index, so the caller must notify the
 * adapter for the cursor to move.
 */
package com.garvira.ecdict.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvira.ecdict.R;
import com.garvira.ecdict.utils.SysTools;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Renders the letter slots of a spelling exercise. Each Map holds BigDecimal "show" and
 * "writeFlag" plus a "character"; a slot with show 0 is blank, and the one at currentWriteIdx
 * shows the typing cursor.
 */
public class WordSpellAdapter extends RecyclerView.Adapter<WordSpellAdapter.WordSpellViewHolder> {
    private Context mContext;
    private List mDatas;
    private Integer currentWriteIdx;

    public WordSpellAdapter(Context mContext, List mDatas, Integer currentWriteIdx) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.currentWriteIdx = currentWriteIdx;
    }

    public void setCurrentWriteIdx(Integer currentWriteIdx) {
        this.currentWriteIdx = currentWriteIdx;
    }

    @NonNull
    @Override
    public WordSpellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WordSpellViewHolder(LayoutInflater.from(mContext).inflate(R.layout.tagitem_spellword, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WordSpellViewHolder holder, int position) {
        Map map = (Map) mDatas.get(position);
        // The values are cast to BigDecimal, so they must arrive as that type. show 1 displays the
        // character; any other value leaves the slot blank.
        boolean shown = ((BigDecimal) map.get("show")).intValue() == 1;
        holder.wordText.setText(shown ? SysTools.stringNullProcess(map.get("character")) : "");
        // Filled and blank slots keep their underline; letters given by the exercise have none.
        boolean writable = !shown || ((BigDecimal) map.get("writeFlag")).intValue() == 1;
        // INVISIBLE rather than GONE keeps each slot's space, so letters stay aligned whether or
        // not their underline shows. show 1 with writeFlag 0 gives a letter with no underline;
        // show 0 gives a blank with one.
        holder.splitView.setVisibility(writable ? View.VISIBLE : View.INVISIBLE);
        // The cursor needs a blank slot at exactly that index. A null index hides every cursor,
        // and a shown letter at the index gets none.
        boolean cursor = !shown && currentWriteIdx != null && position == currentWriteIdx;
        holder.cursorView.setVisibility(cursor ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class WordSpellViewHolder extends RecyclerView.ViewHolder {
        TextView wordText;
        View splitView;
        ImageView cursorView;

        WordSpellViewHolder(@NonNull View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.word);
            splitView = itemView.findViewById(R.id.split_view);
            cursorView = itemView.findViewById(R.id.word_cursor);
        }
    }
}
