/*
 * Shows a bottom-sheet dialog that lists accounts for the user to pick one. The list and a mode
 * number travel in AccountDialogOptions, built by the two factory methods. Tapping a row records
 * it and refreshes the adapter's radio marks, and the submit button then posts a
 * LoginAction.OnChooseAccountLogin event carrying the mode and chosen account before dismissing.
 * The mode also picks the submit label: 3 gives one string, and any other value gives the other.
 */
package com.jaldavia.user.login.account;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.base.WrapContentLLManager;
import com.jaldavia.service.api.user.LoginAction;
import com.jaldavia.service.api.user.login.UserAccount;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.jaldavia.user.R;
import com.dalvenix.core.CoreUtils;

import java.util.List;

/**
 * <p> 新的登录对话框</p>
 */
public class AccountDialog extends MVPBaseDialog<IAccountView, AccountPresenter>
        implements IAccountView {

    @BindView(R.id.user_new_login_dialog_rv_account)
    RecyclerView mUserNewLoginDialogRvAccount;
    @BindView(R.id.user_new_login_dialog_account_tv_submit)
    TextView mTvAccount;
    private AccountAdapter adapter;
    private UserAccount selectedAccount;
    /**
     * Set once at construction and read by initViews, so the dialog cannot change its accounts or
     * mode after it is built.
     */
    private final AccountDialogOptions options;

    public AccountDialog(@NonNull Context context, AccountDialogOptions options) {
        super(context);
        this.options = options;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Mode 5 shows the R.string.deter_reset_user label on submit, and the number is passed
     * unchanged in the chosen-account event.
     */
    public static AccountDialog createWithMode5(Context context, List<UserAccount> accountList) {
        return newWithOptions(context, accountList, 5);
    }

    /**
     * Mode 3 shows the R.string.into_higo label on submit.
     */
    public static AccountDialog createWithMode3(Context context, List<UserAccount> accountList) {
        return newWithOptions(context, accountList, 3);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_login_account;
    }

    @Override
    protected void initViews() {
        setupAdapter();
        if (options != null) {
            if (options.getMode() == 3)
                mTvAccount.setText(getContext().getString(R.string.into_higo));
            else
                mTvAccount.setText(getContext().getString(R.string.deter_reset_user));
        }
    }

    @Override
    @NonNull
    protected AccountPresenter createPresenter() {
        return new AccountPresenter();
    }

    @Override
    protected void onViewReady() {
    }

    /**
     * Called from initViews once the views are bound, because it needs the RecyclerView. Options
     * must be non-null here, since its account list is read directly.
     */
    private void setupAdapter() {
        LinearLayoutManager linearLayoutManager = new WrapContentLLManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mUserNewLoginDialogRvAccount.setLayoutManager(linearLayoutManager);
        adapter = new AccountAdapter(options.getAccounts());

        // Selection is tracked by account number. The adapter redraws every row so the old radio
        // clears and the new one lights; for example, tapping position 2 stores that account and
        // redraws all rows against its number.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            selectedAccount = (UserAccount) baseQuickAdapter.getData().get(position);
            adapter.setSelectedAccountId(selectedAccount.getErBanNo());
            adapter.notifyDataSetChanged();
        });
        mUserNewLoginDialogRvAccount.setAdapter(adapter);
    }

    private static AccountDialog newWithOptions(Context context, List<UserAccount> accountList,
                                                int mode) {
        AccountDialogOptions options = new AccountDialogOptions();
        options.setAccounts(accountList);
        options.setMode(mode);
        return new AccountDialog(context, options);
    }

    @OnClick
    public void onUserNewLoginDialogAccountTvSubmitClick() {
        // Submitting with nothing picked does nothing and leaves the dialog open, so the event is
        // sent only after a row has been tapped.
        if (selectedAccount == null) {
            return;
        }
        if (options == null) {
            return;
        }
        CoreUtils.send(new LoginAction.OnChooseAccountLogin(options.getMode(), selectedAccount));
        dismiss();
    }

    @OnClick
    public void onUserNewLoginDialogIvCloseClick() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart, once the window exists. They pin the dialog
        // full-width to the bottom edge, give it a height that wraps its content, and make its
        // background transparent.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            int transparentColor =
                    androidx.core.content.ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(transparentColor));
        }
    }
}
