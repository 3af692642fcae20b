/*
 * Launches LivenessActivity with detection settings read from SpUtils, using fixed defaults when
 * nothing is stored. It also passes along the caller's name, card number and token.
 */
package com.jaldavia.home.ocr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jaldavia.clcc.activity.LivenessActivity;
import com.jaldavia.clcc.utils.CommonUtils;
import com.jaldavia.clcc.utils.SpUtils;
import com.jaldavia.mobile_gm.BaseApp;

import java.util.ArrayList;
import java.util.List;

public class OcrManager {

  private String getMotionSequence() {
    String motionSeq = SpUtils.getMotionSequence(BaseApp.appContext);
    if (TextUtils.isEmpty(motionSeq)) {
      // With no stored sequence, it falls back to the four default motions in the order BLINK,
      // MOUTH, NOD, YAW, joined by CommonUtils.listToString.
      motionSeq = CommonUtils.listToString(getDefaultMotions());
    }
    return motionSeq;
  }

  private String getComplexity() {
    return SpUtils.getComplexity(BaseApp.appContext, "normal");
  }

  private List<String> getDefaultMotions() {
    List<String> motions = new ArrayList<>();
    motions.add("BLINK");
    motions.add("MOUTH");
    motions.add("NOD");
    motions.add("YAW");
    return motions;
  }

  private String getOutType() {
    return SpUtils.getOutType(BaseApp.appContext, "multiImg");
  }

  public void startLiveness(Context context, String name, String cardNo, String token) {
    Intent intent = null;
    try {
      Bundle bundle = new Bundle();
      bundle.putString("outType", getOutType());
      bundle.putString("com.welvarex.liveness.motionSequence", getMotionSequence());
      bundle.putBoolean("soundNotice", SpUtils.isSoundNotice(BaseApp.appContext));
      bundle.putString("complexity", getComplexity());
      bundle.putBoolean("isHack", SpUtils.isHack(BaseApp.appContext));

      intent = new Intent(context, LivenessActivity.class);
      // The settings travel in the bundle; name, token and cardNo are separate extras on the same
      // intent.
      intent.putExtras(bundle).putExtra("name", name).putExtra("token", token).putExtra("cardNo",  cardNo);
      context.startActivity(intent);
    } catch (Exception e) {
      // Any exception, such as startActivity failing, is only printed, so the caller gets no sign
      // that nothing was launched.
      e.printStackTrace();
    }
  }
}
