/*
 * Binds each UserAccount to a list row showing its avatar, "ID：" plus its number, and its
 * nickname. It marks a row's radio view selected only when that row's number equals the id passed
 * to setSelectedAccountId.
 */
package com.jaldavia.user.login.account;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.service.api.user.login.UserAccount;
import com.jaldavia.user.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvenix.core.log.L;

import java.util.List;

/**
 * <p> 账号选择的adapter </p>
 */
public class AccountAdapter extends BaseQuickAdapter<UserAccount, BaseViewHolder> {

    /**
     * Holds a getErBanNo() value, not a list position. It starts at 0, so no row is selected until
     * one is chosen, unless some account's number is 0.
     */
    private long selectedAccountId;

    public AccountAdapter(List<UserAccount> accountList) {
        super(R.layout.user_new_login_dialog_account_item, accountList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAccount item) {
        L.error("accountAdapter", item.toString());
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(),
                helper.getView(R.id.user_new_login_dialog_account_item_iv_avatar), true);
        helper.setText(R.id.user_new_login_dialog_account_item_tv_id, "ID：" + item.getErBanNo());
        helper.setText(R.id.user_new_login_dialog_account_item_tv_nickname, item.getNick());
        helper.getView(R.id.user_new_login_dialog_account_item_iv_radio)
                .setSelected(selectedAccountId == item.getErBanNo());
    }

    public void setSelectedAccountId(long selectedAccountId) {
        this.selectedAccountId = selectedAccountId;
    }
}
