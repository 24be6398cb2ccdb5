// Stand-in for the QMUI arch swipe-back activity manager (not served): d(Application) registers
// the application; there is no swipe-back here, so it does nothing.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class e_2 {
    public static void d(Application app) {
    }
}
