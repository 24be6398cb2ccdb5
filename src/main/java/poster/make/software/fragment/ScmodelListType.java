/*
 * Gives Gson the generic type ArrayList<Scmodel> for parsing template arrays.
 */
package poster.make.software.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import poster.make.software.entity.Scmodel;

public final class ScmodelListType extends TypeToken<ArrayList<Scmodel>> {
}
