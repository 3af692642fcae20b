/*
 * Parses the photo list from the intent extra into UserPhoto objects, then shows them in a black
 * ViewPager through PhotoAdapter, starting at the given position. A JSON error closes the screen
 * before any view is set.
 */
package com.jaldavia.mobile_gm.ui.me.user.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.jaldavia.mobile_gm.ui.me.user.adapter.PhotoAdapter;
import com.pelridor.xchat_core.user.bean.UserPhoto;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Full screen photo viewer. Extras: "photoJsonData" = {"0": "{pid, photoUrl}", "1": ...} and the
 * "position" to show first; a tap closes it.
 */
public class ShowPhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<UserPhoto> photos = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(getIntent().getStringExtra("photoJsonData"));
            // Reads the keys "0", "1", ... in order and stops at the first missing one, so keys 0,
            // 1 and 3 yield two photos.
            for (int i = 0; data.has(String.valueOf(i)); i++) {
                // Each entry is itself a JSON string and is parsed a second time. A missing pid
                // reads as 0.
                JSONObject item = new JSONObject(data.getString(String.valueOf(i)));
                UserPhoto photo = new UserPhoto();
                photo.setPid(item.optLong("pid"));
                photo.setPhotoUrl(item.optString("photoUrl"));
                photos.add(photo);
            }
        } catch (JSONException e) {
            finish();
            return;
        }
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        PhotoAdapter adapter = new PhotoAdapter(this, photos);
        // A tap on an image closes the viewer.
        adapter.setOnImageClickListener(this::finish);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(viewPager);
    }
}
