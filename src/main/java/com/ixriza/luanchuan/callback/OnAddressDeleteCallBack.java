/*
 * Two hooks receive an AddressBean and its position; onClick also carries a status string.
 */
package com.ixriza.luanchuan.callback;

import com.ixriza.luanchuan.bean.AddressBean;

public interface OnAddressDeleteCallBack {
	public void onClick(AddressBean addressBean, int position, String status);
	
	public void onEditAddress(AddressBean addressBean, int position);
}
