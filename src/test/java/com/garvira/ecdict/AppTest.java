package com.garvira.ecdict;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garvira.ecdict.activity.LoginGate;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.CIMService;
import com.garvira.ecdict.utils.ConfigDatabaseHelper;
import com.garvira.ecdict.utils.OkHttpClientManager;
import com.galvanix.cim.sdk.android.CIMPushManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Base of the job tests: the stand-in servers run once on the ports Cons reads by default, and
 * each test starts with the app's own singletons cleared, as a fresh process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(18080, 18081);
        }
    }

    @Before
    public void freshProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{AppHttpRequestUtil.class, OkHttpClientManager.class, LoginGate.class, CIMService.class}) {
            for (java.lang.reflect.Field f : type.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == type) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        CIMPushManager.stop(RuntimeEnvironment.getApplication());
        // Robolectric's media player plays any file as half a second of sound.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        // Screens of earlier tests are never destroyed: their push and event subscriptions go.
        java.lang.reflect.Field listeners = com.galvanix.cim.sdk.android.CIMListenerManager.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((java.util.List<?>) listeners.get(null)).clear();
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected static ConfigDatabaseHelper config() {
        return new ConfigDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, as replies from the servers arrive. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    protected static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Whether the dialog the app showed last is open, and its text holds the words given. */
    protected static boolean dialogShowing(String text) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            return false;
        }
        android.view.View body = popup.getContentView().findViewById(R.id.popup_text);
        return body == null ? text.isEmpty() : ((android.widget.TextView) body).getText().toString().contains(text);
    }

    /** Clicks a button of the dialog the app showed last. */
    protected static void clickDialog(int buttonId) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(buttonId).performClick();
    }

    /** Logs in through the app's SMS code screen, as a user would. */
    protected static void login(String phone) {
        org.robolectric.android.controller.ActivityController<com.garvira.ecdict.activity.LoginCodeActivity> code = org.robolectric.Robolectric
                .buildActivity(com.garvira.ecdict.activity.LoginCodeActivity.class, new Intent().putExtra("phone", phone)).setup();
        waitFor("the SMS code", () -> server.smsCode(phone) != null);
        ((android.widget.EditText) code.get().findViewById(R.id.splitEditText)).setText(server.smsCode(phone));
        waitFor("the login", () -> !config().getValue("token").isEmpty());
        code.destroy();
        idleFor(Duration.ofMillis(100));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the home screen the login returns to
        }
    }

    /** The signed-in user as the app loads it. */
    protected static com.garvira.ecdict.po.User profile() {
        com.garvira.ecdict.po.User[] user = {null};
        AppHttpRequestUtil.getInstance(RuntimeEnvironment.getApplication()).loadProfile((ok, u) -> user[0] = u);
        waitFor("the profile", () -> user[0] != null);
        return user[0];
    }

    /** A small real JPEG, as a camera or the album would hand over. */
    protected static byte[] jpeg() throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
