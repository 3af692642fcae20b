// Stand-in for BGAPhotoPicker (not served in a fitting build): only the members this app calls.
package cn.bingoogolapple.photopicker.imageloader;

import android.graphics.Bitmap;

public final class BGAImageLoader {

    private BGAImageLoader() {
    }

    public interface DownloadDelegate {
        void onSuccess(String path, Bitmap bitmap);

        void onFailed(String path);
    }
}
