package poster.make.software.activity;

import g.b.b.z.a;

import java.util.ArrayList;

import poster.make.software.entity.Scmodel;

/**
 * Fixes the element type to ArrayList<Scmodel>; used for type 12 with yingshi.json.
 */
public final class PromoMaterialListType extends a<ArrayList<Scmodel>> {
    PromoMaterialListType() {
    }
}
