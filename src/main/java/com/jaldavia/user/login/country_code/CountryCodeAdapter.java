/*
 * Binds each CountryNameCode to a row showing its name and its code with a leading plus sign, so a
 * code of "44" renders as "+44". The nested ViewHolder only passes the row view to BaseViewHolder,
 * giving the adapter a concrete holder type.
 */
package com.jaldavia.user.login.country_code;

import android.view.View;

import com.jaldavia.user.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.user.bean.CountryNameCode;

public class CountryCodeAdapter extends BaseQuickAdapter<CountryNameCode, CountryCodeAdapter.ViewHolder> {
    public CountryCodeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, CountryNameCode item) {
        helper.setText(R.id.tv_country_name, item.name);
        helper.setText(R.id.tv_country_code, "+" + item.code);
    }

    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
