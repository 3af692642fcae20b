/*
 * A pager adapter for a photo banner that builds one ImageView page per photo. Each page loads the
 * photo URL, showing a default avatar until the image arrives. Tapping a page reports its position
 * to the listener. A null list yields zero pages.
 */
package com.jaldavia.mobile_gm.ui.me.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.pelridor.xchat_core.user.bean.UserPhoto;

import java.util.List;

public class PhotosBannerAdapter extends StaticPagerAdapter {
    private Context context;
    private List<UserPhoto> photos;
    private LayoutInflater inflater;
    private ImageClickListener clickListener;

    public PhotosBannerAdapter(Context context, List<UserPhoto> photos, ImageClickListener clickListener) {
        this.context = context;
        this.photos = photos;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
    }

    @Override
    public View getView(final ViewGroup container, final int position) {
        final UserPhoto photoItem = photos.get(position);
        // The root of banner_page_item must itself be an ImageView, or this cast throws.
        ImageView imageView = (ImageView) inflater.inflate(R.layout.banner_page_item, container, false);
        ImageLoadUtils.loadImageWithPlaceholder(context, photoItem.getPhotoUrl(), imageView, R.drawable.ic_default_avatar_e);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is the photo's index in the list, fixed when the page is built.
                    clickListener.onItemClick(position);
                }
            }
        });
        return imageView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a page.
        return photos == null ? 0 : photos.size();
    }

    public interface ImageClickListener {
        void onItemClick(int position);
    }
}
