// Stand-in for the signature library's grid drawing screen (android.king.signature, not served):
// the drawing screen of PaintActivity with a guide grid of "lineLength" columns (not saved).
package android.king.signature;

public class GridPaintActivity extends PaintActivity {

    @Override
    protected int gridColumns() {
        return getIntent().getIntExtra("lineLength", 0);
    }
}
