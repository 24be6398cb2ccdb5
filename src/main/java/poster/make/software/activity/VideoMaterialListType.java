package poster.make.software.activity;

import g.b.b.z.a;

import java.util.ArrayList;

import poster.make.software.entity.Scmodel;

/**
 * Fixes the element type to ArrayList<Scmodel>; used for type 1 with chuangyi.json.
 */
public final class VideoMaterialListType extends a<ArrayList<Scmodel>> {
    VideoMaterialListType() {
    }
}
