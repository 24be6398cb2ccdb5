/*
 * LitePal-backed row holding a title and an image string.
 */
package poster.make.software.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String title;
    public String image;
}
