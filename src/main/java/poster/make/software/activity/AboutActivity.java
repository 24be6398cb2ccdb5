/*
 * About screen. It titles the top bar and adds a back button whose click finishes the activity,
 * and it shows the fixed version label "V1.1" in the version text view.
 */
package poster.make.software.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import poster.make.software.R;
import poster.make.software.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initData() {
        topBar.setTitle("关于我们");
        // The lambda forwards to onBackClick, so the back button closes this screen the same way
        // the system back key would.
        topBar.addLeftImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));

        version.setText("V1.1");
    }

    private void onBackClick(View view){
        finish();
    }

}
