/*
 * Holds only the callback contract that chat rows call; the class itself contains no adapter code.
 */
package com.calnotix.chatui.adapter;

import android.view.View;
import android.widget.ImageView;

/**
 * The chat list's click callbacks; rows report their adapter position.
 */
public class ChatAdapter {
    public interface onItemClickListener {
        void onHeaderClick(int position);

        void onImageClick(View view, int position);

        /**
         * Unlike the other view callbacks, this one is typed to ImageView, and header clicks carry
         * only the position.
         */
        void onVoiceClick(ImageView imageView, int position);

        void onFileClick(View view, int position);

        void onLinkClick(View view, int position);

        void onLongClickItem(View view, int position);

        void onLongClickText(View view, int position);

        void onLongClickImage(View view, int position);

        void onLongClickFile(View view, int position);

        void onLongClickLink(View view, int position);
    }
}
