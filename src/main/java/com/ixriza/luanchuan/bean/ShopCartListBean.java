package com.ixriza.luanchuan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One shop's group in the shopping cart, an entry of the cart list's Result array: the shop and
 * the products of it that are in the cart. The settlement screens receive a list of these as the
 * Serializable extra "bils", so both classes are Serializable. checked is only the cart's
 * checkbox state and is never sent by the server.
 */
public class ShopCartListBean implements Serializable {

    private String CompanyId;
    private String CompanyName;
    private double ShopTotalMoney;
    private List<ProductListBean> ProductList;
    private boolean checked;

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public double getShopTotalMoney() {
        return ShopTotalMoney;
    }

    public void setShopTotalMoney(double shopTotalMoney) {
        ShopTotalMoney = shopTotalMoney;
    }

    public List<ProductListBean> getProductList() {
        return ProductList;
    }

    public void setProductList(List<ProductListBean> productList) {
        ProductList = productList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * One product in the cart. Id is the cart entry's id (what delete and submit send). Trade is
     * the product type code (Urls.COMPANY_TYPES); BeginTime and EndTime are the stay dates of a
     * hotel room. ProductImg is a path relative to the server's image folder. checked is only the
     * cart's checkbox state.
     */
    public static class ProductListBean implements Serializable {

        private String Id;
        private String Trade;
        private String ProductName;
        private String ProductImg;
        private double ProductPrice;
        private int ProductNum;
        private String BeginTime;
        private String EndTime;
        private boolean checked;

        public String getId() {
            return Id;
        }

        public String getTrade() {
            return Trade;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductImg() {
            return ProductImg;
        }

        public double getProductPrice() {
            return ProductPrice;
        }

        public int getProductNum() {
            return ProductNum;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
