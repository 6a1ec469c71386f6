/*
 * Gives each cell of a grid RecyclerView equal gaps, splitting the space left over after
 * fixed-size items.
 */
package ekaa.game.booster;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpanCount;
    private float mItemSize;

    public GridSpacingItemDecoration(int spanCount, int itemSize) {
        mSpanCount = spanCount;
        mItemSize=itemSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int column = position % mSpanCount;
        // The cast applies before the integer division. For example, width 1000 with 3 spans of
        // 300 gives (1000-900)/4 = 25. Columns 0, 1 and 2 get left/right of 25/8, 17/16 and 9/25,
        // so every gap totals 25.
        int spacing = (int) (parent.getWidth() - (mSpanCount * mItemSize)) / (mSpanCount + 1);
        outRect.left = spacing - column * spacing / mSpanCount;
        outRect.right = (column + 1) * spacing / mSpanCount;

        if (position < mSpanCount) {
            outRect.top = spacing;
        }

        outRect.bottom = spacing;
    }
}
