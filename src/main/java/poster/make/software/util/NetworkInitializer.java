/*
 * Builds an OkHttpClient whose cookies persist in an RxHttpCookie file under the external cache
 * dir, with 10-second connect, read and write timeouts, then hands it to p.m and passes a cache
 * dir, size 100000 and a cache mode to k.e_2.h.
 */
package poster.make.software.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.f.b.b;
import k.f.i.p;

import okhttp3.OkHttpClient;

public class NetworkInitializer {
    public static void init(Application app)  {
        // getExternalCacheDir can return null; new File(null, name) then yields a path relative to
        // the working directory.
        File cookieFile = new File(app.getExternalCacheDir(), "RxHttpCookie");
        //初始化RxHttp的AppClient
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .cookieJar(new k.f.e.a(cookieFile))//持久存储cookie
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(10, TimeUnit.SECONDS)//设置写入超时时间
                .build();

        p.m( httpClient);

        p.p(true, true);


        k.e_2.h(new File(app.getExternalCacheDir(), "RxHttpCache")//缓存存放路径
                , 100000
                , b.REQUEST_NETWORK_FAILED_READ_CACHE);//网络请求失败默认使用缓存
        k.e_2.j("time");
    }
}
