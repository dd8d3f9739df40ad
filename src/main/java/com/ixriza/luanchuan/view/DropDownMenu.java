/*
 * Popup menu anchored below a view that lists option strings, optionally with an icon beside each,
 * and reports the index of the tapped row. Callers build it with newInstance, may chain setIcons
 * and setOnOptionClickListener, and then call show. Showing the menu dims the host activity's
 * window to 40% alpha, and the dismiss listener restores full alpha. Tapping a row dismisses the
 * popup before forwarding its position to the listener. The context passed in must be an Activity,
 * because the dimming works on that activity's window.
 */
package com.ixriza.luanchuan.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixriza.luanchuan.R;

public class DropDownMenu extends PopupWindow implements AdapterView.OnItemClickListener {

    private OnOptionItemClickListener optionItemClickListener;

    /**
     * Row labels; their count sets the number of rows. When icons are set, the icons array needs
     * at least as many entries as options, since row i reads icons[i].
     */
    private String[] options;
    private int[] icons;
    /**
     * Set once setIcons is called; the adapter checks it for every row it binds, so calling
     * setIcons before show is enough for icons to appear.
     */
    private boolean hadIcon;
    private Context context;
    private ListViewAdaptWidth listView;

    /**
     * Private so that instances come from newInstance; the layout and adapter are built
     * immediately.
     */
    private DropDownMenu(Context context, String[] options) {
        this.context = context;
        this.options = options;
        init();
    }

    public static DropDownMenu newInstance(Context context, String[] options) {
        return new DropDownMenu(context, options);
    }


    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.xl_drop_menu, null);
        listView = (ListViewAdaptWidth) view.findViewById(R.id.xl_drop_menu);
        OptionsAdapter optionsAdapter = new OptionsAdapter();
        listView.setAdapter(optionsAdapter);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // Android releases.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        // Focusable so that the popup takes key and touch focus while it is open.
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        listView.setOnItemClickListener(this);
    }

    public DropDownMenu show(View view, int offsetX, int offsetY) {
        showAsDropDown(view, offsetX, offsetY);
        // Dimming is applied after the popup is shown; dismissal by any route runs the listener
        // set in init, which resets alpha to 1.0.
        setWindowAlpha(0.4f);
        return this;
    }

    public DropDownMenu setIcons(int[] icons) {
        this.icons = icons;
        hadIcon = true;
        return this;
    }

    public DropDownMenu setOnOptionClickListener(OnOptionItemClickListener optionItemClickListener) {
        this.optionItemClickListener = optionItemClickListener;
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismissing first restores the window alpha before the caller's callback runs.
        dismiss();
        if (optionItemClickListener != null) {
            optionItemClickListener.optionItemClick(position);
        }
    }

    private class OptionsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return options.length;
        }

        @Override
        public Object getItem(int position) {
            return options[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Child views are inflated and looked up only for fresh rows; recycled rows reuse the
            // holder stored as their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.xl_drop_menu_item, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.optionText);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Each row sets icon visibility explicitly, because a recycled row may still carry the
            // state of another position.
            if (hadIcon) {
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.icon.setImageResource(icons[position]);
            } else {
                viewHolder.icon.setVisibility(View.GONE);
            }
            viewHolder.textView.setText(options[position]);
            return convertView;
        }

        private class ViewHolder {
            public ImageView icon;
            public TextView textView;
        }
    }



    /**
     * Receives the zero-based index, into the options array, of the tapped row.
     */
    public interface OnOptionItemClickListener {
        void optionItemClick(int position);
    }

    /**
     * Out-of-range values are ignored. Exactly 1.0 clears FLAG_DIM_BEHIND and any other allowed
     * value sets it; the changed attributes take effect only once they are written back with
     * setAttributes.
     */
    private void setWindowAlpha(float alpha) {
        if (alpha < 0 || alpha > 1) return;
        // This cast throws ClassCastException if the menu was created with a context that is not
        // an Activity.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams windowLP = window.getAttributes();
        windowLP.alpha = alpha;
        if (alpha == 1.0f)
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        else
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(windowLP);
    }


}
