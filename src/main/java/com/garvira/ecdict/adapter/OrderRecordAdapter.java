/*
 * Lists wallet ledger entries (PWalletDetail), each with a time, a signed amount, the resulting
 * balance, a type label and an unread dot. onBindViewHolder passes each record to the holder's
 * setDatas. That method first fills the common fields, then lets the type string choose the label
 * and whether the balance line shows. A few withdraw types also overwrite the amount set earlier.
 * Row taps report only the position to the optional listener.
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
import com.garvira.ecdict.po.PWalletDetail;
import com.garvira.ecdict.utils.SysTools;

import java.util.List;
import java.util.Locale;

public class OrderRecordAdapter extends RecyclerView.Adapter<OrderRecordAdapter.OrderRecordHolder> {
    public Context mContext;
    public List<PWalletDetail> datas;
    public OrderRecordAdapter.OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OrderRecordAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public OrderRecordAdapter(Context context, List<PWalletDetail> datas) {
        mContext = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public OrderRecordAdapter.OrderRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_record, parent, false);
        return new OrderRecordAdapter.OrderRecordHolder(view);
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
    public void onBindViewHolder(@NonNull OrderRecordAdapter.OrderRecordHolder holder, int position) {
        PWalletDetail r = datas.get(position);
        holder.setDatas(r, position);
    }

    class OrderRecordHolder extends RecyclerView.ViewHolder {
        private TextView typeText;
        private TextView timeText;
        private TextView balanceText;
        private TextView amountText;
        private RelativeLayout itemLayout;
        private ImageView dot1;

        public OrderRecordHolder(View view) {
            super(view);
            typeText = view.findViewById(R.id.l1);
            timeText = view.findViewById(R.id.l2);
            balanceText = view.findViewById(R.id.l3);
            amountText = view.findViewById(R.id.l4);
            itemLayout = view.findViewById(R.id.dictitem_rll);
            dot1 = view.findViewById(R.id.dot1);
        }

        public void setDatas(PWalletDetail data, final int position) {
            String type = SysTools.stringNullProcess(data.getType());
            int isRead = data.getIsread();
            String typeStr = "";


            timeText.setText(SysTools.dateToString(data.getCreateTime()));

            // All money fields are hundredths divided by 100, so 250 becomes 2.50.
            double dAmount = data.getAmount().intValue() / 10.0 / 10.0;
            double afterAmount = data.getAfterAmount().intValue() / 10.0 / 10.0;
            double afterFreeze = data.getAfterFreeze().intValue() / 10.0 / 10.0;
            // The balance line adds the available and frozen balances after this entry:
            // afterAmount 500 and afterFreeze 250 give "总余额 7.50".
            balanceText.setText(String.format(Locale.CHINA,"%s%.2f","总余额 ", afterAmount + afterFreeze));
            // Only positive amounts get a leading plus. Negatives already print their minus sign,
            // and zero prints as 0.00.
            if (dAmount > 0) {
                amountText.setText(String.format(Locale.CHINA,"+%.2f", dAmount));
            } else {
                amountText.setText(String.format(Locale.CHINA,"%.2f", dAmount));
            }

            // Type strings are matched exactly, and each branch sets the label and the balance
            // line's visibility. A type that matches none leaves the label blank and does not
            // touch balanceText's visibility, so the line keeps whatever the recycled holder last
            // set.
            if (type.equals("recharge")) {
                balanceText.setVisibility(View.VISIBLE);
                typeStr = "平台充值";
            } else if (type.equals("freeze")) {
                balanceText.setVisibility(View.VISIBLE);
                typeStr = "平台冻结";
            } else if (type.equals("unfreeze")) {
                balanceText.setVisibility(View.VISIBLE);
                typeStr = "平台解冻";
            } else if (type.equals("wx_recharge")) {
                balanceText.setVisibility(View.VISIBLE);
                typeStr = "微信充值";
            } else if (type.equals("ali_recharge")) {
                balanceText.setVisibility(View.VISIBLE);
                typeStr = "支付宝充值";
            } else if (type.equals("debit")) {
                balanceText.setVisibility(View.VISIBLE);
                typeStr = "平台扣款";
            } else if (type.equals("goods_amount_freeze")) {
                balanceText.setVisibility(View.VISIBLE);
                typeStr = "购买商品冻结";
            } else if (type.equals("goods_amount_unfreeze")) {
                balanceText.setVisibility(View.VISIBLE);
                typeStr = "购买商品取消冻结";
            } else if (type.equals("goods_amount_in")) {
                balanceText.setVisibility(View.VISIBLE);
                typeStr = "卖出商品收入";
            } else if (type.equals("goods_amount_out")) {
                balanceText.setVisibility(View.VISIBLE);
                typeStr = "购买商品支出";
            } else if (type.equals("wx_withdraw_unfreeze")) {
                // Withdraw freeze and unfreeze rows hide the balance and replace the signed amount
                // with its absolute value, so -300 shows as 3.00 with no sign.
                balanceText.setVisibility(View.GONE);
                double d = data.getAmount().intValue() / 10.0 / 10.0;
                amountText.setText(String.format(Locale.CHINA,"%.2f", Math.abs(d)));
                typeStr = "微信提现取消冻结";
            } else if (type.equals("wx_withdraw_freeze")) {
                balanceText.setVisibility(View.GONE);
                double d = data.getAmount().intValue() / 10.0 / 10.0;
                amountText.setText(String.format(Locale.CHINA,"%.2f", Math.abs(d)));
                typeStr = "微信提现冻结";
            } else if (type.equals("wx_withdraw_cach")) {
                balanceText.setVisibility(View.VISIBLE);
                // This type shows the freeze field instead of amount, formatted without the plus
                // prefix.
                double d = data.getFreeze().intValue() / 10.0 / 10.0;
                amountText.setText(String.format(Locale.CHINA,"%.2f", d));
                typeStr = "微信提现";
            } else if (type.equals("user_award_of_report")) { // 用户举报被采纳获得奖励
                balanceText.setVisibility(View.VISIBLE);
                typeStr = "报错被证实";
            }


            // The dot is hidden when isread is positive and shown for zero or less; both branches
            // are needed for recycled views.
            if (isRead > 0) {
                dot1.setVisibility(View.GONE);
            } else {
                dot1.setVisibility(View.VISIBLE);
            }

            // The label is applied once here after the type chain, so each branch only has to
            // assign typeStr.
            typeText.setText(typeStr);

            // The bound position is captured for the click, and the listener is read only when the
            // row is tapped.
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
