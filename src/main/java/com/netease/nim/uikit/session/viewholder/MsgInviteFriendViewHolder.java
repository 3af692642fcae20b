/*
 * Shows the invite code carried by an invite-friend message in one text view. inflateContentView
 * must run before bindContentView, which reads the code from the message content JSON or, failing
 * that, from the push content.
 */
package com.netease.nim.uikit.session.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dalvenix.core.util.Json;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgInviteFriendViewHolder extends MsgViewHolderBase {

    /**
     * Set in inflateContentView and written on every bind.
     */
    private TextView mTvInviteCode;

    public MsgInviteFriendViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);

    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_invite_friend;
    }

    @Override
    protected void bindContentView() {
        String content = message.getContent();
        String pushContent = message.getPushContent();
        String inviteCode = "";
        // Content wins over push content; if both are empty, or the push content fails to parse,
        // the view shows an empty string.
        if (!TextUtils.isEmpty(content)) {
            inviteCode = Json.parse(content).getString("inviteCode");
        } else if (!TextUtils.isEmpty(pushContent)) {
            try {
                JSONObject jsonObject = new JSONObject(pushContent);
                inviteCode = jsonObject.getString("inviteCode");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        mTvInviteCode.setText(inviteCode);
    }

    @Override
    protected void inflateContentView() {
        mTvInviteCode = findViewById(R.id.nim_tv_invite_code);
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
