/*
 * Backs an AdapterView of the user's photos for editing, held in a RealmList given at
 * construction. When showAddItem is set, an add tile takes position 0 and each photo moves one
 * position later. Each photo tile can show a delete badge when showDelete is set. Item and delete
 * taps reach the PhotoItemClickListener as raw adapter positions, so while the add tile is shown
 * the caller must subtract one to get a photos index.
 */
package com.jaldavia.mobile_gm.ui.me.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.pelridor.xchat_core.user.bean.UserPhoto;

import io.realm.RealmList;

public class UserModifyPhotosAdapter extends BaseAdapter {

    private final Context context;
    private final RealmList<UserPhoto> photos;
    private final PhotoItemClickListener clickListener;
    private boolean showDelete;
    private boolean showAddItem = false;

    /**
     * Takes effect on the next getView; visible rows redraw only after notifyDataSetChanged.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setShowAddItem(boolean showAddItem) {
        this.showAddItem = showAddItem;
    }

    public UserModifyPhotosAdapter(Context context, RealmList<UserPhoto> photos, PhotoItemClickListener listener) {
        this.context = context;
        this.photos = photos;
        this.clickListener = listener;
    }

    @Override
    public int getCount() {
        if (showAddItem) {
            // A null list still yields the add tile alone; five photos yield six items.
            return photos == null ? 1 : photos.size() + 1;
        }
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        // Neither getItem nor getItemId is used to find data; getView reads photos directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        UserModifyPhotosViewHolder holder;
        // Recycles rows: a new view stores its holder as a tag, and a reused convertView gets the
        // holder back from that tag.
        if (itemView == null) {
            holder = new UserModifyPhotosViewHolder();
            // Inflated with a null parent, so the item root's layout parameters are not resolved
            // against the list.
            itemView = LayoutInflater.from(context).inflate(R.layout.list_item_user_photos_modify, null);
            holder.photoView = (ImageView) itemView.findViewById(R.id.iv_user_photo);
            holder.deleteView = (ImageView) itemView.findViewById(R.id.iv_photo_delete);
            itemView.setTag(holder);
        } else {
            holder = (UserModifyPhotosViewHolder) itemView.getTag();
        }

        // Listeners are set on every call, not just on creation, because a recycled view would
        // otherwise keep the position of its previous row.
        holder.photoView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });

        holder.deleteView.setOnClickListener(v -> {
            if (clickListener != null) {
                // This is the adapter position; with the add tile shown, the photos index is
                // position minus one.
                clickListener.onDeleteClick(position);
            }
        });

        if (showAddItem) {
            if (position == 0) {
                holder.photoView.setImageResource(R.drawable.icon_add_photo);
                // The add tile never shows the delete badge, whatever showDelete is.
                holder.deleteView.setVisibility(View.GONE);
            } else {
                // Position 1 reads photos index 0 while the add tile occupies position 0.
                UserPhoto userPhoto = photos.get(position - 1);
                ImageLoadUtils.loadPhotoImage(context, userPhoto.getPhotoUrl(), holder.photoView);
                // Visibility is set both ways because a recycled view may still carry the previous
                // row's state.
                if (showDelete) {
                    holder.deleteView.setVisibility(View.VISIBLE);
                } else {
                    holder.deleteView.setVisibility(View.GONE);
                }
            }
        } else {
            UserPhoto userPhoto = photos.get(position);
            ImageLoadUtils.loadPhotoImage(context, userPhoto.getPhotoUrl(), holder.photoView);
            if (showDelete) {
                holder.deleteView.setVisibility(View.VISIBLE);
            } else {
                holder.deleteView.setVisibility(View.GONE);
            }
        }
        return itemView;
    }

    class UserModifyPhotosViewHolder {
        private ImageView photoView;
        private ImageView deleteView;
    }

    public interface PhotoItemClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }
}
