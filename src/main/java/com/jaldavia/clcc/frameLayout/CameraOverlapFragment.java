/*
 * Runs a camera preview, preferring the front camera, in a square SurfaceView and passes each NV21
 * frame to CLLCSDKManager with the preview size and the sensor orientation. Surface callbacks
 * drive the camera: creation opens it, a change configures it and starts the preview, and
 * destruction releases it. onPause and stopCamera release the camera but keep `previewing`, so
 * onResume and restartPreview can reopen it. The static previewWidth and previewHeight are set
 * from the chosen preview size and read by buffer allocation, layout and the frame callback. If
 * the camera cannot be opened, a toast appears and the host LivenessActivity is closed.
 */
package com.jaldavia.clcc.frameLayout;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jaldavia.clcc.R;
import com.jaldavia.clcc.activity.LivenessActivity;
import com.chuanglan.cllc.CLLCSDKManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraOverlapFragment extends Fragment {


    /**
     * The Camera object.
     */
    protected Camera camera = null;

    /**
     * Current CameraInfo instance.
     */
    protected Camera.CameraInfo cameraInfo = null;

    /**
     * Is camera previewing.
     */
    protected boolean previewing = false;


    /**
     * The surface view for the camera preview frames.
     */
    protected SurfaceView surfaceView = null;

    /**
     * The Surface Holder.
     */
    protected SurfaceHolder surfaceHolder = null;

    /**
     * Camera facing.
     */
    protected int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Width of the frames coming from camera preview.
     */
    private static int previewWidth = 640;

    /**
     * Height of the frames coming from camera preview.
     */
    private static int previewHeight = 640;

    /**
     * A byte array buffer for the preview frame data.
     */
    private byte[] previewBuffer;

    /**
     * If preferred camera has been found
     */
    private boolean foundPreferredCamera;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.welvarex_fragment_camera_overlap,
                container, false);

        initSurfaceView(rootView);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (previewBuffer != null) {
            // Drops the frame buffer and tells the SDK to remove its state once the fragment is
            // finished.
            previewBuffer = null;
        }
        CLLCSDKManager.getInstance().remove();
    }

    @Override
    public void onPause() {
        // The camera is freed before pausing, and `previewing` is left unchanged so onResume can
        // tell that the preview was running.
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This holds only after a configure has run and the camera was later released without the
        // surface being destroyed, as happens after a pause.
        if (previewing && camera == null) {
            startCamera();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Surface创建、销毁 回调
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Each size change runs the full configure again, which picks the preview size,
            // re-lays out the view and restarts the preview.
            configureCameraParameters();
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            camera = null;
            startCamera();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            releaseCamera();
            // Clearing the flag stops onResume and restartPreview from reopening the camera until
            // a new surface is configured.
            previewing = false;
        }
    };


    /**
     * Pick the size whose aspect ratio, then shorter side, best matches the requested size.
     */
    public static Camera.Size chooseBestPreviewSize(List<Camera.Size> sizes, final int width,
                                                    final int height) {
        // Sorts the caller's list in place and returns the first entry. Ratios are taken as short
        // side over long side, so orientation does not matter. For a 720x720 request, 720x720 has
        // a delta of 0 and 1280x720 has 0.4375, so 720x720 wins.
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size a, Camera.Size b) {

                float aRatio = a.width > a.height ? (float) a.height / a.width
                        : (float) a.width / a.height;
                float bRatio = b.width > b.height ? (float) b.height / b.width
                        : (float) b.width / b.height;
                float userRatio = (float) width / height;
                float ratioDelta1 = Math.abs(aRatio - userRatio);
                float ratioDelta2 = Math.abs(bRatio - userRatio);
                if (ratioDelta1 > ratioDelta2) {
                    return 1;
                } else if (ratioDelta1 == ratioDelta2) {
                    // When ratios tie, the size whose shorter side is closest to the requested
                    // width ranks first, and after that the smaller shorter side.
                    float delta1 = Math.abs(Math.min(a.width, a.height) - width);
                    float delta2 = Math.abs(Math.min(b.width, b.height) - width);
                    if (delta1 > delta2) {
                        return 1;
                    } else if (delta1 == delta2) {
                        if (Math.min(a.width, a.height) > Math.min(b.width, b.height)) {
                            return 1;
                        }
                    }
                }
                // Every case not ranked later, including a full tie, returns -1, which places `a`
                // first.
                return -1;
            }
        });
        return sizes.get(0);
    }

    /**
     * Allocate a buffer for preview.
     */
    private void allocatePreviewBuffer() {
        if (previewBuffer == null) {
            // NV21 uses 1.5 bytes per pixel, so 720x720 needs 777600 bytes. The buffer is made
            // only once and then kept across camera restarts.
            previewBuffer = new byte[previewWidth * previewHeight * 3 / 2];
        }
    }

    /**
     * Initialize the surface view.
     */
    private void initSurfaceView(View rootView) {
        surfaceView = (SurfaceView) rootView.findViewById(R.id.surfaceViewCamera);
        layoutSurfaceView(surfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(surfaceCallback);
    }

    /**
     * Show error message when camera could not be opened.
     */
    private void showCameraError() {
        // Uses the application context for the toast, then asks the host activity to close.
        Toast.makeText(getActivity().getApplication(),
                "无法访问摄像头，没有权限或摄像头被占用", Toast.LENGTH_LONG).show();
        closeHostActivity();
    }

    /**
     * Start the camera.
     */
    private void startCamera() {
        // Any open camera is released first, and the preferred flag is reset so the fallback check
        // below reflects this search only.
        releaseCamera();
        foundPreferredCamera = false;
        openCamera();
        // The search of all cameras runs only when no camera has the preferred facing. If such a
        // camera exists but fails to open, `camera` stays null and the try block below goes to the
        // error path.
        if (!foundPreferredCamera) {
            searchAndOpenCamera(true);
        }
        try {
            // The surface is attached first, then configure picks the preview size and starts the
            // preview, and only then is the buffer sized from that preview size and queued.
            camera.setPreviewDisplay(surfaceHolder);
            configureCameraParameters();
            allocatePreviewBuffer();
            addPreviewCallbackBuffer();
        } catch (Exception ex) {
            releaseCamera();
            showCameraError();
        }
    }

    /**
     * Search and open the camera.
     */
    private void searchAndOpenCamera(boolean tryAllCameras) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            // Without tryAllCameras, only cameras facing the preferred way are tried; with it,
            // every camera is tried in index order. The flag is set even when opening that camera
            // then fails.
            boolean preferred = info.facing == cameraFacing;
            if (!tryAllCameras && !preferred) {
                continue;
            }
            if (preferred) {
                foundPreferredCamera = true;
            }
            try {
                camera = Camera.open(i);
                cameraInfo = info;
                // Stopping right after a successful open keeps `cameraInfo` holding the info
                // filled in for this index.
                break;
            } catch (RuntimeException e) {
                e.printStackTrace();
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
            }
        }
    }

    /**
     * Open a camera with the preferred facing.
     */
    private void openCamera() {
        searchAndOpenCamera(false);
    }

    /**
     * Release the camera.
     */
    private void releaseCamera() {
        if (camera == null) {
            return;
        }
        try {
            // The callback is cleared before stopping so no further frame reaches the SDK. Errors
            // are ignored and the field is nulled either way, so the next start opens a new
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        } catch (Exception ignore) {
        }
        camera = null;
    }

    /**
     * Layout the preview surface view.
     */
    private void layoutSurfaceView(SurfaceView preview) {
        Resources resources = getActivity().getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(identifier);
        WindowManager systemService = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = systemService.getDefaultDisplay().getWidth();
        int screenHeight = systemService.getDefaultDisplay().getHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();

        // The view is a square with sides of two thirds of the screen width, centred across the
        // screen. For a width of 1080 and a status bar of 63, the left margin is 180, the side is
        // 720 and the top margin is 297.
        params.leftMargin = screenWidth / 2 - screenWidth / 3;
        params.topMargin = ((screenWidth * 2) / 3 - statusBarHeight) - screenWidth / 3;
        params.width = (screenWidth / 3) * 2;
        params.height = (screenWidth / 3) * 2;
        preview.setLayoutParams(params);

    }

    /**
     * Adjust the preview surface according to configured width and height.
     */
    private void adjustPreviewLayout(boolean isPortrait) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) surfaceView
                .getLayoutParams();
        if (isPortrait) {
            if (previewWidth > previewHeight) {
                int centerX = params.topMargin + params.height / 2;
                // The ratio uses integer division, so a 1280x720 preview gives a factor of 1 and
                // the height is set equal to the width.
                params.topMargin = centerX - (previewWidth / previewHeight * params.width) / 2;
                params.height = previewWidth / previewHeight * params.width;
            } else {
                int centerX = params.leftMargin + params.width / 2;
                params.leftMargin = centerX - (previewHeight / previewWidth * params.height) / 2;
                params.width = previewWidth / previewHeight * params.height;
            }

        } else {
            if (previewWidth > previewHeight) {
                int centerX = params.leftMargin + params.width / 2;
                params.leftMargin = centerX - (previewWidth / previewHeight * params.height) / 2;
                params.height = previewHeight * params.width / params.height;
            } else {
                int centerX = params.topMargin + params.height / 2;
                params.topMargin = centerX - (previewHeight / previewWidth * params.width) / 2;
                params.width = previewHeight / previewWidth * params.width;
            }

        }
        surfaceView.setLayoutParams(params);
    }

    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Sends each frame together with the current static preview size and the orientation
            // of the camera that was opened.
            CLLCSDKManager.getInstance().setPicData(data, camera, previewWidth, previewHeight, cameraInfo.orientation);
        }
    };

    /**
     * Hand the preview buffer to the camera's callback queue.
     */
    protected void addPreviewCallbackBuffer() {
        if (camera != null) {
            camera.addCallbackBuffer(previewBuffer);
        }
    }

    /**
     * Configure the camera parameters for format and rotation.
     */
    protected void configureCameraParameters() {
        // The flag is set even when no camera is open, so a later onResume or restartPreview will
        // start one.
        previewing = true;
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            params.setPreviewFormat(ImageFormat.NV21);

            //矩形格式
            int requestWidth = 720;
            int requestHeight = 720;

            List<Camera.Size> cameraSize = params.getSupportedPreviewSizes();
            // A square 720x720 size is requested, and the closest supported size chosen by the
            // sort becomes the shared preview size.
            Camera.Size bestPreviewSize = chooseBestPreviewSize(cameraSize, requestWidth, requestHeight);// Finds
            // the
            // best
            // preview
            // size
            // for
            // the
            // camera
            previewWidth = bestPreviewSize.width;
            previewHeight = bestPreviewSize.height;
            params.setPreviewSize(previewWidth, previewHeight);// Sets the
            // resolution of
            // the camera

            List<String> focusModes = params.getSupportedFocusModes();
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }

            params.setSceneMode("auto");

            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                params.set("orientation", "portrait");
                params.set("rotation", 90);

                // In portrait, a front camera whose sensor is mounted at 90 degrees is shown at
                // 270 degrees; every other camera is shown at 90 degrees.
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                        && cameraInfo.orientation == 90) {
                    camera.setDisplayOrientation(270);
                } else {
                    camera.setDisplayOrientation(90);
                }
                adjustPreviewLayout(true);
            } else {
                params.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
                adjustPreviewLayout(false);
            }

            // Parameters are applied before the buffered callback is set and the preview starts,
            // so frames arrive at the chosen size and format.
            camera.setParameters(params);
            camera.setPreviewCallbackWithBuffer(previewCallback);
            camera.startPreview();
        } catch (Exception e) {
            // Failures are only printed, so the preview may stay stopped while `previewing` is
            // still true.
            e.printStackTrace();
        }
    }

    protected void closeHostActivity() {
        // When the fragment is detached there is no host activity to close.
        if (getActivity() == null) {
            return;
        }
        ((LivenessActivity) getActivity()).closeActivity();
    }

    public void stopCamera() {
        // Leaves `previewing` set, so restartPreview can reopen the camera later.
        releaseCamera();
    }


    /**
     * Restart the camera and reset the detector if the preview was running before the camera was released.
     */
    public void restartPreview() {
        if (previewing && camera == null) {
            startCamera();
            // The SDK detector is reset only when the camera actually had to be restarted.
            CLLCSDKManager.getInstance().resetDetector();
        }
    }
}
