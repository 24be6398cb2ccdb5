/*
 * Follows a material from list type 13 into PreviewActivity and presses its download button. It
 * then checks that exactly one file appears in the app's Pictures folder. That file's bytes must
 * equal the bundled asset the preview was opened with.
 */
package poster.make.software.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import f.a.a.PreviewActivity;
import poster.make.software.TestSupport;
import poster.make.software.ViewIds;
import poster.make.software.base2.AdConfig;

/** The preview of a tapped material and its download into the app's Pictures folder. */
@RunWith(RobolectricTestRunner.class)
public class PreviewDownloadTest {

    @Test
    public void downloadWritesTheImageIntoThePicturesFolder() throws Exception {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("type", 13)).setup().get();
        // Item 3 of type 13; its url, checked below, is the asset img/p3.png.
        TestSupport.click(TestSupport.item((RecyclerView) more.findViewById(ViewIds.recyclerView), 3));
        Intent intent = TestSupport.nextStarted();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // The folder is resolved before the tap so the wait below can poll it.
        File folder = new File(TestSupport.app().getPicturesDir());
        TestSupport.click(TestSupport.withText(preview.getWindow().getDecorView(), "下载"));
        // The file is written after the click returns, so poll until exactly one file is there.
        TestSupport.waitUntil(() -> folder.listFiles() != null && folder.listFiles().length == 1);
        byte[] expected;
        try (InputStream asset = TestSupport.app().getAssets().open("img/p3.png")) {
            expected = asset.readAllBytes();
        }
        assertEquals("file:///android_asset/img/p3.png", intent.getStringExtra("url"));
        assertArrayEquals(expected, Files.readAllBytes(folder.listFiles()[0].toPath()));
    }
}
