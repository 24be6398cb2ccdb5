// Stand-in for the image editing library's filter list (not served).
package g.e.a.k.b;

public final class a {
    public static final g.e.a.l.b.c.b[] a = {
            g.e.a.l.b.c.b.NONE, g.e.a.l.b.c.b.GRAY, g.e.a.l.b.c.b.SEPIA, g.e.a.l.b.c.b.INVERT,
            g.e.a.l.b.c.b.WARM, g.e.a.l.b.c.b.COOL, g.e.a.l.b.c.b.VIVID
    };
}
