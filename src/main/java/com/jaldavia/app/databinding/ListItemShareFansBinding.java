/*
 * Looks up the three views of list_item_share_fans once, when the binding is made, and keeps them
 * in final fields for the adapter to fill. inflate inflates the layout and then goes through bind,
 * so both paths share one constructor.
 */
package com.jaldavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.app.R;

/**
 * Binding of layout list_item_share_fans (written by hand in the shape data binding generates):
 * the item views with ids avatar, name_text and action_button.
 */
public class ListItemShareFansBinding {

    private final View root;
    public final ImageView avatar;
    public final TextView nameText;
    public final TextView actionButton;

    /**
     * findViewById returns null for an id the root does not contain, so a field is null when bound
     * to a view without that id.
     */
    private ListItemShareFansBinding(View root) {
        this.root = root;
        this.avatar = root.findViewById(R.id.avatar);
        this.nameText = root.findViewById(R.id.name_text);
        this.actionButton = root.findViewById(R.id.action_button);
    }

    public View getRoot() {
        return root;
    }

    public static ListItemShareFansBinding bind(View root) {
        return new ListItemShareFansBinding(root);
    }

    public static ListItemShareFansBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent, so bind then searches from the
        // parent rather than from the new item view.
        return bind(inflater.inflate(R.layout.list_item_share_fans, parent, attachToParent));
    }
}
