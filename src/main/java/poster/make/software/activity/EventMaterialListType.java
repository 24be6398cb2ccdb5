/*
 * Gson type token for ArrayList<Scmodel>, used by MoreActivity case 10 on yingshi.json.
 */
package poster.make.software.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import poster.make.software.entity.Scmodel;

public final class EventMaterialListType extends TypeToken<ArrayList<Scmodel>> {
    EventMaterialListType() {
    }
}
