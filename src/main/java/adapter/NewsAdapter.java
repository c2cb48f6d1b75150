/*
 * Feeds a ListView with News items in two layouts, a left-style and a right-style row, chosen by
 * each item's news type. getViewTypeCount and getItemViewType let the ListView recycle rows per
 * type, so a convertView passed to getView came from the same layout and its tag holds the
 * matching holder class. Both branches show the same fixed icon, the item's title and subtitle,
 * and the time at which the row was bound.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.garvira.ecdict.R;
import com.william.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import po.News;

public class NewsAdapter extends BaseAdapter {
    Context mContext;
    List<News> mDatas;

    public NewsAdapter(List<News> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // mDatas must be non-null here, since its size is read directly.
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids do not stay with an item when the list changes.
        return position;
    }

    /**
     * Two holder classes with identical fields keep the tag types distinct per layout, so each
     * branch casts only tags it created itself.
     */
    static class ViewHolder {
        RoundImageView iv;
        TextView title;
        TextView titleSub;
        TextView timeLabel;
    }

    static class ViewHolderRight {
        RoundImageView iv;
        TextView title;
        TextView titleSub;
        TextView timeLabel;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getNewsType returns: ListView expects view types in the range 0
        // to 1 here.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getNewsType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (mDatas.get(position).getNewsType() == 0) {
            // Views are looked up once per inflated row and cached in its tag, so recycled rows
            // skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.newsitem_layout, parent, false);
                holder = new ViewHolder();
                holder.iv = convertView.findViewById(R.id.newsitem_img);
                holder.title = convertView.findViewById(R.id.newsitem_title);
                holder.titleSub = convertView.findViewById(R.id.newsitem_subtitle);
                holder.timeLabel = convertView.findViewById(R.id.newsitem_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.iv.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.app_icon_your_company));
            // The time shown is the moment of binding, not a field of the News item, so scrolling
            // a row back into view updates its time.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = df.format(new Date());
            holder.title.setText(mDatas.get(position).getTitle());
            holder.titleSub.setText(mDatas.get(position).getSubTitle());
            holder.timeLabel.setText(time);
            return convertView;
        } else if (mDatas.get(position).getNewsType() == 1) {
            ViewHolderRight holderRight = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.newsitem_layout_right, parent, false);
                holderRight = new ViewHolderRight();
                holderRight.iv = convertView.findViewById(R.id.newsitem_img);
                holderRight.title = convertView.findViewById(R.id.newsitem_title);
                holderRight.titleSub = convertView.findViewById(R.id.newsitem_subtitle);
                holderRight.timeLabel = convertView.findViewById(R.id.newsitem_time);
                convertView.setTag(holderRight);
            } else {
                holderRight = (ViewHolderRight) convertView.getTag();
            }

            holderRight.iv.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.app_icon_your_company));

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time = df.format(new Date());
            holderRight.title.setText(mDatas.get(position).getTitle());
            holderRight.titleSub.setText(mDatas.get(position).getSubTitle());
            holderRight.timeLabel.setText(time);
            return convertView;
        }
        // Reached for any news type other than 0 or 1.
        return null;
    }

}
