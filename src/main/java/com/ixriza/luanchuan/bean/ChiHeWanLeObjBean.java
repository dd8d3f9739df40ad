/*
 * Groups four ChiHeWanLeItemBean references, named for tickets, food, hotels and goods, behind
 * plain getters and setters. Nothing is validated or derived, so each getter returns null until
 * its setter has run.
 */
package com.ixriza.luanchuan.bean;

public class ChiHeWanLeObjBean {
    /**
     * Each setter stores the reference it is given, so later changes to that item object show
     * through this holder, and setting one field never touches the other three.
     */
    private ChiHeWanLeItemBean TicketModel;
    private ChiHeWanLeItemBean FoodModel;
    private ChiHeWanLeItemBean HotelModel;
    //特产
    private ChiHeWanLeItemBean GoodsModel;

    public ChiHeWanLeItemBean getTicketModel() {
        return TicketModel;
    }

    public void setTicketModel(ChiHeWanLeItemBean ticketModel) {
        TicketModel = ticketModel;
    }

    public ChiHeWanLeItemBean getFoodModel() {
        return FoodModel;
    }

    public void setFoodModel(ChiHeWanLeItemBean foodModel) {
        FoodModel = foodModel;
    }

    public ChiHeWanLeItemBean getHotelModel() {
        return HotelModel;
    }

    public void setHotelModel(ChiHeWanLeItemBean hotelModel) {
        HotelModel = hotelModel;
    }

    public ChiHeWanLeItemBean getGoodsModel() {
        return GoodsModel;
    }

    public void setGoodsModel(ChiHeWanLeItemBean goodsModel) {
        GoodsModel = goodsModel;
    }
}
