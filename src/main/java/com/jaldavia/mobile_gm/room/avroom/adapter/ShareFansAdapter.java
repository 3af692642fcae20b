/*
 * Lists fans as Json rows for share invitations, each with an avatar, a nickname, an experience
 * level and either an invite button or a selection toggle. Rows share two pieces of state. One is
 * the editMode flag switched by setEditMode. The other is the selectedFans map from uid string to
 * invite flag, where 1 means already invited. In edit mode, fans not yet invited show the toggle
 * instead of the button, while invited fans keep the button labelled as invited. The toggle flips
 * the row's own "select" key, and the invite button reports the uid to ItemAction only for fans
 * not yet invited.
 */
package com.jaldavia.mobile_gm.room.avroom.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.widget.LevelView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.library_ui.widget.DrawableTextView;
import com.dalvenix.core.util.Json;

import java.util.List;

//分享粉丝适配器
public class ShareFansAdapter extends BaseQuickAdapter<Json, ShareFansAdapter.ViewHolder> {

    /**
     * Only setEditMode changes this, and it redraws every row so they all switch layout together.
     */
    private boolean editMode = false;
    /**
     * Public and keyed by uid string; only a flag of 1 counts as invited, so every other value
     * leaves the fan invitable.
     */
    public Json selectedFans = new Json();

    public ShareFansAdapter(@Nullable List<Json> data) {
        super(R.layout.list_item_share_fans, data);
    }

    @Override
    protected void convert(ViewHolder helper, Json item) {
        ImageLoadUtils.loadImage(mContext, item.getString("avatar"), helper.avatarView, R.drawable.ic_default_avatar_e);

        helper.nameView.setText(item.getString("nick"));

        helper.levelView.setExperLevel(item.getInt("experLevel"));

        // 值为 1 表示已邀请
        final int alreadyInviteFlag = selectedFans.getInt(item.getString("uid"));

        boolean editModeFlag;
        // Example: with edit mode on and flag 0 the toggle shows and the button hides; with flag 1
        // the button stays visible as "invited"; with edit mode off the button always shows.
        if (editMode && alreadyInviteFlag != 1) {
            editModeFlag = true;
        } else {
            editModeFlag = false;
        }

        helper.inviteButton.setVisibility(
                editModeFlag ? View.GONE : View.VISIBLE
        );
        helper.optionView.setVisibility(
                !editModeFlag ? View.GONE : View.VISIBLE
        );

        // Invited rows get grey text and no background, while the others get white text on the
        // filled shape; both branches set all three, so recycled rows never keep the other style.
        if (alreadyInviteFlag == 1) {
            helper.inviteButton.setText(mContext.getString(R.string.invited));
            helper.inviteButton.setTextColor(Color.parseColor("#666666"));
            helper.inviteButton.setBackground(null);
        } else {
            helper.inviteButton.setText(mContext.getString(R.string.invitation));
            helper.inviteButton.setTextColor(Color.WHITE);

            helper.inviteButton.setBackgroundResource(R.drawable.shape_car_pay);
        }

        // Selection in edit mode is stored on the row's own Json under "select", separate from
        // selectedFans.
        boolean select = item.getBoolean("select");
        helper.optionView.setImageResource(select ?
                R.drawable.ic_share_select : R.drawable.ic_share_unselect);

        // The uid is read as a long for the callback, while the invite lookup above uses its
        // string form.
        long uid = item.getLong("uid");

        // The invite flag is captured at bind time, so the button of a fan already invited does
        // nothing when tapped.
        helper.inviteButton.setOnClickListener(view -> {
            if (itemActionListener != null && alreadyInviteFlag != 1) {
                itemActionListener.onInvite(uid);
            }
        });
        // Flips "select" on the item in place and redraws all rows; selectedFans is left
        // unchanged.
        helper.optionView.setOnClickListener(view -> {
            boolean sel = !(item.getBoolean("select"));
            item.put("select", sel);
            notifyDataSetChanged();
        });
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Public and optional; while null, taps on the invite button are ignored.
     */
    public ItemAction itemActionListener;

    public interface ItemAction {
        void onInvite(long uid);
    }

    /**
     * Looks up the row's child views once, so convert can set them directly without searching by
     * id on each bind.
     */
    public class ViewHolder extends BaseViewHolder {
        LevelView levelView;
        ImageView avatarView;
        TextView nameView;
        DrawableTextView inviteButton;
        ImageView optionView;

        public ViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.imageView);
            nameView = view.findViewById(R.id.tv_item_name);
            inviteButton = view.findViewById(R.id.bu_invite);
            optionView = view.findViewById(R.id.iv_share_fans_option);
            levelView = view.findViewById(R.id.level_view_new_user_list);
        }
    }
}
