/*
 * Shows a list of withdrawal records in a RecyclerView, one row per PWithdrawCash from the list
 * given to the constructor. onBindViewHolder looks up the record by position and passes it to the
 * holder's setDatas, which formats the amount, time, channel and account, status text and unread
 * dot. The list and the listener are kept by reference in public fields. A row click reports only
 * its position, so the caller resolves the record from its own list.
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
import com.garvira.ecdict.po.PWithdrawCash;
import com.garvira.ecdict.utils.GsonUtil;
import com.garvira.ecdict.utils.SysTools;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CashOutOrderAdapter extends RecyclerView.Adapter<CashOutOrderAdapter.CashOutOrderHolder>{
    public Context mContext;
    /**
     * Read on every bind and count; a null list gives a count of zero, so nothing is bound.
     */
    public List<PWithdrawCash> datas;
    public OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public CashOutOrderAdapter(Context context, List<PWithdrawCash> datas) {
        mContext = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public CashOutOrderAdapter.CashOutOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cashout_order_layout, parent, false);
        return new CashOutOrderAdapter.CashOutOrderHolder(view);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (datas!=null) {
            count = datas.size();
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull CashOutOrderAdapter.CashOutOrderHolder holder, int position) {
        PWithdrawCash r = datas.get(position);
        holder.setDatas(r, position);
    }

    class CashOutOrderHolder extends RecyclerView.ViewHolder {
        private TextView amountText;
        private TextView timeText;
        private TextView accountText;
        private TextView statusText;
        private RelativeLayout itemLayout;
        private ImageView dot1;

        public CashOutOrderHolder(View view) {
            super(view);
            amountText = view.findViewById(R.id.l1);
            timeText = view.findViewById(R.id.l2);
            accountText = view.findViewById(R.id.l3);
            statusText = view.findViewById(R.id.l4);
            itemLayout = view.findViewById(R.id.dictitem_rll);
            dot1 = view.findViewById(R.id.dot1);
        }

        public void setDatas(PWithdrawCash data, final int position) {
            // The amount is stored in hundredths, and dividing twice by 10.0 gives the display
            // value: 1234 becomes 12.34, printed with two decimals.
            double dAmount = data.getAmount().intValue() / 10.0 / 10.0;

            amountText.setText(String.format(Locale.CHINA,"%.2f", dAmount));
            timeText.setText(SysTools.dateToString(data.getCreateTime()));

            // Type 0 and type 1 each pick a channel prefix; any other type leaves the prefix
            // empty, so only the account details show.
            String type = "";
            if (data.getType() == 0) {
                type = "微信: ";
            } else if(data.getType().intValue() == 1) {
                type = "支付宝: ";
            }

            // The tag holds a JSON object whose account and name fields are appended after the
            // prefix, giving prefix + "acc1" + " " + "N". A parse failure is caught and logged,
            // and the row then shows just the prefix.
            String tag = SysTools.stringNullProcess(data.getTag());
            if (!tag.equals("")) {
                try {
                    Map map = GsonUtil.gsonInstance().fromJson(tag, Map.class);
                    String account = SysTools.stringNullProcess(map.get("account"));
                    String name = SysTools.stringNullProcess(map.get("name"));
                    type = type + account;
                    type = type + " " + name;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            accountText.setText(type);

            // Status codes "0", "1" and "2" map to pending review, completed and rejected labels;
            // any other value shows blank text.
            String status = SysTools.stringNullProcess(data.getStatus());
            String statusStr = "";
            if (status.equals("0")) {
                statusStr = "审核中";
            } else if (status.equals("1")) {
                statusStr = "已完成";
            } else if (status.equals("2")) {
                statusStr = "已拒绝";
            }
            statusText.setText(statusStr);

            // The unread dot is hidden once isread is positive and shown for zero or less. Both
            // branches set visibility because the holder's view is recycled and may carry the
            // previous row's state.
            if (data.getIsread().intValue() > 0) {
                dot1.setVisibility(View.GONE);
            } else {
                dot1.setVisibility(View.VISIBLE);
            }


            // The bound position is captured here. The listener field is read at tap time, so a
            // listener set after binding still receives clicks.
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
