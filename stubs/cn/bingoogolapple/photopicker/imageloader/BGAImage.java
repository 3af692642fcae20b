// Stand-in for BGAPhotoPicker (not served in a fitting build): only the members this app calls.
package cn.bingoogolapple.photopicker.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

/** Image loading for the photo picker, done with Glide. */
public final class BGAImage {

    private BGAImage() {
    }

    /** Shows the picture at path (file path or url) in imageView, scaled to size x size. */
    public static void display(ImageView imageView, int loadingResId, String path, int size) {
        Glide.with(imageView)
                .load(path)
                .placeholder(loadingResId)
                .error(loadingResId)
                .override(size, size)
                .into(imageView);
    }

    /** Loads the picture at path as a Bitmap and hands it to the delegate on the main thread. */
    public static void download(final String path, final BGAImageLoader.DownloadDelegate delegate) {
        new Handler(Looper.getMainLooper()).post(() -> Glide.with(BGAPhotoPickerUtil.getApp())
                .asBitmap()
                .load(path)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (delegate != null) {
                            delegate.onSuccess(path, resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (delegate != null) {
                            delegate.onFailed(path);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                }));
    }
}
