/*
 * Confirmation dialog with a title, built on BaseDialog using the dialog_common_title layout.
 * bindView fills the title and button labels from fields. When singleButton is set, it hides the
 * cancel button and the view with id one. It wires each button to its own DialogClickListener and
 * passes this dialog, so the listener can act on it. The constructor is private, so instances can
 * only be created inside this class, such as in its Builder.
 */
package com.qualerix.library_ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import com.qualerix.library_ui.R;
import com.jaldavia.ui.BaseDialog;
import com.jaldavia.ui.ViewHolder;

public class CommonTitleDialog extends BaseDialog {

    private DialogClickListener sureListener;
    private DialogClickListener cancelListener;

    private String title;
    /**
     * Default labels, "Cancel" and "OK".
     */
    private String cancelText = "取消";
    private String sureText = "确定";

    private boolean singleButton = false;

    @Override
    public void bindView(ViewHolder holder) {
        holder.setText(R.id.tv_title, title);
        holder.setText(R.id.tv_sure, sureText);
        holder.setText(R.id.tv_cancel, cancelText);

        View one = holder.getView(R.id.one);
        TextView tv_sure = holder.getView(R.id.tv_sure);
        TextView tv_cancel = holder.getView(R.id.tv_cancel);

        // Visibility is set in both branches so each bind shows the state singleButton currently
        // holds.
        if (singleButton) {
            tv_cancel.setVisibility(View.GONE);
            one.setVisibility(View.GONE);
        } else {
            tv_cancel.setVisibility(View.VISIBLE);
            one.setVisibility(View.VISIBLE);
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the button do nothing; the dialog is not dismissed here,
                // so a listener must close it itself.
                if (sureListener != null) {
                    sureListener.onDialogClick(v, getTitleDialog());
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onDialogClick(v, getTitleDialog());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_title;
    }

    private CommonTitleDialog() {

    }

    /**
     * Lets the anonymous click handlers pass the outer dialog, since inside them this refers to
     * the handler.
     */
    public CommonTitleDialog getTitleDialog() {
        return this;
    }

    public static class Builder {
        public Builder() {
            CommonTitleDialog titleDialog = new CommonTitleDialog();

        }


    }


}
