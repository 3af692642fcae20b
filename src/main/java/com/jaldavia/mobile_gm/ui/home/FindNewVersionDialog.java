/*
 * Shows an update prompt built from a CheckUpdataBean passed in the arguments bundle under the key
 * "data", and reports the user's choice through a CallBack. bindView fills the version and
 * description texts and routes both buttons to onClick, which calls the callback and then
 * dismisses. setCallBack must be called before a button is pressed: with no callback set, a tap
 * does nothing and the dialog stays open.
 */
package com.jaldavia.mobile_gm.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.ui.BaseDialog;
import com.jaldavia.ui.ViewHolder;
import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.user.bean.CheckUpdataBean;
import com.pelridor.xchat_framework.util.util.DisplayUtils;

public class FindNewVersionDialog extends BaseDialog implements View.OnClickListener {

    private CallBack callBack;
    private CheckUpdataBean updateInfo;

    public interface CallBack {
        void onConfirm(CheckUpdataBean checkUpdataBean);
        void onCancel();
    }

    @Override
    public void bindView(ViewHolder holder) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Kept in a field so the confirm button can hand the same object back through
            // onConfirm.
            updateInfo = bundle.getParcelable("data");
            TextView tvVersionCode = holder.getView(R.id.tv_version_code);
            TextView tvUpdateContent = holder.getView(R.id.tv_update_content);
            // Adds a "V" prefix, so an update version of 2.3.1 shows as V2.3.1.
            tvVersionCode.setText("V" + updateInfo.getUpdateVersion());
            tvUpdateContent.setText(updateInfo.getUpdateVersionDesc());
            L.error("更新内容",updateInfo.getUpdateVersionDesc());
        }
        TextView btnCancel = (TextView) holder.getView(R.id.btn_cancel);
        TextView btnConfirm = (TextView) holder.getView(R.id.btn_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_find_new_version;
    }

    @Override
    protected int getDialogWidth() {
        // A fixed 275 dp width converted to pixels for the screen density; at density 2.0 this
        // gives 550 px.
        return DisplayUtils.dip2px(getActivity(), 275f);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            if (callBack != null) {
                callBack.onCancel();
                dismiss();
            }
        } else if (id == R.id.btn_confirm) {
            if (callBack != null) {
                callBack.onConfirm(updateInfo);
                dismiss();
            }
        }
    }
}
