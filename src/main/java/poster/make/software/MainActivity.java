/*
 * Main screen that holds four fragments in a pager the user cannot swipe, switched only by four
 * image buttons. initData fades in, stores this activity in the static g.e.a.k.b.c.a, builds the
 * pager and then sets up ads. On each tab click, all icons are first reset to their normal image
 * and only the tapped one is set to its selected image, so exactly one tab looks active.
 */
package poster.make.software;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

import poster.make.software.base2.AdBaseActivity;
import poster.make.software.base2.AdConfig;
import poster.make.software.base2.FullScreenAdManager;
import poster.make.software.base.BaseFragment;
import poster.make.software.fragment.HomeFrament;
import poster.make.software.fragment.SettingFragment;
import poster.make.software.fragment.Tab2Frament;
import poster.make.software.fragment.Tab3Frament;

public class MainActivity extends AdBaseActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    ImageView tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton qib3;
    @BindView(R.id.qib4)
    QMUIAlphaImageButton qib4;

    /**
     * List order is the page index: 0 home, 1 Tab2, 2 Tab3, 3 settings, matching buttons qib1 to
     * qib4 in onClick.
     */
    private ArrayList<BaseFragment> fragments;

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off because tab icons change only in onClick; a swipe would move the page
        // without updating which icon shows as selected.
        viewPager.setSwipeable(false);
    }

    /**
     * Must run before one icon is set to selected; otherwise the previously selected icon would
     * stay highlighted too.
     */
    private void resetTabIcons() {
        qib1.setImageResource(R.mipmap.tab1_nor);
        qib2.setImageResource(R.mipmap.tab2_nor);
        qib3.setImageResource(R.mipmap.tab3_nor);
        qib4.setImageResource(R.mipmap.tab4_nor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        //去除默认的切换动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Must be assigned before initFragments, so the fragments created there can already find
        // this activity in that field.
        g.e.a.k.b.c.a = this;
        initFragments();
        initAd();

    }

    /**
     * Returns at once when ads are globally off. Only ad mode 2 preloads a full-screen ad, while
     * the banner call below runs in every mode.
     */
    private void initAd(){
        if(AdConfig.adsOff) return;
        if(AdConfig.adMode==2) {
            FullScreenAdManager am = FullScreenAdManager.getInstance();
            am.setActivity(this);
            am.loadFullScreenAd(false);
        }
        // The first banner container comes from the bound field and the second is looked up again
        // by id, both inside the inflated layout.
        showAdsIfDue(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * Each button jumps to its page without animation. For example, tapping qib3 shows page 2
     * (Tab3Frament) and switches its icon to tab3_sel.
     */
    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4})
    public void onClick(View v) {    //点击事件
        resetTabIcons();
        switch (v.getId()) {
            case R.id.qib1:
                viewPager.setCurrentItem(0,false);
                qib1.setImageResource(R.mipmap.tab1_sel);
                break;
            case R.id.qib2:
                viewPager.setCurrentItem(1,false);
                qib2.setImageResource(R.mipmap.tab2_sel);
                break;
            case R.id.qib3:
                viewPager.setCurrentItem(2,false);
                qib3.setImageResource(R.mipmap.tab3_sel);
                break;
            case R.id.qib4:
                viewPager.setCurrentItem(3,false);
                qib4.setImageResource(R.mipmap.tab4_sel);
                break;
        }
    }


    /**
     * Serves the fragments built in initFragments: the count is the list size, and getItem returns
     * the already-created instance at that position rather than a new one.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public MainPagerAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
