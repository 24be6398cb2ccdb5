// Stand-in for RxHttp's CookieStore (RxHttp is not served): an OkHttp cookie jar that keeps the
// unexpired cookies in the given file.
package k.f.e;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory, one per name, domain and path. Each save rewrites the file with the
 * persistent cookies as "<scheme><domain><path>\t<cookie>" lines, which the constructor reads
 * back. Each load drops expired cookies and returns those that match the url.
 */
public class a implements CookieJar {
    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();

    public a(File file) {
        this.file = file;
        try {
            if (file.exists()) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    String[] parts = line.split("\t", 2);
                    if (parts.length == 2) {
                        Cookie cookie = Cookie.parse(HttpUrl.get(parts[0]), parts[1]);
                        if (cookie != null) cookies.add(cookie);
                    }
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            cookies.clear();
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) {
            cookies.removeIf(c -> c.name().equals(cookie.name()) && c.domain().equals(cookie.domain()) && c.path().equals(cookie.path()));
            cookies.add(cookie);
        }
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                String scheme = cookie.secure() ? "https://" : "http://";
                sb.append(scheme).append(cookie.domain()).append(cookie.path()).append('\t').append(cookie).append('\n');
            }
        }
        try {
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the cookies stay in memory for this run
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }
}
