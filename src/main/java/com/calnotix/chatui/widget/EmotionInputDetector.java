/*
 * Builder-style controller: with creates it, each set or bind call stores views or installs
 * listeners and returns this, and build hides the keyboard. setEmotionView, setViewPager and
 * bindToEditText must run before any toggle, hide or back-press call, since those use the panel,
 * pager and text box without null checks. bindToContent must run before either scroll call. Panel
 * visibility is read from the view each time, not kept in a field.
 */
package com.calnotix.chatui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnotix.chatui.enity.MessageInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Drives the chat input bar: the emoji button opens the panel on page 0, the "+" button on page
 * 1, the keyboard and the panel close each other, and send posts the text as a "text"
 * MessageInfo through EventBus. The send button shows instead of "+" while there is text; the
 * message list is scrolled to its end on new messages.
 */
public class EmotionInputDetector {
    /**
     * Obtained once from the activity and used by every keyboard show and hide call.
     */
    private final InputMethodManager mInputManager;
    private View mEmotionLayout;
    private ViewPager mViewPager;
    private RecyclerView mContentView;
    private EditText mEditText;
    private View mAddButton;
    private View mSendButton;

    private EmotionInputDetector(Activity activity) {
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        return this;
    }

    public EmotionInputDetector bindToContent(RecyclerView contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        // Tapping the text box closes the panel and brings up the keyboard.
        mEditText.setOnClickListener(v -> hideEmotionLayout(true));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, e.g. typing one letter shows send and hides add, and
                // deleting the last letter swaps them back.
                boolean hasText = s.length() > 0;
                // The null checks let the send and add buttons be bound after the text box, or not
                // at all.
                if (mSendButton != null) {
                    mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                }
                if (mAddButton != null) {
                    mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
                }
            }
        });
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(v -> togglePanel(0));
        return this;
    }

    public EmotionInputDetector bindToAddButton(View addButton) {
        mAddButton = addButton;
        addButton.setOnClickListener(v -> togglePanel(1));
        return this;
    }

    public EmotionInputDetector bindToSendButton(View sendButton) {
        mSendButton = sendButton;
        // Hidden at first to match the empty box; the text watcher shows it once text appears.
        sendButton.setVisibility(View.GONE);
        sendButton.setOnClickListener(v -> {
            String text = mEditText.getText().toString();
            // Blank or whitespace-only text is not sent, but other text is sent as typed, without
            // trimming.
            if (text.trim().isEmpty()) {
                return;
            }
            MessageInfo info = new MessageInfo();
            info.setFileType("text");
            info.setContent(text);
            EventBus.getDefault().post(info);
            // Clearing the box fires the watcher, which hides send and shows add again.
            mEditText.setText("");
        });
        return this;
    }

    public EmotionInputDetector bindToVoiceButton(View voiceButton) {
        // Returns without touching the view.
        return this;
    }

    public EmotionInputDetector bindToVoiceText(View voiceText) {
        // The voice label is hidden here, and this class never shows it again.
        voiceText.setVisibility(View.GONE);
        return this;
    }

    public EmotionInputDetector build() {
        hideSoftInput();
        return this;
    }

    private void togglePanel(int page) {
        // isShown also requires every ancestor to be visible. Pressing the button of the page
        // already showing closes the panel, e.g. the emoji button while page 0 is open.
        if (mEmotionLayout.isShown() && mViewPager.getCurrentItem() == page) {
            hideEmotionLayout(true);
        } else {
            mViewPager.setCurrentItem(page);
            // The keyboard is hidden whenever the panel opens or switches page, so only one of the
            // two is open at a time.
            hideSoftInput();
            mEmotionLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideEmotionLayout(boolean showSoftInput) {
        if (mEmotionLayout.getVisibility() == View.VISIBLE) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        if (showSoftInput) {
            mEditText.requestFocus();
            mInputManager.showSoftInput(mEditText, 0);
        }
    }

    public void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /** Shows the newest message. */
    public void scrollBottomForce() {
        RecyclerView.Adapter<?> adapter = mContentView.getAdapter();
        // A missing or empty adapter leaves nothing to scroll to.
        if (adapter != null && adapter.getItemCount() > 0) {
            mContentView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Shows a new message only while the list is within 200 dp of its end. */
    public void scrollBottomCheck200dp() {
        // Pixels of content below the visible part, range minus offset minus extent, e.g. 5000 -
        // 3800 - 1000 = 200.
        int below = mContentView.computeVerticalScrollRange() - mContentView.computeVerticalScrollOffset() - mContentView.computeVerticalScrollExtent();
        // 200 dp in pixels; at density 2.0 the limit is 400 px, so the 200 px above does scroll.
        if (below <= 200 * mContentView.getResources().getDisplayMetrics().density) {
            scrollBottomForce();
        }
    }

    /** True when an open panel took the back press. */
    public boolean interceptBackPress() {
        if (mEmotionLayout.getVisibility() == View.VISIBLE) {
            // Passing false keeps the keyboard down after the back press closes the panel.
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }
}
