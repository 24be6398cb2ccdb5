/*
 * Pairs a mipmap icon id with a category name; getList builds the five fixed categories in
 * tab1_menu1 to tab1_menu5 order.
 */
package poster.make.software.entity;

import java.util.ArrayList;
import java.util.List;

import poster.make.software.R;

public class TypeModel {
    public String name; //名字
    public int iconid;  //图标

    public TypeModel(int iconid, String name) {
        this.iconid = iconid;
        this.name = name;
    }

    /**
     * Builds a new mutable list on each call, so a caller may change it without affecting others.
     */
    public static List<TypeModel> getList() {
        List<TypeModel> list = new ArrayList<>();
        list.add(new TypeModel(R.mipmap.tab1_menu1, "影视类"));
        list.add(new TypeModel(R.mipmap.tab1_menu2, "活动类"));
        list.add(new TypeModel(R.mipmap.tab1_menu3, "祝福类"));
        list.add(new TypeModel(R.mipmap.tab1_menu4, "推广类"));
        list.add(new TypeModel(R.mipmap.tab1_menu5, "日常类"));
        return list;
    }
}
