package com.jaldavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.app.R;

/**
 * Binding of layout list_item_friend (written by hand in the shape data binding generates):
 * the item views with ids avatar and user_id.
 */
public class ListItemFriendBinding {

    private final View root;
    public final ImageView avatar;
    public final TextView userId;

    private ListItemFriendBinding(View root) {
        this.root = root;
        this.avatar = root.findViewById(R.id.avatar);
        this.userId = root.findViewById(R.id.user_id);
    }

    public View getRoot() {
        return root;
    }

    public static ListItemFriendBinding bind(View root) {
        return new ListItemFriendBinding(root);
    }

    public static ListItemFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.list_item_friend, parent, attachToParent));
    }
}
