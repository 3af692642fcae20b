package com.jaldavia.mobile_gm.ui.me.task.view;

import com.jaldavia.mobile_gm.base.activity.BaseActivity;

/**
 * Loading and failure dialogs of the "me" screens (through the activity's DialogManager).
 */
public final class MeTaskDialogs {

    private MeTaskDialogs() {
    }

    public static void showLoadingDialog(BaseActivity activity) {
        activity.getDialogManager().showWaiting(activity);
    }

    public static void showFailedDialog(BaseActivity activity, String message) {
        activity.getDialogManager().dismiss();
        activity.toast(message);
    }
}
