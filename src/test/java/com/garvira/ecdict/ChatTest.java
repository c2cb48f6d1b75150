/*
 * Covers the push client and the customer-service chat screen. Each test first logs in and opens
 * the main screen through connected, which waits for the push bind before returning the user's
 * push id from the config store. The test server then pushes messages to that id, and the tests
 * watch the results in two places. One is the EventBus events that Events records. The other is
 * the chat list's adapter rows, read by reflection in messages. The event bus is rebuilt per test,
 * so Events is registered after login and unregistered after each test.
 */
package com.garvira.ecdict;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnotix.chatui.ui.fragment.ChatFunctionFragment;
import com.garvira.ecdict.activity.MainActivityBase;
import com.garvira.ecdict.activity.im.activity.IMUIActivity;
import com.garvira.ecdict.event.IMMessageGetEvent;
import com.garvira.ecdict.event.IMRefreshConversationEvent;
import com.garvira.ecdict.po.im.CIMMessageClientDto;
import com.galvanix.cim.sdk.android.CIMPushManager;
import com.king.image.imageviewer.ImageViewer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Jobs 2 (push) and 25: the push connection and the customer-service chat. */
public class ChatTest extends AppTest {
    /**
     * Subscriber kept for the whole test; it records push and conversation events in arrival order
     * so tests can count and inspect them.
     */
    public static class Events {
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(IMMessageGetEvent e) {
            seen.add(e);
        }

        @Subscribe
        public void on(IMRefreshConversationEvent e) {
            seen.add(e);
        }
    }

    final Events events = new Events();

    /**
     * Unregisters so this test's recorder does not outlive the test on the bus instance.
     */
    @After
    public void unregister() {
        EventBus.getDefault().unregister(events);
    }

    /** Logs in and opens the main screen, which connects and binds the push client. */
    private String connected(String phone) {
        login(phone);
        // Registering before the main screen is built keeps its first bind event from being
        // missed.
        EventBus.getDefault().register(events);
        Robolectric.buildActivity(MainActivityBase.class).setup();
        // The conversation refresh event is taken as the sign that the push client is connected
        // and bound.
        waitFor("the bind", () -> events.seen.stream().anyMatch(e -> e instanceof IMRefreshConversationEvent));
        // The push id the login stored is the address the server pushes to.
        return config().getValue("im_id");
    }

    @Test
    public void pushedMessageReachesTheMainScreenOnce() {
        String imId = connected("13800000201");
        server.sendFromService(imId, "欢迎使用");
        waitFor("the message", () -> events.seen.stream().anyMatch(e -> e instanceof IMMessageGetEvent));
        // Extra looper time lets a second delivery of the same message arrive, so the count below
        // can prove there is only one.
        idleFor(Duration.ofMillis(500));
        IMMessageGetEvent got = (IMMessageGetEvent) events.seen.stream().filter(e -> e instanceof IMMessageGetEvent).findFirst().get();
        assertEquals("欢迎使用", got.getMessage().getContent());
        assertEquals(StubServer.SERVICE_IM_ID, got.getMessage().getSender());
        assertEquals(1, events.seen.stream().filter(e -> e instanceof IMMessageGetEvent).count());
    }

