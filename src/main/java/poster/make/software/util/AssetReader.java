/*
 * Reads a text asset into one string through App's AssetManager.
 */
package poster.make.software.util;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import poster.make.software.App;

public class AssetReader {

    public static String readAsset(String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = App.getInstance().getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            String line = null;
            while ((line = br.readLine()) != null) {
                // readLine drops line endings and none are added back, so lines "a" and "b" come
                // out as "ab".
                sb.append(line);
            }
        } catch (IOException e) {
            // A missing file or read error prints the stack trace and returns whatever was read so
            // far.
            e.printStackTrace();
        }
        return sb.toString();
    }
}
