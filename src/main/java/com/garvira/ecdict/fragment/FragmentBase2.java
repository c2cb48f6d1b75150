/*
 * Builds the profile tab. onViewCreated wires the header, the user row and the five menu rows.
 * loadProfile asks AppHttpRequestUtil for the current user, stores the answer in isLogin, and
 * fills in either the user's details or a logged-out prompt. onResume and every RefreshHomeEvent
 * call loadProfile, and the fragment stays an EventBus subscriber from onCreate to onDestroy.
 * openMenu reads isLogin to route taps, and the unread dots are refreshed only after a successful
 * load.
 */
package com.garvira.ecdict.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.garvira.ecdict.R;
import com.garvira.ecdict.activity.LoginActivity;
import com.garvira.ecdict.activity.LoginGate;
import com.garvira.ecdict.activity.MyReportActivity;
import com.garvira.ecdict.activity.MyWalletActivity;
import com.garvira.ecdict.activity.SettingsActivity;
import com.garvira.ecdict.activity.UserInfoActivity;
import com.garvira.ecdict.baseconfig.Cons;
import com.garvira.ecdict.commonactivity.MyWebViewActivity;
import com.garvira.ecdict.event.RefreshHomeEvent;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.po.User;
import com.garvira.ecdict.utils.AppHttpRequestUtil;
import com.garvira.ecdict.utils.SimpleCommonCB;
import com.garvira.ecdict.utils.SysTools;
import com.william.widget.RoundImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "我的" tab: the user header (or a login entry) and the menu to the wallet, my reports,
 * settings and the about and privacy pages; reloaded on resume and on login or logout.
 */
public class FragmentBase2 extends Fragment {
    /**
     * Set by the first constructor or, failing that, in onAttach. Every Intent, request and Glide
     * call here uses it.
     */
    public Context mContext;
    /**
     * Holds the last profile result. It is false until the first callback, so early taps on the
     * user row or on the wallet and report rows act as logged out.
     */
    public boolean isLogin;
    RoundImageView img;
    TextView nameText, introductionText;
    /**
     * Kept so loadProfile's callback can reach the dots. It is null until onViewCreated, and while
     * it is null the callback does not touch any view.
     */
    View root;

    public FragmentBase2(Context c) {
        mContext = c;
    }

    /**
     * Used when the framework makes the fragment again; the context then comes from onAttach.
     */
    public FragmentBase2() {
    }

