/*
 * Connects the views of an inflated tourism service layout to the fields and click handler of a
 * TourismServiceFragment. bind looks up each view by id through the finder. When the fragment has
 * a field for a view, bind casts and stores it. Every clickable view gets a debouncing listener
 * that forwards the click to the fragment's single onClick method, where the view id picks the
 * action. unbind drops the stored references again. bind has to run on a source whose view tree
 * already holds every listed id, and the fields are only usable between bind and unbind.
 */
package com.ixriza.luanchuan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixriza.luanchuan.R;

/**
 * Typed on T extends TourismServiceFragment, so a subclass can be bound by the same code. It
 * writes the fragment's package-private fields directly, which only compiles from within the same
 * package.
 */
public class TourismServiceFragment$$ViewBinder<T extends TourismServiceFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs every lookup in a fixed sequence. findRequiredView throws an IllegalStateException
     * carrying the description text when an id is absent from source. One missing view therefore
     * aborts the whole bind: fields assigned before it stay set and the rest stay null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup. Each block overwrites it before attaching a listener, so a
        // listener always goes to the view found just above it.
        View view;
        // The description text only feeds the finder's error message. It names both the field and
        // the method because this view is stored and is also a click target.
        view = (View) finder.findRequiredView(source, R.id.id_img_pxrz, "field 'idImgPxrz' and method 'onClick'");
        // castView checks the found view against ImageView and throws with the field text if the
        // layout has a different widget under this id, so the mismatch fails here rather than at
        // first use.
        target.idImgPxrz = (ImageView) finder.castView(view, R.id.id_img_pxrz, "field 'idImgPxrz'");
        // DebouncingOnClickListener lets a click through only when no earlier click is still
        // pending on the main thread, so a fast double tap runs target.onClick once. target is
        // final so the anonymous class can capture it.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Every listener in this method calls the same handler; the fragment tells
                        // the views apart by p0.getId().
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.id_img_jqjd, "field 'idImgJqjd' and method 'onClick'");
        target.idImgJqjd = (ImageView) finder.castView(view, R.id.id_img_jqjd, "field 'idImgJqjd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.id_img_jdkz, "field 'idImgJdkz' and method 'onClick'");
        target.idImgJdkz = (ImageView) finder.castView(view, R.id.id_img_jdkz, "field 'idImgJdkz'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // id_img_map, like map1 and map2 further down, is both stored and clickable; its click
        // switches panels rather than opening a screen.
        view = (View) finder.findRequiredView(source, R.id.id_img_map, "field 'idImgMap' and method 'onClick'");
        target.idImgMap = (ImageView) finder.castView(view, R.id.id_img_map, "field 'idImgMap'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Panel containers are stored but get no listener; the fragment only switches their
        // visibility.
        view = (View) finder.findRequiredView(source, R.id.id_layout_lvye, "field 'idLayoutLvye'");
        target.idLayoutLvye = (LinearLayout) finder.castView(view, R.id.id_layout_lvye, "field 'idLayoutLvye'");
        view = (View) finder.findRequiredView(source, R.id.id_img_cyms, "field 'idImgCyms' and method 'onClick'");
        target.idImgCyms = (ImageView) finder.castView(view, R.id.id_img_cyms, "field 'idImgCyms'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.id_img_dyrc, "field 'idImgDyrc' and method 'onClick'");
        target.idImgDyrc = (ImageView) finder.castView(view, R.id.id_img_dyrc, "field 'idImgDyrc'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.id_img_lxs, "field 'idImgLxs' and method 'onClick'");
        target.idImgLxs = (ImageView) finder.castView(view, R.id.id_img_lxs, "field 'idImgLxs'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.id_img_map1, "field 'idImgMap1' and method 'onClick'");
        target.idImgMap1 = (ImageView) finder.castView(view, R.id.id_img_map1, "field 'idImgMap1'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The second of the panels. Together with idLayoutLvye, idLayoutLvyels and lv_other it
        // forms the set from which onClick shows one at a time.
        view = (View) finder.findRequiredView(source, R.id.id_layout_lvyes, "field 'idLayoutLvyes'");
        target.idLayoutLvyes = (LinearLayout) finder.castView(view, R.id.id_layout_lvyes, "field 'idLayoutLvyes'");
        view = (View) finder.findRequiredView(source, R.id.id_img_njl, "field 'idImgNjl' and method 'onClick'");
        target.idImgNjl = (ImageView) finder.castView(view, R.id.id_img_njl, "field 'idImgNjl'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.id_img_lyqy, "field 'idImgLyqy' and method 'onClick'");
        target.idImgLyqy = (ImageView) finder.castView(view, R.id.id_img_lyqy, "field 'idImgLyqy'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.id_img_xxyl, "field 'idImgXxyl' and method 'onClick'");
        target.idImgXxyl = (ImageView) finder.castView(view, R.id.id_img_xxyl, "field 'idImgXxyl'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.id_img_qt, "field 'idImgQt' and method 'onClick'");
        target.idImgQt = (ImageView) finder.castView(view, R.id.id_img_qt, "field 'idImgQt'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.id_img_map2, "field 'idImgMap2' and method 'onClick'");
        target.idImgMap2 = (ImageView) finder.castView(view, R.id.id_img_map2, "field 'idImgMap2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.id_layout_lvyels, "field 'idLayoutLvyels'");
        target.idLayoutLvyels = (LinearLayout) finder.castView(view, R.id.id_layout_lvyels, "field 'idLayoutLvyels'");
        // lv_other follows the same pattern as the id_layout panels: a LinearLayout found and
        // cast, with no click handler.
        view = (View) finder.findRequiredView(source, R.id.lv_other, "field 'lv_other'");
        target.lv_other = (LinearLayout) finder.castView(view, R.id.lv_other, "field 'lv_other'");
        // From here the views are click targets only. No field receives them, so each is found,
        // given a listener and then left behind when the local variable is reused.
        view = (View) finder.findRequiredView(source, R.id.new_clue_layout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.id_personnel_rlayout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.enterprise_layout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.state_layout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.campus_layout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.business_layout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.production_layout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.nonproductive_layout, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // id_img_map3 is clickable like the other map images but, unlike them, is not kept in a
        // field.
        view = (View) finder.findRequiredView(source, R.id.id_img_map3, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears only the fragment fields set in bind, in the same order. The listeners stay on the
     * views and keep the fragment reachable through target for as long as those views exist.
     */
    @Override
    public void unbind(T target) {
        target.idImgPxrz = null;
        target.idImgJqjd = null;
        target.idImgJdkz = null;
        target.idImgMap = null;
        target.idLayoutLvye = null;
        target.idImgCyms = null;
        target.idImgDyrc = null;
        target.idImgLxs = null;
        target.idImgMap1 = null;
        target.idLayoutLvyes = null;
        target.idImgNjl = null;
        target.idImgLyqy = null;
        target.idImgXxyl = null;
        target.idImgQt = null;
        target.idImgMap2 = null;
        target.idLayoutLvyels = null;
        target.lv_other = null;
    }

}
