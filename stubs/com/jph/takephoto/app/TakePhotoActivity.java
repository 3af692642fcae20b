// Stand-in for TakePhoto (not served): only the members this app calls.
// In this app the TakePhoto activity sits on the app's BaseActivity (the subclasses use its dialogs, toasts and permissions).
package com.jph.takephoto.app;

import android.content.Intent;

import com.jaldavia.mobile_gm.base.activity.BaseActivity;
import com.jph.takephoto.model.TResult;

public abstract class TakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
