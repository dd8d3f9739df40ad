/*
 * Shows a TagAdapter's items as tags in a flowing layout that can each be toggled on and off.
 * setAdapter builds one view per item and gives each a click handler. The handler toggles the
 * position in selectedPositions, updates the view's selected state, tells the adapter, and reports
 * the sorted selection to OnSelectListener. Only after that does it pass the tap to
 * OnTagClickListener. Positions refer to the current adapter, which is why setAdapter clears the
 * selection.
 */
package com.ixriza.luanchuan.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * FlowLayout of tags taken from a TagAdapter. Tapping a tag toggles its selection (any number
 * may be selected), reports the selected positions to the OnSelectListener and then the tap to
 * the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter tagAdapter;
    /**
     * These are the positions of the selected tags. The set has no order, so listeners get a
     * sorted copy.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Replaces all tags with the adapter's views; the selection starts empty.
     */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        // Old tags and their selection are dropped so that positions match the new adapter.
        removeAllViews();
        selectedPositions.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // This final copy is what each click handler captures as its own position.
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection changes before OnTagClickListener runs, so that listener
                    // already sees the new selected state.
                    toggleSelection(tagView, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    private void toggleSelection(View tagView, int position) {
        // remove returns true only if the tag was selected, so this one call both decides the
        // direction and drops the position.
        if (selectedPositions.remove(position)) {
            tagView.setSelected(false);
            tagAdapter.unSelected(position, tagView);
        } else {
            selectedPositions.add(position);
            tagView.setSelected(true);
            tagAdapter.onSelected(position, tagView);
        }
        if (onSelectListener != null) {
            // The TreeSet copy is sorted in ascending order: selecting 3 and then 1 reports [1,
            // 3]. Changes the listener makes to it leave the set held here unchanged.
            onSelectListener.onSelected(new TreeSet<>(selectedPositions));
        }
    }
}
