// Stand-in for RxHttp's CacheMode (RxHttp is not served).
package k.f.b;

public enum b {
    /** Only the network; nothing is read from the cache. */
    ONLY_NETWORK,
    /** The network first; when it fails, the last cached answer of the same request. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
