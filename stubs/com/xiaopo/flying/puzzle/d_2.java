// Stand-in for the puzzle library's PuzzleLayout (not served): a template made of areas, each a
// rectangle in fractions of the square; j() is the piece count.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

import java.util.Arrays;
import java.util.List;

public abstract class d_2 {
    final List<RectF> areas;

    protected d_2(RectF... areas) {
        this.areas = Arrays.asList(areas);
    }

    public int j() {
        return areas.size();
    }
}
