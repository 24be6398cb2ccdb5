// Stand-in for the image editing library's filter names and thumbnails (not served): a(type) the
// name, b(type) the thumbnail, the mipmap "filter_<type>" of the context handed in as c.a.
package g.e.a.k.b;

public final class b {
    public static String a(g.e.a.l.b.c.b type) {
        switch (type) {
            case GRAY: return "黑白";
            case SEPIA: return "怀旧";
            case INVERT: return "反色";
            case WARM: return "暖色";
            case COOL: return "冷色";
            case VIVID: return "鲜艳";
            default: return "原图";
        }
    }

    public static int b(g.e.a.l.b.c.b type) {
        return c.a.getResources().getIdentifier("filter_" + type.name().toLowerCase(), "mipmap", c.a.getPackageName());
    }
}
