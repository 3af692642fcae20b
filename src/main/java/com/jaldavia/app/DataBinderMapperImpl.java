package com.jaldavia.app;

import android.view.View;

import com.jaldavia.app.databinding.ListItemFriendBinding;
import com.jaldavia.app.databinding.ListItemShareFansBinding;

/**
 * The layouts that have a data binding class, and their bindings (written by hand in the shape data binding
 * generates): a bound view of another layout has none.
 */
public class DataBinderMapperImpl {

    public static Object getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.list_item_friend) {
            return ListItemFriendBinding.bind(view);
        }
        if (layoutId == R.layout.list_item_share_fans) {
            return ListItemShareFansBinding.bind(view);
        }
        return null;
    }
}
