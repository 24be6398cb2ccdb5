// Stand-in for LitePal (not served): the app stores nothing through it, so initialize only keeps
// the context.
package org.litepal;

import android.content.Context;

public final class LitePal {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
