/*
 * Fragment counterpart of AdBaseActivity's ad flow: startAdFlow shows the reward prompt through
 * the hosting activity in mode 2 and otherwise calls onAdFinished at once. It writes the same
 * static AdBaseActivity.pendingAdClassName, so fragments and activities share one pending slot and
 * a later startAdFlow overwrites an earlier one.
 */
package poster.make.software.base2;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import poster.make.software.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {
    private boolean adDialogShowing = false;

    protected void onAdFinished() {

    }

    protected void startAdFlow() {
        if (AdConfig.adsOff) {
            onAdFinished();
            return;
        }
        AdBaseActivity.pendingAdClassName = this.getClass().getName();
        if (AdConfig.adMode == 2) {
            FullScreenAdManager manager = FullScreenAdManager.getInstance();
            // requireActivity throws when the fragment is not attached, so startAdFlow must run
            // while it is attached.
            manager.setActivity(requireActivity());
            manager.showRewardPrompt();
        } else {
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (this.getClass().getName().equals(AdBaseActivity.pendingAdClassName)) {
            AdBaseActivity.pendingAdClassName = null;
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShowing) {
            adDialogShowing = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
