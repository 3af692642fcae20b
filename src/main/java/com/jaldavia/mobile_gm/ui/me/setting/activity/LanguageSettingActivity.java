/*
 * Lets the user pick the app language from four radio options: follow system, zh-rCN, zh and en.
 * The choice takes effect only after a confirm dialog. The radio group restores the saved choice
 * from the SpUtils key "language" and keeps checkedId in step with the selection. On confirm, the
 * choice is written to SpUtils, applied through PictureLanguageUtils and sent to the user core.
 * When the core's callback runs, the app restarts by launching the home action in a fresh task.
 */
package com.jaldavia.mobile_gm.ui.me.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.BaseApp;
import com.jaldavia.mobile_gm.base.activity.BaseActivity;
import com.jaldavia.mobile_gm.common.dialog.DialogManager;
import com.jaldavia.ui.BaseToolBar;
import com.luck.picture.lib.language.PictureLanguageUtils;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.SpUtils;

import java.util.Locale;

public class LanguageSettingActivity extends BaseActivity {
    /**
     * Created on the first right-title click and reused after that; it shows the confirm tip and
     * is dismissed on cancel.
     */
    private DialogManager dialogManager;
    /**
     * Id of the selected radio button, read when the user confirms; it is -1 when nothing is
     * checked, and then no branch in onConfirm matches.
     */
    private int checkedId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);

        BaseToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnBackBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only its plain string is used, passed to the tip dialog.
        SpannableStringBuilder nextTimeText = new SpannableStringBuilder(getString(R.string.next_time_open));
        toolbar.setOnRightTitleClickListener(new BaseToolBar.OnRightTitleClickListener() {
            @Override
            public void onRightTitleClick() {
                if (dialogManager == null) {
                    dialogManager = new DialogManager(LanguageSettingActivity.this);
                }
                dialogManager.showTipWithTitle(nextTimeText.toString(), getString(R.string.reopen), new DialogManager.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Stays empty for follow-system and when no radio id matches, so the user
                        // core then receives an empty language.
                        String language = "";
                        // 保存语言类型
                        if (checkedId == R.id.follow_sys) {
                            // Locale.getLanguage() returns the bare language code, e.g. "zh" on a
                            // Chinese system selects index 0 and "en" falls through to index 2.
                            String systemLan = Locale.getDefault().getLanguage();
                            // An empty stored value means "follow system"; the restore switch
                            // below has no case for it.
                            SpUtils.put(BaseApp.context, "language", "");
                            if (systemLan.equals("zh")) {
                                // 中文
                                PictureLanguageUtils.setAppLanguage(LanguageSettingActivity.this, 0);
                            } else if (systemLan.equals("zh-rCN")) {
                                // 简体中文
                                PictureLanguageUtils.setAppLanguage(LanguageSettingActivity.this, 1);
                            } else {
                                // 英文
                                PictureLanguageUtils.setAppLanguage(LanguageSettingActivity.this, 2);
                            }
                        } else if (checkedId == R.id.zh_rcn) {
                            SpUtils.put(BaseApp.context, "language", "zh-rCN");
                            // 简体中文
                            PictureLanguageUtils.setAppLanguage(LanguageSettingActivity.this, 0);
                            language = "zh-rCN";
                        } else if (checkedId == R.id.zh) {
                            SpUtils.put(BaseApp.context, "language", "zh");
                            // 中文
                            PictureLanguageUtils.setAppLanguage(LanguageSettingActivity.this, 1);
                            language = "zh";
                        } else if (checkedId == R.id.english) {
                            SpUtils.put(BaseApp.context, "language", "en");
                            // 英文
                            PictureLanguageUtils.setAppLanguage(LanguageSettingActivity.this, 2);
                            language = "en";
                        }
                        // This waiting dialog comes from the base activity's getDialogManager(),
                        // not from the dialogManager field, and is dismissed in the core callback.
                        getDialogManager().showWaiting(LanguageSettingActivity.this);
                        // 修改语言
                        CoreManager.getCore(IUserCore.class).setLanguage(language, new Runnable() {
                            @Override
                            public void run() {
                                getDialogManager().dismiss();
                                // 重启app
                                toolbar.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        new WebView(BaseApp.context).destroy();
                                        Intent intent = new Intent();
                                        intent.setAction("com.jaldavia.home.MainActivity");
                                        // NEW_TASK together with CLEAR_TASK starts the home
                                        // activity in a cleared task, so no older screens remain
                                        // beneath it.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    }
                                }, 500);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        dialogManager.dismiss();
                    }
                });
            }
        });
        final RadioGroup radioGroup = findViewById(R.id.rg_language);
        // Restores the saved choice; an empty or unknown value leaves the group's checked state as
        // the layout defines it.
        switch (((String) SpUtils.get(BaseApp.context, "language", ""))) {
            case "zh-rCN":
                radioGroup.check(R.id.zh_rcn);
                break;
            case "zh":
                radioGroup.check(R.id.zh);
                break;
            case "en":
                radioGroup.check(R.id.english);
                break;
        }
        // The listener is attached after the restore, so the programmatic check above does not
        // pass through it and is captured by the read below instead.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                LanguageSettingActivity.this.checkedId = checkedId;
            }
        });
        // Seeds checkedId with the restored selection; without this, confirming without touching
        // the group would leave checkedId at 0 and match no branch.
        checkedId = radioGroup.getCheckedRadioButtonId();
    }
}
