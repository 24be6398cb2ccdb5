// Stand-in for a template of the puzzle library's type-0 family (not served); v() is its theme id.
package com.xiaopo.flying.puzzle.i.a;

import android.graphics.RectF;

public class a extends com.xiaopo.flying.puzzle.j.d_2 {
    private final int theme;

    public a(int theme, RectF... areas) {
        super(areas);
        this.theme = theme;
    }

    public int v() {
        return theme;
    }
}
