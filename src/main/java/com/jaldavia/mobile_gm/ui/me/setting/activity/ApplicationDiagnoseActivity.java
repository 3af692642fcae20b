/*
 * Shows a diagnostics screen of app, device and network facts for the logged-in user, and copies
 * them all to the clipboard as plain text. onCreate binds the views and fetches the
 * ClipboardManager. It then fills the text views in initData and wires the toolbar's back button
 * and the copy button, which goes to this activity's onClick. Each line on screen is a localized
 * label followed by its value. The copy action reads those displayed texts back, so whatever the
 * views show is exactly what gets copied.
 */
package com.jaldavia.mobile_gm.ui.me.setting.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.activity.BaseActivity;
import com.jaldavia.ui.BaseToolBar;
import com.pelridor.erban.libcommon.utils.SystemUtils;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.util.DeviceUuidFactory;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.pelridor.xchat_framework.util.util.NetworkUtils;
import com.pelridor.xchat_framework.util.util.TelephonyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <p>  软件诊断</p>
 */
public class ApplicationDiagnoseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.app_tool_bar)
    BaseToolBar appToolBar;
    @BindView(R.id.tv_copy_diagnose_info)
    TextView tvCopyDiagnoseInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_application_name)
    TextView tvApplicationName;
    @BindView(R.id.tv_application_code)
    TextView tvApplicationCode;
    @BindView(R.id.tv_build_code)
    TextView tvBuildCode;
    @BindView(R.id.tv_device_code)
    TextView tvDeviceCode;
    @BindView(R.id.tv_system_version)
    TextView tvSystemVersion;
    @BindView(R.id.tv_uuid)
    TextView tvUUId;
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_network)
    TextView tvNetwork;
    @BindView(R.id.tv_network_type)
    TextView tvNetworkType;


    /**
     * Fetched in onCreate, before any click can reach copyToClipboard.
     */
    private ClipboardManager clipboardManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_diagnose);
        ButterKnife.bind(this);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        initData();
        initListeners();

    }

    /**
     * 将文本复制到剪切板
     *
     * @param content
     */
    private void copyToClipboard(String content) {

        // The first argument is only the clip's label; content is the text that is actually
        // copied.
        ClipData clipData = ClipData.newPlainText("复制成功!", content);
        clipboardManager.setPrimaryClip(clipData);
        toast(getString(R.string.copy_success));
    }

    private void initListeners() {
        appToolBar.setOnLeftImgBtnClickListener(() -> ApplicationDiagnoseActivity.this.finish());
        tvCopyDiagnoseInfo.setOnClickListener(this);

    }

    /**
     * Callers open the screen through this helper, which passes no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ApplicationDiagnoseActivity.class);
        activity.startActivity(intent);
    }

    private void initData() {

        // The pattern gives year.month, then day:hour:minute. The fixed Locale.CHINA keeps the
        // output from following the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM dd:HH:mm", Locale.CHINA);
        UserInfo cacheLoginUserInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        // Without a cached login user nothing is filled in. The views keep their layout text, and
        // that is what the copy button copies.
        if (cacheLoginUserInfo == null) {
            return;
        }
        tvTime.setText(getString(R.string.time) + sdf.format(new Date(System.currentTimeMillis())));
        tvUserId.setText(getString(R.string.userid) + cacheLoginUserInfo.getErbanNo());
        tvApplicationName.setText(getString(R.string.appname) + getString(R.string.app_name));
        // A literal "V" is placed before the version name.
        tvApplicationCode.setText(getString(R.string.appversion) + "V" + BasicConfig.getLocalVersionName(getApplicationContext()));
        // SDK_INT is the platform API level as an integer, not an app build number.
        tvBuildCode.setText("Build: " + Build.VERSION.SDK_INT);
        tvDeviceCode.setText(getString(R.string.equipment_model) + SystemUtils.getDeviceBrand() + " " + SystemUtils.getDeviceModel());
        tvSystemVersion.setText(getString(R.string.system_version) + SystemUtils.getSystemVersion());
        tvUUId.setText("UUID: " + DeviceUuidFactory.getDeviceUuid(BasicConfig.INSTANCE.getAppContext()));
        tvOperator.setText(getString(R.string.operator) + TelephonyUtils.getOperatorName(this));
        // The connection state is shown as the localized yes or no string.
        tvNetwork.setText(getString(R.string.currently_connected) + (NetworkUtils.isNetworkConnected(this) ? getString(R.string.yes) : getString(R.string.no)));
        tvNetworkType.setText(getString(R.string.current_networking_type) + NetworkUtils.getNetworkTypeName(this));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_copy_diagnose_info) {
            // Eleven lines are joined by newlines in the screen's order, from time to network
            // type, with no trailing newline.
            copyToClipboard(tvTime.getText().toString() + "\n" +
                    tvUserId.getText().toString() + "\n" +
                    tvApplicationName.getText().toString() + "\n" +
                    tvApplicationCode.getText().toString() + "\n" +
                    tvBuildCode.getText().toString() + "\n" +
                    tvDeviceCode.getText().toString() + "\n" +
                    tvSystemVersion.getText().toString() + "\n" +
                    tvUUId.getText().toString() + "\n" +
                    tvOperator.getText().toString() + "\n" +
                    tvNetwork.getText().toString() + "\n" +
                    tvNetworkType.getText().toString());//要复制的内容
        }
    }
}
