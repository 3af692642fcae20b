/*
 * Shows one of five fixed title and message pairs, chosen by a stage number passed to the
 * constructor. onCreate inflates and binds the layout, then fills in the texts for that stage.
 * onStart makes the window background transparent, and the confirm button simply dismisses the
 * dialog.
 */
package com.jaldavia.home;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavia.mobile_gm.BaseApp;

public class StimulateDialog extends AppCompatDialog {
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.content)
  TextView content;
  /**
   * Starts at 1, but the constructor always overwrites it with the caller's value.
   */
  private int stage = 1;

  public StimulateDialog(Context context, int stage) {
    super(context);
    this.stage = stage;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home_dialog_stimulate);
    ButterKnife.bind(this);
    // Only stages 1 to 5 have texts. Any other value, for example 0 or 6, leaves the title and
    // content exactly as the layout defines them.
    switch (stage) {
      case 1:
        title.setText(R.string.home_stimulate_title_1);
        content.setText(R.string.home_stimulate_content_1);
        break;
      case 2:
        title.setText(R.string.home_stimulate_title_2);
        content.setText(R.string.home_stimulate_content_2);
        break;
      case 3:
        title.setText(R.string.home_stimulate_title_3);
        content.setText(R.string.home_stimulate_content_3);
        break;
      case 4:
        title.setText(R.string.home_stimulate_title_4);
        content.setText(R.string.home_stimulate_content_4);
        break;
      case 5:
        title.setText(R.string.home_stimulate_title_5);
        content.setText(R.string.home_stimulate_content_5);
        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getWindow();
    // The null check skips the background change when the dialog has no window.
    if (window != null) {
      window.setBackgroundDrawable(
        new ColorDrawable(ContextCompat.getColor(BaseApp.appContext, android.R.color.transparent)));
    }
  }

  /**
   * Bound to the confirm view, so tapping it closes the dialog without any other effect.
   */
  @OnClick
  public void onViewClicked() {
    dismiss();
  }
}
