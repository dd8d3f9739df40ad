/*
 * Single callback handing a JingQuJingDianitemBean and an int type over.
 */
package com.ixriza.luanchuan.callback;

import com.ixriza.luanchuan.bean.JingQuJingDianitemBean;

public interface OnClickProductDetailCallBack {
	public void onClick(JingQuJingDianitemBean productModel, int type);
}
