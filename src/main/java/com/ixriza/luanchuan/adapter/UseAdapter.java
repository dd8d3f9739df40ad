/*
 * Lists ticket codes, each row showing the code as text and its QR image, which a WebView loads
 * from a server page keyed by that code. getView inflates or reuses a row and keeps its views in a
 * ViewHodler tag. On every call it then enables JavaScript and loads the URL for that row's code.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.UseQCode;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class UseAdapter extends BaseAdapter {

    private Context context;
    private List<UseQCode>datas;

    public UseAdapter(Context context, List<UseQCode> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // One row per ticket code entry; the list must be non-null.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHodler viewHodler;
        if (convertView == null) {
            // Inflated with a null parent, so the XML root's layout_ attributes are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qcode, null);
            viewHodler = new ViewHodler();
            convertView.setTag(viewHodler);
            viewHodler.txt = (TextView) convertView.findViewById(R.id.txt_code);
            viewHodler.img = (WebView) convertView.findViewById(R.id.img_code);
            viewHodler.btn_code = (RelativeLayout) convertView.findViewById(R.id.btn_code);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }


        // Repeated on every call, also for reused rows; setting it again just leaves JavaScript
        // enabled.
        viewHodler.img.getSettings().setJavaScriptEnabled(true);
        // The code is appended to the query without URL encoding; a reused row's WebView drops its
        // old page and loads the page for the new code.
        viewHodler.img.loadUrl("http://www.tour-app.example/dzsw/Qrcode/GetQrImgUrl?ticketNo="+datas.get(position).getGetTicketCode());
        viewHodler.txt.setText(datas.get(position).getGetTicketCode());

        viewHodler.btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        return convertView;
    }
    static class ViewHodler{
        private TextView txt;
        private WebView img;
        private RelativeLayout btn_code;
    }
}
