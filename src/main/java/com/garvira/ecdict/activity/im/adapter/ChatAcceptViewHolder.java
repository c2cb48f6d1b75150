/*
 * Row holder the adapter uses for messages whose isMineMsg() is false. It passes the
 * item_chat_accept layout, click listener and shared handler to ChatBaseViewHolder, and looks up
 * no views itself.
 */
package com.garvira.ecdict.activity.im.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.calnotix.chatui.R;
import com.calnotix.chatui.adapter.ChatAdapter;

public class ChatAcceptViewHolder extends ChatBaseViewHolder {
    private static final String TAG = "ChatAcceptViewHolder";
    public ChatAcceptViewHolder(ViewGroup parent, ChatAdapter.onItemClickListener listener, Handler handler) {
        super(parent, R.layout.item_chat_accept, listener, handler);
    }
    @Override
    void findViewByItemView(View itemView) {

    }
}
