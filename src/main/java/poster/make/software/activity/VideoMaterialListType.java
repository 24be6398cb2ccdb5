/*
 * Gson type token for ArrayList<Scmodel>, used by MoreActivity case 1 on chuangyi.json.
 */
package poster.make.software.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import poster.make.software.entity.Scmodel;

public final class VideoMaterialListType extends TypeToken<ArrayList<Scmodel>> {
    VideoMaterialListType() {
    }
}
