package com.ixriza.luanchuan.listen;

/**
 * 列表项的购物车与预订按钮回调，obj为该行的数据
 */
public interface IAdd2ShopCart {

    //加入购物车
    void add2ShopCart(Object obj);

    //预订
    void goYuDing(Object obj);
}
