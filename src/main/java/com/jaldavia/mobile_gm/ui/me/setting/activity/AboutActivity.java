/*
 * Shows the app's About screen, with a back action on the toolbar, a version line, and four text
 * links that each open CommonWebViewActivity on a page under UriProvider.JAVA_WEB_URL.
 * ButterKnife.bind in onCreate fills the view fields. It must run before initView and initData,
 * because both read those fields.
 */
package com.jaldavia.mobile_gm.ui.me.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.activity.BaseActivity;
import com.jaldavia.mobile_gm.ui.web.CommonWebViewActivity;
import com.jaldavia.ui.BaseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.util.Locale;

/**
 * <p> 关于 </p>
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    BaseToolBar toolbar;
    @BindView(R.id.img_about_logo)
    RoundedImageView imgAboutLogo;
    @BindView(R.id.one)
    TextView one;

    @BindView(R.id.versions)
    TextView versions;
    @BindView(R.id.tv_private_policy)
    TextView tvPrivatePolicy;
    @BindView(R.id.bbs_protocol)
    TextView bbsProtocol;
    @BindView(R.id.charge_protocol)
    TextView chargeProtocol;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The about_version_name resource is the format string, and the local version name from
        // BasicConfig fills it in.
        versions.setText(String.format(Locale.getDefault(), getString(R.string.about_version_name), BasicConfig.getLocalVersionName(this.getApplication())));
    }


    private void initView() {
        back(toolbar);

    }

    @OnClick(R.id.tv_private_policy)
    public void onTvPrivatePolicyClicked() {
        // Each link appends a path from string resources to JAVA_WEB_URL; this one uses
        // web_url_pricacy.
        CommonWebViewActivity.start(AboutActivity.this, UriProvider.JAVA_WEB_URL.concat(getString(R.string.web_url_pricacy)));
    }

    @OnClick(R.id.contact)
    public void onTvContactClicked() {
        // The contact view has no field here; only the click binding reaches it.
        CommonWebViewActivity.start(AboutActivity.this, UriProvider.JAVA_WEB_URL.concat(getString(R.string.web_url_contact)));
    }

    @OnClick(R.id.bbs_protocol)
    public void onBbsProtocolClicked() {
        CommonWebViewActivity.start(AboutActivity.this, UriProvider.JAVA_WEB_URL.concat(getString(R.string.web_url_standard)));

    }

    @OnClick(R.id.charge_protocol)
    public void onChargeProtocolClicked() {
        CommonWebViewActivity.start(AboutActivity.this, UriProvider.JAVA_WEB_URL.concat(getString(R.string.web_url_serve)));

    }
}
