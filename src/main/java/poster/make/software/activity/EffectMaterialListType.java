package poster.make.software.activity;

import g.b.b.z.a;

import java.util.ArrayList;

import poster.make.software.entity.Scmodel;

/**
 * Fixes the element type to ArrayList<Scmodel>; used for type 4 with dongman.json.
 */
public final class EffectMaterialListType extends a<ArrayList<Scmodel>> {
    EffectMaterialListType() {
    }
}
