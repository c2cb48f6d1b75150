/*
 * Lists PReport entries, each showing its creation date, the info text with line breaks, and a
 * status label. The status depends on whether respContent is empty. A dot shows unless userChecked
 * is 1, and an award label shows when containAmount is above zero. A tap on a row sends its
 * position to the registered OnItemClickListener, if there is one.
 */
package com.garvira.ecdict.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvira.ecdict.R;
import com.garvira.ecdict.po.PReport;
import com.garvira.ecdict.utils.SysTools;

import java.util.List;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ReportListHolder> {
    public Context mContext;
    /**
     * The list may be null despite the constructor annotation; getItemCount then reports zero
     * rows.
     */
    public List<PReport> datas;


    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public OnItemClickListener mItemClickListener;

    /**
     * Gets only the row position; the caller looks the PReport up in its own list.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public ReportListAdapter(Context context,@NonNull List<PReport> mData) {
        this.mContext = context;
        this.datas = mData;
    }
    @NonNull
    @Override
    public ReportListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.reportlist_layout, parent, false);
        ReportListHolder holder = new ReportListHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if(datas != null){
            return datas.size();
        }
        return 0;
    }
    @Override
    public void onBindViewHolder(@NonNull ReportListHolder holder, int position) {
        holder.setDatas(datas.get(position), position);
    }

    class ReportListHolder extends RecyclerView.ViewHolder{
        private TextView dateText;
        private TextView infoText;
        private TextView statusText;
        private RelativeLayout itemLayout;
        private ImageView dot1;//新回复
        private TextView awardFlag;
        public ReportListHolder(@NonNull View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.l0);
            dateText = itemView.findViewById(R.id.l1);
            infoText = itemView.findViewById(R.id.l2);
            itemLayout = itemView.findViewById(R.id.dictitem_rll);
            dot1 = itemView.findViewById(R.id.dot1);
            awardFlag = itemView.findViewById(R.id.awardFlag); //如果是奖赏内容
        }
        public void setDatas(PReport data,int position){
            dateText.setText(SysTools.dateToString(data.getCreateTime()));
            // <br/> tags and escaped "\n" sequences in the info text are turned into line breaks.
            infoText.setText(SysTools.stringNullProcess(data.getInfo2()).replaceAll("<br/>", "\n").replace("\\n", "\n"));
            // Only 1 hides the dot, and any other value shows it. GONE is used so the hidden dot
            // takes no space.
            if(data.getUserChecked() == 1) {
                dot1.setVisibility(View.GONE);
            } else {
                dot1.setVisibility(View.VISIBLE);
            }
            // Captures the position at bind time, so each recycled row reports the item it
            // currently shows.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(position);
                    }
                }
            });

            // An empty respContent, after stringNullProcess, gets the unreviewed label in black;
            // any other content gets the reviewed label in blue.
            if(SysTools.stringNullProcess(data.getRespContent()).equals("")) {
                statusText.setText("待审核");
                statusText.setTextColor(Color.parseColor("#000000"));
            } else {
                statusText.setText("已审核");
                statusText.setTextColor(Color.parseColor("#3366ff"));
            }

            // A zero or negative amount removes the award label entirely, so recycled rows never
            // keep a label from an earlier report.
            if(data.getContainAmount() > 0) {
                awardFlag.setVisibility(View.VISIBLE);
            } else {
                awardFlag.setVisibility(View.GONE);
            }
        }
    }
}
