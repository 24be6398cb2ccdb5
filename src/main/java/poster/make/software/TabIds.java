/*
 * Holds a constant array of three integer identifiers.
 */
package poster.make.software;

public final class TabIds {
    public static final int[] ids={2130903473, 2130903476, 2130903681};

}
