/*
 * Shows the settings menu as a left-side drawer dialog two thirds of the screen wide; most rows
 * open another screen or action and then dismiss the drawer. The fragment registers with the event
 * bus in onCreate, asks the user service for guild status once its views are bound, and on the
 * resulting event updates a red-dot count and the guild entry's click target. The clear-cache row
 * asks for confirmation through a lazily created DialogManager. Logout signs out of Google,
 * finishes the host activity and posts a logout event.
 */
package com.jaldavia.user.main.data.info;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.core.service.SC;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.mobile_gm.ui.me.setting.activity.AboutActivity;
import com.jaldavia.mobile_gm.ui.me.setting.activity.ApplicationDiagnoseActivity;
import com.jaldavia.mobile_gm.ui.me.setting.activity.AuthoritySettingActivity;
import com.jaldavia.mobile_gm.ui.me.setting.activity.FeedbackActivity;
import com.jaldavia.mobile_gm.ui.me.setting.activity.LanguageSettingActivity;
import com.jaldavia.mobile_gm.ui.me.setting.activity.ManageAccountActivity;
import com.jaldavia.mobile_gm.ui.me.wallet.activity.WalletActivity;
import com.jaldavia.mobile_gm.ui.message.activity.BlackFriendActivity;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.mobile_gm.user.api.IUserModuleSvr;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.service.api.user.gonghui.GonghuiStatus;
import com.jaldavia.ui.mvp.BasePresenter;
import com.jaldavia.ui.mvp.MVPBaseDialogFragment;
import com.jaldavia.user.R;
import com.jaldavia.user.main.data.info.gonghui.GonghuiActivity;
import com.jaldavia.user.medal.activity.MeMedalActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.dalvenix.core.CoreUtils;
import com.pelridor.erban.libcommon.net.rxnet.RequestManager;
import com.pelridor.xchat_core.PreferencesUtils;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.WebUrl;
import com.pelridor.xchat_core.auth.OldLoginEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.image.ImageManager;
import com.pelridor.xchat_framework.util.util.BellToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends MVPBaseDialogFragment<Runnable, BasePresenter<Runnable>> {

    /**
     * Bound by ButterKnife in onViewCreated and null before then, so the guild-status handler
     * depends on that bind having run.
     */
    @BindView(com.jaldavia.app.R.id.notice_num)
    TextView noticeNum;

    private DialogManager dialogManager;

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, Bundle savedInstanceState) {
        // The window is configured here, before super.onCreateView builds the content, so the
        // dialog opens without a title bar and with the drawer's size and position.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.START;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Two thirds of the screen width in pixels, multiplying before the integer division; a
        // 1080 px wide screen gives 720 px.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels * 2 / 3;
        lp.windowAnimations = R.style.OnlineRoomWindowAnimationStyle;
        window.setAttributes(lp);
        int color = ContextCompat.getColor(BaseApp.context, android.R.color.white);
        // Solid white background behind the drawer content, resolved from the application context.
        window.setBackgroundDrawable(new ColorDrawable(color));
        enableShortEdgesCutout(window);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void enableShortEdgesCutout(Window window) {
    	// Display cutout modes exist only from API 28; on older versions the window is left
    	// unchanged.
    	if (Build.VERSION.SDK_INT >= 28) {
    		WindowManager.LayoutParams lp = window.getAttributes();
    		// SHORT_EDGES lets the drawer extend into a notch along the short edges of the screen.
    		lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    		window.setAttributes(lp);
    	}
    }

    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Requested only after the bind, so the handler below can write to noticeNum; the answer
        // arrives as UserEvent.guildStatusSuccess.
        CoreManager.getCore(IUserService.class).getMgr().requestGuildStatus();
    }

    @Override
    protected BasePresenter<Runnable> createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {

    }

    public DialogManager getDialogManager() {
        // Created once, on first use, with the fragment's current context, and it cannot be
        // dismissed by tapping outside.
        if (dialogManager == null) {
            dialogManager = new DialogManager(getContext());
            dialogManager.setCanceledOnTouchOutside(false);
        }
        return dialogManager;
    }


    /**
     * 公会状态返回后更新红点和公会入口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guildStatusSuccess(UserEvent.guildStatusSuccess homeMePresenterEvent) {
        GonghuiStatus guildStatus = homeMePresenterEvent.getStatus();
        int npum = guildStatus.getRedPointNum();
        // A count of zero hides the badge; any other count is shown as plain text, so 3 appears as
        // "3".
        if (npum == 0) {
            noticeNum.setVisibility(View.GONE);
        } else {
            noticeNum.setVisibility(View.VISIBLE);
            noticeNum.setText(npum + "");
        }
        boolean isAdmin = guildStatus.isTrue();
        // The listener is replaced on every status event, so a click always uses the latest admin
        // flag and also closes the drawer.
        rootView.findViewById(R.id.ll_gonghui).setOnClickListener(v -> {
            GonghuiActivity.start(getContext(), isAdmin);
            dismiss();
        });
    }

    @OnClick
    public void onManageAccountClick() {
        startActivity(new Intent(getContext(), ManageAccountActivity.class));
        dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CoreUtils.unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so events can reach the fragment before its view exists; it is
        // unregistered in onDestroyView and again in onDestroy.
        CoreUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoreUtils.unregister(this);
    }

    @OnClick
    public void onMyWalletClicked() {
        WalletActivity.start(getActivity());
        dismiss();
    }

    @OnClick
    public void onMyXunzhangClicked() {
        MeMedalActivity.start(getActivity());
        dismiss();
    }

    @OnClick
    public void onHomeMeRlLevelClicked() {
        // Opens the level page by appending the localized path string to the web base URL.
        CommonWebViewActivity.start(getActivity(), UriProvider.JAVA_WEB_URL.concat(getActivity().getString(R.string.web_url_level)));
        dismiss();
    }

    @OnClick
    public void onUserRlAboutClicked() {
        startActivity(new Intent(getContext(), AboutActivity.class));
        dismiss();
    }

    /**
     * 身份认证
     */
    @OnClick
    public void onUserRlCheckClicked() {
        // Unlike the other rows, this one leaves the drawer open.
        CommonWebViewActivity.start(getContext(), WebUrl.VERIFIED_REAL_NAME);
    }

    @OnClick
    public void onUserTvDiagnosisClicked() {
        dismiss();
        ApplicationDiagnoseActivity.start(getActivity());
    }

    @OnClick
    public void onUserTaskClicked() {
        //任务
        IUserModuleSvr userModuleApi = SC.get(IUserModuleSvr.class);
        // The task center is opened through the service looked up from SC rather than by starting
        // an activity directly.
        userModuleApi.openTaskCenter(getContext());
        dismiss();
    }

    @OnClick
    public void onUserTvBlackClicked() {
        //黑名单
        BlackFriendActivity.start(getContext());
        dismiss();
    }

    @OnClick
    public void onUserTvFeedbackClicked() {
        //反馈
        startActivity(new Intent(getContext(), FeedbackActivity.class));
        dismiss();
    }

    @OnClick
    public void onUserTvNotificationClicked() {
        //软件权限
        startActivity(new Intent(getContext(), AuthoritySettingActivity.class));
        dismiss();
    }

    @OnClick
    public void onUserTvCacheClicked() {
        //清除缓存
        getDialogManager().showTipWithCallback(getString(R.string.clean_higo_live_cache), new DialogManager.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                getDialogManager().dismiss();
                // Clears the image cache, then the request cache, then closes the installed HTTP
                // response cache.
                ImageManager.instance().getCache().clear();
                RequestManager.instance().getCache().clear();
                // getInstalled returns null when no response cache has been installed, and close
                // can throw IOException; either failure is swallowed so the success toast still
                // shows.
                try {
                    HttpResponseCache.getInstalled().close();
                } catch (Exception e) {
                    // ignore
                }
                BellToast.show(getString(R.string.clean_cache_success));
            }

            @Override
            public void onCancel() {
                getDialogManager().dismiss();
            }
        });
    }

    /**
     * 在线跳转到app market
     */
    @OnClick
    public void onUserGoMarketClicked() {
        // Builds a market details link for this app's own package so the store app opens its
        // listing.
        Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK starts the store in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        dismiss();
    }


    @OnClick
    public void onUserTvLanguageClicked() {
        startActivity(new Intent(getContext(), LanguageSettingActivity.class));
        dismiss();
    }


    /**
     * 退出登陆
     */
    @OnClick
    public void onUserTvLoginOutClicked() {
        dismiss();
        // 退出谷歌账号
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id));
        GoogleSignInOptions signInOptions = gsoBuilder.build();
        GoogleSignInClient signInClient = GoogleSignIn.getClient(getContext(), signInOptions);
        // signOut is asynchronous and its completion listener does nothing, so the steps below do
        // not wait for the Google sign-out to finish.
        signInClient.signOut().addOnCompleteListener(getActivity(), task -> {

        });
        // The host activity is finished before OnLogout is posted, leaving the logout flow to
        // whatever subscriber handles that event.
        getActivity().finish();
        CoreUtils.send(new OldLoginEvent.OnLogout());
        // Sets the setFristQQ preference back to true after logout.
        PreferencesUtils.setFristQQ(true);
    }
}
