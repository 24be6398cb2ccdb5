// Stand-in for LitePal (not served): the app stores nothing through it, so initialize does nothing.
package org.litepal;

import android.content.Context;

public final class LitePal {
    public static void initialize(Context ctx) {
    }
}
