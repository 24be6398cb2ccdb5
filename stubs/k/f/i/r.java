// Stand-in for RxHttp's form request (not served): b(type) posts the form and parses the JSON
// answer with Gson into that type. With the cache mode REQUEST_NETWORK_FAILED_READ_CACHE a network
// failure answers with the last cached body of the same request (the excluded keys left out of
// its key).
package k.f.i;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import poster.make.software.entity.ApiConfig;

public class r extends p {

    r(String path) {
        super(path);
    }

    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        String url = ApiConfig.baseUrl + path;
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            form.add(field.getKey(), String.valueOf(field.getValue()));
        }
        File cache = cacheFile(url);
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            String body = response.body().string();
            if (cache != null) {
                cache.getParentFile().mkdirs();
                Files.write(cache.toPath(), body.getBytes(StandardCharsets.UTF_8));
                trimCache();
            }
            return body;
        } catch (IOException e) {
            if (cache != null && cache.exists()) {
                return new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
            }
            throw e;
        }
    }

    /** Drops the oldest cached answers while the cache folder is over its maximum size. */
    private static void trimCache() {
        File[] files = k.e_2.cacheDir.listFiles();
        if (files == null) return;
        java.util.Arrays.sort(files, java.util.Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File file : files) size += file.length();
        for (int i = 0; i < files.length && size > k.e_2.cacheMaxSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    private File cacheFile(String url) {
        if (k.e_2.cacheDir == null || k.e_2.cacheMode != k.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return null;
        }
        Map<String, Object> keyed = new TreeMap<>(fields);
        keyed.keySet().removeAll(k.e_2.excludedCacheKeys);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((url + keyed).getBytes(StandardCharsets.UTF_8));
            return new File(k.e_2.cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
