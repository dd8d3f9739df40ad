/*
 * Callback giving a clicked item's position together with its data object.
 */
package com.ixriza.luanchuan.view;

public interface OnItemClickViewListener {
    void onItemClick(int position, Object model);
}
