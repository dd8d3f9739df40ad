package com.ixriza.luanchuan.bean;

/**
 * One entry of the home page's "eat, drink and play" group: a spot, a dish, a hotel or a goods
 * item. Img holds the image paths as one String, which ListUtils.getStringToList splits. An entry
 * with an empty Id is left out of the home grid.
 */
public class ChiHeWanLeItemBean {

    private String Id;
    private String Name;
    private String Img;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getImg() {
        return Img;
    }
}
