/*
 * Returns the first n characters of a string. A negative n is rejected with
 * IllegalArgumentException, and an n past the end is clamped to the string's length.
 */
package i.d0;

class s {
    public static String take(String $this$take, int n) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$take, "$this$take");
        boolean $i$f$require = n >= 0;
        if (!$i$f$require) {
            String lazyMessage$iv = "Requested character count " + n + " is less than zero.";
            throw new IllegalArgumentException(lazyMessage$iv.toString());
        }
        String $this$substring$iv = $this$take;
        // Clamping keeps substring in range: for "poster" with n=10 the end index becomes 6 and
        // the whole string is returned, while n=0 returns an empty string.
        String string = $this$substring$iv.substring(0, kotlin.ranges.RangesKt.coerceAtMost(n, $this$take.length()));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");

        return string;
    }
}
