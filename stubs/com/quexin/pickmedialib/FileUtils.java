// Stand-in for the maker's media library helpers (not served).
package com.quexin.pickmedialib;

import java.io.File;

public final class FileUtils {
    /** Creates the folder and its parents; true when it exists afterwards. */
    public static boolean createDir(String dir) {
        File folder = new File(dir);
        return folder.isDirectory() || folder.mkdirs();
    }
}
