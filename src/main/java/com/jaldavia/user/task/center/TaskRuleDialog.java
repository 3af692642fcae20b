/*
 * Dialog whose window background is made transparent each time it starts, so only its own content
 * view is drawn.
 */
package com.jaldavia.user.task.center;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.jaldavia.mobile_gm.BaseApp;

public class TaskRuleDialog extends AppCompatDialog {



    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // The color is resolved from the application context, not the dialog's own.
            int color = ContextCompat.getColor(BaseApp.context,android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    protected TaskRuleDialog(Context context) {
        super(context);
    }

}
