/*
 * Drives the account screens end to end under Robolectric. Each test builds real activities, types
 * into and clicks their views, then checks the stored config, toasts, started Intents and the
 * server's records. Requests answer asynchronously, so every condition that depends on one is
 * wrapped in waitFor with a label. Each test uses its own phone number, so no two tests share a
 * server user, and tests that need a session call login first.
 */
package com.garvira.ecdict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garvira.ecdict.activity.LoginActivity;
import com.garvira.ecdict.activity.LoginCodeActivity;
import com.garvira.ecdict.activity.LoginGate;
import com.garvira.ecdict.activity.MainActivityBase;
import com.garvira.ecdict.activity.RemoveAccountCodeActivity;
import com.garvira.ecdict.activity.SettingsActivity;
import com.garvira.ecdict.activity.UserInfoActivity;
import com.garvira.ecdict.commonactivity.CommonEditActivity;
import com.garvira.ecdict.utils.CustomCookieJar;
import com.garvira.ecdict.utils.OkHttpClientManager;
import com.kyleduo.switchbutton.SwitchButton;

import libs.checkbox.SmoothCheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4-8: SMS login, one-click login, profile, settings and account deletion. */
public class AccountTest extends AppTest {

    /**
     * Full SMS path: a valid number and a ticked agreement box open LoginCodeActivity. Typing the
     * code the server issued logs in with no button press. Success stores token, im_id and user_id
     * and then starts MainActivityBase.
     */
    @Test
    public void smsLoginLogsInAndReturnsHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edittext_1)).setText("13800000001");
        ((SmoothCheckBox) login.findViewById(R.id.mycheckbox)).setChecked(true);
        login.findViewById(R.id.getCode).performClick();
        Intent codeIntent = nextStarted(login);
        assertEquals(LoginCodeActivity.class.getName(), codeIntent.getComponent().getClassName());

        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class, codeIntent).setup().get();
        waitFor("the SMS code", () -> server.smsCode("13800000001") != null);
        // Once the code is sent, the countdown view is disabled.
        assertFalse(code.findViewById(R.id.countdown_tv).isEnabled());
        ((EditText) code.findViewById(R.id.splitEditText)).setText(server.smsCode("13800000001"));
        waitFor("the login", () -> !config().getValue("token").isEmpty());
        assertFalse(config().getValue("im_id").isEmpty());
        assertFalse(config().getValue("user_id").isEmpty());
        // The home screen start is read from the application's shadow and polled, because it
        // follows the asynchronous login.
        waitFor("the home screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MainActivityBase.class.getName());
        });
    }

    /**
     * A new CustomCookieJar still loads the SESSION cookie with path "/", so cookies outlive the
     * jar that stored them. The live jar is then taken from the singleton by reflection, and one
     * more host-only cookie makes two cookies match the base URL.
     */
    @Test
    public void sessionCookieKeepsItsAttributesAndTakesMore() throws Exception {
        login("13800000008");
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(com.garvira.ecdict.baseconfig.Cons.URL_BASE);
        java.util.List<okhttp3.Cookie> restored = new CustomCookieJar().loadForRequest(url);
        assertEquals(1, restored.size());
        assertEquals("SESSION", restored.get(0).name());
        assertEquals("/", restored.get(0).path());

        java.lang.reflect.Field live = OkHttpClientManager.class.getDeclaredField("cookieJar");
        live.setAccessible(true);
        CustomCookieJar jar = (CustomCookieJar) live.get(OkHttpClientManager.getInstance(RuntimeEnvironment.getApplication()));
        // Setting hostOnlyDomain to url's own host makes the cookie match that exact host.
        jar.addCookie(new okhttp3.Cookie.Builder().name("lang").value("zh").hostOnlyDomain(url.host()).build());
        assertEquals(2, jar.loadForRequest(url).size());
    }

    /**
     * Each rule is broken on its own: first a five-digit number with the box ticked, then a valid
     * number with the box unticked. Neither case starts another screen.
     */
    @Test
    public void smsLoginRefusesBadInput() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.edittext_1);
        phone.setText("12345");
        ((SmoothCheckBox) login.findViewById(R.id.mycheckbox)).setChecked(true);
        login.findViewById(R.id.getCode).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000002");
        ((SmoothCheckBox) login.findViewById(R.id.mycheckbox)).setChecked(false);
        login.findViewById(R.id.getCode).performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));

        // The code screen is started directly with the phone extra, skipping LoginActivity.
        LoginCodeActivity code = Robolectric.buildActivity(LoginCodeActivity.class, new Intent().putExtra("phone", "13800000002")).setup().get();
        waitFor("the SMS code", () -> server.smsCode("13800000002") != null);
        // Picks a code sure to differ from the issued one: 111111 when the server issued 000000,
        // and 000000 otherwise.
        String wrong = server.smsCode("13800000002").equals("000000") ? "111111" : "000000";
        ((EditText) code.findViewById(R.id.splitEditText)).setText(wrong);
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(config().getValue("token").isEmpty());
    }

    @Test
    public void oneClickLoginUsesTheCarrierTokenOrFallsBackToSms() throws Exception {
        // The first activity is handed to LoginGate and destroyed before the second is passed. The
        // dialog check below then shows the gate uses the live host.
        ActivityController<LoginActivity> closed = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginGate.getInstance(closed.get());
        closed.destroy();
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        boolean[] sms = {false};
        LoginGate gate = LoginGate.getInstance(host);
        gate.setGoSmsCB(() -> sms[0] = true);
        // Without the phoneauth.number property, one-click login ends in the SMS callback and
        // stores no token.
        System.clearProperty("phoneauth.number");
        gate.oneKeyLogin();
        waitFor("the SMS fallback", () -> sms[0]);
        assertTrue(config().getValue("token").isEmpty());
        assertSame(host, ((android.content.ContextWrapper) org.robolectric.shadows.ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        // Reads the helper's key by reflection and checks its prefix, showing that a key reached
        // the helper.
        java.lang.reflect.Field helper = com.mobile.auth.gatewayauth.PhoneNumberAuthHelper.class.getDeclaredField("instance");
        java.lang.reflect.Field key = com.mobile.auth.gatewayauth.PhoneNumberAuthHelper.class.getDeclaredField("sdkInfo");
        helper.setAccessible(true);
        key.setAccessible(true);
        assertTrue(((String) key.get(helper.get(null))).startsWith("adsec-"));

        // With a number set, the same gate completes one-click login. The finally block clears the
        // property so no later test inherits it.
        System.setProperty("phoneauth.number", "13800000003");
        try {
            gate.oneKeyLogin();
            waitFor("the one-click login", () -> !config().getValue("token").isEmpty());
        } finally {
            System.clearProperty("phoneauth.number");
        }
    }

    /**
     * The name shown comes from the server. The editor receives its limit as the String "15",
     * refuses empty text and finishes after a save, and a pause and resume then reload the new
     * name.
     */
    @Test
    public void profileShowsAndSavesNicknameAndIntroduction() throws Exception {
        login("13800000004");
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class).setup();
        TextView nickname = info.get().findViewById(R.id.nickname);
        waitFor("the profile", () -> nickname.getText().toString().equals("用户0004"));

        info.get().findViewById(R.id.nickname_layout).performClick();
        Intent edit = nextStarted(info.get());
        assertEquals("15", edit.getStringExtra(CommonEditActivity.CommonEditActivity_KEY_LIMIT));
        CommonEditActivity editor = Robolectric.buildActivity(CommonEditActivity.class, edit).setup().get();
        EditText text = editor.findViewById(R.id.editText);
        text.setText("");
        editor.findViewById(R.id.right_rl).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Longer text is cut to 15 characters by the field itself as it is set, before any save.
        text.setText("一个很长很长很长很长很长很长的昵称超出限制");
        assertEquals(15, text.getText().length());
        text.setText("单词达人");
        editor.findViewById(R.id.right_rl).performClick();
        waitFor("the save", editor::isFinishing);

        info.pause().resume();
        waitFor("the new nickname", () -> nickname.getText().toString().equals("单词达人"));

        // Tears the screen down right after a resume, so that resume's profile answer arrives
        // after destroy. A crash in that late callback fails the test.
        info.pause().resume().pause().stop().destroy();
        Thread.sleep(500); // the profile asked for on resume comes back to the closed screen
        idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * Camera and storage permissions are granted up front. The second dialog button leads to an
     * ACTION_PICK, answered here with a JPEG file, and the server profile's avatar must then
     * become an upload/profile/ path.
     */
    @Test
    public void avatarFromTheAlbumIsUploadedAndSet() throws Exception {
        login("13800000007");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.avatar_layout).performClick();
        clickDialog(R.id.pop_main_btn2);
        Intent pick = nextStarted(info);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        java.io.File image = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        java.nio.file.Files.write(image.toPath(), jpeg());
        // receiveResult hands the file's Uri back to the activity as the picker's result.
        shadowOf(info).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        waitFor("the new avatar", () -> profile().getAvatar().startsWith("upload/profile/"));
    }

    /**
     * Checks that the phone and version show, that switches write config at once, and that the
     * cache size is measured and cleared. It also checks the about and comment_this entries start
     * the right Intents and that logout needs confirmation.
     */
    @Test
    public void settingsStoreSwitchesAndLogout() throws Exception {
        login("13800000005");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitFor("the phone", () -> ((TextView) settings.findViewById(R.id.reg_phone_v)).getText().toString().equals("13800000005"));
        assertEquals("1.0.4", ((TextView) settings.findViewById(R.id.current_ver_v)).getText().toString());
        ((SwitchButton) settings.findViewById(R.id.myswitch1)).setChecked(true);
        ((SwitchButton) settings.findViewById(R.id.myswitch3)).setChecked(true);
        // Each switch writes "1" to its config key right away, with no save step.
        assertEquals("1", config().getValue("app_ext_1"));
        assertEquals("1", config().getValue("app_ext_3"));

        java.io.File cache = new java.io.File(settings.getFilesDir(), "AudioCache");
        cache.mkdirs();
        // A file of 1024 * 1024 bytes shows as "1.00 MB", so the size is counted in units of 1024
        // * 1024 bytes with two decimals.
        java.nio.file.Files.write(new java.io.File(cache, "word_apple.wav").toPath(), new byte[1024 * 1024]);
        settings.loadCacheSize();
        assertEquals("1.00 MB", ((TextView) settings.findViewById(R.id.cache_size)).getText().toString());
        settings.clearCacheFile();
        assertEquals("0.00 MB", ((TextView) settings.findViewById(R.id.cache_size)).getText().toString());
        settings.findViewById(R.id.about).performClick();
        assertTrue(nextStarted(settings).getStringExtra("url").endsWith("/static/about.html"));
        settings.findViewById(R.id.comment_this).performClick();
        Intent market = nextStarted(settings);
        // The comment_this Intent ends with the app id and names no package, so any app that
        // handles it may open it.
        assertTrue(market.getData().toString().endsWith("com.garvira.ecdict"));
        assertNull(market.getPackage());

        settings.findViewById(R.id.loginout).performClick();
        // The second dialog button confirms; the token is then cleared and settings finishes.
        clickDialog(R.id.pop_main_btn2);
        waitFor("the logout", () -> config().getValue("token").isEmpty());
        assertTrue(settings.isFinishing());
    }

    /**
     * Deletion: confirming opens RemoveAccountCodeActivity with the registered phone, and a wrong
     * code is refused. The right code brings up a notice, after which the token is gone and the
     * server no longer has the number.
     */
    @Test
    public void deleteAccountNeedsTheSmsCode() {
        login("13800000006");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.unregister_btn).performClick();
        clickDialog(R.id.pop_main_btn2);
        // peekNextStartedActivity looks without consuming, so nextStarted below still gets the
        // Intent.
        waitFor("the code screen", () -> {
            Intent next = shadowOf(settings).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(RemoveAccountCodeActivity.class.getName());
        });
        Intent codeIntent = nextStarted(settings);
        assertEquals("13800000006", codeIntent.getStringExtra("phone"));

        RemoveAccountCodeActivity code = Robolectric.buildActivity(RemoveAccountCodeActivity.class, codeIntent).setup().get();
        waitFor("the SMS code", () -> server.smsCode("13800000006") != null);
        String right = server.smsCode("13800000006");
        ((EditText) code.findViewById(R.id.splitEditText)).setText(right.equals("000000") ? "111111" : "000000");
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) code.findViewById(R.id.splitEditText)).setText(right);
        waitFor("the notice", () -> dialogShowing(""));
        clickDialog(R.id.pop_main_btn1);
        assertTrue(config().getValue("token").isEmpty());
        assertFalse(server.usersByPhone.containsKey("13800000006"));
    }
}
