package com.ixriza.luanchuan.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: one view per item of the list.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * The view that shows item t at position, for the layout parent.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called after the tag at position has become selected (the layout has already marked its
     * view selected).
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called after the tag at position has stopped being selected.
     */
    public void unSelected(int position, View view) {
    }
}
