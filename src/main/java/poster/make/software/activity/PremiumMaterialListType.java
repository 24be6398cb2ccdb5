package poster.make.software.activity;

import g.b.b.z.a;

import java.util.ArrayList;

import poster.make.software.entity.Scmodel;

/**
 * Fixes the element type to ArrayList<Scmodel>; used for type 7 with fengjing.json.
 */
public final class PremiumMaterialListType extends a<ArrayList<Scmodel>> {
    PremiumMaterialListType() {
    }
}
