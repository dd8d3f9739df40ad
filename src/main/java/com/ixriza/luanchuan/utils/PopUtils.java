/*
 * A set of UI and parsing helpers. initBannerView-style setup is not used here; instead
 * initSelectPopup builds a focusable dropdown PopupWindow, as wide as the anchor view, that lists
 * the given strings. Choosing a row writes its text into the target TextView, notifies the single
 * static listener set through setOnItemClickListener, and closes the popup. The class also
 * subtracts two numeric strings, opens ImagePagerActivity on a list of image URLs, and takes the
 * first entry of a delimited string through ListUtils.
 */
package com.ixriza.luanchuan.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.ImagePagerActivity;

import java.util.List;

public class PopUtils {

    public static PopupWindow initSelectPopup(Context context, final String[] datas, View view, final TextView textView) {
        final PopupWindow typeSelectPopup;
        ListView mTypeLv = new ListView(context);

        Log.e("hhh", "initSelectPopup datas:"+datas);
        final ArrayAdapter<String> popDataAdapter = new ArrayAdapter<>(context, R.layout.popup_text_item, datas);
        mTypeLv.setAdapter(popDataAdapter);
        // view.getWidth() is 0 until the anchor has been laid out, so the popup must be built
        // after layout or it will have zero width.
        typeSelectPopup = new PopupWindow(mTypeLv, view.getWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set because PopupWindow on older Android versions only reacts
        // to outside touches when it has one.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_corner);
        typeSelectPopup.setBackgroundDrawable(drawable);
        // 设置弹出窗体可点击  
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes datas directly, which matches because the adapter was built
                // from the same array.
                String value = datas[position];
                textView.setText(value);
                if(onMyItemClickClickListener!=null){
                    onMyItemClickClickListener.onItemClick(view, position);
                }
                typeSelectPopup.dismiss();

            }
        });
        return typeSelectPopup;
    }

    /**
     * Because this is static, every popup built here shares it, the last listener set wins, and
     * the listener outlives the screen that registered it.
     */
    private static OnMyItemClickClickListener onMyItemClickClickListener;
    public static void setOnItemClickListener(OnMyItemClickClickListener onMyItemClickClickListener){
        PopUtils.onMyItemClickClickListener = onMyItemClickClickListener;
    }
    public interface OnMyItemClickClickListener{
        void onItemClick(View view, int position);
    }

    //数字相减
    public static double compare(String str1,String  str2){
        // Returns 0 when either string is empty or is not a number, so those cases look the same
        // as a real difference of 0. For example, compare("5.5", "2") returns 3.5.
        double res = 0;
        if(TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2) ){
            return res;
        }
        try {
            double num1 = Double.valueOf(str1);
            double num2 = Double.valueOf(str2);
            res = num1 - num2;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * 点击展开图片大图列表
     *
     * @param list
     * @param baseImgShowUrl
     * @param mActivity
     */
    public static void imageBrower(List<String> list, String baseImgShowUrl, Context mActivity) {
        String[] urls = list.toArray(new String[list.size()]);
        Intent intent = new Intent(mActivity, ImagePagerActivity.class);
        // 图片url,供大图展示
        intent.putExtra("image_urls", urls);
        intent.putExtra("base_img_url", baseImgShowUrl);
        // The viewer always opens on the first image, whatever list is passed in.
        intent.putExtra("image_index", 0);
        mActivity.startActivity(intent);
    }

    /**
     * 将带有;号的字符串分割，获取第一个返回
     * @param dataStr
     * @return
     */
    public static String getImagePathFromStr(String dataStr){
        String imgPath ="";
        if(!TextUtils.isEmpty(dataStr)){
            List<String> list = ListUtils.getStringToList(dataStr);
            // Returns "" when the input is empty or when ListUtils gives back a null or empty
            // list.
            if(list!=null&&list.size()>0){
                imgPath = list.get(0);
            }
        }
        return imgPath;
    }
}
