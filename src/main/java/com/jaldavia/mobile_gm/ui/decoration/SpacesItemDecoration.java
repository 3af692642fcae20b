/*
 * Adds fixed gaps around items of a RecyclerView that uses a LinearLayoutManager, choosing which
 * sides get them by orientation so that neighbouring items share a single gap.
 */
package com.jaldavia.mobile_gm.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

  private final int horizontalSpacing;
  private final int verticalSpacing;

  public SpacesItemDecoration(int spacing, int verticalSpacing) {
    this.horizontalSpacing = spacing;
    this.verticalSpacing = verticalSpacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Any other layout manager type fails this cast; GridLayoutManager passes because it extends
    // LinearLayoutManager.
    LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
    //noinspection ConstantConditions
    if (layoutManager == null) {
      return;
    }

    // Every item except the first gets a top gap, and the last also gets a bottom gap. So five
    // items have four gaps between them and one below the last, with none above the first.
    if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
      if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1)
        outRect.bottom = verticalSpacing;
      if (parent.getChildAdapterPosition(view) != 0)
        outRect.top = verticalSpacing;
      outRect.left = outRect.right = horizontalSpacing;
    } else {
      if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1)
        outRect.right = horizontalSpacing;
      outRect.top = outRect.bottom = verticalSpacing;
      outRect.left = horizontalSpacing;
    }
  }

  @Override
  public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
  }
}