    /** The messages the chat list shows, without its time tips. */
    private static List<CIMMessageClientDto> messages(RecyclerView list) {
        List<?> rows;
        try {
            // The adapter keeps its rows in a private list, read here by reflection; a renamed
            // field fails the test with an AssertionError.
            java.lang.reflect.Field f = list.getAdapter().getClass().getDeclaredField("messageInfoList");
            f.setAccessible(true);
            rows = (List<?>) f.get(list.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        List<CIMMessageClientDto> out = new ArrayList<>();
        for (Object o : rows) {
            // Rows that are not CIMMessageClientDto, such as the time tips, are dropped, so
            // indexes here count messages only.
            if (o instanceof CIMMessageClientDto) {
                out.add((CIMMessageClientDto) o);
            }
        }
        return out;
    }

    @Test
    public void chatShowsHistorySendsTextEmojiAndImagesAndReceivesLive() throws Exception {
        String imId = connected("13800000202");
        server.sendFromService(imId, "历史消息");
        waitFor("the push", () -> events.seen.stream().anyMatch(e -> e instanceof IMMessageGetEvent));
        Intent open = new Intent().putExtra("imId", StubServer.SERVICE_IM_ID).putExtra("userId", StubServer.SERVICE_USER_ID);
        IMUIActivity chat = Robolectric.buildActivity(IMUIActivity.class, open).setup().get();
        RecyclerView list = chat.findViewById(R.id.chat_list);
        // Two adapter rows while messages yields the history message at index 0, so the other row
        // is not a message.
        waitFor("the history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("历史消息", messages(list).get(0).getContent());

        EditText input = chat.findViewById(com.calnotix.chatui.R.id.edit_text);
        chat.findViewById(com.calnotix.chatui.R.id.emotion_button).performClick();
        idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, chat.findViewById(com.calnotix.chatui.R.id.emotion_layout).getVisibility());
        // The first fragment the chat holds is taken to be the emoji panel, whose view is a
        // GridView; item 0 inserts 😀 into the input.
        GridView emoji = (GridView) chat.getSupportFragmentManager().getFragments().get(0).getView();
        emoji.performItemClick(null, 0, 0);
        assertEquals("😀", input.getText().toString());
        input.append(" hello");
        chat.findViewById(com.calnotix.chatui.R.id.emotion_send).performClick();
        // The sent text counts as done only when a second message exists and is marked as the
        // user's own.
        waitFor("the sent text", () -> messages(list).size() == 2 && messages(list).get(1).isMineMsg());
        assertEquals("😀 hello", messages(list).get(1).getContent());

        server.sendFromService(imId, "收到");
        waitFor("the live message", () -> messages(list).size() == 3);
        assertEquals("收到", messages(list).get(2).getContent());

        java.io.File image = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        java.nio.file.Files.write(image.toPath(), jpeg());
        for (androidx.fragment.app.Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFunctionFragment) {
                ((ChatFunctionFragment) f).sendImage(android.net.Uri.fromFile(image));
            }
        }
        // The image message is complete only once its extra url starts with upload/im/, which is
        // the path the upload reply assigns, not the local file.
        waitFor("the uploaded image", () -> messages(list).size() == 4
                && String.valueOf(messages(list).get(3).getExtra().get("url")).startsWith("upload/im/"));
        // Format "2" is the format the image message carries.
        assertEquals("2", messages(list).get(3).getFormat());
        // The list is given an exact size and laid out so view holders exist; after scrolling, a
        // second layout binds the holder of the last row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        list.layout(0, 0, 1080, 1920);
        // Tapping the image of the last row must start the image viewer activity.
        list.findViewHolderForAdapterPosition(last).itemView.findViewById(com.calnotix.chatui.R.id.chat_item_content_image).performClick();
        assertEquals(ImageViewer.ImageViewerActivity.class.getName(), nextStarted(chat).getComponent().getClassName());
    }

    @Test
    public void messageBeforeTheChatIsSetUpLeavesItStanding() throws Exception {
        // The chat is opened for a user id the server does not know, so its setup cannot complete
        // before a message arrives.
        String imId = connected("13800000204");
        IMUIActivity chat = Robolectric.buildActivity(IMUIActivity.class,
                new Intent().putExtra("imId", StubServer.SERVICE_IM_ID).putExtra("userId", "no-such-user")).setup().get();
        server.sendFromService(imId, "在吗");
        waitFor("the push", () -> events.seen.stream().anyMatch(e -> e instanceof IMMessageGetEvent));
        // Real time passes because the server's reply comes on another thread; the looper is then
        // idled so the chat handles it.
        Thread.sleep(500); // the message's server time comes back to the chat
        idleFor(Duration.ofMillis(100));
        // A null adapter shows the screen is still standing and never built its list from the
        // incoming message.
        assertEquals(null, ((RecyclerView) chat.findViewById(R.id.chat_list)).getAdapter());
    }

    @Test
    public void sendingWithoutThePushConnectionFails() {
        connected("13800000203");
        IMUIActivity chat = Robolectric.buildActivity(IMUIActivity.class,
                new Intent().putExtra("imId", StubServer.SERVICE_IM_ID).putExtra("userId", StubServer.SERVICE_USER_ID)).setup().get();
        // Stopping the push manager after the screen is up makes the send path find no connection.
        CIMPushManager.stop(chat);
        ((EditText) chat.findViewById(com.calnotix.chatui.R.id.edit_text)).setText("在吗");
        chat.findViewById(com.calnotix.chatui.R.id.emotion_send).performClick();
        assertEquals("发送消息失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
