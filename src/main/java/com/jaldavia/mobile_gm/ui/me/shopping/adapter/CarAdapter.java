/*
 * Shop list adapter for dress-up items that draws each row's name, picture, time, price and
 * selection highlight and handles taps. A row tap moves the selection: it unselects the item at
 * selectedPosition, marks the tapped one, informs the selection listener and, for cars and
 * headwear, submits the choice and then reloads the current user's info. Rows whose item has a Vgg
 * picture get a play button that passes its Vgg URL to the VggAction.
 */
package com.jaldavia.mobile_gm.ui.me.shopping.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.model.shopping.DressUpModel;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvenix.core.log.L;
import com.dalvenix.core.util.Json;
import com.pelridor.erban.libcommon.net.rxnet.RetrofitManager;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.room.IRoomCoreClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.DressUpBean;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.TextViewDrawableUtils;

import org.jetbrains.annotations.NotNull;

public class CarAdapter extends BaseQuickAdapter<DressUpBean, CarAdapter.ViewHolder> {
    private OnItemSelectedListener selectedListener;
    private VggAction vggAction;
    /**
     * Dress-up id of the item most recently selected by a tap; updated together with
     * selectedPosition.
     */
    public int selectedDressUpId;

    /**
     * 当前选中的装扮的位置
     */
    public int selectedPosition;

    @Override
    protected void convert(CarAdapter.ViewHolder helper, DressUpBean item) {
        // Only the three known kinds set the name, so a row of any other kind keeps whatever text
        // its recycled view last showed.
        if (item.isHeadware()) {
            helper.tvCarName.setText(item.getHeadwearName());
        } else if (item.isCar()) {
            helper.tvCarName.setText(item.getCarName());
        } else if (item.isBosomFriends()) {
            helper.tvCarName.setText(item.getGiftName());
        }
        helper.ivGiftLabel.setVisibility(View.INVISIBLE);

        if (item.isBosomFriends()) {
            ImageLoadUtils.loadImage(helper.ivCarStyle.getContext(), item.getGiftUrl(), helper.ivCarStyle);

        } else {
            ImageLoadUtils.loadImage(helper.ivCarStyle.getContext(), item.getPicUrl(), helper.ivCarStyle);

        }
        // IsPurse 0 shows the effective time and any other value shows the days remaining; items
        // for which isBosomFriends is true hide the whole time row instead.
        int IsPurse = item.getIsPurse();
        if(item.isBosomFriends()){
            helper.llShopTime.setVisibility(View.INVISIBLE);
        }else {
            helper.tvCarTime.setText(String.valueOf(IsPurse == 0 ? item.getEffectiveTime() : item.getDaysRemaining()));
        }
        // The selected flag picks the tag icon and sets the selected state of the texts and root,
        // which the layout's state drawables can use to draw the highlight.
        if(item.isSelected()){
            helper.ivCarTag.setImageResource(R.drawable.ic_car_time_selected);
        }else{
            helper.ivCarTag.setImageResource(R.drawable.ic_car_time);
        }
        helper.tvCarName.setSelected(item.isSelected());
        helper.tvCarPrice.setSelected(item.isSelected());
        helper.tvCarTime.setSelected(item.isSelected());
        helper.rootView.setSelected(item.isSelected());
        if (item.getGoldPrice() == 0) {
            helper.tvCarTime.setVisibility(View.GONE);
            helper.tvCarPrice.setVisibility(View.GONE);
        } else {
            helper.tvCarTime.setVisibility(View.VISIBLE);
            helper.tvCarPrice.setVisibility(View.VISIBLE);
        }
        if ( item.getBuyType() == 2) {
            Drawable drawable = TextViewDrawableUtils.getDrawable(helper.itemView.getContext(),
                    R.drawable.common_task_gold);
            helper.tvCarPrice.setCompoundDrawablesRelative(drawable, null, null, null);
        } else {
            Drawable drawable = TextViewDrawableUtils.getDrawable(helper.itemView.getContext(),
                    R.drawable.ic_shop_gold);
            helper.tvCarPrice.setCompoundDrawablesRelative(drawable, null, null, null);
        }
        helper.tvCarPrice.setText(String.valueOf(item.getGoldPrice()));

    }

