package poster.make.software.activity;

import g.b.b.z.a;

import java.util.ArrayList;

import poster.make.software.entity.Scmodel;

/**
 * Fixes the element type to ArrayList<Scmodel>; used for type 13 with mingxing.json.
 */
public final class DailyMaterialListType extends a<ArrayList<Scmodel>> {
    DailyMaterialListType() {
    }
}
