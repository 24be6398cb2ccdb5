/*
 * Gson type token for ArrayList<Scmodel>, used by MoreActivity case 2 on dongman.json.
 */
package poster.make.software.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import poster.make.software.entity.Scmodel;

public final class OtherMaterialListType extends TypeToken<ArrayList<Scmodel>> {
    OtherMaterialListType() {
    }
}
