/*
 * Sets item offsets in a grid or staggered-grid RecyclerView so that columns come out evenly
 * spaced. Left and right insets are derived from each item's column index, and top insets depend
 * on whether the item is in the first row. With includeEdge, spacing also runs along the outer
 * left, right, top and bottom edges.
 */
package com.jaldavia.mobile_gm.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private final int verticalSpacing;
  private final int horizontalSpacing;
  private final boolean includeEdge;

  public GridSpacingItemDecoration(int spacing, boolean includeEdge) {
    this(spacing, spacing, includeEdge);
  }

  public GridSpacingItemDecoration(int verticalSpacing, int horizontalSpacing, boolean includeEdge) {
    this.verticalSpacing = verticalSpacing;
    this.horizontalSpacing = horizontalSpacing;
    this.includeEdge = includeEdge;
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int spanCount = resolveSpanCount(parent);
    int position = parent.getChildAdapterPosition(view);
    // Gives the column from 0 to spanCount-1.
    int column = getColumnIndex(view, parent) % spanCount;

    if (includeEdge) {
      // Each column's left and right sum to spacing*(n+1)/n. For example, with 3 columns and 30px
      // spacing, columns get 30/10, 20/20 and 10/30, so every gap is 30px.
      outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
      outRect.right = (column + 1) * horizontalSpacing / spanCount;

      // Adapter positions below spanCount make up the first row.
      if (position < spanCount) { // top edge
        outRect.top = verticalSpacing;
      }
      outRect.bottom = verticalSpacing; // item bottom
    } else {
      // Outer edges get no space. With 3 columns and 30px, columns get 0/20, 10/10 and 20/0, which
      // leaves a 30px gap between each pair of columns.
      outRect.left = column * horizontalSpacing / spanCount;
      outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
      // Rows after the first get a top gap, so the space appears only between rows.
      if (position >= spanCount) {
        outRect.top = verticalSpacing; // item top
      }
    }
  }

  private int resolveSpanCount(RecyclerView parent) {
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      return ((GridLayoutManager) layoutManager).getSpanCount();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
    }
    return -1;
  }

  /**
   * For a staggered grid the span index comes from the item's layout params. Otherwise the adapter
   * position is returned and the caller reduces it modulo the span count.
   */
  private int getColumnIndex(View v, RecyclerView parent) {
    int index = parent.getChildAdapterPosition(v);
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) v.getLayoutParams();
      return ((StaggeredGridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
    } else {
      return index;
    }
  }
}
