/*
 * RecyclerView form of the two-layout news list: the view type of each position is the item's news
 * type, 0 inflating the left layout and 1 the right. onCreateViewHolder builds the holder for a
 * type and onBindViewHolder re-reads the type for the same position to cast the holder back, so
 * both depend on getItemViewType agreeing. Each holder fills the same fixed icon, the title, the
 * subtitle and the current time.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.garvira.ecdict.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import po.News;

public class RecyclerNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public List<News> mDatas;

    public RecyclerNewsAdapter(Context context,List<News> datas) {
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==0){
            View view = LayoutInflater.from(mContext).inflate(R.layout.newsitem_layout,parent,false);
            return new ViewHolderLeft(view);
        }else if(viewType==1){
            View view = LayoutInflater.from(mContext).inflate(R.layout.newsitem_layout_right,parent,false);
            return new ViewHolderRight(view);
        }

        // Any type other than 0 or 1 gets no holder here.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView binds a holder only to positions of the type it was created for, so this
        // check picks the cast that matches onCreateViewHolder.
        if(getItemViewType(position)==0){
            ViewHolderLeft viewHolderLeft = (ViewHolderLeft) holder;
            viewHolderLeft.setData(mDatas.get(position));
        }else if(getItemViewType(position)==1){
            ViewHolderRight viewHolderRight = (ViewHolderRight) holder;
            viewHolderRight.setData(mDatas.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must return 0 or 1, the only types onCreateViewHolder and onBindViewHolder handle.
        return mDatas.get(position).getNewsType();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so getItemViewType and onBindViewHolder are never called
        // with it.
        return mDatas!=null?mDatas.size():0;
    }

    /**
     * Left and right holders differ only in the layout they are bound to; both look up the same
     * view ids.
     */
    public class ViewHolderLeft extends RecyclerView.ViewHolder{

        ImageView newsitemImg;
        TextView newsItemTitle;
        TextView newsItemTitleSub;
        TextView newsTime;
        public ViewHolderLeft(View itemView) {
            super(itemView);
            newsitemImg = itemView.findViewById(R.id.newsitem_img);
            newsItemTitle = itemView.findViewById(R.id.newsitem_title);
            newsItemTitleSub = itemView.findViewById(R.id.newsitem_subtitle);
            newsTime =  itemView.findViewById(R.id.newsitem_time);

        }

        public void setData(News news){
            newsitemImg.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.app_icon_your_company));
            // The time is taken at bind, not from the News item, so each rebind shows a new time.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = df.format(new Date());
            newsItemTitle.setText(news.getTitle());
            newsItemTitleSub.setText(news.getSubTitle());
            newsTime.setText(time);
        }
    }

    public class ViewHolderRight extends RecyclerView.ViewHolder{

        ImageView newsitemImg;
        TextView newsItemTitle;
        TextView newsItemTitleSub;
        TextView newsTime;
        public ViewHolderRight(View itemView) {
            super(itemView);
            newsitemImg = itemView.findViewById(R.id.newsitem_img);
            newsItemTitle = itemView.findViewById(R.id.newsitem_title);
            newsItemTitleSub = itemView.findViewById(R.id.newsitem_subtitle);
            newsTime =  itemView.findViewById(R.id.newsitem_time);

        }
        public void setData(News news){
            newsitemImg.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.app_icon_your_company));
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = df.format(new Date());
            newsItemTitle.setText(news.getTitle());
            newsItemTitleSub.setText(news.getSubTitle());
            newsTime.setText(time);
        }
    }

}
