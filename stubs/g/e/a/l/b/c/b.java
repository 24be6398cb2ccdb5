// Stand-in for the image editing library's filter types (not served): the picture filters of the
// filter list and the six adjustments applied together as IMAGE_ADJUST.
package g.e.a.l.b.c;

public enum b {
    NONE, GRAY, SEPIA, INVERT, WARM, COOL, VIVID,
    IMAGE_ADJUST, BRIGHTNESS, CONTRAST, EXPOSURE, HUE, SATURATION, SHARPEN
}
