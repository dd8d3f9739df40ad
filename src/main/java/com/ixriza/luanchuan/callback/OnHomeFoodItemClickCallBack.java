/*
 * Single callback handing a ChiHeWanLeItemBean and an int type over.
 */
package com.ixriza.luanchuan.callback;

import com.ixriza.luanchuan.bean.ChiHeWanLeItemBean;

public interface OnHomeFoodItemClickCallBack {
	public void onClick(ChiHeWanLeItemBean productModel, int type);
}
