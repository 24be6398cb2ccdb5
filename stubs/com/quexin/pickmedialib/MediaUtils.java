// Stand-in for the maker's media library helpers (not served): saves a bitmap as a PNG file in a
// folder, tells the media scanner, and returns the file's path.
package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class MediaUtils {
    public static String saveBitmapToDir(Context context, Bitmap bitmap, String dir) {
        FileUtils.createDir(dir);
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file.getAbsolutePath();
    }
}
