/*
 * Lets the user send written feedback, with optional contact details, through MePresenter, and
 * reacts to the presenter through the IMeView callbacks. The toolbar's right button checks the
 * text and starts the submit. Success closes the screen with a toast. A failure shows a toast or a
 * dialog, depending on which callback fires.
 */
package com.jaldavia.mobile_gm.ui.me.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.base.activity.BaseMvpActivity;
import com.jaldavia.mobile_gm.ui.me.MePresenter;
import com.jaldavia.mobile_gm.ui.me.task.view.IMeView;
import com.jaldavia.mobile_gm.ui.me.task.view.MeTaskDialogs;
import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.ui.BaseToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_framework.coremanager.CoreManager;

@CreatePresenter(MePresenter.class)
public class FeedbackActivity extends BaseMvpActivity<IMeView, MePresenter> implements IMeView {

    private EditText contentEdit, contactEdit;
    private BaseToolBar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // initView must come first, because initListeners uses the toolbar and both edit fields.
        initView();
        initData();
        initListeners();
    }

    private void initData() {
    }

    private void initListeners() {
        toolbar.setOnBackBtnListener(v -> FeedbackActivity.this.finish());
        toolbar.setOnRightBtnClickListener(v -> {
            String content = contentEdit.getText().toString().trim();
            // Only the content is required. It is trimmed first, so text made only of spaces
            // counts as empty.
            if (TextUtils.isEmpty(content)) {
                toast(getString(R.string.enter_feedback_text));
                return;
            }
            String contact = contactEdit.getText().toString().trim();
            getMvpPresenter().commitFeedback(content, contact);
            // The manager is told right after the request is sent, not after onCommitSuccess.
            CoreManager.getCore(IUserService.class).getMgr().onFeedbackSubmitted();
        });
    }

    private void initView() {
        contentEdit = findViewById(R.id.edt_content);
        contactEdit = findViewById(R.id.edt_contact);
        toolbar = findViewById(R.id.toolbar);

    }

    @Override
    public void showLoading() {
        MeTaskDialogs.showLoadingDialog(this);
    }

    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void onCommitSuccess() {
        toast(getString(R.string.submitted_successfully));
        finish();
    }

    @Override
    public void showSubmitFailed(String message) {
        MeTaskDialogs.showFailedDialog(this, message);
    }
}
