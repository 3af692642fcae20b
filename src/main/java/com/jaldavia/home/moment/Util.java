package com.jaldavia.home.moment;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

public class Util {

    public static String getFilePathFromUri(String imgUriPath, ContentResolver contentResolver) {
        if (TextUtils.isEmpty(imgUriPath)) {
            return null;
        }
        try {
            String retPath;
            Uri fileUri = null;
            if (imgUriPath.startsWith("content://")) {
                fileUri = Uri.parse(imgUriPath);
            }
            if (fileUri != null) {
                // Only the DATA column is requested, since that column holds the file path of a
                // MediaStore row.
                final String[] filePathColumn = {MediaStore.MediaColumns.DATA};
                Cursor cursor = contentResolver.query(fileUri,
                        filePathColumn,
                        null,
                        null,
                        null);

                if (cursor != null) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    retPath = cursor.getString(columnIndex);
                    cursor.close();
                } else {
                    retPath = null;
                }
            } else {
                retPath = null;
            }
            return retPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
