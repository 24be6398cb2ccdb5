/*
 * Opens SimplePlayer with a title and a video url passed in the "rawId" extra, using Robolectric's
 * shadow MediaPlayer. It checks that the top bar shows the title and that the first player created
 * was given that url and started. It then checks back handling in full screen: the first press
 * leaves full screen and the second finishes the activity.
 */
package poster.make.software.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import poster.make.software.R;
import poster.make.software.TestSupport;
import poster.make.software.base2.AdConfig;

/** The video screen plays its url under its title; back leaves full screen first. */
@RunWith(RobolectricTestRunner.class)
public class SimplePlayerTest {

    @Test
    public void playsTheUrlAndBackLeavesFullScreenFirst() {
        TestSupport.resetApp();
        AdConfig.adsOff = true;
        // The shadow player plays from the media info registered below for this address.
        String url = "http://127.0.0.1:9/video.mp4";
        DataSource source = DataSource.toDataSource(TestSupport.app(), Uri.parse(url), null);
        // The shadow MediaPlayer needs media info for a data source before it can prepare it: a
        // 60_000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60_000, 0));
        java.util.List<ShadowMediaPlayer> built = new java.util.ArrayList<>();
        // Records every shadow as it is created, so the player built inside the video view can be
        // inspected.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> built.add(shadow));
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class,
                new Intent().putExtra("title", "几何题").putExtra("rawId", url)).setup().get();
        TestSupport.idle();
        assertEquals("几何题", ((QMUITopBarLayout) player.findViewById(R.id.topbar)).getTopBar().getTitleView().getText().toString());
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        assertEquals(source, built.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, built.get(0).getState());

        TestSupport.click(TestSupport.withText(video, "全屏"));
        assertTrue(video.b());
        // The first back press only leaves full screen; the activity stays open.
        player.onBackPressed();
        assertFalse(video.b());
        assertFalse(player.isFinishing());
        // Out of full screen, back now finishes the activity.
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
