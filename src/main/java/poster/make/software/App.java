/*
 * Application entry point. It installs multidex before anything else runs and keeps itself in a
 * static field for getInstance. On creation it initializes LitePal storage, the network helper and
 * the analytics pre-init with the app key and channel string. getPicturesDir builds a folder named
 * after the app under the public Pictures directory and asks FileUtils to create it.
 */
package poster.make.software;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.qmuiteam.qmui.arch.e_2;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import g.c.a.j_2;

import org.litepal.LitePal;

import poster.make.software.base2.AdConfig;
import poster.make.software.util.NetworkInitializer;

public class App extends Application {

    /**
     * Set only in onCreate, so getInstance returns null to anything that calls it earlier.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that secondary dex files are loaded before onCreate touches
        // classes stored in them.
        androidx.multidex.MultiDex.install(this);
    }

    public String getPicturesDir() {
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+getText(R.string.app_name);
        System.out.println(FileUtils.createDir(dir));
        return dir;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        j_2.i(true);
        LitePal.initialize(this);
        e_2.d(this);
        NetworkInitializer.init(this);

        //友盟初始化基本sdk
        UMConfigure.preInit(this, AdConfig.defaultAppKey, getString(R.string.channel));

    }

}
