package com.ixriza.luanchuan.bean;

/**
 * One product-type tab of the shopping cart. The screen builds these itself (they are not read
 * from the server): name is the tab label, type the trade code the cart is filtered by, num the
 * count shown on the badge (a String, as the server's ProductNum) and selected marks the tab in
 * use.
 */
public class GoodsTypeBean {

    private String name;
    private String type;
    private String num;
    private boolean selected;

    public GoodsTypeBean(String name, String type, boolean selected) {
        this.name = name;
        this.type = type;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
