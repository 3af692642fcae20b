/*
 * Builds the playback drawable for a received face. It looks up the FaceInfo by id and adds the
 * animation frames getRepeatCount() times. It then adds one result frame, chosen by
 * getDisplayType() from the received result indexes, and ends with a short transparent frame.
 * OneFaceDrawable, FlowFaceDrawable and OverlayFaceDrawable supply the frames. Returns null when
 * the face id is unknown or the display type is not handled.
 */
package com.jaldavia.mobile_gm.room.face.anim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.dalvenix.core.log.L;
import com.pelridor.xchat_core.room.face.FaceInfo;
import com.pelridor.xchat_core.room.face.FaceReceiveInfo;
import com.pelridor.xchat_core.room.face.IFaceCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;

import java.util.ArrayList;
import java.util.List;

public class AnimFaceFactory {

    private AnimFaceFactory() {

    }

    public static AnimationDrawable createAnimation(FaceReceiveInfo faceReceiveInfo, Context context, int width, int height) {
        // Start time for the elapsed-time log at the end.
        final long start = System.currentTimeMillis();
        AnimationDrawable animationDrawable = new AnimationDrawable();
        FaceInfo faceInfo = CoreManager.getCore(IFaceCore.class).findFaceInfoById(faceReceiveInfo.getFaceId());
        if (faceInfo == null) {
            return null;
        }

        // step 1: animation frames, repeated
        int startIndex = faceInfo.getAnimationIndexStart();
        int endIndex = faceInfo.getAnimationIndexEnd();
        // The total time is divided by end - start in float, then truncated, while the loop adds
        // end - start + 1 frames. So 1000 ms over indexes 0 to 9 gives 111 ms per frame and 1110
        // ms per pass.
        int duration = (int) ((0f + faceInfo.getAnimationDuration()) / (endIndex - startIndex));
        // A count of 0 or less adds no animation frames.
        int repeat = faceInfo.getRepeatCount();
        while (repeat > 0) {
            int currentIndex = startIndex;
            while (currentIndex <= endIndex) {
                OneFaceDrawable oneFaceDrawable = new OneFaceDrawable(context, faceInfo.getFacePath(currentIndex), width, height);
                animationDrawable.addFrame(oneFaceDrawable, duration);
                ++currentIndex;
            }
            --repeat;
        }
        // step 2: result frame
        if (faceInfo.getResultCount() <= 0) {   // no result image set
            ColorDrawable oneFaceDrawable = new ColorDrawable(Color.TRANSPARENT);
            animationDrawable.addFrame(oneFaceDrawable, 10);
            return animationDrawable;
        } else {
            // Each received index maps to an image path through getFacePath, keeping the received
            // order.
            List<Integer> indexes = faceReceiveInfo.getResultIndexes();
            int resultDuration = faceInfo.getResultDuration();
            final List<String> list = new ArrayList<>();
            for (int i = 0; i < indexes.size(); ++i) {
                L.error("AnimFaceFactory", faceInfo.getFacePath(indexes.get(i)));
                list.add(faceInfo.getFacePath(indexes.get(i)));
            }
            int type = faceInfo.getDisplayType();
            // Type 0, or a single result, shows only the first path. Type 1 lays all results out
            // in a grid, and type 2 hands them to OverlayFaceDrawable. Any other type returns null
            // for the whole animation.
            if (type == 0 || list.size() == 1) {
                OneFaceDrawable drawable = new OneFaceDrawable(context, list.get(0), width, height);
                animationDrawable.addFrame(drawable, resultDuration);
            } else if (type == 1) {
                Drawable flowDrawable = new FlowFaceDrawable(context, list, width, height);
                flowDrawable.setBounds(0, 0, width, height);
                animationDrawable.addFrame(flowDrawable, resultDuration);
            } else if (type == 2) {
                Drawable drawable = new OverlayFaceDrawable(context, list, width, height);
                drawable.setBounds(0, 0, width, height);
                animationDrawable.addFrame(drawable, resultDuration);
            } else {
                return null;
            }

            new ColorDrawable(Color.TRANSPARENT).setBounds(0, 0, width, height);
            // A 10 ms transparent frame follows the result, so the result is never the last frame
            // in the list.
            ColorDrawable oneFaceDrawable = new ColorDrawable(Color.TRANSPARENT);
            animationDrawable.addFrame(oneFaceDrawable, 10);

            final long stop = System.currentTimeMillis();
            Log.e("AnimFaceFactory", "time consumed: " + (stop - start));
            return animationDrawable;
        }
    }
}
