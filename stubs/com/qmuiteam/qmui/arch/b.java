// Stand-in for the activity base of QMUI arch (com.qmuiteam:arch is not served): an AppCompat
// activity whose back key goes through the doOnBackPressed hook.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class b extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
