/*
 * Click listener that dismisses the dialog held in its package-visible field.
 */
package com.jaldavia.user.task.center;

import android.view.View;

class TaskRuleDialogClosure implements View.OnClickListener {

    TaskRuleDialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
