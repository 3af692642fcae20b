/*
 * Shows a dialog anchored near the top of the screen for renaming a medal, with the original name
 * taken from the "text" argument. bindView stores that name and wires the edit box and the cancel,
 * revert and activate buttons to onClick. onViewCreated adds a watcher that restyles the buttons
 * as the text changes. On activate, input that is non-empty and has no spaces or asterisks goes to
 * the registered onSureClickListener.
 */
package com.jaldavia.user.medal;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jaldavia.ui.BaseDialog;
import com.jaldavia.ui.ViewHolder;
import com.jaldavia.user.R;
import com.pelridor.xchat_framework.util.util.BellToast;

public class ReviseMedalDialog extends BaseDialog implements View.OnClickListener {

    public onSureClickListener sureListener;

    private  EditText medalEdit;
    private  TextView activateView;
    private  TextView reviseView;
    private String originalText;

    @Override
    public int getLayoutId() {
        return R.layout.user_dialog_revise_medal;
    }

    public void setSureClickListener(onSureClickListener listener) {
        this.sureListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_medal_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_user_revise) {
            // Restores the original name; the text watcher then switches the revert button to its
            // default-used style.
            medalEdit.setText(originalText);

        } else if (view.getId() == R.id.tv_medal_activate) {
            // Checked first, so empty input gets its own message before the character check runs.
            if (medalEdit.getText().toString().equals("")) {
                BellToast.show(getString(R.string.input_box_not_null));
                return;
            }
            // For example "Gold Star" or "Gold*" is rejected here, while "GoldStar" reaches the
            // listener; the dialog stays open in either case.
            if (medalEdit.getText().toString().contains(" ") || medalEdit.getText().toString().contains("*")) {
                BellToast.show(getString(R.string.input_box_has_special_characters));
            } else {
                sureListener.onSure(medalEdit.getText().toString()); //点击确定并把输入框的字符提供出去
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Offsets are in pixels; with the TOP gravity set below, the dialog sits 150 px down from
        // the top edge.
        params.x = 10;
        params.y = 150;
        window.setAttributes(params);
        window.setGravity(Gravity.TOP);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // medalEdit is assigned in bindView, which must have run before this for the watcher to
        // attach.
        medalEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text only greys the activate label; the revert button keeps whatever style
                // it last had.
                if (medalEdit.getText().toString().equals("")) {
                    activateView.setTextColor(Color.parseColor("#CCCCCC"));
                } else {
                    // Matching the original marks the default as in use with a green outline; any
                    // other text offers to restore it with a grey outline.
                    if (originalText.equals(medalEdit.getText().toString())) {
                        reviseView.setText(getString(R.string.default_used));
                        reviseView.setTextColor(Color.parseColor("#00D0C1"));
                        reviseView.setBackgroundResource(R.drawable.user_stroke_green_13);
                    } else {
                        reviseView.setText(getString(R.string.use_default));
                        reviseView.setTextColor(ContextCompat.getColor(medalEdit.getContext(), R.color.color_999999));
                        reviseView.setBackgroundResource(R.drawable.user_stroke_grey_13);
                    }
                    activateView.setText(getString(R.string.activation));
                    activateView.setTextColor(Color.parseColor("#00D0C1"));
                }
            }
        });
    }

    @Override
    public void bindView(ViewHolder holder) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString("text");
            originalText = title;
        }
        medalEdit = (EditText) holder.getView(R.id.et_revise_del);
        activateView = (TextView) holder.getView(R.id.tv_medal_activate);
        reviseView = (TextView) holder.getView(R.id.tv_user_revise);
        activateView.setOnClickListener(this);
        holder.getView(R.id.tv_medal_cancel).setOnClickListener(this);
        reviseView.setOnClickListener(this);

    }

    /**
     * Receives the validated name when activate is pressed.
     */
    public interface onSureClickListener {
        void onSure(String content);
    }
}
