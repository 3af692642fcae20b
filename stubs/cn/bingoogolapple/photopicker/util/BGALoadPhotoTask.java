// Stand-in for BGAPhotoPicker (not served in a fitting build): only the members this app calls.
package cn.bingoogolapple.photopicker.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import cn.bingoogolapple.photopicker.model.BGAPhotoFolderModel;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the device's images from MediaStore, newest first: the first folder holds all photos,
 * then one folder per directory. (takePhotoEnabled: the camera tile is the caller's, nothing to load for it.)
 */
public class BGALoadPhotoTask extends BGAAsyncTask<Void, ArrayList<BGAPhotoFolderModel>> {

    private final Context context;

    public BGALoadPhotoTask(Callback<ArrayList<BGAPhotoFolderModel>> callback, Context context, boolean takePhotoEnabled) {
        super(callback);
        this.context = context.getApplicationContext();
    }

    @Override
    protected ArrayList<BGAPhotoFolderModel> doInBackground(Void params) {
        ArrayList<BGAPhotoFolderModel> folders = new ArrayList<>();
        BGAPhotoFolderModel all = null;
        Map<String, BGAPhotoFolderModel> byDir = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA};
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?";
        String[] args = {"image/jpeg", "image/png", "image/jpg"};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                if (all == null) {
                    all = new BGAPhotoFolderModel("All", path);
                }
                all.addLastPhoto(path);
                File parent = new File(path).getParentFile();
                String dir = parent != null ? parent.getName() : "";
                BGAPhotoFolderModel folder = byDir.get(dir);
                if (folder == null) {
                    folder = new BGAPhotoFolderModel(dir, path);
                    byDir.put(dir, folder);
                }
                folder.addLastPhoto(path);
            }
        } catch (RuntimeException e) {
            // no permission or no media store: empty result
        }
        folders.add(all != null ? all : new BGAPhotoFolderModel("All", ""));
        folders.addAll(byDir.values());
        return folders;
    }
}
