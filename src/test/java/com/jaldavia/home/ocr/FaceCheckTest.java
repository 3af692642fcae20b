package com.jaldavia.home.ocr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jaldavia.clcc.activity.LivenessActivity;
import com.jaldavia.clcc.frameLayout.CameraOverlapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The face check behind its licence (the Chuanglan SDK's, which refuses here): the liveness page opens from the face
 * token with the default motions and the camera page.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCheckTest {

    @Test
    public void livenessPageOpensWithItsMotionsAndTheCamera() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the face token is checked afterwards; the motion sequence is the default, since
        // none is passed in.
        new OcrManager().startLiveness(main, "Zhang San", "110101199001011234", "face-token");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("BLINK,MOUTH,NOD,YAW", intent.getStringExtra("com.welvarex.liveness.motionSequence"));

        LivenessActivity page = Robolectric.buildActivity(LivenessActivity.class, intent).setup().get();
        // The camera page is the activity's first fragment and receives the token in its
        // arguments.
        CameraOverlapFragment camera = (CameraOverlapFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertEquals("face-token", camera.getArguments().getString("token"));
    }
}
