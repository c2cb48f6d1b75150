package com.garvira.ecdict.activity.im.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.calnotix.chatui.R;
import com.calnotix.chatui.adapter.ChatAdapter;

/**
 * Holder for the user's own messages, view type 2, built on the item_chat_send layout.
 */
public class ChatSendViewHolder extends ChatBaseViewHolder {
    public ChatSendViewHolder(ViewGroup parent, ChatAdapter.onItemClickListener listener, Handler handler) {
        super(parent, R.layout.item_chat_send, listener, handler);
    }

    @Override
    void findViewByItemView(View itemView) {
    }
}
