/*
 * Dialog for posting a short text to the square headline at a fixed price. It shows the price and,
 * on send, trims the input. Empty text is ignored and longer text is cut to 40 characters. It then
 * calls seizeHeadlines with the text and price and dismisses. Cancel just dismisses.
 */
package com.jaldavia.home.square.talk;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.home.R;
import com.jaldavia.home.R2;
import com.jaldavia.service.api.home.IHomeService;
import com.jaldavia.ui.mvp.BasePresenter;
import com.jaldavia.ui.mvp.MVPBaseDialog;
import com.pelridor.xchat_framework.coremanager.CoreManager;

public class HomeSquareSendDialog extends MVPBaseDialog {


    @BindView(R2.id.home_tv_square_send)
    TextView homeTvSquareSend;

    @BindView(R2.id.home_et_square_send_content)
    EditText homeEtSquareSendContent;
    @BindView(R2.id.home_tv_square_cancel)
    TextView homeTvSquareCancel;

    @BindView(R2.id.home_tv_square_price)
    TextView homeTvSquarePrice;

    /**
     * Fixed at construction. It is used both for the price label and as the amount sent with the
     * request.
     */
    private final int price;

    public HomeSquareSendDialog(@NonNull Context context, int price) {
        super(context);
        // Touching outside the dialog does not close it; only cancel or a successful send does.
        setCanceledOnTouchOutside(false);
        this.price = price;
    }

    @NonNull
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_dialog_square_send_text;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Fills the localized format with the price; for example, a price of 100 is placed into
        // the this_how_many_gold string.
        homeTvSquarePrice.setText(String.format(getContext().getString(R.string.this_how_many_gold), price));
    }

    @OnClick(R2.id.home_tv_square_cancel)
    public void onHomeTvCancelClicked() {
        dismiss();
    }

    @OnClick(R2.id.home_tv_square_send)
    public void onHomeTvSendClicked() {

        // Trimming first means input made only of spaces counts as empty.
        String content = homeEtSquareSendContent.getText().toString().trim();

        // Empty input returns without dismissing, so the dialog stays open for another try.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // Longer text is cut rather than refused. A 50-character input sends its first 40
        // characters.
        if (content.length() > 40) {
            content = content.substring(0, 40);
        }

        // The request is sent before dismiss, and the dialog closes without waiting for any
        // result.
        CoreManager.getCore(IHomeService.class).getHomeMgr().seizeHeadlines(content, price);

        dismiss();
    }
}
