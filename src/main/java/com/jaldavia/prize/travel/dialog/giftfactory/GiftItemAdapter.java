/*
 * Shows gift materials in a list with one layout for unselected items and one for selected items,
 * and tracks a single selected item. Tapping an item's container clears the old selection and
 * flips the tapped item's flag. It then refreshes both rows and reports the item to the listener.
 * setSelectedItem seeds the reference that the click path compares against.
 */
package com.jaldavia.prize.travel.dialog.giftfactory;

import android.view.View;
import android.widget.ImageView;

import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jaldavia.prize.R;
import com.jaldavia.service.api.prize.bean.travel.MaterialsBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GiftItemAdapter extends BaseMultiItemQuickAdapter<MaterialsBean, BaseViewHolder> {


    /**
     * The currently selected item, compared by reference with the tapped item.
     */
    private MaterialsBean selectedItem;
    private final ItemClick itemClickListener;

    public GiftItemAdapter(List<MaterialsBean> data, final ItemClick itemClickListener) {
        super(data);
        this.itemClickListener = itemClickListener;
        // The item-type constants map each kind of item to a layout.
        addItemType(MaterialsBean.TYPE_NOSELECT, R.layout.prize_dialog_travel_gift_factory_item);
        addItemType(MaterialsBean.TYPE_SELECT, R.layout.prize_dialog_travel_gift_factory_item_select);

    }

    @Override
    protected void convert(@NotNull final BaseViewHolder helper, @NotNull final MaterialsBean item) {
        ImageView  iv = helper.getView(R.id.iv);
        ImageLoadUtils.loadImage(mContext,item.getPicUrl(),iv);
        // Concatenating with "" turns the numeric price into text for setText.
        helper.setText(R.id.price, "" + item.getGoldPrice());
        helper.setText(R.id.name, item.getGiftName());

        // Captured at bind time, so the click handler uses this value instead of reading the bean
        // again.
        final boolean isSelected = item.isSelected();

        View container = helper.getView(R.id.container);
        // Rows whose layout has no container view get no click handler.
        if (null != container) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only switches once a previous selection has been set
                    if (selectedItem != item) {
                        if (selectedItem != null) {
                            selectedItem.setSelected(false);
                            // indexOf finds the row by the bean's equality, and notifyItemChanged
                            // rebinds it with the cleared flag.
                            notifyItemChanged(getData().indexOf(selectedItem));
                            // Sets the flag opposite to its value at bind time; for a row bound as
                            // unselected, this selects it.
                            item.setSelected(!isSelected);
                            selectedItem = item;
                            notifyItemChanged(getData().indexOf(item));
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(item);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Only sets the reference; it changes no bean's flag and refreshes no rows.
     */
    public void setSelectedItem(MaterialsBean selectedItem) {
        this.selectedItem = selectedItem;
    }

    public interface ItemClick {
        void onItemClick(MaterialsBean item);
    }

    /**
     * Callback that receives an entered number as text.
     */
    public interface InputNumClick {
        void onNumInput(String num);
    }
}
