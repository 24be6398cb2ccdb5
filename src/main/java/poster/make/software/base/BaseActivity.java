package poster.make.software.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.e_2;

import g.d.a.o.l;

import poster.make.software.R;

/**
 * Base for activities. onCreate runs in a fixed order: status bar call, opening transition,
 * preInit, setContentView, ButterKnife, initData. preInit is the only hook before the layout is
 * set.
 */
public abstract class BaseActivity extends com.qmuiteam.qmui.arch.b {


    protected BaseActivity activity;
    protected Context context;


    private e_2 loadingDialog;

    private e_2 tipDialog;

    protected abstract int getLayoutId();

    protected boolean isLightStatusBar() {
        return false;
    }

    protected void preInit() {

    }

    protected abstract void initData();


    protected void showTip(String message) {
        // The previous tipDialog is replaced, not dismissed. dismissTipDialog reaches only the
        // latest one.
        tipDialog = null;
        e_2.a builder = new e_2.a(this);
        builder.f(1);
        builder.g(message);
        tipDialog = builder.a();
        tipDialog.show();

    }

    protected void showUncancelableTip(String message) {
        tipDialog = null;
        e_2.a builder = new e_2.a(this);
        builder.f(1);
        builder.g(message);
        // Same as showTip except the dialog is built with b(false) instead of a().
        tipDialog = builder.b(false);
        tipDialog.show();

    }

    protected void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }

    }

    protected void showLoadingDelayed(View view, String msg) {
        e_2.a builder = new e_2.a(this);
        builder.f(3);
        builder.g(msg);
        loadingDialog = builder.a();
        loadingDialog.show();

        // Dismisses whatever loadingDialog holds after 1000 ms. If another call replaces it first,
        // the earlier one stays shown.
        view.postDelayed(this::dismissLoadingDialog, 1000);
    }

    protected void showMessageDelayed(View view, String msg) {
        e_2.a builder = new e_2.a(this);
        builder.f(4);
        builder.g(msg);
        loadingDialog = builder.a();
        loadingDialog.show();

        view.postDelayed(this::dismissLoadingDialog, 1000);
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after finish so that it applies to this close.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1025:
                turnSystemPermissionBack();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        if (isLightStatusBar()) {
            l.m(this);
        } else {
            l.l(this);
        }

        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        preInit();
        setContentView(getLayoutId());
        ButterKnife.a(this);
        // initData runs last, after the layout is set and the ButterKnife call has run.
        initData();

    }

    @Override
    protected void onDestroy() {

        if (org.greenrobot.eventbus.c.c().j(this)) {
            org.greenrobot.eventbus.c.c().r(this);
        }
        super.onDestroy();

        // Cancelled after super.onDestroy and nulled, so pending delayed dismissals become no-ops.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }

}
