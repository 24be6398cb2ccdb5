/*
 * Plays the video named by the "rawId" intent extra in a NiceVideoPlayer, and shows the "title"
 * extra in both the top bar and the player controller. initData builds and starts the player.
 * onDestroy calls f_2.a().b() before the superclass teardown. A back press goes to the player
 * first and reaches the default handling only when the player does not take it.
 */
package poster.make.software.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;

import poster.make.software.R;
import poster.make.software.base2.AdBaseActivity;

public class SimplePlayer extends AdBaseActivity {

	@BindView(R.id.topbar)
	QMUITopBarLayout topBar;
	@BindView(R.id.video_player)
	NiceVideoPlayer videoPlayer;

	@BindView(R.id.bannerView)
	ViewGroup bannerView;

	private void initPlayer() {
		String title = getIntent().getStringExtra("title");
		String rawId = getIntent().getStringExtra("rawId");
		topBar.setTitle(title);
		topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClicked(v));

		videoPlayer.setPlayerType(222);
		videoPlayer.l(rawId, null);

		TxVideoPlayerController controller = new TxVideoPlayerController(this);
		controller.setTitle(title);

		videoPlayer.setController(controller);
		// start is called only after the source and the controller have been set.
		videoPlayer.start();
	}

	private void onBackClicked(View v) {
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_simple_play;
	}

	@Override
	protected void initData() {
		initPlayer();
	}

	@Override
	protected void onDestroy() {
		f_2.a().b();
		super.onDestroy();
	}

	@Override
	protected void doOnBackPressed() {
		// When videoPlayer.b() is true, videoPlayer.c() takes the press and the activity stays
		// open.
		if (videoPlayer != null && videoPlayer.b()) {
			videoPlayer.c();
			return;
		}
		super.doOnBackPressed();
	}


}
