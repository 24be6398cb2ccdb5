/*
 * Two static Bitmap slots shared across the whole process; nothing here clears them.
 */
package poster.make.software.util;

import android.graphics.Bitmap;

public class ImageCache {
    public static Bitmap firstBitmap;
    public static Bitmap secondBitmap;
}
