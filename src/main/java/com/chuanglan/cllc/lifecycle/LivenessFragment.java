/*
 * Headless android.app.Fragment that relays its own lifecycle to a LivenessLifecycle listener.
 * Each callback first calls the Fragment superclass, then forwards to the matching listener
 * method, but only while lifecycleListener is non-null. onCreate hands the host Activity to init
 * as its Context. The listener therefore runs after the framework has finished its part of every
 * transition.
 */
package com.chuanglan.cllc.lifecycle;

import android.app.Fragment;
import android.os.Bundle;

import com.chuanglan.cllc.listener.LivenessLifecycle;

/**
 * describe :生命周期Fragment
 */

@SuppressWarnings("deprecation")
public class LivenessFragment extends Fragment {

  /**
   * Receiver of the forwarded callbacks. While this is null, each lifecycle callback only runs the
   * superclass step.
   */
  private LivenessLifecycle lifecycleListener;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The superclass call comes first so the Fragment is in its new state before the listener
    // reacts.
    super.onCreate(savedInstanceState);
    if (lifecycleListener != null) {
      // getActivity() supplies the Context that LivenessLifecycle.init expects.
      lifecycleListener.init(getActivity());
    }
  }

  @Override
  public void onDestroy() {
    // destroy is forwarded after the superclass teardown.
    super.onDestroy();
    if (lifecycleListener != null) {
      lifecycleListener.destroy();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (lifecycleListener != null) {
      lifecycleListener.pause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (lifecycleListener != null) {
      lifecycleListener.resume();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (lifecycleListener != null) {
      lifecycleListener.start();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (lifecycleListener != null) {
      lifecycleListener.stop();
    }
  }
}
