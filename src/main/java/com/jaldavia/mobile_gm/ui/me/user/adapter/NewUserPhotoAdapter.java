/*
 * A RecyclerView adapter that shows a user's photos as square images, optionally led by an "add
 * photo" tile at adapter position 0. When that tile is shown, every photo sits one adapter
 * position after its list index, so onBindViewHolder, getItemCount and the click callbacks all
 * shift by one. The layout mode picks the item layout once per view holder, and imageSize sets
 * both sides of each image on every bind.
 */
package com.jaldavia.mobile_gm.ui.me.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_framework.glide.GlideApp;
import com.pelridor.xchat_framework.util.ListUtils;

import java.util.List;

public class NewUserPhotoAdapter extends RecyclerView.Adapter<NewUserPhotoAdapter.UserPhtotViewHolder> {

    /**
     * May be null or empty; getItemCount then reports only the add tile, or nothing.
     */
    private List<UserPhoto> photos;
    private boolean showAddButton;
    /**
     * 0 selects list_item_user_photo_new; any other value selects the edit layout.
     */
    private int layoutMode;
    /**
     * Applied as both width and height, so every image is square.
     */
    private int imageSize;
    private ImageClickListener clickListener;

    public NewUserPhotoAdapter(List<UserPhoto> photos, boolean showAddButton, int layoutMode, int imageSize, ImageClickListener clickListener) {
        this.photos = photos;
        this.showAddButton = showAddButton;
        this.layoutMode = layoutMode;
        this.imageSize = imageSize;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(UserPhtotViewHolder holder, int position) {
        ViewGroup.LayoutParams lp = holder.imageView.getLayoutParams();
        // The image's parent must be a LinearLayout, or this cast throws.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lp;
        layoutParams.height = layoutParams.width = imageSize;
        holder.imageView.setLayoutParams(layoutParams);

        // The add tile only ever occupies position 0, and only when showAddButton is set.
        if (showAddButton && position == 0) {
            holder.imageView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onAddClick();
                }
            });
            GlideApp.with(holder.imageView.getContext())
                    .load(R.drawable.icon_user_add_photo)
                    .into(holder.imageView);
        } else {
            UserPhoto userPhoto;
            if (showAddButton) {
                // Adapter position 1 maps to list index 0 because the add tile takes position 0.
                userPhoto = photos.get(position - 1);
            } else {
                userPhoto = photos.get(position);
            }
            // density is truncated to an int before scaling
            int px = (int) holder.imageView.getContext().getResources().getDisplayMetrics().density * 15;
            ImageLoadUtils.loadRoundCornerImage(holder.imageView.getContext(),
                    userPhoto.getPhotoUrl(),
                    holder.imageView, px);
            // The listener reports the list index, not the adapter position: with the add tile
            // shown, a tap at position 3 passes index 2.
            holder.imageView.setOnClickListener(v -> {
                if (clickListener != null) {
                    if (showAddButton) {
                        clickListener.onPhotoClick(position - 1, userPhoto);
                    } else {
                        clickListener.onPhotoClick(position, userPhoto);
                    }
                }
            });
        }
    }

    @Override
    public UserPhtotViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;
        if (this.layoutMode == 0) {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_user_photo_new, viewGroup, false);
        } else {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_user_photo_edit_new, viewGroup, false);
        }
        UserPhtotViewHolder holder = new UserPhtotViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // For example, with the add tile and three photos the count is 4; with the add tile and a
        // null or empty list it is 1.
        if (showAddButton) {
            if (ListUtils.isEmpty(photos)) {
                return 1;
            } else {
                return photos.size() + 1;
            }
        } else {
            // Returning 0 here means onBindViewHolder never reads a null list.
            if (ListUtils.isEmpty(photos)) {
                return 0;
            } else {
                return photos.size();
            }
        }
    }

    public class UserPhtotViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        public UserPhtotViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_user_photo);
        }
    }

    /**
     * Positions passed to onPhotoClick are indices into the photo list. onAddClick fires only from
     * the add tile.
     */
    public interface ImageClickListener {
        void onPhotoClick(int position, UserPhoto photo);

        void onAddClick();
    }
}
