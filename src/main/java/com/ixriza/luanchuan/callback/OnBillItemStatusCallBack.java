/*
 * Single callback passing an OrderShopBean plus a button title and status.
 */
package com.ixriza.luanchuan.callback;

import com.ixriza.luanchuan.bean.OrderShopBean;

public interface OnBillItemStatusCallBack {

	public void onClick(OrderShopBean productModel,String buttonTitle,String status);

	
	
}
