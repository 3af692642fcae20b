/*
 * Feeds a RecyclerView with photo thumbnails in rounded image views, with an optional add tile at
 * position 0. getItemCount counts the tile only while the list holds fewer than 51 photos.
 * onBindViewHolder shifts later positions by one whenever showAddButton is set. Taps reach the
 * ImageClickListener either as an add request or as the photos index with its UserPhoto.
 */
package com.jaldavia.mobile_gm.ui.me.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_framework.glide.GlideApp;

import java.util.List;

public class UserPhotoAdapter extends RecyclerView.Adapter<UserPhotoAdapter.UserPhtotViewHolder> {
    private List<UserPhoto> photos;
    private boolean showAddButton;
    /**
     * Zero selects list_item_user_photo; any other value selects the edit layout.
     */
    private int layoutMode;
    private ImageClickListener clickListener;

    @Override
    public void onBindViewHolder(UserPhtotViewHolder holder, int position) {
        if (showAddButton && position == 0) {
            holder.photoView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onAddClick();
                }
            });
            // The drawable is set at once and then loaded again through Glide, which also replaces
            // any earlier request on this recycled view.
            holder.photoView.setImageResource(R.drawable.icon_add_photo);
            GlideApp.with(holder.photoView.getContext())
                    .load(R.drawable.icon_add_photo)
                    .into(holder.photoView);
        } else {
            UserPhoto userPhoto;
            if (showAddButton) {
                // Adapter position 1 reads photos index 0.
                userPhoto = photos.get(position - 1);
            } else {
                userPhoto = photos.get(position);
            }
            ImageLoadUtils.loadImage(holder.photoView.getContext(),
                    userPhoto.getPhotoUrl(),
                    holder.photoView);
            holder.photoView.setOnClickListener(v -> {
                if (clickListener != null) {
                    if (showAddButton) {
                        // Reports the index into photos, so it matches the list the caller owns.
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
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_user_photo, viewGroup, false);
        } else {
            itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_user_photo_edit, viewGroup, false);
        }
        UserPhtotViewHolder holder = new UserPhtotViewHolder(itemView);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list with the add tile shown yields just the tile.
        if (photos == null && showAddButton) {
            return 1;
        }
        // Only a non-null list reaches size() here, because the check above has already handled
        // the null case with showAddButton. The tile is counted only below 51 photos: 50 photos
        // give 51 items, and 51 photos also give 51 items, with no extra slot.
        if (showAddButton && photos.size() < 51) {
            return photos.size() + 1;
        }
        return photos == null ? 0 : photos.size();
    }

    public class UserPhtotViewHolder extends RecyclerView.ViewHolder {

        private final RoundedImageView photoView;

        public UserPhtotViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_user_photo);
        }
    }

    public interface ImageClickListener {
        void onPhotoClick(int position, UserPhoto photo);

        void onAddClick();
    }
}
