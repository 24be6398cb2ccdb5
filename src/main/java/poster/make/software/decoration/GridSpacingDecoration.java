/*
 * Gives grid items horizontal insets that split the spacing evenly across spanCount columns, and
 * adds a top inset to every row after the first.
 */
package poster.make.software.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int topSpacing;

    public GridSpacingDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position
        // The column comes from the position, which holds only when every item takes one span.
        int column = position % spanCount; // item column

        // With spanCount 3 and spacing 12, columns get left and right insets of 0/8, 4/4 and 8/0,
        // so every gap between neighbours sums to 12 and the outer edges get none.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;


        // Positions below spanCount form the first row and get no top inset.
        if (position >= spanCount) {
            outRect.top = topSpacing; // item top
        }
    }

}
