/*
 * Keeps one process-wide instance holding the EditText most recently attached. attachToEditText
 * sets it and clears it when that lifecycle is destroyed. The listener from getOnItemClickListener
 * reads the field at click time, so grids built before an attach still reach the current box.
 */
package com.calnotix.chatui.util;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Joins the emoji grid to the chat's text box: an emoji is typed at the cursor, the last cell
 * deletes one character. The box is let go when its screen is destroyed.
 */
public class GlobalOnItemClickManagerUtils {
    private static GlobalOnItemClickManagerUtils instance;
    private EditText mEditText;

    /**
     * The context argument is not used.
     */
    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GlobalOnItemClickManagerUtils();
        }
        return instance;
    }

    public void attachToEditText(Lifecycle lifecycle, EditText editText) {
        mEditText = editText;
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // Clears the field only if no newer box was attached since, so a late destroy of
                // an old screen leaves the new box bound.
                if (mEditText == editText) {
                    mEditText = null;
                }
            }
        });
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return (parent, view, position, id) -> {
            if (mEditText == null) {
                return;
            }
            Object item = parent.getAdapter().getItem(position);
            if (item == null) {
                // A null item is the delete cell, and the DEL key press removes one character as
                // the keyboard's delete key would.
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                // getSelectionStart is -1 when the box has no cursor, so it is clamped to 0 and
                // the emoji goes at the start.
                int start = Math.max(mEditText.getSelectionStart(), 0);
                mEditText.getText().insert(start, item.toString());
            }
        };
    }
}
