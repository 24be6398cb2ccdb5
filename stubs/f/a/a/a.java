// Stand-in for an image preview library (not served): collects the preview settings and M() opens
// PreviewActivity, which shows the image and downloads it into the folder given to G.
package f.a.a;

import android.content.Context;
import android.content.Intent;

public final class a {
    private static final a INSTANCE = new a();
    private Context context;
    private String url;
    private boolean showDownload;
    private boolean closeOnClick;
    private String folder;

    public static a l() {
        return INSTANCE;
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a H(String url) {
        this.url = url;
        return this;
    }

    public a I(int index) {
        return this;
    }

    public a K(boolean showDownload) {
        this.showDownload = showDownload;
        return this;
    }

    public a J(boolean closeOnClick) {
        this.closeOnClick = closeOnClick;
        return this;
    }

    public a G(String folder) {
        this.folder = folder;
        return this;
    }

    public a L(int zoomMillis) {
        return this;
    }

    public void M() {
        Intent intent = new Intent(context, PreviewActivity.class)
                .putExtra(PreviewActivity.URL, url)
                .putExtra(PreviewActivity.FOLDER, folder)
                .putExtra(PreviewActivity.SHOW_DOWNLOAD, showDownload)
                .putExtra(PreviewActivity.CLOSE_ON_CLICK, closeOnClick);
        context.startActivity(intent);
    }
}
