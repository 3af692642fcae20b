/*
 * Plays a moment's video. Ann uploads bytes named clip.mp4 through /file/upload, then posts a
 * moment with attachment type 2 and the returned URL. Max logs in, and the first row of the
 * recommended feed shows the video area. Tapping it starts a VideoActivity carrying the same URL,
 * whose player is set to play when ready. Tapping the mask pauses playback, and the play icon
 * shows shortly after.
 */
package com.jaldavia.home.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jaldavia.home.MainActivity;
import com.jaldavia.home.R;
import com.jaldavia.home.moment.video.VideoActivity;
import com.jaldavia.mobile_gm.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Base64;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void playsAMomentsVideo() throws Exception {
        StandInServer.Account ann = AppRun.server().register("ann", "secret", "Ann");
        // The file's bytes go to the server Base64-encoded in the "file" parameter; the call
        // returns the stored file's URL.
        String url = (String) AppRun.server().call("/file/upload", ann, "name", "clip.mp4",
                "file", Base64.getEncoder().encodeToString(new byte[]{0, 0, 0, 24}));
        AppRun.server().call("/dynamic/circle/releaseDynamics", ann, "content", "my clip",
                "attachmentType", "2", "dynamicAttachment", url);
        AppRun.login("max");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2)).setup().get();
        Fragment moments = main.getSupportFragmentManager().findFragmentByTag(MomentsFragment.TAG);
        ViewPager pager = moments.getView().findViewById(R.id.view_pager);
        Fragment recommended = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView feed = recommended.getView().findViewById(R.id.recycler_view);
        // Waits for row 0's view holder, so the row is bound before its video area is read.
        RecyclerView.ViewHolder row = AppRun.await(() -> feed.findViewHolderForAdapterPosition(0));
        assertNotNull(row);

        View video = row.itemView.findViewById(R.id.fl_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        AppRun.tap(video);
        Intent play = shadowOf(main).getNextStartedActivity();
        // The tap passes the uploaded URL unchanged as the "url" extra.
        assertEquals(url, play.getStringExtra("url"));
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        PlayerView player = screen.findViewById(R.id.play_view);
        assertNotNull(player.getPlayer());
        assertEquals(true, player.getPlayer().getPlayWhenReady());

        // Tapping the mask stops play-when-ready at once. The play icon's visibility is checked
        // only after 100 ms of the main looper, since it is shown by posted work.
        PublishMomentTest.click(screen.findViewById(R.id.video_mask));
        assertEquals(false, player.getPlayer().getPlayWhenReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_play).getVisibility());
    }
}
