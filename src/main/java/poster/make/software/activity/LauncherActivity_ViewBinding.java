/*
 * Binds the splash container: the constructor looks up R.id.splash_container in source and assigns
 * it, as a FrameLayout, to mSplashContainer. A missing or mistyped view throws, and unbind does
 * nothing.
 */
package poster.make.software.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import poster.make.software.R;

public class LauncherActivity_ViewBinding implements Unbinder {

    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
    }

}
