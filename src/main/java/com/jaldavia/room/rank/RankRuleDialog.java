/*
 * Dialog that shows the room ranking rules. The constructor inflates the rules layout and wires
 * its close icon to dismiss the dialog. Each time the dialog starts, it replaces the window
 * background with a transparent one.
 */
package com.jaldavia.room.rank;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.room.R;

/**
 * 房间内榜单规则
 */
public class RankRuleDialog extends AppCompatDialog {

    public RankRuleDialog(Context context) {
        super(context);
        // The layout is set in the constructor, so every instance is ready to show right after
        // construction.
        initView();
    }

    private void initView() {
        setContentView(R.layout.room_dialog_rank_rule);
        ImageView mIvClose = findViewById(R.id.room_iv_task_rule_close);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // getWindow can be null when the dialog has no window, so the background change is skipped
        // in that case.
        Window window = getWindow();
        if (null != window) {
            // The colour comes from the application context. The default dialog background is
            // replaced so that only the layout's own drawing is visible.
            int color = ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent);
            Drawable colorDrawable = new ColorDrawable(color);
            window.setBackgroundDrawable(colorDrawable);
        }
    }

}
