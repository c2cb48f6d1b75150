/*
 * Shows a list of strings as tags, each row inflated from tagitem_layout with its text set in
 * TagViewHolder.setDatas.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvira.ecdict.R;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
    private Context mContext;
    private List<String> mDatas;

    public TagAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row layout params from the
        // RecyclerView, which adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tagitem_layout, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        holder.setDatas(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly; an empty list shows no tags.
        return mDatas.size();
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tvTag);
        }

        public void setDatas(String txt) {

            mTextView.setText(txt);
        }
    }
}
