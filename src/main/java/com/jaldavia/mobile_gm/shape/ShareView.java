/*
 * Declares a FrameLayout-based view that keeps references to image, text and layout widgets, each
 * tied to a resource id through a Butter Knife annotation, and adds no logic of its own.
 */
package com.jaldavia.mobile_gm.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.jaldavia.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShareView extends FrameLayout implements  GiftShapeBase {


    /**
     * Butter Knife fills each annotated field only when a bind call targets this view after its
     * children exist; until then every field is null, and binding throws if a required id is
     * absent from the layout.
     */
    @BindView(R.id.gift_iv_share_gift)
    ImageView giftIvShareGift;
    @BindView(R.id.gift_tv_share_text)
    TextView giftTvShareText;
    @BindView(R.id.gift_iv_share_first_star)
    ImageView giftIvShareFirstStar;
    @BindView(R.id.gift_iv_share_second_star)
    ImageView giftIvShareSecondStar;
    @BindView(R.id.gift_iv_share_third_star)
    ImageView giftIvShareThirdStar;
    @BindView(R.id.gift_cl_detail_bg)
    ConstraintLayout giftClDetailBg;
    @BindView(R.id.gift_iv_share_head)
    RoundedImageView giftIvShareHead;
    @BindView(R.id.gift_tv_share_name)
    TextView giftTvShareName;
    @BindView(R.id.gift_tv_share_id)
    TextView giftTvShareId;
    @BindView(R.id.gift_iv_share_code)
    ImageView giftIvShareCode;
    @BindView(R.id.gift_cl_share_picture)
    ConstraintLayout giftClSharePicture;
    @BindView(R.id.gift_cl_bg)
    ConstraintLayout giftClBg;
    @BindView(R.id.gift_ll_shape_top_bg)
    LinearLayout giftLlTopBg;

    /**
     * The framework calls this two-argument constructor when inflating the view from XML. It
     * passes the attributes up and adds no child views itself.
     */
    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
