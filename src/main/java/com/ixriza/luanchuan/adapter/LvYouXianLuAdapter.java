/*
 * Feeds a ListView-style AdapterView with XianLuItemBean items, each row showing an image and a
 * name. Rows are reused through a holder stored in the convertView tag. The image path comes from
 * PopUtils.getImagePathFromStr.
 */
package com.ixriza.luanchuan.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.bean.XianLuItemBean;
import com.ixriza.luanchuan.utils.PopUtils;

import java.util.List;

public class LvYouXianLuAdapter extends BaseAdapter{

	private Context mContext;
	private List<XianLuItemBean> mHomeJingQuList;
	
	public LvYouXianLuAdapter(Context context, List<XianLuItemBean> mHomeJingQuList) {
		this.mContext = context;
		this.mHomeJingQuList = mHomeJingQuList;
	}

	@Override
	public int getCount() {
		
		// Calls size() on the list given to the constructor, so that list must not be null.
		return mHomeJingQuList.size();
	}

	@Override
	public Object getItem(int position) {
		return mHomeJingQuList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row is inflated and its two views cached only when no reusable view is passed
		// in.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_luyouxianlu_adapter, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
			holder.item_jingqu_img = (SimpleDraweeView) convertView
					.findViewById(R.id.item_jingqu_img);
			holder.item_name_jingqu = (TextView) convertView
					.findViewById(R.id.item_name_jingqu);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The path for the image comes from PopUtils.getImagePathFromStr, not from the first entry
		// of ListUtils.getStringToList as in the RecyclerView adapters.
		holder.item_jingqu_img.setImageURI(Uri.parse("http://www.tourism-portal.example/dzsw/"+ PopUtils.getImagePathFromStr(mHomeJingQuList.get(position).getImgUrlListToPhone())));
		holder.item_name_jingqu.setText(mHomeJingQuList.get(position).getName());
		return convertView;
	}

	static class ViewHolder {
		SimpleDraweeView item_jingqu_img;
		TextView item_name_jingqu;
	}

}
