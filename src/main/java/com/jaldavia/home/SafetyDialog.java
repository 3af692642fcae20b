/*
 * Shows a non-cancellable notice dialog whose title and body come from string resources. onCreate
 * inflates the layout, binds its views, blocks the Back key and fills in the texts, in that order.
 * onStart then makes the window background transparent. Whichever of the two buttons is tapped,
 * the dialog ends the whole process with System.exit(0) instead of dismissing itself.
 */
package com.jaldavia.home;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.BaseApp;

public class SafetyDialog extends AppCompatDialog {

    @BindView(R.id.common_tv_dialog_tittle)
    TextView commonTvDialogTittle;
    @BindView(R.id.common_tv_dialog_content)
    TextView commonTvDialogContent;

    public SafetyDialog(Context context) {
        super(context);
    }

    /**
     * Returning true consumes the Back key on both its down and up events, so Back cannot close
     * the dialog; every other key returns false and is handled as usual.
     */
    private void disableBackKey(){
        this.setOnKeyListener( new OnKeyListener(){
            @Override
            public boolean onKey( DialogInterface arg0, int keyCode, KeyEvent event ) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    /**
     * Needs the TextView fields to be bound first, so it must run after ButterKnife.bind.
     */
    private void bindDialogTexts() {
        commonTvDialogTittle.setText(this.getContext().getString(R.string.base_tip_title));
        commonTvDialogContent.setText(this.getContext().getString(R.string.secure_your_accountyou_will_logout));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_base_dialog_layout);
        ButterKnife.bind(this);
        disableBackKey();
        bindDialogTexts();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        // getWindow can be null when the dialog has no window, so the transparent background is
        // applied only when one exists.
        if (window != null) {
            window.setBackgroundDrawable(
                    new ColorDrawable(ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent)));
        }
    }

    /**
     * Both buttons end the process the same way, so the dialog itself has no path that dismisses
     * it.
     */
    @OnClick(R.id.common_tv_dialog_cancel)
    public void onCommonTvDialogCancelClicked() {
        System.exit( 0 );
    }

    @OnClick(R.id.common_tv_dialog_ok)
    public void onCommonTvDialogOkClicked() {
        System.exit( 0 );
    }

}
