// Stand-in for NIM UIKit ImageAction (source module not in this tree): takes a photo with the camera app and sends picked pictures as image messages.
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.xchat_framework.common.BaseAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageAction extends BaseAction {
    public static final int REQUEST_TAKE_PHOTO = 0x1101;

    public ImageAction() {
        super(R.drawable.nim_avatar_default, R.string.ask_camera);
    }

    @Override
    public void onClick() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    /** The camera app returns the photo as a bitmap in the extras; it is saved and sent. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        if (requestCode != REQUEST_TAKE_PHOTO || resultCode != Activity.RESULT_OK || data == null || activity == null) {
            return;
        }
        // Only the camera is offered, and what is sent is the small bitmap the camera app returns
        // under "data", unlike the kit's action, which also picks from the gallery.
        Bundle extras = data.getExtras();
        Object photo = extras == null ? null : extras.get("data");
        if (!(photo instanceof Bitmap)) {
            return;
        }
        File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        onPicked(file);
    }

    public void onPicked(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        IMMessage message = MessageBuilder.createImageMessage(getAccount(), SessionTypeEnum.P2P, file, file.getName());
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }
}
