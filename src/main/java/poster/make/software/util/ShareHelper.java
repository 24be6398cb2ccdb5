/*
 * Shares one image file through the system chooser.
 */
package poster.make.software.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareHelper {

    /** Opens the system share chooser with the image file at path. */
    public static void shareImage(Activity activity, String path) {
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider". getUriForFile throws IllegalArgumentException for a path outside that
        // provider's configured roots.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this read grant the receiving app can't open the content URI.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}
