/*
 * Pairs a Trade string with a ProductNum string; the count stays text, so callers parse it before
 * any arithmetic.
 */
package com.ixriza.luanchuan.bean;

public class ShopCartGoodsTypeBean {
    private String Trade;
    private String ProductNum;

    public String getTrade() {
        return Trade;
    }

    public void setTrade(String trade) {
        Trade = trade;
    }

    public String getProductNum() {
        return ProductNum;
    }

    public void setProductNum(String productNum) {
        ProductNum = productNum;
    }
}
