/*
 * Feeds a RecyclerView from one untyped list that mixes time-tip entries with chat messages.
 * getItemViewType sorts each entry into a code and onCreateViewHolder builds the matching holder.
 * onBindViewHolder repeats the same class and ownership tests to cast the holder back and fill it,
 * so the two sets of tests must stay in step. An image tap in either message holder calls
 * goPlayImg, which collects every image URL in the list and opens ImageViewer at the tapped one.
 */
package com.garvira.ecdict.activity.im.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.garvira.ecdict.po.im.CIMMessageClientDto;
import com.garvira.ecdict.po.im.CIMMessageTimeTipsClient;
import com.garvira.ecdict.utils.MyLog;
import com.garvira.ecdict.utils.SysTools;
import com.calnotix.chatui.R;
import com.calnotix.chatui.adapter.ChatAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public Handler handler;
    /**
     * A raw List, so time tips and messages can sit side by side. The caller's list is kept by
     * reference, so the caller's later changes show after a notify call.
     */
    private List messageInfoList;

    public SimpleChatAdapter(Context mContext, List messageInfoList) {
        this.mContext = mContext;
        // Created on the thread that builds the adapter, so that thread needs a Looper. The same
        // instance goes to every message holder.
        this.handler = new Handler();
        this.messageInfoList = messageInfoList;
    }

    /**
     * Codes are 0 for a time tip, 1 for a message whose isMineMsg() is false and 2 for the user's
     * own message. Any other object gets -1.
     */
    @Override
    public int getItemViewType(int position) {

        Object object = messageInfoList.get(position);
        if (object instanceof CIMMessageTimeTipsClient) {
            return 0;
        } else if (object instanceof CIMMessageClientDto) {

            if (((CIMMessageClientDto) messageInfoList.get(position)).isMineMsg()) {
                return 2;
            } else {
                return 1;
            }

        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each case matches a code from getItemViewType. The two message holders get identical
        // listeners and differ only in class.
        switch (viewType) {
            case 0:
                final View anchorView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_time, parent, false);
                holder = new TimeViewHolder(anchorView);
                break;
            case 1:
                // Only onImageClick acts; its position goes straight to goPlayImg, which checks it
                // against the list again.
                holder = new ChatAcceptViewHolder(parent, new ChatAdapter.onItemClickListener() {
                    @Override
                    public void onHeaderClick(int position) {}
                    @Override
                    public void onImageClick(View view, int position) {
                        MyLog.d(mContext.getPackageName(), "[cim]点击了图片:"+position);
                        goPlayImg(position);
                    }
                    @Override public void onVoiceClick(ImageView imageView, int position) {}
                    @Override public void onFileClick(View view, int position) {}
                    @Override public void onLinkClick(View view, int position) {}
                    @Override public void onLongClickItem(View view, int position) {}
                    @Override public void onLongClickText(View view, int position) {}
                    @Override public void onLongClickImage(View view, int position) {}
                    @Override public void onLongClickFile(View view, int position) {}
                    @Override public void onLongClickLink(View view, int position) {}
                }, handler);
                break;
            case 2:
                holder = new ChatSendViewHolder(parent, new ChatAdapter.onItemClickListener() {
                    @Override
                    public void onHeaderClick(int position) {}
                    @Override
                    public void onImageClick(View view, int position) {
                        MyLog.d(mContext.getPackageName(), "[cim]点击了图片:"+position);
                        goPlayImg(position);
                    }
                    @Override public void onVoiceClick(ImageView imageView, int position) {}
                    @Override public void onFileClick(View view, int position) {}
                    @Override public void onLinkClick(View view, int position) {}
                    @Override public void onLongClickItem(View view, int position) {}
                    @Override public void onLongClickText(View view, int position) {}
                    @Override public void onLongClickImage(View view, int position) {}
                    @Override public void onLongClickFile(View view, int position) {}
                    @Override public void onLongClickLink(View view, int position) {}
                }, handler);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same tests as getItemViewType, so each cast matches the holder that
        // onCreateViewHolder built for this code.
        Object object = messageInfoList.get(position);
        if(object instanceof CIMMessageTimeTipsClient) {

            CIMMessageTimeTipsClient msg = (CIMMessageTimeTipsClient)messageInfoList.get(position);
            ((TimeViewHolder)holder).setData(msg.getTimeShortString());
        } else if (object instanceof CIMMessageClientDto) {

            if (((CIMMessageClientDto) messageInfoList.get(position)).isMineMsg()) {
                // Tags the row view with its position; when a recycled row is bound again, the new
                // position overwrites the tag.
                holder.itemView.setTag(position);
                ((ChatSendViewHolder) holder).setData((CIMMessageClientDto)messageInfoList.get(position));
            } else {
                holder.itemView.setTag(position);
                ((ChatAcceptViewHolder) holder).setData((CIMMessageClientDto)messageInfoList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return messageInfoList == null ? 0 : messageInfoList.size();
    }


    /**
     * Returns without action for positions past the end, for time tips and for messages whose
     * format is not "2". Otherwise the viewer list holds every format "2" message in list order.
     * Example: with [time tip, image A, text, image B], a tap at 3 gives [A, B] and selection 1.
     */
    public void goPlayImg(int position) {
        if(position >= messageInfoList.size()){
            return ;
        }
        Object obj = messageInfoList.get(position);
        if(!(obj instanceof CIMMessageClientDto)){
            return ;
        }

        CIMMessageClientDto tappedMessage = (CIMMessageClientDto)obj;
        if(!SysTools.stringNullProcess(tappedMessage.getFormat()).equals("2")){
            return ;
        }

        // Reads the URL under "url" in the extra map. It and each collected URL go through
        // getBaseImgUrl, so the equality match below compares values in the same form.
        String tappedUrl = (String)tappedMessage.getExtra().get("url");

        tappedUrl = SysTools.getBaseImgUrl(tappedUrl);
        List<String> imageList = new ArrayList<>();

        // Stays 0 if no URL matches, so the viewer then opens at the first image.
        int chooseIndex = 0;
        for(int i=0;i<messageInfoList.size();++i){
            Object item = messageInfoList.get(i);
            if (item instanceof CIMMessageClientDto){
                CIMMessageClientDto existMsg = (CIMMessageClientDto)item;
                if(SysTools.stringNullProcess(existMsg.getFormat()).equals("2")){
                    String availableUrl = (String)existMsg.getExtra().get("url");
                    imageList.add(SysTools.getBaseImgUrl(availableUrl));
                }
            }
        }


        // The first match wins, so a URL shared by two messages opens at the earlier one.
        for(int i=0;i<imageList.size();++i){
            if(imageList.get(i).equals(tappedUrl)){
                chooseIndex = i;
                break;
            }
        }

        // mContext must be an Activity, since any other Context makes this cast throw
        // ClassCastException.
        ImageViewer.load(imageList).
                showIndicator(true).
                selection(chooseIndex).
                imageLoader(new GlideImageLoader()).
                start((Activity) mContext);
    }
}
