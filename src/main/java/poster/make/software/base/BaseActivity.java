/*
 * Base activity for screens. onCreate sets the status bar mode, stores this as context and
 * activity, and plays the enter transition. It then calls preInit, sets the getLayoutId layout,
 * binds the views with ButterKnife and calls initData last, so subclass hooks see views only from
 * initData on. Two QMUI tip dialogs are managed: a loading dialog in tipDialog and a short icon
 * message in messageDialog, and each dismisses the dialog it replaces. finish plays the back
 * transition, results with request code 1025 go to turnSystemPermissionBack, and onDestroy
 * unregisters from EventBus and cancels both dialogs.
 */
package poster.make.software.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import poster.make.software.R;

public abstract class BaseActivity extends com.qmuiteam.qmui.arch.b {


    /**
     * Both hold this and are set in onCreate before preInit, so subclasses can use them from
     * preInit onward.
     */
    protected BaseActivity activity;
    protected Context context;


    private QMUITipDialog messageDialog;

    private QMUITipDialog tipDialog;

    protected abstract int getLayoutId();

    /**
     * Returning true selects QMUI light status bar mode in onCreate; by default dark mode is used.
     */
    protected boolean isLightStatusBar() {
        return false;
    }

    /**
     * Runs before setContentView, so bound views are still null here.
     */
    protected void preInit() {

    }

    /**
     * Runs last in onCreate, after ButterKnife binding, so bound views can be used.
     */
    protected abstract void initData();


    protected void showTip(String message) {
        // The previous tipDialog is dismissed before it is replaced.
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(message);
        tipDialog = builder.create();
        tipDialog.show();

    }

    protected void showUncancelableTip(String message) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(message);
        // Same as showTip except the dialog is built with create(false) instead of create().
        tipDialog = builder.create(false);
        tipDialog.show();

    }

    /**
     * Dialog.dismiss does nothing on a dialog that is not showing, so calling this again is
     * harmless.
     */
    protected void dismissTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }

    }

    /**
     * The view only schedules the delayed dismiss through its postDelayed.
     */
    protected void showErrorTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        dismissMessageDialog();
        messageDialog = builder.create();
        messageDialog.show();

        // Dismisses whatever messageDialog holds after 1000 ms. A call that replaces it first has
        // already dismissed the earlier one.
        view.postDelayed(this::dismissMessageDialog, 1000);
    }

    /**
     * Same as showErrorTip but with the info icon.
     */
    protected void showMessageDelayed(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        dismissMessageDialog();
        messageDialog = builder.create();
        messageDialog.show();

        view.postDelayed(this::dismissMessageDialog, 1000);
    }

    /**
     * The null and isShowing checks let a delayed call run after the dialog was replaced or
     * destroyed without effect.
     */
    private void dismissMessageDialog() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    /**
     * The base version only prints a line; subclasses override it to react to request code 1025.
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the back animations replace the default exit transition;
        // they pair with the push animations in onCreate.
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
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        preInit();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();

    }

    @Override
    protected void onDestroy() {

        // The check lets subclasses choose whether to register; only an object that registered is
        // unregistered.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

        // Nulling after cancel makes a pending delayed dismiss find null and do nothing.
        if (messageDialog != null) {
            messageDialog.cancel();
            messageDialog = null;
        }

        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }

}
