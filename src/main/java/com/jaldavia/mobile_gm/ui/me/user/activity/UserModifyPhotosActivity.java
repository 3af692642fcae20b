/*
 * Lists the private photos of the user named by the "userId" extra. They come first from the user
 * cache, and the grid is rebuilt when a user-info success event for the same uid arrives. The
 * first grid cell opens a popup to capture or pick a picture. TakePhoto crops it and calls
 * takeSuccess, whose compressed file is uploaded through the file core, and the returned URL is
 * then added through the user core. A progress dialog covers each upload or delete until the next
 * user-info event, an upload failure or an update error.
 */
package com.jaldavia.mobile_gm.ui.me.user.activity;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;

import com.dalvenix.core.CoreUtils;
import com.jaldavia.app.R;
import com.jaldavia.mobile_gm.ui.me.user.adapter.UserModifyPhotosAdapter;
import com.jaldavia.service.api.user.UserEvent;
import com.jaldavia.ui.BaseToolBar;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.pelridor.erban.libcommon.widget.ButtonItem;
import com.pelridor.xchat_core.file.IFileCore;
import com.pelridor.xchat_core.file.IFileCoreClient;
import com.pelridor.xchat_core.user.IUserClient;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_framework.coremanager.CoreEvent;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.util.file.JXFileUtils;

import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的相册：第一格添加照片（拍照或相册选取，上传后加入相册），每张照片可删除
 */
public class UserModifyPhotosActivity extends TakePhotoActivity implements UserModifyPhotosAdapter.PhotoItemClickListener {

    private GridView gvPhotos;
    private long userId;
    private RealmList<UserPhoto> photos;
    /**
     * Popup entries, built on the first tap of the add cell and reused afterwards.
     */
    private final List<ButtonItem> photoItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_photos_modify);
        // Paired with CoreUtils.unregister in onDestroy.
        CoreUtils.register(this);
        back((BaseToolBar) findViewById(R.id.toolbar));
        gvPhotos = findViewById(R.id.gv_photos);
        // The id is 0 when no userId extra is given.
        userId = getIntent().getLongExtra("userId", 0);
        showPhotos(CoreManager.getCore(IUserCore.class).getCacheUserInfoByUid(userId));
    }

    private void showPhotos(UserInfo userInfo) {
        // A user missing from the cache leaves photos null, and null is passed to the adapter as
        // it is.
        photos = userInfo == null ? null : userInfo.getPrivatePhoto();
        UserModifyPhotosAdapter adapter = new UserModifyPhotosAdapter(this, photos, this);
        adapter.setShowAddItem(true);
        adapter.setShowDelete(true);
        gvPhotos.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserInfoSuccess(UserEvent.OnGetUserInfoSuccess event) {
        // Events for other users are ignored, so the dialog stays up until this user's info
        // arrives.
        if (event.getUserInfo() != null && event.getUserInfo().getUid() == userId) {
            getDialogManager().dismiss();
            showPhotos(event.getUserInfo());
        }
    }

    @Override
    public void onItemClick(int position) {
        // Only position 0 opens the popup; taps on other cells do nothing here.
        if (position != 0) {
            return;
        }
        if (photoItems.isEmpty()) {
            photoItems.add(new ButtonItem(getString(R.string.capture_upload),
                    () -> checkPermission(() -> takePhoto(true), R.string.ask_camera, Manifest.permission.CAMERA)));
            photoItems.add(new ButtonItem(getString(R.string.local_gallery), () -> takePhoto(false)));
        }
        getDialogManager().showButtonPopupWithFlag(photoItems, getString(R.string.base_cancel), false);
    }

    private void takePhoto(boolean capture) {
        // A timestamped name gives each pick its own temp file, and missing parent directories are
        // created first.
        File file = JXFileUtils.getTempFile(this, "picture_" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // The second argument is true for gallery picks and false for captures.
        getTakePhoto().onEnableCompress(new CompressConfig.Builder().create(), !capture);
        CropOptions options = new CropOptions.Builder().setWithOwnCrop(true).create();
        if (capture) {
            getTakePhoto().onPickFromCaptureWithCrop(imageUri, options);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(imageUri, options);
        }
    }

    @Override
    public void onDeleteClick(int position) {
        getDialogManager().showProgress(this, getString(R.string.base_wait_latter));
        // Position 0 is the add cell, so the photo index is one less: a delete on cell 3 removes
        // photos.get(2).
        CoreManager.getCore(IUserCore.class).requestDeletePhoto(photos.get(position - 1).getPid());
    }

    @Override
    public void takeSuccess(TResult result) {
        getDialogManager().showProgress(this, getString(R.string.base_wait_latter));
        // The compressed path is uploaded, not the original picture.
        CoreManager.getCore(IFileCore.class).upload(new File(result.getImage().getCompressPath()));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
    }

    @CoreEvent(coreClientClass = IFileCoreClient.class)
    public void onUpload(String url) {
        // The uploaded URL is added to the album in a second request, and the progress dialog
        // stays up meanwhile.
        CoreManager.getCore(IUserCore.class).requestAddPhoto(url);
    }

    @CoreEvent(coreClientClass = IFileCoreClient.class)
    public void onUploadFail() {
        getDialogManager().dismiss();
        toast(getString(R.string.base_upload_fail));
    }

    @CoreEvent(coreClientClass = IUserClient.class)
    public void onRequestUserInfoUpdateError(String msg) {
        getDialogManager().dismiss();
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CoreUtils.unregister(this);
    }
}
