// Stand-in for the QMUI arch swipe-back activity manager (not served): d(Application) registers
// the application, and the stand-in keeps it.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class e_2 {
    private static Application application;

    public static void d(Application app) {
        application = app;
    }
}
