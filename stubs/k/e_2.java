// Stand-in for RxHttpPlugins (RxHttp is not served): the cache folder, its size, the cache mode and
// the request keys left out of the cache key.
package k;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class e_2 {
    public static File cacheDir;
    public static long cacheMaxSize;
    public static k.f.b.b cacheMode = k.f.b.b.ONLY_NETWORK;
    public static final Set<String> excludedCacheKeys = new HashSet<>();

    public static void h(File dir, long maxSize, k.f.b.b mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void j(String... keys) {
        excludedCacheKeys.addAll(Arrays.asList(keys));
    }
}
