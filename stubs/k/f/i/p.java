// Stand-in for RxHttp (not served): n(path) starts a form POST to ApiConfig.baseUrl + path through
// the OkHttpClient given to m(); d(key, value) adds a form field.
package k.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public abstract class p {
    static OkHttpClient client = new OkHttpClient();

    final String path;
    final Map<String, Object> fields = new LinkedHashMap<>();

    p(String path) {
        this.path = path;
    }

    public static p n(String path) {
        return new r(path);
    }

    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void p(boolean debugMode, boolean segmentPrint) {
    }

    public p d(String key, Object value) {
        fields.put(key, value);
        return this;
    }
}
