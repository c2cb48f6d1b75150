/*
 * Shows a list of Goods in a RecyclerView, one goodsitem_layout row per entry with its title and
 * image resource. onBindViewHolder hands each entry to GoodsViewHolder.setDatas, which fills the
 * views and attaches a click handler to the row's layout. Clicks are forwarded by position to
 * whatever OnItemClickListener was last set through setOnItemClickListener; until one is set,
 * clicks do nothing.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvira.ecdict.R;
import com.william.widget.RoundImageView;

import java.util.List;

import po.Goods;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {
    /**
     * Held by reference, so changes to the caller's list show up only once the adapter is
     * notified.
     */
    public List<Goods> datas;
    public Context mContext;
    public OnItemClickListener mItemClickListener;

    public GoodsAdapter(Context context, List<Goods> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.goodsitem_layout, parent, false);
        return new GoodsAdapter.GoodsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        holder.setDatas(datas.get(position),position);
    }

    /**
     * 定义GoodsViewHolder
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        private TextView goodsTitle;
        private RoundImageView goodsImg;
        private LinearLayout itemLayout;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            //绑定子View
            goodsImg = itemView.findViewById(R.id.goods_img);
            goodsTitle = itemView.findViewById(R.id.goods_title);
            itemLayout= itemView.findViewById(R.id.ll1);
        }

        /**
         * The listener field is read at click time, not at bind time, so a listener set after
         * binding still receives clicks; the position reported is the one captured when this row
         * was bound.
         */
        public void setDatas(Goods good, int position) {
            //绑定数据至子View
            goodsTitle.setText(good.getTitle());
            goodsImg.setImageResource(good.getImgSrc());
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //在这里直接调用onItemClick方法
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * 对外提供设置mItemClickListener的方法，共外部调用
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener =  listener;
    }

    // 实现接口，写一个OnItemClickListener接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
