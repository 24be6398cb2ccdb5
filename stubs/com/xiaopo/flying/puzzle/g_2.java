// Stand-in for the puzzle library's PuzzleUtils (not served): a() lists the templates,
// getPuzzleLayout() finds the one of a type, piece count and theme.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import com.xiaopo.flying.puzzle.i.a.a;
import com.xiaopo.flying.puzzle.i.b.e_2;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {

    public static List<d_2> a() {
        List<d_2> list = new ArrayList<>();
        list.add(new e_2(0, new RectF(0, 0, .5f, 1), new RectF(.5f, 0, 1, 1)));
        list.add(new e_2(1, new RectF(0, 0, 1, .5f), new RectF(0, .5f, 1, 1)));
        list.add(new a(0, new RectF(0, 0, 1 / 3f, 1), new RectF(1 / 3f, 0, 1, 1)));
        list.add(new e_2(0, new RectF(0, 0, 1 / 3f, 1), new RectF(1 / 3f, 0, 2 / 3f, 1), new RectF(2 / 3f, 0, 1, 1)));
        list.add(new e_2(1, new RectF(0, 0, .5f, 1), new RectF(.5f, 0, 1, .5f), new RectF(.5f, .5f, 1, 1)));
        list.add(new a(0, new RectF(0, 0, 1, .5f), new RectF(0, .5f, .5f, 1), new RectF(.5f, .5f, 1, 1)));
        list.add(new e_2(0, new RectF(0, 0, .5f, .5f), new RectF(.5f, 0, 1, .5f), new RectF(0, .5f, .5f, 1), new RectF(.5f, .5f, 1, 1)));
        return list;
    }

    /** The template of the type (0 for the j.d_2 family, else 1), piece count and theme, or null. */
    public static d_2 getPuzzleLayout(int type, int pieces, int theme) {
        for (d_2 layout : a()) {
            int layoutType = layout instanceof com.xiaopo.flying.puzzle.j.d_2 ? 0 : 1;
            int layoutTheme = layout instanceof a ? ((a) layout).v() : ((e_2) layout).x();
            if (layoutType == type && layout.j() == pieces && layoutTheme == theme) return layout;
        }
        return null;
    }
}
