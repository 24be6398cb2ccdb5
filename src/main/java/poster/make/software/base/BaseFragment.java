/*
 * Base QMUIFragment. N builds the content view by inflating getLayoutId, binding ButterKnife to it
 * and calling initViews, and Y calls loadData only on its first run, guarded by firstLoad. It
 * shows info messages that close 1000 ms later, sends results with request code 1025 to
 * turnSystemPermissionBack, and on destroy unregisters from EventBus and cancels its dialogs.
 */
package poster.make.software.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    private QMUITipDialog messageDialog;

    private QMUITipDialog tipDialog;

    /**
     * Set in N from getActivity and getContext, so both are null until the view is first built.
     */
    protected FragmentActivity activity;

    protected Context context;

    protected abstract int getLayoutId();

    protected void initViews() {

    }

    /**
     * N never resets this, so an instance loads data once even when its view is rebuilt.
     */
    private boolean firstLoad = true;

    protected void loadData() {

    }

    private void dismissMessageDialog() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    protected void showDelayedMessage(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        dismissMessageDialog();
        messageDialog = builder.create();
        messageDialog.show();

        // The delayed call dismisses whatever messageDialog holds 1000 ms later; a dialog replaced
        // in that time was dismissed above.
        view.postDelayed(this::dismissMessageDialog, 1000);
    }

    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }


    @Override
    protected View N() {
        activity = getActivity();
        context = getContext();
        // The layout is inflated with a null parent, so layout params on the file's root are not
        // resolved against a container.
        View layoutView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, layoutView);
        initViews();
        return layoutView;
    }

    @Override
    protected void Y(View view) {
        super.Y(view);
        // firstLoad is cleared after loadData, so a second Y call on the same instance skips
        // loading.
        if (firstLoad) {
            loadData();
            firstLoad = false;
        }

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
    public void onDestroy() {

        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }

        super.onDestroy();

        // The dialogs are nulled after cancel, so a delayed dismissMessageDialog that runs later
        // finds null and does nothing.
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
