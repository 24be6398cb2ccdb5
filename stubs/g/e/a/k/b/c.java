// Stand-in for the image editing library's context holder (not served): the app hands in its
// context here.
package g.e.a.k.b;

import android.content.Context;

public final class c {
    public static Context a;
}
