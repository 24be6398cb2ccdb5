/*
 * Captures ArrayList<Scmodel> as a Gson type token; MoreActivity case 0 parses dongman.json with
 * it.
 */
package poster.make.software.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import poster.make.software.entity.Scmodel;

public final class PictureMaterialListType extends TypeToken<ArrayList<Scmodel>> {
    PictureMaterialListType() {
    }
}
