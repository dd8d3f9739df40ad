/*
 * A screen that saves a new delivery address, updates an existing one, or deletes it. initView
 * reads the title, position and address object from the starting intent. When an address was
 * passed, it prefills the inputs and keeps its id for the update and delete requests. A save click
 * validates the four inputs in order, then posts a JSON body to the add or the update endpoint,
 * depending on the title. Delete first asks for confirmation and then sends the id. Each request
 * shows a progress dialog until a callback arrives. A response whose Message contains 成功 sends an
 * update_data broadcast and finishes the activity.
 */
package com.ixriza.luanchuan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.AddressBean;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.TimeUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout add_address_diqu_layout;
    private TextView add_address_diqu_tv;
    private AddressBean addressBean;
    private Button baocun_address;
    private RelativeLayout edit_delete;
    private EditText et_phone;
    private EditText et_shouhuoren;
    private EditText et_xiangxi_address;
    /**
     * Copied from the passed address in initView and sent as Id by editAddress; it stays null when
     * no address was passed.
     */
    private String id;
    private OkHttpUtil okHttpUtil;
    /**
     * Read from the intent with a default of 0 and only handed on through the delete path.
     */
    private int position;
    /**
     * Picks the save mode in onClick: only the exact text 添加收货地址 creates a new address, and any
     * other value, including null, sends an update.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because each findViewById there returns null
        // without it.
        setContentView(R.layout.activity_add_address);
        initView();
    }

    private void initView() {
        initActionBar();
        this.title = getIntent().getStringExtra("addressTitle");
        this.position = getIntent().getIntExtra("position", 0);
        this.addressBean = (AddressBean) getIntent().getSerializableExtra("itemAddress");
        this.actionBarView.setTitle(this.title);
        this.okHttpUtil = new OkHttpUtil();
        this.add_address_diqu_tv = (TextView) findViewById(R.id.add_address_diqu_tv);
        this.add_address_diqu_layout = (RelativeLayout) findViewById(R.id.add_address_diqu_layout);
        this.add_address_diqu_layout.setOnClickListener(this);
        this.et_shouhuoren = (EditText) findViewById(R.id.et_shouhuoren);
        this.et_phone = (EditText) findViewById(R.id.et_phone);
        this.et_xiangxi_address = (EditText) findViewById(R.id.et_xiangxi_address);
        this.baocun_address = (Button) findViewById(R.id.baocun_address);
        this.baocun_address.setOnClickListener(this);
        this.edit_delete = (RelativeLayout) findViewById(R.id.edit_delete);
        this.edit_delete.setOnClickListener(this);
        // Only when an address object was passed are the fields prefilled and the delete control
        // made visible here; otherwise the inputs keep whatever the layout gives them.
        if (this.addressBean != null) {
            this.edit_delete.setVisibility(View.VISIBLE);
            this.id = this.addressBean.getId();
            this.et_shouhuoren.setText(this.addressBean.getAddresseeName());
            this.et_phone.setText(this.addressBean.getMobilePhone());
            this.add_address_diqu_tv.setText(this.addressBean.getLocation());
            this.et_xiangxi_address.setText(this.addressBean.getAddressDetails());
        }
        // Blocks spaces and line breaks in the detailed address
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted range is checked. Returning null keeps the input as typed,
                // while returning a string replaces it, so pasting "Room 5\n" stores "Room5".
                String text = source.subSequence(start, end).toString();
                if (text.contains(" ") || text.contains("\n")) {
                    return text.replace(" ", "").replace("\n", "");
                }
                return null;
            }
        };
        // setFilters replaces the whole filter array, so any filters the field already had, such
        // as a length limit from the layout, no longer apply.
        this.et_xiangxi_address.setFilters(new InputFilter[]{filter});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address_diqu_layout:
                showPopPicker();
                return;
            case R.id.baocun_address:
                // The checks run in a fixed order on trimmed text: name, phone present, phone
                // format, region, then detail. The first failure shows its toast and returns, so
                // no request is sent.
                String et_shouhuoren_txt = this.et_shouhuoren.getText().toString().trim();
                String et_phone_txt = this.et_phone.getText().toString().trim();
                String add_address_diqu_tv_txt = this.add_address_diqu_tv.getText().toString().trim();
                String et_xiangxi_address_txt = this.et_xiangxi_address.getText().toString().trim();
                if (TextUtils.isEmpty(et_shouhuoren_txt)) {
                    MyToast.showToast(this.mActivity, "请输入收货人姓名", Toast.LENGTH_SHORT);
                    return;
                } else if (TextUtils.isEmpty(et_phone_txt)) {
                    MyToast.showToast(this.mActivity, "请输入手机号", Toast.LENGTH_SHORT);
                    return;
                } else if (!AHUtils.isMobileNO(et_phone_txt)) {
                    MyToast.showToast(this.mActivity, "请输入正确的手机号", Toast.LENGTH_SHORT);
                    return;
                } else if (TextUtils.isEmpty(add_address_diqu_tv_txt) || "所在地区".equals(add_address_diqu_tv_txt)) {
                    MyToast.showToast(this.mActivity, "请选择省市区", Toast.LENGTH_SHORT);
                    return;
                } else if (TextUtils.isEmpty(et_xiangxi_address_txt)) {
                    MyToast.showToast(this.mActivity, "请输入详细地址", Toast.LENGTH_SHORT);
                    return;
                } else if ("添加收货地址".equals(this.title)) {
                    addAddress(et_shouhuoren_txt, et_phone_txt, add_address_diqu_tv_txt, et_xiangxi_address_txt);
                    return;
                } else {
                    editAddress(et_shouhuoren_txt, et_phone_txt, add_address_diqu_tv_txt, et_xiangxi_address_txt);
                    return;
                }
            case R.id.edit_delete:
                showBeSureDialog(this.addressBean, this.position);
                return;
            default:
                return;
        }
    }

    private void showPopPicker() {
        // The picker opens on a fixed province, city and district, with only the province wheel
        // wrapping around and fifteen items visible.
        CityPicker cityPicker = new CityPicker.Builder(this.mActivity).textSize(18).title("地址选择").titleBackgroundColor("#FFFFFF").confirTextColor("#696969").cancelTextColor("#696969").province("陕西省").city("西安市").district("雁塔区").textColor(Color.parseColor("#000000")).provinceCyclic(true).cityCyclic(false).districtCyclic(false).visibleItemsCount(15).itemPadding(10).onlyShowProvinceAndCity(false).build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                String province = citySelected[0];
                String city = citySelected[1];
                String district = citySelected[2];
                String code = citySelected[3];
                // The three parts are trimmed and joined with no separator, so 陕西省, 西安市 and 雁塔区
                // give 陕西省西安市雁塔区, and that string is later sent as Location.
                AddAddressActivity.this.add_address_diqu_tv.setText(province.trim() + city.trim() + district.trim());
            }
        });
    }

    /**
     * Builds the JSON body for a new address, always marked as not common and with empty zip, area
     * and phone fields, then posts it. The progress dialog shown here is dismissed in each of the
     * three callbacks.
     */
    private void addAddress(String name, String phone, String province, String addressDetail) {
        JSONObject tmpObj = new JSONObject();
        try {
            tmpObj.put("IsSetCommon", false);
            tmpObj.put("ZipCode", "");
            tmpObj.put("AreaCode", "");
            tmpObj.put("AddresseeName", name);
            tmpObj.put("MobilePhone", phone);
            tmpObj.put("Location", province);
            tmpObj.put("Phone", "");
            tmpObj.put("AddressDetails", addressDetail);
            // CreateTime comes from the device clock at the moment of saving, formatted by
            // TimeUtil.
            tmpObj.put("CreateTime", TimeUtil.getFormatData(System.currentTimeMillis()));
            tmpObj.put("UserId", AccountUtils.getUserByCache(this.mActivity).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("jhl", "tmpObj :" + tmpObj.toString());
        this.mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("address", tmpObj.toString());
        this.okHttpUtil.PostMd5ResponseBoolean2("http://www.mall.example/dsjapi/BaseCommonAddressInfoAPI/AddBaseCommonAddressInfoApp", tmpObj, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                AddAddressActivity.this.mActivity.dismissProgressDialog();
                Log.e("jhl", "add address onSuccess:" + data);
                try {
                    // Success is judged only by the response Message containing 成功. Any other
                    // message just closes the dialog and leaves the screen open, and a missing
                    // Message key is caught and logged.
                    if (new JSONObject(data.toString()).getString("Message").contains("成功")) {
                        MyToast.showToast(AddAddressActivity.this.mActivity, "地址添加成功!", Toast.LENGTH_SHORT);
                        Intent intent = new Intent();
                        // The update_data broadcast is sent before finish, so receivers are told
                        // of the change as this screen closes.
                        intent.setAction("update_data");
                        AddAddressActivity.this.sendBroadcast(intent);
                        AddAddressActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object data) {
                AddAddressActivity.this.mActivity.dismissProgressDialog();
                Log.e("jhl", "add address onError:" + data);
                try {
                    String message = new JSONObject(data.toString()).getString("Message");
                    MyToast.showToast(AddAddressActivity.this.mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                AddAddressActivity.this.mActivity.dismissProgressDialog();
                Log.e("jhl", "add address onFailure:" + error);
                MyToast.showToast(AddAddressActivity.this.mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Same request shape as addAddress, but it also sends the Id taken from the passed address and
     * keeps that address's common flag. CreateTime is again the current time rather than the
     * stored one.
     */
    private void editAddress(String name, String phone, String province, String addressDetail) {
        JSONObject tmpObj = new JSONObject();
        try {
            tmpObj.put("Id", this.id);
            tmpObj.put("IsSetCommon", this.addressBean.isSetCommon());
            tmpObj.put("ZipCode", "");
            tmpObj.put("AreaCode", "");
            tmpObj.put("AddresseeName", name);
            tmpObj.put("MobilePhone", phone);
            tmpObj.put("Location", province);
            tmpObj.put("Phone", "");
            tmpObj.put("AddressDetails", addressDetail);
            tmpObj.put("CreateTime", TimeUtil.getFormatData(System.currentTimeMillis()));
            tmpObj.put("UserId", AccountUtils.getUserByCache(this.mActivity).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("tag", "tmpObj :" + tmpObj.toString());
        this.mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("address", tmpObj.toString());
        this.okHttpUtil.PostMd5ResponseBoolean2("http://www.mall.example/dsjapi/BaseCommonAddressInfoAPI/UpdateBaseCommonAddressInfoApp", tmpObj, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                AddAddressActivity.this.mActivity.dismissProgressDialog();
                Log.e("tag", "edit address onSuccess:" + data);
                try {
                    if (new JSONObject(data.toString()).getString("Message").contains("成功")) {
                        MyToast.showToast(AddAddressActivity.this.mActivity, "地址编辑成功!", Toast.LENGTH_SHORT);
                        Intent intent = new Intent();
                        intent.setAction("update_data");
                        AddAddressActivity.this.sendBroadcast(intent);
                        AddAddressActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object data) {
                AddAddressActivity.this.mActivity.dismissProgressDialog();
                Log.e("tag", "edit address onError:" + data);
                try {
                    String message = new JSONObject(data.toString()).getString("Message");
                    MyToast.showToast(AddAddressActivity.this.mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                AddAddressActivity.this.mActivity.dismissProgressDialog();
                Log.e("tag", "edit address onFailure:" + error);
                MyToast.showToast(AddAddressActivity.this.mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Shows a confirmation dialog that outside touches cannot close. Confirming starts the delete
     * and closes the dialog at once, without waiting for the response.
     */
    private void showBeSureDialog(final AddressBean itemAddress, final int position) {
        View dialog_cancellation = LayoutInflater.from(this.mActivity).inflate(R.layout.dialog_is_besure, null);
        final Dialog dialog = new Dialog(this.mActivity, R.style.my_guadan_dialog);
        dialog.setContentView(dialog_cancellation);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView guadan_cancel = (TextView) dialog_cancellation.findViewById(R.id.guadan_cancel);
        TextView guadan_sure = (TextView) dialog_cancellation.findViewById(R.id.guadan_sure);
        TextView tips_content = (TextView) dialog_cancellation.findViewById(R.id.tips_content);
        tips_content.setText("确认删除？");
        guadan_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        guadan_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAddressActivity.this.deleteAddressItem(itemAddress, position);
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the address id as the id parameter through GetMD5ResponseBoolean. On success it runs
     * the same 成功 check, broadcast and finish as saving does. Errors and failures only close the
     * progress dialog and log, so the user sees no message and stays on this screen.
     */
    private void deleteAddressItem(AddressBean itemAddress, int position) {
        this.mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("id", itemAddress.getId());
        Log.e("jhl", "pppp :" + parameterMap.toString());
        this.okHttpUtil.GetMD5ResponseBoolean("http://www.mall.example/dsjapi/BaseCommonAddressInfoAPI/DeleteBaseCommonAddressInfoByIdApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                AddAddressActivity.this.mActivity.dismissProgressDialog();
                Log.e("jhl", "deleteAddressItem onSuccess:" + data);
                try {
                    if (new JSONObject(data.toString()).getString("Message").contains("成功")) {
                        MyToast.showToast(AddAddressActivity.this.mActivity, "删除成功", Toast.LENGTH_SHORT);
                        Intent intent = new Intent();
                        intent.setAction("update_data");
                        AddAddressActivity.this.sendBroadcast(intent);
                        AddAddressActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object data) {
                AddAddressActivity.this.mActivity.dismissProgressDialog();
                Log.e("jhl", "deleteAddressItem onError:" + data);
            }

            @Override
            public void onFailure(ANError error) {
                AddAddressActivity.this.mActivity.dismissProgressDialog();
                Log.e("jhl", "deleteAddressItem onFailure:" + error);
            }
        });
    }
}
