/*
 * Adapts the detector's DetectListener events into LivenessListener callbacks, delivered on the
 * Android main thread. configure must run first: it sets the token, the ordered motion list and
 * the listener that every notify method reads. On success, the first captured image is
 * Base64-encoded into JSON together with the token. That JSON is AES-encrypted with a key and IV
 * derived from the app id, the app id itself is RSA-encrypted with an embedded public key, and
 * both go out as JSON under code 1000. Any exception on that path is reported instead as code
 * 1002.
 */
package com.chuanglan.cllc.listener;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import cn.welvarex.core.callback.DetectListener;
import cn.welvarex.core.data.MotionImage;
import cn.welvarex.core.model.DetectResult;
import cn.welvarex.core.model.MotionType;

import com.chuanglan.cllc.modle.CLLCImageResult;
import com.chuanglan.cllc.util.AesUtil;
import com.chuanglan.cllc.util.Base64Util;
import com.chuanglan.cllc.util.KeyUtil;
import com.chuanglan.cllc.util.RsaUtil;
import com.chuanglan.cllc.util.SdkConfig;
import com.chuanglan.cllc.util.StateMapper;

import java.util.ArrayList;

import org.json.JSONObject;

public class LivenessCallbackImpl implements DetectListener {

  /**
   * Holds the livenessID from configure. It is written into the success JSON under "token".
   */
  private String token;
    private LivenessListener listener = null;
    /**
     * Ordered motions for this session. A motion's index in this list is what onMotionChanged
     * reports as progress.
     */
    private ArrayList<MotionType> callbacks = new ArrayList<>();

    /**
     * Replaces the motion list with a copy of the given entries and swaps in the new listener. A
     * listener changed here while a callback is queued is why each posted runnable checks the
     * field again.
     */
    public void configure(String appId, String livenessID,ArrayList<MotionType> callbacks, LivenessListener listener) {
        this.token = livenessID;
        if(this.callbacks.size() !=0 )this.callbacks.clear();
        this.callbacks.addAll(callbacks);
        this.listener = listener;
    }

    @Override
    public void onMotionChanged(MotionType type, float progress) {
        // Defaults to index 0, so a type not found in the list is reported as the first motion.
        int isDetect =0;
        if (this.callbacks != null && this.callbacks.size() > 0) {
            for (int i = 0; i < this.callbacks.size(); i++) {
               // There is no break, so the last matching index wins. For example, with list
               // [BLINK, NOD] and type NOD, isDetect ends at 1.
               if (this.callbacks.get(i).getValue() == type.getValue() )isDetect = i;
            }
        }
        // The step is the mapped state of the matched motion, and the progress argument is its
        // index in the list.
        notifyDetect(StateMapper.toState(this.callbacks.get(isDetect).getValue()),isDetect);
    }

    @Override
    public void onDetectSuccess(MotionImage[] motionImage) {
        try {
            CLLCImageResult result = new CLLCImageResult();
            // Only the first image is used. An empty array throws here, which the catch turns into
            // code 1002.
            result.image = motionImage[0].getImageData();
            result.length = motionImage[0].getImageData().length;
            String  base64 = Base64Util.encode(result.image, Base64.NO_WRAP);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("image", base64);
            jsonObject.put("token", this.token);
            String appId = SdkConfig.getAppId();
            String randomAES = KeyUtil.deriveKey(appId);
            // The derived string is split in two: the first 16 characters become the AES key and
            // the rest become the IV. A result shorter than 16 characters makes substring throw,
            // which also ends in 1002.
            String aesKey = randomAES.substring(0, 16);
            String aesIv = randomAES.substring(16);
            // 公钥
             String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCcEzPpFCqilwDuUtQv8D37wGb1ftovLdvfLq7fON34zhY6GokbLQz76Hf+QaTjMu6HGB5mNL4K+xghwX5BPvkZWyk114kpKxNsy7KCRz110jX/0rDBYBnUvl+ePMbkS0kqQEFbHqg69f9OblqTTDtAG0FSzJhpb+y9/nRYbxTTlwIDAQAB";
            // The RSA-encrypted app id becomes the authenticationCode that travels with the image
            // data.
            String authentication = RsaUtil.encrypt(appId.getBytes(),RsaUtil.getPublicKey(publicKey));
            // The encrypted payload carries both the Base64 image and the token.
            String imageData = AesUtil.encrypt(jsonObject.toString(), aesKey, aesIv);
            JSONObject jsAuth = new JSONObject();
            jsAuth.put("imageData",imageData);
            jsAuth.put("authenticationCode",authentication);
            // Code 1000 marks success, and the payload is the JSON string holding imageData and
            // authenticationCode.
            notifyFinish(1000, jsAuth.toString());

        } catch (Exception e) {
            e.printStackTrace();
             notifyFinish(1002, "获取图片失败");
        }
    }

    @Override
    public void onDetectFailed(MotionType motionType, DetectResult detectResult, float v) {
        notifyError(detectResult.getCode(),detectResult.getMessage());
    }

    @Override
    public void onDetectStart(MotionType motionType) {
        // Reports start with the constant 5001 mapped through StateMapper and a fixed progress of
        // 1, whatever motionType is passed.
        notifyDetect(StateMapper.toState(5001),1);
    }

    @Override
    public void detectInterrupt(int backCodeID) {
        notifyInterrupt(backCodeID);
    }

    @Override
    public void detectTimeout() {
        notifyTimeout();
    }
    /**
     * The listener is checked before posting and again inside the runnable, because configure may
     * replace it before a posted task runs.
     */
    private void notifyError(final int code, final String message) {
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(code, message);
                    }
                }
            });
        }
    }

  /**
   * 如果当前线程为 UI 线程，直接运行；否则，运行在 UI 线程
   */
  private void runOnMainThread(final Runnable runnable) {
    // On the main thread the callback runs synchronously, before the notify method returns. From
    // any other thread it is posted and runs later.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      runnable.run();

    } else {
      new Handler(Looper.getMainLooper()).post(runnable);
    }
  }

    /**
     * Forwards the detector's interrupt code unchanged.
     */
    private void notifyInterrupt(final int backCodeID) {

        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override public void run() {
                    if (listener != null) {
                        listener.detectInterrupt(backCodeID);
                    }
                }
            });
        }
    }

    /**
     * Step carries a state from StateMapper and progress carries a list index, or 1 at start.
     */
    private void notifyDetect(final int step, final int progress) {

        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onLivenessDetect(step, progress);
                    }
                }
            });
        }

    }

    /**
     * Relays the detector's timeout with no arguments.
     */
    private void notifyTimeout() {
        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.detectTimeout();
                    }
                }
            });
        }
    }

    /**
     * Step is the result code: 1000 with the encrypted JSON, or 1002 with an error message.
     */
    private void notifyFinish(final int step, final String modelImage) {

        if (listener != null) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onLivenessFinish(step, modelImage);
                    }
                }
            });
        }

    }
}
