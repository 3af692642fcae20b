package com.jaldavia.home.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldavia.home.MainActivity;
import com.jaldavia.home.R;
import com.jaldavia.home.moment.audio.AudioRecordDialog;
import com.jaldavia.home.moment.publish.PublishMomentActivity;
import com.jaldavia.mobile_gm.AppRun;
import com.jaldavia.ui.BaseToolBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PublishMomentTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    /** A tap: the click, then a frame of what it posts to the main looper (butterknife's clicks wait for it). */
    static void click(View view) {
        AppRun.tap(view);
        // Advancing the main looper by 20 ms lets the posted click handler run before the caller
        // looks for what it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The publish screen as the moments tab's publish button opens it. */
    private static PublishMomentActivity openPublish() {
        // The page extra 2 opens the tab holding fab_publish; the intent that tap starts is then
        // built into the real publish activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2)).setup().get();
        click(main.findViewById(R.id.fab_publish));
        return Robolectric.buildActivity(PublishMomentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static JSONObject post(PublishMomentActivity screen, StandInServer.Account me) throws InterruptedException {
        TextView post = ((BaseToolBar) screen.findViewById(R.id.bt_tool_bar)).getTvRightTitle();
        assertTrue(post.isEnabled());
        AppRun.tap(post);
        // Waiting for isFinishing is the signal that posting has ended, so the server is queried
        // only after that.
        assertTrue(AppRun.await(screen::isFinishing));
        List<?> mine = (List<?>) AppRun.server().call("/dynamic/circle/getDynamicByUid", me,
                "queryUid", String.valueOf(me.uid), "currPage", "1", "pageSize", "20");
        // The first entry in the user's listed moments is taken as the one just posted.
        return (JSONObject) mine.get(0);
    }

    /** Taps the button and answers the picker or camera it opens with one file of this type. */
    private static void pick(PublishMomentActivity screen, int button, String mimeType, String suffix) throws IOException, InterruptedException {
        Thread.sleep(800); // the picker takes a second opening within 800 ms for a double tap and ignores it
        click(screen.findViewById(button));
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // A three-byte temp file gives the upload real content. Path and compress path both point
        // to it, so it is found whichever one the screen reads.
        File file = File.createTempFile("media", suffix);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setMimeType(mimeType);
        picked.setPath(file.getPath());
        picked.setCompressPath(file.getPath());
        // Delivered as the result of the picker intent that the tap started, in the selector's own
        // result format.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
    }

    @Test
    public void publishesTextAndAPictureAndRefusesAnEmptyMoment() throws Exception {
        StandInServer.Account me = AppRun.login("noa");
        PublishMomentActivity screen = openPublish();
        EditText content = screen.findViewById(R.id.et_moment_content);
        // Text of only spaces counts as empty, so the post button stays disabled.
        content.setText("   ");
        assertFalse(((BaseToolBar) screen.findViewById(R.id.bt_tool_bar)).getTvRightTitle().isEnabled());

        content.setText("my cat");
        pick(screen, R.id.btn_albums, "image/jpeg", ".jpg");
        // Waits until the photo list reports two items after the pick.
        AppRun.await(() -> ((androidx.recyclerview.widget.RecyclerView) screen.findViewById(R.id.rv_photo)).getAdapter().getItemCount() == 2);

        JSONObject moment = post(screen, me);
        assertEquals("my cat", moment.getString("content"));
        JSONObject attachment = moment.getJSONArray("attachments").getJSONObject(0);
        // Attachment types across these tests are 1 for a picture, 2 for a video and 3 for a voice
        // clip.
        assertEquals(1, attachment.getIntValue("attachmentType"));
        // The file was uploaded, so its URL points at the server's /files/ path.
        assertTrue(attachment.getString("attachmentUrl").startsWith(AppRun.server().url() + "/files/"));
    }

    @Test
    public void publishesARecordedVideo() throws Exception {
        StandInServer.Account me = AppRun.login("tom");
        PublishMomentActivity screen = openPublish();
        pick(screen, R.id.btn_video, "video/mp4", ".mp4");
        // The video frame becoming shown is the sign that the picked video was accepted.
        AppRun.await(() -> screen.findViewById(R.id.fl_video).isShown());

        JSONObject attachment = post(screen, me).getJSONArray("attachments").getJSONObject(0);
        assertEquals(2, attachment.getIntValue("attachmentType"));
        assertTrue(attachment.getString("attachmentUrl").startsWith(AppRun.server().url() + "/files/"));
    }

    @Test
    public void publishesARecordedVoiceClip() throws Exception {
        StandInServer.Account me = AppRun.login("ivy");
        PublishMomentActivity screen = openPublish();
        click(screen.findViewById(R.id.btn_voice));
        AudioRecordDialog dialog = (AudioRecordDialog) ShadowDialog.getLatestDialog();
        // The first tap starts recording into a file under the cache's nim_audio folder. The test
        // then writes bytes into that file so the later upload is not empty.
        click(dialog.findViewById(R.id.svga_record));
        File[] recording = new File(screen.getCacheDir(), "nim_audio").listFiles();
        Files.write(recording[0].toPath(), new byte[]{4, 5, 6});
        // six seconds of recording: the chronometer's ticks (it doesn't run in a Robolectric dialog window)
        Chronometer chronometer = dialog.findViewById(R.id.tv_record_time_current);
        // The loop fires seven ticks, for seconds 0 through 6.
        for (int second = 0; second <= 6; second++) {
            chronometer.getOnChronometerTickListener().onChronometerTick(chronometer);
        }
        // The second tap stops recording; submit then closes the dialog and hands the clip to the
        // screen.
        click(dialog.findViewById(R.id.svga_record));
        click(dialog.findViewById(R.id.iv_record_submit));
        AppRun.await(() -> !dialog.isShowing());

        JSONObject moment = post(screen, me);
        JSONObject attachment = moment.getJSONArray("attachments").getJSONObject(0);
        assertEquals(3, attachment.getIntValue("attachmentType"));
        // The recorded duration must come out at 5 or more.
        assertTrue(attachment.getIntValue("attachmentOnTime") >= 5);
    }
}
