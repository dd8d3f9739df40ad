/*
 * Single callback handing a LostarticleModel and an int type over.
 */
package com.ixriza.luanchuan.callback;

import com.ixriza.luanchuan.bean.LostarticleModel;

public interface OnTrafficItemClickCallBack {
	public void onClick(LostarticleModel productModel, int type);
}
