package poster.make.software.activity;

import g.b.b.z.a;

import java.util.ArrayList;

import poster.make.software.entity.Scmodel;

/**
 * Fixes the element type to ArrayList<Scmodel>; used for type 9 with yingshi.json.
 */
public final class FilmMaterialListType extends a<ArrayList<Scmodel>> {
    FilmMaterialListType() {
    }
}
