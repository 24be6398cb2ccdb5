package poster.make.software.entity;

import org.litepal.crud.LitePalSupport;

/**
 * Stored through LitePal. Every field, including score and renqi, is a String, so ordering by them
 * is textual.
 */
public class YouxiModel extends LitePalSupport {
    public String sysId; /*系统id*/
    public String title;  /*标题*/
    public String image; /*图标*/
    public String score; /*评分*/
    public String yunyingshang; /*运营商*/
    public String type;  /*类型*/
    public String huamian;  /*画面*/
    public String biaoqian;  /*标签*/
    public String renqi;   /*人气*/
}
