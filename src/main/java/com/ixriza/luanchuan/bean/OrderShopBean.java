/*
 * Groups one shop's part of an order: the shop name, a status string, two amounts, the sub-order's
 * ID and number, and the list of OrderProductListBean lines under it. Values are stored and
 * returned as given, and no total is computed from the list.
 */
package com.ixriza.luanchuan.bean;

import java.io.Serializable;
import java.util.List;

public class OrderShopBean implements Serializable {

    private String ShopName;
    private String State;
    /**
     * OrderMoney and PayMoney are not summed from ProductList; they keep whatever was set, 0.0 by
     * default.
     */
    private double OrderMoney;
    private double PayMoney;
    /**
     * Serializing this bean also serializes the list and its elements, which are Serializable
     * themselves.
     */
    private List<OrderProductListBean> ProductList;
    private String ShopOrderId;//此处子订单的ID
    private String ShopOrderNo;//此处子订单的订单号

    public String getShopOrderId() {
        return ShopOrderId;
    }

    public void setShopOrderId(String shopOrderId) {
        ShopOrderId = shopOrderId;
    }

    public String getShopOrderNo() {
        return ShopOrderNo;
    }

    public void setShopOrderNo(String shopOrderNo) {
        ShopOrderNo = shopOrderNo;
    }

    public List<OrderProductListBean> getProductList() {
        return ProductList;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes through either
     * reference show up here; the list is null until this is called.
     */
    public void setProductList(List<OrderProductListBean> productList) {
        ProductList = productList;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public double getOrderMoney() {
        return OrderMoney;
    }

    public void setOrderMoney(double orderMoney) {
        OrderMoney = orderMoney;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double payMoney) {
        PayMoney = payMoney;
    }
}
