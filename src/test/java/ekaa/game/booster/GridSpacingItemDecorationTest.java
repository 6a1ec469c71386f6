/*
 * Lays out six 300-pixel cells in a three-column RecyclerView 1080 pixels wide and checks the gaps
 * the decoration adds around each cell.
 */
package ekaa.game.booster;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    @Test
    public void spacesThreeColumnsOf300AcrossAWidthOf1080() {
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager layout = new GridLayoutManager(grid.getContext(), 3);
        grid.setLayoutManager(layout);
        grid.addItemDecoration(new GridSpacingItemDecoration(3, 300));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(300, 300));
                return new RecyclerView.ViewHolder(cell) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Six items make two rows of three.
                return 6;
            }
        });
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);

        // Each column gets 60 px split between left and right, so 300 + 60 = 360 = 1080 / 3. The
        // 180 px left over form four equal 45 px gaps; for example, column 0's right 15 plus
        // column 1's left 30 is 45.
        int[][] leftRight = {{45, 15}, {30, 30}, {15, 45}};
        for (int i = 0; i < 6; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(leftRight[i % 3][0], layout.getLeftDecorationWidth(cell));
            assertEquals(leftRight[i % 3][1], layout.getRightDecorationWidth(cell));
            // Just the first row has a top gap, and every row gets 45 below, so rows also sit 45
            // apart.
            assertEquals(i < 3 ? 45 : 0, layout.getTopDecorationHeight(cell));
            assertEquals(45, layout.getBottomDecorationHeight(cell));
        }
    }
}
