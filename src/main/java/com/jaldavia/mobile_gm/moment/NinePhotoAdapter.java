/*
 * Shows photos in cells built in code, each a third of the parent's width tall, with ADD_ITEM as a
 * sentinel string in the data list standing for the add cell. Callers add and remove that sentinel
 * with the helper methods, which also refresh the whole list. convert tells the sentinel apart
 * from real paths by string equality and turns the delete button on only for real photos when
 * showDelete is set.
 */
package com.jaldavia.mobile_gm.moment;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine photos (urls or local paths). When editing, the item {@link #ADD_ITEM} is the
 * "add a photo" cell and each photo has a delete button ({@code R.id.iv_delete}).
 */
public class NinePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public static final String ADD_ITEM = "ADD";

    private boolean showDelete;

    /**
     * Starts with only the add cell; the list-taking constructor adds none.
     */
    public NinePhotoAdapter() {
        super(new ArrayList<>());
        addAddItem();
    }

    public NinePhotoAdapter(List<String> data) {
        super(data);
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public boolean isAddItem(String item) {
        return ADD_ITEM.equals(item);
    }

    public boolean getAddItemShown() {
        return getData().contains(ADD_ITEM);
    }

    public void addAddItem() {
        // Appends at the end on each call, so calling it twice shows two add cells; removeAddItem
        // removes only the first one.
        getData().add(ADD_ITEM);
        notifyDataSetChanged();
    }

    public void removeAddItem() {
        getData().remove(ADD_ITEM);
        notifyDataSetChanged();
    }

    public void clearData() {
        getData().clear();
        addAddItem();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(parent.getContext());
        // Cell height is a third of the parent's width, e.g. 1080 px gives 360 px; before the
        // parent is measured its width is 0 and the cell wraps its content.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        // 3 dp of padding converted to pixels and truncated: density 2.75 gives 8 px.
        int padding = (int) (parent.getResources().getDisplayMetrics().density * 3);
        cell.setPadding(padding, padding, padding, padding);

        ImageView photo = new ImageView(parent.getContext());
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView delete = new ImageView(parent.getContext());
        delete.setId(R.id.iv_delete);
        delete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return createBaseViewHolder(cell);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The photo is child 0 because onCreateDefViewHolder adds it before the delete button.
        ImageView photo = (ImageView) ((ViewGroup) helper.itemView).getChildAt(0);
        boolean addItem = isAddItem(item);
        if (addItem) {
            photo.setImageResource(android.R.drawable.ic_input_add);
        } else {
            ImageLoadUtils.loadImage(photo.getContext(), item, photo);
        }
        helper.setVisible(R.id.iv_delete, showDelete && !addItem);
        // Registered on every bind, so taps on iv_delete reach the adapter's item child click
        // listener.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
