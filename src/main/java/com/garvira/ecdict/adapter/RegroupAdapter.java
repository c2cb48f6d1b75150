/*
 * Draws the slots of a regrouping exercise from a list of Maps. A slot with "show" 1 displays its
 * "word", and its width depends on "writeFlag". Any other "show" value gives an empty 120dp slot
 * with the split view, and the looping typing GIF appears only in the slot whose position equals
 * currentWriteIdx. setDatas and setCurrentWriteIdx only replace fields, so rows redraw only when
 * the RecyclerView is notified. Rows take no clicks here.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.garvira.ecdict.R;
import com.garvira.ecdict.utils.SysTools;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class RegroupAdapter extends RecyclerView.Adapter<RegroupAdapter.WordSpellViewHolder> {
    private Context mContext;
    private List mDatas;
    /**
     * Unboxed to int when passed to the holder, so it must be non-null whenever a row is bound.
     */
    private Integer currentWriteIdx;

    /**
     * Only stores the index; the cursor moves once the affected rows are rebound.
     */
    public void setCurrentWriteIdx(Integer currentWriteIdx) {
        this.currentWriteIdx = currentWriteIdx;
    }

    /**
     * Swaps the list reference without notifying; getItemCount reads the new list from then on.
     */
    public void setDatas(List mDatas) {
        this.mDatas = mDatas;
    }

    public RegroupAdapter(Context mContext, List mDatas, int currentWriteIdx) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.currentWriteIdx = currentWriteIdx;
    }

    @NonNull
    @Override
    public WordSpellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tagitem_regroup, parent, false);
        WordSpellViewHolder viewholder = new WordSpellViewHolder(v);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull WordSpellViewHolder holder, int position) {
        // The whole list is passed on, and the holder picks its own element by position.
        holder.setDatas(mDatas, position, currentWriteIdx);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class WordSpellViewHolder extends RecyclerView.ViewHolder {
        TextView wordText;
        View splitView;
        ImageView alphaChangeView;
        RelativeLayout spellworditemRl;

        public WordSpellViewHolder(@NonNull View itemView) {
            super(itemView);
            wordText = itemView.findViewById(R.id.word);
            splitView = itemView.findViewById(R.id.split_view);
            alphaChangeView = itemView.findViewById(R.id.word_cursor);
            spellworditemRl = itemView.findViewById(R.id.spellworditem_rl);
        }

        public void setDatas(List<Map> mDatas, int position, int currentWriteIdx) {

            // The GIF is loaded on every bind. The custom target sets it to loop forever and
            // starts it, so the cursor keeps animating while it is visible.
            Glide.with(mContext)
                    .asGif()
                    .load(R.drawable.typing)
                    .into(new ImageViewTarget<GifDrawable>(alphaChangeView) {
                        @Override
                        protected void setResource(GifDrawable resource) {
                            if(resource != null) {
                                resource.setLoopCount(GifDrawable.LOOP_FOREVER);
                                alphaChangeView.setImageDrawable(resource);
                                resource.start();
                            }
                        }
                    });


            Map map = mDatas.get(position);
            // "show" must be a BigDecimal; only the value 1 counts as filled.
            if(((BigDecimal)(map.get("show"))).intValue() == 1) {
                //显示
                wordText.setText(SysTools.stringNullProcess(map.get("word")));
                splitView.setVisibility(View.INVISIBLE);
                alphaChangeView.setVisibility(View.INVISIBLE);//始终隐藏
                // Read only for filled slots, and it must also be a BigDecimal. A value of 1 keeps
                // the fixed 120dp width and the split view, so a filled writable slot stays the
                // same size as an empty one.
                if(((BigDecimal)(map.get("writeFlag"))).intValue() == 1) {
                    ViewGroup.LayoutParams params = wordText.getLayoutParams();
                    params.width = SysTools.dip2px(mContext, 120);
                    wordText.setLayoutParams(params);
                    splitView.setVisibility(View.VISIBLE);
                    wordText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                } else {
                    //非可编辑格
                    ViewGroup.LayoutParams params = wordText.getLayoutParams();
                    // Width and split-view visibility are reset on every bind, because a recycled
                    // view would otherwise keep the 120dp width or the visible split view left by
                    // an earlier item.
                    params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    wordText.setLayoutParams(params);
                    splitView.setVisibility(View.INVISIBLE);
                    wordText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                }
            } else {
                // An empty slot always takes the fixed width, so the layout does not shrink before
                // it is filled.
                wordText.setText("");
                wordText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                ViewGroup.LayoutParams params = wordText.getLayoutParams();
                params.width = SysTools.dip2px(mContext, 120);
                wordText.setLayoutParams(params);
                splitView.setVisibility(View.VISIBLE);
                // Only the current slot shows the cursor; with currentWriteIdx 2, only the third
                // slot animates.
                if(position == currentWriteIdx) {
                    alphaChangeView.setVisibility(View.VISIBLE);
                } else {
                    alphaChangeView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
