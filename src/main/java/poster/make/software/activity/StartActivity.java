/*
 * Launch gate that opens LauncherActivity right away when PrivacyDialogHelper shows no dialog, or
 * after the user accepts the dialog; rejecting it just closes this screen without launching
 * anything.
 */
package poster.make.software.activity;

import android.content.Intent;

import poster.make.software.R;
import poster.make.software.base.BaseActivity;
import poster.make.software.view.PrivacyDialogHelper;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        // Returns false when no privacy dialog is shown, in which case the app starts right away
        if (!PrivacyDialogHelper.showIfNeeded(this, new PrivacyDialogHelper.PrivacyDialogListener() {
            @Override
            public void onAccept() {
                // finish after starting so that back from LauncherActivity does not return here.
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onReject() {
                finish();
            }
        })) {
            // No dialog was needed, so the launch happens immediately.
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }

    }
}
