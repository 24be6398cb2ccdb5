/*
 * Captures ArrayList<Scmodel> as a Gson type token; MoreActivity case 11 parses yingshi.json with
 * it.
 */
package poster.make.software.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import poster.make.software.entity.Scmodel;

public final class BlessingMaterialListType extends TypeToken<ArrayList<Scmodel>> {
    BlessingMaterialListType() {
    }
}
