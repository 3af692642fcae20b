/*
 * Lets the user pick a country dialling code from a list loaded from the server. initData posts
 * the shared default parameters to the phone-code URL and passes the returned list to
 * onDataLoaded, or passes an error message to onLoadError. Tapping a row saves that entry's code
 * in shared preferences under "country_code", sends a LoginAction.OnCountryCode event with its
 * name and code, and closes the screen. The back button on the toolbar closes the screen without
 * choosing anything.
 */
package com.jaldavia.user.login.country_code;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaldavia.mobile_gm.base.activity.BaseMvpListActivity;
import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.service.api.user.UserUriProvider;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.user.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvenix.core.CoreUtils;
import com.dalvenix.core.log.L;
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter;
import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.user.bean.CountryNameCode;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;
import com.pelridor.xchat_framework.util.util.SpUtils;

import java.util.List;
import java.util.Map;

public class CountryCodeActivity
        extends BaseMvpListActivity<CountryCodeAdapter, IMvpBaseView, AbstractMvpPresenter<IMvpBaseView>> {
    /**
     * Opens the picker with no extras; the choice comes back through the preference and the event,
     * not through an activity result.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CountryCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_set_countries;
    }

    @Override
    protected void initViews() {
        BaseToolBar toolbar = findViewById(R.id.base_title);
        toolbar.setOnBackBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Within the click handler, position indexes the adapter's current data list, so the list
        // must already be loaded before any row can be clicked.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String countryCode = ((CountryNameCode) adapter.getData().get(position)).code;
                // The code is stored before the event is sent, so a receiver of the event that
                // reads "country_code" sees the new value.
                SpUtils.put(CountryCodeActivity.this, "country_code", countryCode);
                CoreUtils.send(new LoginAction.OnCountryCode(((CountryNameCode) adapter.getData().get(position)).name,
                        countryCode));
                finish();
            }
        });
    }

    @Override
    protected CountryCodeAdapter createAdapter() {
        return new CountryCodeAdapter(R.layout.user_layout_country_code);
    }

    @Override
    protected void initData() {
        // Only the common default parameters are sent; nothing narrows the query.
        Map<String, String> param = CommonParamUtil.getDefaultParams();
        RetrofitManager.getInstance().postRequest(
                UserUriProvider.getPhoneCodeUrl(), param,
                new RetrofitManager.MyCallBack<ServiceResult<List<CountryNameCode>>>() {
                    @Override
                    public void onError(Exception e) {
                        // Transport failures are logged here and then go to the same onLoadError
                        // path as a failed server result.
                        L.error(tag, e.getMessage());
                        onLoadError(e.getMessage());
                    }

                    @Override
                    public void onResponse(ServiceResult<List<CountryNameCode>> response) {
                        // A response that arrives but is not marked successful is shown as an
                        // error using the server's own error message.
                        if (response.isSuccess()) {
                            List<CountryNameCode> data = response.getData();
                            onDataLoaded(data);
                        } else {
                            onLoadError(response.getErrorMessage());
                        }
                    }
                });
    }
}
