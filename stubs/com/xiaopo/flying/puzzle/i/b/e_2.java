// Stand-in for a template of the puzzle library's type-1 family (not served); x() is its theme id.
package com.xiaopo.flying.puzzle.i.b;

import android.graphics.RectF;

public class e_2 extends com.xiaopo.flying.puzzle.d_2 {
    private final int theme;

    public e_2(int theme, RectF... areas) {
        super(areas);
        this.theme = theme;
    }

    public int x() {
        return theme;
    }
}
