/*
 * Base row for the chat list. The constructor inflates the given layout, finds the avatar, text
 * and image views, then lets each subclass find its extra views through findViewByItemView.
 * setData chooses text or image by the message format. An image tap goes to the adapter's listener
 * with the position the adapter stored in the itemView tag.
 */
package com.garvira.ecdict.activity.im.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnotix.chatui.R;
import com.calnotix.chatui.adapter.ChatAdapter;
import com.garvira.ecdict.po.im.CIMMessageClientDto;
import com.garvira.ecdict.utils.SysTools;

/**
 * A chat message row: the sender's avatar, then the text, or the picture (format "2") that opens
 * the viewer on a tap. The position of a row is its itemView tag.
 */
public abstract class ChatBaseViewHolder extends RecyclerView.ViewHolder {
    protected final ChatAdapter.onItemClickListener onItemClickListener;
    protected final Handler handler;
    ImageView header;
    TextView contentText;
    ImageView contentImage;

    public ChatBaseViewHolder(ViewGroup parent, int layoutRes, ChatAdapter.onItemClickListener listener, Handler handler) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        this.onItemClickListener = listener;
        this.handler = handler;
        header = itemView.findViewById(R.id.chat_item_header);
        contentText = itemView.findViewById(R.id.chat_item_content_text);
        contentImage = itemView.findViewById(R.id.chat_item_content_image);
        // This runs inside the base constructor, before the subclass's own field initializers. It
        // should therefore work only with the itemView passed in.
        findViewByItemView(itemView);
    }

    abstract void findViewByItemView(View itemView);

    public void setData(CIMMessageClientDto data) {
        // A missing sender map or avatar becomes an empty path rather than a null.
        String avatar = data.getSenderInfo() == null ? "" : SysTools.stringNullProcess(data.getSenderInfo().get("avatar"));
        Glide.with(itemView).load(SysTools.getBaseImgUrl(avatar)).placeholder(com.garvira.ecdict.R.drawable.unlogin).into(header);
        // Holders are reused, so both views are toggled on every bind. Otherwise an image row
        // rebound to text would keep its picture.
        if (SysTools.stringNullProcess(data.getFormat()).equals("2")) {
            contentText.setVisibility(View.GONE);
            contentImage.setVisibility(View.VISIBLE);
            String url = data.getExtra() == null ? "" : SysTools.stringNullProcess(data.getExtra().get("url"));
            Glide.with(itemView).load(SysTools.getBaseImgUrl(url)).placeholder(R.drawable.bg_message).into(contentImage);
            // The tag is read when the tap happens. The adapter must have set it to an Integer by
            // then for the cast to succeed.
            contentImage.setOnClickListener(v -> onItemClickListener.onImageClick(v, (Integer) itemView.getTag()));
        } else {
            contentImage.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(SysTools.stringNullProcess(data.getContent()));
        }
    }
}
