/*
 * Fills an AdapterView with text cells, one per HomeFoodBean title, and opens
 * HomeAnHuaDetaActivity for the tapped entry with the whole bean attached. Rows are recycled
 * through the convertView/ViewHolder pattern, so each inflated row keeps its holder in its tag.
 * setNotificationData swaps in a new list and asks the host view to redraw.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.homeactivity.HomeAnHuaDetaActivity;
import com.ixriza.luanchuan.bean.HomeFoodBean;

import java.io.Serializable;
import java.util.List;

public class XingZhengGridViewAdapter  extends BaseAdapter {
    private Context mContext;
    private LinearLayout.LayoutParams params;
    /**
     * Read by index in every getView and click; a new list has to go through setNotificationData
     * so the view refreshes.
     */
    private List<HomeFoodBean> data;

    public XingZhengGridViewAdapter(Context context,List<HomeFoodBean> data) {
        this.mContext = context;
        this.data=data;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int pic_with = (width - mContext.getResources().getDimensionPixelSize(R.dimen.dim20)*6)/3;
        params = new LinearLayout.LayoutParams(pic_with,pic_with);
    }
    /**
     * Stores the new list reference and calls notifyDataSetChanged, which makes the host view call
     * getCount and getView again.
     */
    public void setNotificationData(List<HomeFoodBean> data){
        this.data=data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // stored in the tag; otherwise the holder saved earlier is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_xingzheng_item_new,
                    parent, false);
            viewHolder.xingzheng_name = (TextView) convertView
                    .findViewById(R.id.xingzheng_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.xingzheng_name.setText(data.get(position).getTitle());
        // Set on every getView so a click always reads the position this recycled row currently
        // shows.
        viewHolder.xingzheng_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, HomeAnHuaDetaActivity.class);
                // The fixed type and a name built from a fixed prefix plus the title are passed to
                // the detail screen as String extras.
                intent.putExtra("type","5");
                intent.putExtra("name","行政区划-"+data.get(position).getTitle());
                Bundle bundle = new Bundle();
                // The cast requires HomeFoodBean to be Serializable; otherwise it throws
                // ClassCastException when the cell is clicked.
                bundle.putSerializable("item_xingzheng", (Serializable) data.get(position));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds the single TextView found at inflation so later binds skip findViewById.
     */
    static class ViewHolder {
        TextView xingzheng_name;
    }


}
