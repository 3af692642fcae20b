/*
 * Plays a video resource on a TextureView and sets a transform so the picture covers the whole
 * view, cropping what overflows. Callers set the data source, volume and looping, then call
 * prepare with a listener, and start the player once that listener fires. Preparing needs a
 * surface, so a prepare made before the texture exists is kept in a flag and run from
 * onSurfaceTextureAvailable. The video-size and surface-size callbacks both recompute the
 * transform. Destroying the surface releases the player, so the view cannot play again afterwards.
 */
package com.jaldavia.mobile_gm.ui.common.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a raw video resource scaled to fill the view (centre crop), e.g. a looping background video.
 */
public class ScaleVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private MediaPlayer.OnPreparedListener preparedListener;
    private boolean surfaceReady;
    /**
     * Set by prepare and cleared when prepareAsync runs, so each request prepares the player at
     * most once.
     */
    private boolean prepareRequested;

    public ScaleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> scaleVideo(width, height));
    }

    public void setRawData(int rawId) throws IOException {
        // The resource id becomes an android.resource URI inside this app's package.
        mediaPlayer.setDataSource(getContext(), Uri.parse("android.resource://" + getContext().getPackageName() + "/" + rawId));
    }

    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    /**
     * Prepares the player once the view's surface exists.
     */
    public void prepare(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
        prepareRequested = true;
        if (surfaceReady) {
            prepareAsync();
        }
    }

    public void start() {
        mediaPlayer.start();
    }

    private void prepareAsync() {
        // Clearing the flag first keeps a later onSurfaceTextureAvailable from preparing the same
        // request again.
        prepareRequested = false;
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.prepareAsync();
    }

    private void scaleVideo(int videoWidth, int videoHeight) {
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // TextureView already stretches the frame to the view, so the matrix corrects that
        // stretch. Example: view 1080x1920 and video 1920x1080 give scale max(0.5625, 1.78) =
        // 1.78, so sx = 3.16 and sy = 1.0. The height fits and the sides are cropped around the
        // centre.
        float scale = Math.max((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        float sx = videoWidth * scale / getWidth();
        float sy = videoHeight * scale / getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mediaPlayer.setSurface(new Surface(surfaceTexture));
        surfaceReady = true;
        if (prepareRequested) {
            prepareAsync();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        scaleVideo(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceReady = false;
        mediaPlayer.release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
