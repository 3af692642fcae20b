/*
 * Pages full-size photos in a ViewPager. instantiateItem builds one zoomable PinchImageView per
 * page and adds it to the container, and destroyItem removes that view when the pager drops the
 * page. A tap on any page goes to the single imageOnclickListener set through
 * setOnImageClickListener.
 */
package com.jaldavia.mobile_gm.ui.me.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jaldavia.mobile_gm.ui.widget.PinchImageView;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.pelridor.xchat_core.user.bean.UserPhoto;

import java.util.ArrayList;

public class PhotoAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<UserPhoto> photos;
    private imageOnclickListener clickListener;

    public PhotoAdapter(Context context, ArrayList<UserPhoto> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnImageClickListener(imageOnclickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page key object is the view itself, as returned by instantiateItem, so it can be
        // removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    // 创建指定位置的界面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PinchImageView iv = new PinchImageView(context);
        UserPhoto userPhoto = photos.get(position);
        ImageLoadUtils.loadImage(context, userPhoto.getPhotoUrl(), iv);
        // The view must be added to the container here, because the pager only keeps the returned
        // object as a key.
        container.addView(iv);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check here, so setOnImageClickListener must be called before a page can
                // be tapped.
                clickListener.onClick();
            }
        });
        return iv;
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the page view as its own key.
        return view == o;
    }

    public interface imageOnclickListener {
        void onClick();
    }
}
