/*
 * Gson type token for ArrayList<Scmodel>, used by MoreActivity case 13 on mingxing.json.
 */
package poster.make.software.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import poster.make.software.entity.Scmodel;

public final class DailyMaterialListType extends TypeToken<ArrayList<Scmodel>> {
    DailyMaterialListType() {
    }
}
