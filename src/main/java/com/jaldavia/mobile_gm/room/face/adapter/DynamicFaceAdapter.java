/*
 * Binds one page of faces to a grid. getView fills a cached row with each face's icon and name. It
 * also stores the FaceInfo as the tag of the tappable layout, so the single shared onClick can
 * read it back and pass it to the listener set with setListener.
 */
package com.jaldavia.mobile_gm.room.face.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.utils.ImageLoadUtils;
import com.pelridor.xchat_core.room.face.FaceInfo;
import com.pelridor.xchat_framework.util.config.BasicConfig;

import java.io.File;
import java.util.List;

public class DynamicFaceAdapter extends BaseAdapter implements View.OnClickListener {

    private OnFaceItemClickListener listener;

    private final List<FaceInfo> faceInfos;
    private final Context context;

    public DynamicFaceAdapter(Context context, List<FaceInfo> faceInfos) {
        this.faceInfos = faceInfos;
        this.context = context;
    }

    public void setListener(OnFaceItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return faceInfos == null ? 0 : faceInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FaceViewHolder faceViewHolder;
        // New rows cache their child views in a FaceViewHolder tag and recycled rows reuse it, so
        // the layout tag and click listener below are reset on every bind.
        if (convertView == null) {
            faceViewHolder = new FaceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_face, null);
            faceViewHolder.icon = convertView.findViewById(R.id.face_image);
            faceViewHolder.name = convertView.findViewById(R.id.face_name);
            faceViewHolder.layout = convertView.findViewById(R.id.face_layout);
            convertView.setTag(faceViewHolder);
        } else {
            faceViewHolder = (FaceViewHolder) convertView.getTag();
        }

        FaceInfo faceInfo = faceInfos.get(position);
        faceViewHolder.layout.setTag(faceInfo);
        faceViewHolder.layout.setOnClickListener(this);
        // The icon comes from the local file at getIconImageIndex(); if that file is missing, the
        // default drawable shows instead.
        File file = new File(faceInfo.getFacePath(faceInfo.getIconImageIndex()));
        if (file.exists()) {
            ImageLoadUtils.loadImage(BasicConfig.INSTANCE.getAppContext(),file,faceViewHolder.icon);
        } else {
            ImageLoadUtils.loadImageRes(BasicConfig.INSTANCE.getAppContext(),R.drawable.ic_default_avatar_e,faceViewHolder.icon);
        }

        faceViewHolder.name.setText(faceInfo.getCNName());

        return convertView;
    }

    private class FaceViewHolder {
        private ImageView icon;
        private TextView name;
        private View layout;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks do nothing. The tag read here is the FaceInfo that getView
        // set for this row.
        if (listener != null) {
            FaceInfo faceInfo = (FaceInfo) v.getTag();
            listener.onFaceItemClick(faceInfo);
        }
    }

    public interface OnFaceItemClickListener {
        void onFaceItemClick(FaceInfo faceInfo);
    }
}
