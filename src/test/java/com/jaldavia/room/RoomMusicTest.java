/*
 * Checks the room's music player, from the device's song library to the song that plays. A content
 * provider registered under the MediaStore authority serves two songs, and the retriever shadow
 * gives one file its length. The owner enters the room, opens the music list and then the local
 * page, scans, and adds both songs. The room's play, next and pause buttons then move
 * IMusicService through its states, and the volume bar sets its volume. Removing a song from
 * another MusicActivity shrinks the play list the service shares.
 */
package com.jaldavia.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.music.MusicActivity;
import com.jaldavia.ui.BaseToolBar;
import com.jaldavia.music.local.MusicLocalActivity;
import com.jaldavia.service.api.music.IMusicService;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;

/** The room's music: the owner on the seat scans the device's songs into the list and plays them (the voice engine mixes them). */
@RunWith(RobolectricTestRunner.class)
public class RoomMusicTest {

    /** The device's songs, as MediaStore gives them. */
    public static class DeviceSongs extends ContentProvider {
        /**
         * Returning true marks the provider as created.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row holds an id, a title, a length in milliseconds (180000 is 3:00, 240000 is
            // 4:00) and a file path, matched in order to the caller's projection; MatrixCursor
            // rejects a row whose length differs from the projection's.
            MatrixCursor songs = new MatrixCursor(projection);
            songs.addRow(new Object[]{1L, "Morning", 180000L, "/sdcard/Music/morning.mp3"});
            songs.addRow(new Object[]{2L, "Evening", 240000L, "/sdcard/Music/evening.mp3"});
            return songs;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not served: insert gives no uri, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /**
     * Takes the activity last started from this screen, asserts its class, and builds it from that
     * same intent so its extras reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theOwnerOnTheSeatScansSongsIntoTheListAndPlaysThem() throws Exception {
        // Registering under MediaStore's authority routes the app's MediaStore queries to
        // DeviceSongs.
        ProviderInfo media = new ProviderInfo();
        media.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(DeviceSongs.class).create(media);
        // Evening's file is four minutes long
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/Music/evening.mp3", MediaMetadataRetriever.METADATA_KEY_DURATION, "240000");
        StandInServer.Account dj = AppRun.login("dj");
        // The owner opens and enters the room; the music controls are awaited because they appear
        // only after entering.
        AppRun.openRoom(dj, "DJ's room", 1);
        RoomActivity room = RoomRun.enter(dj.uid);
        View more = AppRun.await(() -> room.findViewById(R.id.music_list_more));
        AppRun.tap(more);
        MusicActivity music = next(room, MusicActivity.class);

        // The toolbar's third child is the button that opens the local song page.
        AppRun.tap(((BaseToolBar) music.findViewById(R.id.musicToolBar)).getChildAt(2));
        MusicLocalActivity local = next(music, MusicLocalActivity.class);
        // Scan is tapped twice; the second tap comes while the first scan is still running and
        // shows the "scan later" toast checked next.
        AppRun.tap(local.findViewById(R.id.musicLlScan));
        AppRun.tap(local.findViewById(R.id.musicLlScan));
        assertEquals(local.getString(R.string.scaning_later), ShadowToast.getTextOfLatestToast());
        IMusicService service = CoreManager.getCore(IMusicService.class);
        // Waits for the scan to end with both provider rows in the service's local list.
        AppRun.await(() -> !service.isRefresh() && service.requestLocalMusicInfos().size() == 2);
        RecyclerView songs = local.findViewById(R.id.musicRvAddRecycler);
        AppRun.await(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() == 2);
        // Lets the list's rows be laid out before their icons are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // On a song not yet in the play list, the icon adds it.
        tapIcon(local, "Morning");
        tapIcon(local, "Evening");
        assertEquals(2, service.getPlayerListMusicInfos().size());

        AppRun.tap(room.findViewById(R.id.music_play_pause));
        // Play puts the service in state 1, pause in state 2.
        assertEquals(1, service.getState());
        assertEquals("Morning", service.getCurrent().getSongName());
        // Next moves from the first song added to the second.
        AppRun.tap(room.findViewById(R.id.music_play_next));
        assertEquals("Evening", service.getCurrent().getSongName());
        AppRun.tap(room.findViewById(R.id.music_play_pause));
        assertEquals(2, service.getState());
        AppRun.tap(room.findViewById(R.id.music_play_pause));
        ShadowLooper.getAllLoopers().forEach(looper -> shadowOf(looper).idle()); // the engine's calls run on the room's worker thread
        // played again after the pause, the engine mixes Evening's file: the player shows it playing, as long as the file
        assertEquals("Evening", room.<TextView>findViewById(R.id.music_name).getText().toString());
        // The length comes from the retriever metadata: 240000 ms is 240 s, shown as 04:00.
        assertEquals("04:00", room.<TextView>findViewById(R.id.music_tv_all_time).getText().toString());
        // While the song plays, the button shows the music_btn_play drawable.
        assertEquals(R.drawable.music_btn_play, shadowOf(room.<ImageView>findViewById(R.id.music_play_pause).getDrawable()).getCreatedFromResId());
        AppRun.tap(room.findViewById(R.id.music_play_pause));
        assertEquals(2, service.getState());
        // The bar's progress becomes the service volume one for one: 30 gives 30.
        room.<SeekBar>findViewById(R.id.music_sb_music_bar).setProgress(30);
        assertEquals(30, service.getCurrentVolume());

        // A second MusicActivity shows the same play list; tapping Morning's icon there removes
        // it, leaving Evening first and alone.
        MusicActivity mine = Robolectric.buildActivity(MusicActivity.class).setup().get();
        tapIcon(mine, "Morning");
        assertEquals("Evening", service.getPlayerListMusicInfos().get(0).getSongName());
        assertEquals(1, service.getPlayerListMusicInfos().size());
    }

    /** Taps the add or delete icon of the row that shows the song. */
    private static void tapIcon(Activity page, String song) {
        // Lets the rows be laid out, then finds the row containing the song's text and taps its
        // icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppRun.tap(AppRun.listRowShowing(page.getWindow().getDecorView(), song).findViewById(R.id.music_iv_song_delete));
    }
}