    /**
     * Sends the chosen dress-up type and id through DressUpModel; on a response with code 200 it
     * asks the user core to reload the current uid's info, otherwise it logs the server message. A
     * null response is ignored.
     */
    private void changeDressUpState(int type, int id) {
        L.error(" onChangeDressUpState ", " type " + type + "  dressId " + id);
        DressUpModel model = new DressUpModel();
        model.submitDressUp(type, id, new RetrofitManager.MyCallBack<Json>() {
            @Override
            public void onResponse(Json data) {
                if (data == null) {
                    return;
                }
                if (data.getInt("code") == 200) {
                    CoreManager.getCore(IUserCore.class).requestUserInfo(CoreManager.getCore(IAuthCore.class).getCurrentUid());
                } else {
                    L.error(" onChangeDressUpState ", data.getString("message"));
                }
            }

            @Override
            public void onError(Exception error) {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, final int position) {
        // The super call runs convert for this row first; the code below then adds the play button
        // and the row's tap handling.
        super.onBindViewHolder(holder, position);
        final DressUpBean bean = this.getData().get(position);
        final String vggUrl = bean.getVggUrl();
        // The URL is read now, so a tap on play sends the URL of the item bound here; nothing
        // happens if no VggAction is set.
        if (bean.isHasVggPic()) {
            holder.play.setVisibility(View.VISIBLE);
            holder.play.setOnClickListener(v -> {
                if (null != vggAction) {
                    vggAction.playVgg(vggUrl);
                }
            });
        } else {
            holder.play.setVisibility(View.GONE);
        }
        holder.rootView.setOnClickListener(v -> {

            // position is the bind-time index captured by the lambda; a null item or a tap on the
            // already selected item does nothing.
            DressUpBean dressUpBean = this.getData().get(position);
            if (dressUpBean == null || dressUpBean.isSelected()) {
                return;
            }
            // Clears the old selection before marking the new one, so the previous item loses its
            // highlight when the new one gains it.
            if(selectedPosition > -1){
                this.getData().get(selectedPosition).unSelected();
            }
            selectedDressUpId = dressUpBean.getDressUpId();
            selectedPosition = position;
            dressUpBean.selected();
            L.errorMessage("当前选中索引：" + selectedPosition + ", 当前选中ID：" + selectedDressUpId);
            if (selectedListener != null) {
                selectedListener.onItemSelected(dressUpBean);
            }
            // Headwear is also announced to room clients under the showHeadWear method with its
            // picture URL, before the server call.
            if (dressUpBean.isHeadware()) {
                CoreManager.notifyClients(IRoomCoreClient.class, "showHeadWear", dressUpBean.getPicUrl());
            }
            // Only cars and headwear are sent to the server; other kinds change the local
            // selection alone.
            if (dressUpBean.isCar()) {
                changeDressUpState(dressUpBean.getType(), dressUpBean.getDressUpId());
            } else if (dressUpBean.isHeadware()) {
                changeDressUpState(dressUpBean.getType(), dressUpBean.getDressUpId());
            }
            notifyDataSetChanged();
        });
    }

    protected CarAdapter() {
        // Passes 0 as the layout id, so the row layout is not set by this constructor; protected
        // access limits creation to subclasses and this package.
        super(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setVggAction(VggAction vggAction) {
        this.vggAction = vggAction;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ic_car_tag)
        ImageView ivCarTag;
        @BindView(R.id.tv_car_time)
        TextView tvCarTime;
        @BindView(R.id.iv_car_style)
        ImageView ivCarStyle;
        @BindView(R.id.tv_car_price)
        TextView tvCarPrice;
        @BindView(R.id.play)
        ImageView play;
        @BindView(R.id.rootView)
        RelativeLayout rootView;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.iv_gift_label)
        ImageView ivGiftLabel;
        @BindView(R.id.ll_shop_time)
        LinearLayout llShopTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface VggAction {
        void playVgg(String vggUrl);
    }

    public interface OnItemEquipClickListener {
    }

    public interface OnItemSelectedListener {
        void onItemSelected(DressUpBean bean);
    }
}
