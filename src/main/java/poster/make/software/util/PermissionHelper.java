/*
 * Asks for runtime permissions with j_2 and handles the outcome in an anonymous g.c.a.d_2: when
 * all are granted it runs the caller's onGranted, otherwise it shows a dialog offering to pass the
 * denied list to j_2.k. The dialogShown flag belongs to one request, so each call shows the dialog
 * at most once even if both b and a report denials.
 */
package poster.make.software.util;

import android.app.Activity;

import g.c.a.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }


    /**
     * callback may be null, in which case a full grant has no further effect.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        j_2 request = j_2.m(activity);
        request.g(permissions);
        request.h(new g.c.a.d_2() {
            /**
             * 标记是否显示过提示弹窗，只显示一次
             */
            boolean dialogShown = false;

            @Override
            public void b(List<String> deniedList, boolean doNotAskAgain) {
                // b gets the denied list directly and shares dialogShown with a, so whichever
                // reports a denial first shows the dialog.
                if (!dialogShown) {
                    showSettingsDialog(activity, deniedList);
                    dialogShown = true;
                }
            }

            @Override
            public void a(List<String> grantedList, boolean allGranted) {
                if (allGranted) {
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else {
                    if (!dialogShown) {
                        // Denied means requested minus granted: asking for CAMERA and RECORD_AUDIO
                        // with only CAMERA granted leaves [RECORD_AUDIO].
                        List<String> deniedList = new ArrayList<>(Arrays.asList(permissions));
                        deniedList.removeAll(grantedList);
                        showSettingsDialog(activity, deniedList);
                        dialogShown = true;
                    }
                }
            }
        });
    }

    private static void showSettingsDialog(Activity activity, List<String> deniedList) {
        com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        // Only "是" forwards the denied list to j_2.k; "否" just dismisses, and neither calls
        // onGranted.
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            j_2.k(activity, deniedList);
        });
        builder.show();
    }
}
