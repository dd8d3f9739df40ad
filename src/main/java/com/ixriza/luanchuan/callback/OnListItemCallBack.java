/*
 * Untyped callback: receivers must cast the Object bean to what they expect.
 */
package com.ixriza.luanchuan.callback;

public interface OnListItemCallBack {
	public void onClick(Object bean, int type);
}
