/*
 * Packs a list of image urls into the JSON string that ShowPhotoActivity reads, then starts that
 * activity at the chosen position.
 */
package com.jaldavia.mobile_gm.moment;

import android.content.Context;
import android.content.Intent;

import com.jaldavia.mobile_gm.ui.me.user.activity.ShowPhotoActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Opens the full screen photo viewer on a list of image urls.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    public static void openPhotoPreview(Context context, int position, List<String> urls) {
        JSONObject photos = new JSONObject();
        try {
            // Each entry is keyed by its index as a string and stored as a serialized string, not
            // a nested object; for urls [a, b] the keys are "0" and "1", each holding
            // {"pid":0,"photoUrl":...}. An empty list gives {}.
            for (int i = 0; i < urls.size(); i++) {
                JSONObject item = new JSONObject();
                item.put("pid", 0);
                item.put("photoUrl", urls.get(i));
                photos.put(String.valueOf(i), item.toString());
            }
        } catch (JSONException e) {
            // A JSONException is rethrown as an unchecked IllegalStateException, so the activity
            // is never started after a failed build.
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(context, ShowPhotoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("photoJsonData", photos.toString());
        context.startActivity(intent);
    }
}
