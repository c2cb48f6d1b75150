/*
 * Binds a list of Dict records to rows that show a cover image, a name, three progress counts and
 * a finished badge. onCreateViewHolder inflates one row layout, and onBindViewHolder fetches the
 * record at the position and hands it to the holder's setDatas. Row taps go to the optional
 * OnItemClickListener with the row position only, so callers index their own copy of the list.
 */
package com.garvira.ecdict.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvira.ecdict.R;
import com.garvira.ecdict.po.Dict;
import com.garvira.ecdict.utils.SysTools;
import com.william.widget.RoundImageView;

import java.util.List;

public class DictAdapter extends RecyclerView.Adapter<DictAdapter.DictViewHolder> {
    public Context mContext;
    public List<Dict> datas;
    public OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Implementers must supply both methods; a row tap in this adapter calls onItemClick with the
     * bound position.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
        void onInfoClick(int position);
    }

    public DictAdapter(Context context, List<Dict> datas) {
        mContext = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public DictAdapter.DictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dictitem_layout, parent, false);
        return new DictAdapter.DictViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be created before its data is
        // available.
        int count = 0;
        if (datas!=null) {
            count = datas.size();
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull DictAdapter.DictViewHolder holder, int position) {
        Dict r = datas.get(position);
        holder.setDatas(r, position);
    }

    class DictViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView dictImg;
        private TextView name;
        private RelativeLayout itemLayout;

        private TextView learnedCount;
        private TextView waitReviewCount;
        private TextView totalCount;
        private RelativeLayout finishedFlagContainer;
        private TextView finishFlag;

        public DictViewHolder(View view) {
            super(view);
            dictImg = view.findViewById(R.id.dictitem_img);
            name = view.findViewById(R.id.dictitem_name);
            itemLayout = view.findViewById(R.id.dictitem_rll);

            learnedCount = view.findViewById(R.id.dictitem_subtv1);
            waitReviewCount = view.findViewById(R.id.dictitem_subtv2);
            totalCount = view.findViewById(R.id.dictitem_subtv3);

            finishedFlagContainer = view.findViewById(R.id.finished_flag_container);
            finishFlag = view.findViewById(R.id.finished_flag);
        }

        public void setDatas(Dict data, final int position) {
            // The badge and its container are toggled together, and only a value of exactly 1
            // shows them. Both branches set visibility because recycled rows would otherwise keep
            // the previous row's badge state.
            if (data.getAllPracticeFinished() == 1) {
                finishFlag.setVisibility(View.VISIBLE);
                finishedFlagContainer.setVisibility(View.VISIBLE);
            } else {
                finishFlag.setVisibility(View.GONE);
                finishedFlagContainer.setVisibility(View.GONE);
            }
            // SysTools.getBaseImgUrl turns the stored image path into the URL to load. The white
            // background drawable fills the view while the image loads and also when loading
            // fails.
            Glide.with(mContext).load(SysTools.getBaseImgUrl(SysTools.stringNullProcess(data.getImg())))
                    .placeholder(R.drawable.bg_white).error(R.drawable.bg_white)
                    .into(dictImg);

            name.setText(data.getName());
            learnedCount.setText(SysTools.stringNullProcess(data.getLearnedCount()));
            waitReviewCount.setText(SysTools.stringNullProcess(data.getWaitReviewCount()));
            totalCount.setText(SysTools.stringNullProcess(data.getTotalCount()));

            // The position is captured at bind time and passed to the listener, which is looked up
            // only when the row is tapped.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }
}