    @Override
    public void onAttach(@androidx.annotation.NonNull Context context) {
        super.onAttach(context);
        // A context from the first constructor takes priority; only the no-argument path uses the
        // attached one.
        if (mContext == null) {
            mContext = context;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the fragment, not only while it is visible, so an event
        // can reload the profile while the tab is off screen. The unregister in onDestroy must
        // stay, or EventBus keeps holding the fragment.
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeEvent(RefreshHomeEvent event) {
        loadProfile();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadProfile();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        ((MyHeader) view.findViewById(R.id.myheader)).setTitle("我的");
        img = view.findViewById(R.id.img);
        nameText = view.findViewById(R.id.tv1);
        introductionText = view.findViewById(R.id.tv2);
        // When logged in, the row opens UserInfoActivity. Otherwise LoginGate tries one-click
        // login, and LoginActivity opens only if LoginGate calls the SMS callback.
        view.findViewById(R.id.loginRl).setOnClickListener(v -> {
            if (isLogin) {
                startActivity(new Intent(mContext, UserInfoActivity.class));
            } else {
                LoginGate loginGate = LoginGate.getInstance(mContext);
                loginGate.setGoSmsCB(() -> startActivity(new Intent(mContext, LoginActivity.class)));
                loginGate.oneKeyLogin();
            }
        });
        // The five arrays are parallel: index i gives row i its text, icon and view ids, and
        // openMenu receives the same index. Reordering one array alone mislabels rows or opens the
        // wrong screen.
        String[] texts = {"我的钱包", "我的反馈", "设置", "关于我们", "隐私政策"};
        int[] menus = {R.id.menu0, R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4};
        int[] menuTexts = {R.id.menutext0, R.id.menutext1, R.id.menutext2, R.id.menutext3, R.id.menutext4};
        int[] icons = {R.drawable.wallet, R.drawable.fankui, R.drawable.settings_black, R.drawable.app_logo1, R.drawable.app_logo2};
        int[] images = {R.id.image0, R.id.image1, R.id.image2, R.id.image3, R.id.image4};
        for (int i = 0; i < menus.length; i++) {
            // A final copy is needed because the lambda cannot capture the changing loop variable.
            final int which = i;
            ((TextView) view.findViewById(menuTexts[i])).setText(texts[i]);
            ((ImageView) view.findViewById(images[i])).setImageResource(icons[i]);
            view.findViewById(menus[i]).setOnClickListener(v -> openMenu(which));
        }
    }

    /** The wallet and my reports need a login; the other entries open for everyone. */
    public void openMenu(int which) {
        // Index 2 opens settings. Indexes 3 and 4 append the about or privacy path to
        // Cons.URL_BASE for the web screen, and any index above 4 also gets the privacy page.
        // Indexes 0 and 1 reach the login check, so 0 opens the wallet only when isLogin is true.
        if (which == 2) {
            startActivity(new Intent(mContext, SettingsActivity.class));
        } else if (which >= 3) {
            Intent intent = new Intent(mContext, MyWebViewActivity.class);
            intent.putExtra("url", Cons.URL_BASE + (which == 3 ? "/static/about.html" : "/static/cn/privacy_policy.html"));
            intent.putExtra("title", which == 3 ? "关于我们" : "隐私政策");
            startActivity(intent);
        } else if (!isLogin) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            startActivity(new Intent(mContext, which == 0 ? MyWalletActivity.class : MyReportActivity.class));
        }
    }

    public void loadProfile() {
        AppHttpRequestUtil.getInstance(mContext).loadProfile(new AppHttpRequestUtil.AppAuthCB() {
            @Override
            public void loadProfile(Boolean success, User user) {
                // Stored before the view check, so openMenu sees the current state even when the
                // answer arrives after the view is gone.
                isLogin = success;
                if (root == null || !isAdded()) {
                    return;
                }
                // Every dot is hidden first, so a logout or a failed load clears what an earlier
                // load showed. dot2 is not turned back on here.
                for (int dot : new int[]{R.id.dot0, R.id.dot1, R.id.dot2}) {
                    root.findViewById(dot).setVisibility(View.GONE);
                }
                if (success) {
                    // A dot marks unread rows: withdrawals or wallet records, and answered reports.
                    View dot0 = root.findViewById(R.id.dot0), dot1 = root.findViewById(R.id.dot1);
                    // Two requests share this callback and can answer in either order, so it ORs
                    // with the dot's current state. For example, an unread withdrawal plus no
                    // unread records keeps the dot shown whichever answer comes last.
                    SimpleCommonCB.SimpleCBWithBoolParams walletDot = unread -> dot0.setVisibility(unread || dot0.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                    MyWalletActivity.checkUnread(mContext, "/wallet/withdraw/my/list.json", "isread", walletDot);
                    MyWalletActivity.checkUnread(mContext, "/wallet/my/list.json", "isread", walletDot);
                    MyWalletActivity.checkUnread(mContext, "/report/checkList.json", "userChecked", unread -> dot1.setVisibility(unread ? View.VISIBLE : View.GONE));
                    // Uses the nickname when it is non-empty, otherwise the phone number.
                    nameText.setText(SysTools.stringNullProcess(user.getNickname()).isEmpty() ? SysTools.stringNullProcess(user.getPhone()) : user.getNickname());
                    introductionText.setText(SysTools.stringNullProcess(user.getIntroduction()));
                    Glide.with(mContext).load(SysTools.getBaseImgUrl(SysTools.stringNullProcess(user.getAvatar()))).placeholder(R.drawable.unlogin).into(img);
                } else {
                    nameText.setText("点击登录");
                    introductionText.setText("登录后记录学习进度");
                    img.setImageResource(R.drawable.unlogin);
                }
            }
        });
    }
}
