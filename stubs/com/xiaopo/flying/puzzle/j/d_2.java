// Stand-in for the puzzle library's first template family (not served): the kind counted as type 0.
package com.xiaopo.flying.puzzle.j;

import android.graphics.RectF;

public abstract class d_2 extends com.xiaopo.flying.puzzle.d_2 {
    protected d_2(RectF... areas) {
        super(areas);
    }
}
