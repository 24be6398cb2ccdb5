/*
 * Shows a settings screen with a title bar, a personalized-ads toggle image, a feedback entry and
 * two privacy pages. The toggle icon mirrors AdSdkHelper.isPersonalAdsEnabled, and each tap flips
 * that flag, swaps the icon and shows a toast. SettingFragment_ViewBinding fills the fields and
 * forwards all four clicks to viewClick.
 */
package poster.make.software.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import poster.make.software.R;
import poster.make.software.activity.FeedbackActivity;
import poster.make.software.activity.PrivacyActivity;
import poster.make.software.base2.AdFragment;
import poster.make.software.base2.AdSdkHelper;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("个人中心");
        // The icon is set from the stored flag each time the views are built, so it matches state
        // saved earlier.
        int resId = AdSdkHelper.isPersonalAdsEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close;
        qib_user_notice.setImageResource(resId);
        // The toggle is visible only when the channel string resource equals this literal.
        // Otherwise it is GONE, although its click case stays wired.
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                // PrivacyActivity receives 0 for layoutPrivacy and 1 for policy.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // Reads the current flag and writes its opposite, setting the icon for the new
                // state first. For example, an enabled flag gets the close icon and is set to
                // false.
                if (AdSdkHelper.isPersonalAdsEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setPersonalAdsEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setPersonalAdsEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }
}
