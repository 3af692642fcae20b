/*
 * Builds the whole check-in card in code rather than from a layout: a white rounded vertical
 * column with a title, the streak count, the reward of the mission picked by today() when there is
 * one, and a single button. The button either sends doSign for that mission through the user
 * service and closes, or just closes. The window is then made transparent and fixed in width, and
 * the current date is stored per user each time onCreate runs, whether or not the user signs.
 */
package com.jaldavia.user.task.sign;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.jaldavia.service.api.user.IUserService;
import com.jaldavia.service.api.user.bean.TaskData;
import com.dalvenix.core.util.Config;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.TimeUtils;

/**
 * 每日签到：连续签到天数与今天可得的 M 币；未签到时按钮签到今天的任务（第一个未领取的每周任务）。
 * 显示后记下今天已弹出（MainActivity 每天只弹一次）。
 */
public class UserTaskDialog extends AppCompatDialog {

    private final TaskData taskData;

    public UserTaskDialog(@NonNull Context context, TaskData taskData) {
        super(context);
        this.taskData = taskData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Scale factor from dp to pixels; at density 2 the 20 dp padding below becomes 40 px and
        // the 12 dp corner 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = (int) (20 * density);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        root.setBackground(bg);

        root.addView(text(context, taskData.isDaySign() ? "签到成功" : "每日签到", 18, Color.parseColor("#333333")));
        root.addView(text(context, "已连续签到 " + taskData.getDayNum() + " 天", 14, Color.parseColor("#666666")));
        // Final so the click listener can read it; it may be null, which hides the reward line and
        // turns the button into a plain close.
        final TaskData.WeeklyMissionsBean today = today();
        if (today != null) {
            root.addView(text(context, "+" + today.getMcoinAmount() + " M币", 16, Color.parseColor("#FF8A00")));
        }
        // The sign label shows only when not yet signed and a mission exists, the same test the
        // click repeats.
        TextView ok = text(context, taskData.isDaySign() || today == null ? "确定" : "签到", 16, Color.parseColor("#FF8A00"));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!taskData.isDaySign() && today != null) {
                    CoreManager.getCore(IUserService.class).getMgr().getTaskCtrl().doSign(today.getMissionId());
                }
                // Dismisses right after sending, without waiting for doSign's result.
                dismiss();
            }
        });
        root.addView(ok);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the card's rounded corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (280 * density);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        Config.get(context, "bells").putString("TaskData" + CoreManager.get(IAuthCore.class).getCurrentUid(),
                TimeUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    /**
     * Scans the weekly missions in list order and returns the first whose status is not 3; a null
     * list, or every status being 3, gives null.
     */
    private TaskData.WeeklyMissionsBean today() {
        if (taskData.getWeeklyMissions() != null) {
            for (TaskData.WeeklyMissionsBean mission : taskData.getWeeklyMissions()) {
                if (mission.getMissionStatus() != 3) {
                    return mission;
                }
            }
        }
        return null;
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        // Vertical padding of 8 dp; the text size is set in sp, so it follows the user's font
        // scale.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }
}
