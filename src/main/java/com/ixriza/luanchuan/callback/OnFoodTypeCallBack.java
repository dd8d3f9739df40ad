/*
 * Single callback handing a MeiShiTypeModel and an int type over.
 */
package com.ixriza.luanchuan.callback;

import com.ixriza.luanchuan.bean.MeiShiTypeModel;

public interface OnFoodTypeCallBack {
		public void onClick(MeiShiTypeModel productModel, int type);
}
