// Stand-in for the image preview library's screen (not served): shows the image; its download
// button copies the image into the folder and reports the file.
package f.a.a;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Shows the url extra's image full screen through Glide and closes on a tap when closeOnClick is
 * set. The optional download button copies the image on a background thread into the folder extra
 * as "<time>_<last path segment>", then toasts the saved path or a failure. Asset, absolute path,
 * file, content and network urls are each opened their own way.
 */
public class PreviewActivity extends Activity {
    static final String URL = "url";
    static final String FOLDER = "folder";
    static final String SHOW_DOWNLOAD = "showDownload";
    static final String CLOSE_ON_CLICK = "closeOnClick";
    private static final String ASSET_PREFIX = "file:///android_asset/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(URL);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        Glide.with(this).load(url).into(image);
        if (getIntent().getBooleanExtra(CLOSE_ON_CLICK, false)) {
            image.setOnClickListener(v -> finish());
        }
        Button download = new Button(this);
        download.setText("下载");
        download.setVisibility(getIntent().getBooleanExtra(SHOW_DOWNLOAD, false) ? View.VISIBLE : View.GONE);
        download.setOnClickListener(v -> download(url, getIntent().getStringExtra(FOLDER)));
        root.addView(download, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        setContentView(root);
    }

    private void download(String url, String folder) {
        new Thread(() -> {
            String name = Uri.parse(url).getLastPathSegment();
            File target = new File(folder, System.currentTimeMillis() + "_" + (name == null ? "image.png" : name));
            target.getParentFile().mkdirs();
            try (InputStream in = open(url); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                runOnUiThread(() -> Toast.makeText(this, "已保存到" + target.getAbsolutePath(), Toast.LENGTH_SHORT).show());
            } catch (IOException e) {
                runOnUiThread(() -> Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    private InputStream open(String url) throws IOException {
        if (url.startsWith(ASSET_PREFIX)) {
            return getAssets().open(url.substring(ASSET_PREFIX.length()), AssetManager.ACCESS_STREAMING);
        }
        if (url.startsWith("/")) return new FileInputStream(url);
        if (url.startsWith("file://")) return new FileInputStream(Uri.parse(url).getPath());
        if (url.startsWith("content://")) return getContentResolver().openInputStream(Uri.parse(url));
        return new URL(url).openStream();
    }
}
