package com.chuanglan.cllc.lifecycle;

import android.app.Fragment;
import android.os.Bundle;

import com.chuanglan.cllc.listener.LivenessLifecycle;

/**
 * describe :生命周期Fragment
 */

@SuppressWarnings("deprecation")
public class LivenessFragment extends Fragment {

  private LivenessLifecycle lifecycleListener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      lifecycleListener.init(getActivity());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
      lifecycleListener.destroy();
  }

  @Override
  public void onPause() {
    super.onPause();
      lifecycleListener.pause();
  }

  @Override
  public void onResume() {
    super.onResume();
      lifecycleListener.resume();
  }

  @Override
  public void onStart() {
    super.onStart();
      lifecycleListener.start();
  }

  @Override
  public void onStop() {
    super.onStop();
      lifecycleListener.stop();
  }
}
