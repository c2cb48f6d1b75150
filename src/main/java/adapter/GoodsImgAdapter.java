/*
 * Drives a grid of picked image Uris plus one trailing slot that acts as an add button, each item
 * a square a quarter of the usable screen width. The item count comes from goodsImgNumberOfRows
 * rather than from datas, and the last position is bound with no Uri; earlier positions load their
 * Uri with Glide and show a remove flag. Clicks on an image, the add slot or a remove flag are
 * forwarded to the registered OnItemClickListener. Callers change datas, the row count and
 * maxImgCount through the refresh methods and must then notify the adapter themselves.
 */
package adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvira.ecdict.R;
import com.garvira.ecdict.utils.SysTools;
import com.william.widget.RoundImageView;

import java.util.List;

public class GoodsImgAdapter extends RecyclerView.Adapter<GoodsImgAdapter.GoodsImgViewHolder> {

    public OnItemClickListener mItemClickListener;

    public List<Uri> datas;
    public Context mContext;

    /**
     * Expected to be datas.size() + 1: every position before the last indexes into datas, so a
     * larger value makes datas.get throw, and the last position is reserved for the add slot.
     */
    public Integer goodsImgNumberOfRows;
    /**
     * When the number of images reaches this value the trailing add slot is hidden instead of
     * shown.
     */
    public Integer maxImgCount;



    public GoodsImgAdapter(Context context, Integer goodsImgNumberOfRows, List<Uri> datas, Integer maxImgCount) {
        this.mContext = context;
        this.goodsImgNumberOfRows = goodsImgNumberOfRows;
        this.datas = datas;
        this.maxImgCount = maxImgCount;
    }

    /**
     * Only swaps the fields; nothing is redrawn until the caller notifies the adapter.
     */
    public void refreshDatasAndNumberOfRows(List<Uri>datas,Integer goodsImgNumberOfRows){
        this.goodsImgNumberOfRows = goodsImgNumberOfRows;
        this.datas = datas;
    }

    public void refreshMaxImgCount(Integer maxImgCount){
        this.maxImgCount = maxImgCount;
    }

    public void refreshNumberOfRows(Integer goodsImgNumberOfRows){
        this.goodsImgNumberOfRows = goodsImgNumberOfRows;
    }

    @Override
    public GoodsImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //绑定布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.goodsimgs_layout, parent, false);

        //动态设置自适应宽高
        int sw = SysTools.getDeviceWidthPx(mContext);
        // Worked example: a 1080 px wide screen with a 72 px margin leaves 1008 px, so each square
        // item is 252 px.
        int margin = SysTools.dip2px(mContext, 24.0F);
        sw = sw - margin;
        //每个item的宽（是一个正方形）
        int itemSize = sw / 4;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width=itemSize;
        layoutParams.height=itemSize;
        view.setLayoutParams(layoutParams);

        return new GoodsImgViewHolder(view);
    }

    @Override
    public int getItemCount() {
        //App需要动态显示一个空项目作为添加图片的按钮
        return goodsImgNumberOfRows;
    }

    @Override
    public void onBindViewHolder(GoodsImgViewHolder holder, int position) {
        //每绑定holder都要判断
        //最后一个item把datas.get(position)换成null，目的是占填充datas之外的那个rowItem
        if(position==goodsImgNumberOfRows-1&&goodsImgNumberOfRows>0){
            holder.setDatas(null, position);
        }else{
            holder.setDatas(datas.get(position), position);
        }

    }

    /**
     * 定义GoodsImgViewHolder
     */
    class GoodsImgViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView goodsImg;
        private TextView goodsFlagAdd;
        private ConstraintLayout goodFlagRemove;
        private ConstraintLayout goodMain;

        public GoodsImgViewHolder(View itemView) {
            super(itemView);
            //绑定子View
            goodsImg = itemView.findViewById(R.id.goods_img);
            goodsFlagAdd = itemView.findViewById(R.id.goods_flag_add);
            goodFlagRemove = (ConstraintLayout) itemView.findViewById(R.id.goods_flag_remove);
            goodMain = (ConstraintLayout) itemView.findViewById(R.id.goods_main);
        }

        public void setDatas(Uri goodUri, int position) {

            // The trailing slot has two states, decided by comparing its position with
            // maxImgCount: with maxImgCount 9 and 9 images, rows is 10, the last position is 9 and
            // the slot is hidden; with 3 images the last position is 3 and the add button shows.
            if(position==goodsImgNumberOfRows-1&&goodsImgNumberOfRows>0){
                if(position==maxImgCount){
                    //达到最大图片数量，放弃绑定任何数据，隐藏此占位layout
                    goodsImg.setVisibility(View.INVISIBLE);
                    goodsFlagAdd.setVisibility(View.INVISIBLE);
                    goodFlagRemove.setVisibility(View.INVISIBLE);
                    goodMain.setVisibility(View.GONE);

                    // Recycled holders keep their old listeners, so no-op handlers replace them;
                    // otherwise a hidden slot could still fire an add or delete left from an
                    // earlier bind.
                    goodMain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ;
                        }
                    });

                    goodFlagRemove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ;
                        }
                    });

                }else{
                    //绑定数据至子View
                    goodsImg.setVisibility(View.INVISIBLE);
                    goodsFlagAdd.setVisibility(View.VISIBLE);
                    goodFlagRemove.setVisibility(View.INVISIBLE);
                    goodMain.setVisibility(View.VISIBLE);

                    // The add slot reports no position, since it never corresponds to an entry in
                    // datas.
                    goodMain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //在这里直接调用onAddClick方法
                            if (mItemClickListener != null) {
                                mItemClickListener.onAddClick();
                            }
                        }
                    });

                    goodFlagRemove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mItemClickListener != null) {
                                ;
                            }
                        }
                    });
                }

            }else{

                //绑定数据至子View
                goodsImg.setVisibility(View.VISIBLE);
                // The bg_white drawable covers both the loading period and a failed load, so a
                // broken Uri leaves a blank tile rather than an image left over in a recycled
                // holder.
                Glide.with(mContext).load(goodUri).placeholder(R.drawable.bg_white).error(R.drawable.bg_white).into(goodsImg);
                goodsFlagAdd.setVisibility(View.INVISIBLE);
                goodFlagRemove.setVisibility(View.VISIBLE);
                goodMain.setVisibility(View.VISIBLE);
                goodMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //在这里直接调用onItemClick方法
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(position);
                        }
                    }
                });

                goodFlagRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //在这里直接调用onDeleteClick方法
                        if (mItemClickListener != null) {
                            mItemClickListener.onDeleteClick(position);
                        }

                    }
                });

            }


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
        void onAddClick();
        void onDeleteClick(int position);
    }


}
