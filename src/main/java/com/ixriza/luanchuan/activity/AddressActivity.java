/*
 * Shows the signed-in user's saved delivery addresses and lets the user pick, add, edit, delete or
 * mark one as default. The list comes from a server call in getData; the reply is parsed with
 * Gson, the default address is moved to the top, and a fresh AddressListAdapter is bound to the
 * ListView. Delete and set-default calls go back to the server and, on success, call getData
 * again. Any broadcast with action update_data also triggers a reload. Tapping a row returns that
 * address to the caller as the activity result, unless the intent extra label is 2.
 */
package com.ixriza.luanchuan.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.AddressListAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.AddressBean;
import com.ixriza.luanchuan.bean.SuperListModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.callback.OnAddressDeleteCallBack;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.MyToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收货地址选择页面
 */
public class AddressActivity extends BaseActivity implements View.OnClickListener, AddressListAdapter.OnItemClickListener {

    private RelativeLayout address_bottom_layout;
    private ListView address_list;
    /**
     * Comes from the intent extra label and defaults to 0; only the value 2 stops a row tap from
     * returning an address.
     */
    private int label;
    private UserInfo userInfo;
    private OkHttpUtil okHttpUtil;
    /**
     * Replaced by the server list on every load; the adapter gets a reordered copy, not this list.
     */
    private List<AddressBean> mAddressList = new ArrayList<>();
    private AddressBean addressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // initView must run before getData, because getData reads userInfo and okHttpUtil and both
        // are set in initView.
        initView();
        getData();
        // Registered here and unregistered in onDestroy; these two calls must stay paired, or the
        // receiver stays registered after the activity is gone.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_data");
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("收货地址");
        label = getIntent().getIntExtra("label", 0);
        Log.e("tag", "label-->>" + label);
        okHttpUtil = new OkHttpUtil();
        // getData reads the id of this cached user, so a cached user must exist when the page
        // opens.
        userInfo = AccountUtils.getUserByCache(mActivity);
        address_list = (ListView) findViewById(R.id.address_list);
        address_bottom_layout = (RelativeLayout) findViewById(R.id.address_bottom_layout);
        address_bottom_layout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_bottom_layout:// 添加收货地址
                // Add mode sends only a title. Edit mode in onEditAddress also sends position and
                // itemAddress.
                Intent intent = new Intent(mActivity, AddAddressActivity.class);
                intent.putExtra("addressTitle", "添加收货地址");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Loads the user's addresses and rebuilds the list. It is called on create, after a delete or
     * a set-default succeeds, and on each update_data broadcast. The progress dialog opened here
     * is closed in all three callbacks.
     */
    private void getData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("userid", userInfo.getId());
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.app-server.example/dsjapi/BaseCommonAddressInfoAPI/GetBaseCommonAddressInfoListByUserIdApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(final Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "address onSuccess:" + response);
                // The TypeToken keeps the generic type SuperListModel<AddressBean>, so Gson can
                // build typed AddressBean items.
                Type type = new TypeToken<SuperListModel<AddressBean>>() {
                }.getType();
                SuperListModel<AddressBean> superListModel = new Gson().fromJson(response.toString(), type);
                mAddressList = superListModel.getResult();
                List<AddressBean> lists = new ArrayList<AddressBean>();
                // Default addresses are inserted at index 0 and the rest are appended. For [A,
                // B(default), C] the steps give [A], then [B, A], then [B, A, C]. If several are
                // marked default, the last one ends up first.
                for (AddressBean bean : mAddressList) {
                    if (bean.isSetCommon()) {
                        lists.add(0, bean);
                    } else {
                        lists.add(bean);
                    }
                }
                // A new adapter is created on each load instead of updating an existing one.
                setAdapter(lists);
            }

            @Override
            public void onError(Object response) {
                // On error or failure only the dialog is closed, so the list on screen stays as it
                // was.
                mActivity.dismissProgressDialog();
                Log.e("jhl", "address onError:" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "address onFailure:" + error);
            }
        });
    }

    private void setAdapter(List<AddressBean> lists) {
        AddressListAdapter addressListAdapter = new AddressListAdapter(mActivity, lists, mOnAddressDeleteCallBack);
        addressListAdapter.setOnItemClickListener(this);
        address_list.setAdapter(addressListAdapter);
    }

    /**
     * Gets row actions from the adapter. The type string "delete" opens a confirmation dialog, and
     * any other type is ignored. Edit opens the same add screen in edit mode.
     */
    private OnAddressDeleteCallBack mOnAddressDeleteCallBack = new OnAddressDeleteCallBack() {

        @Override
        public void onClick(AddressBean itemAddress, int position, String type) {
            Log.e("jhl", "address callback :" + position + "  type " + type);
            switch (type) {
                case "delete":
                    showBeSureDialog(itemAddress, position);
                    break;
            }
        }

        @Override
        public void onEditAddress(AddressBean itemAddress, int position) {
            addressBean = itemAddress;
            Intent intent = new Intent(mActivity, AddAddressActivity.class);
            intent.putExtra("addressTitle", "编辑收货地址");
            intent.putExtra("position", position);
            intent.putExtra("itemAddress", itemAddress);
            startActivity(intent);
        }
    };

    /**
     * Reloads the list whenever a broadcast with action update_data arrives while this activity is
     * registered.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getData();
        }
    };

    /**
     * Builds a custom confirmation dialog. Only its cancel and confirm buttons close it. Confirm
     * starts the delete request and then dismisses the dialog.
     */
    private void showBeSureDialog(AddressBean itemAddress, int position) {
        View dialog_cancellation = LayoutInflater.from(mActivity).inflate(R.layout.dialog_is_besure, null);

        final Dialog dialog = new Dialog(mActivity, R.style.my_guadan_dialog);

        dialog.setContentView(dialog_cancellation);
        dialog.show();
        // Touches outside do not close the dialog, so the user must choose one of the two buttons.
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
                // 删除地址
                deleteAddressItem(itemAddress, position);
                dialog.dismiss();
            }
        });
    }

    /**
     * Deletes one address by its id. The list reloads only when the reply's Message contains the
     * success text. Any other reply, or unparseable JSON, leaves the list unchanged and shows no
     * message.
     */
    private void deleteAddressItem(AddressBean itemAddress, final int position) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("id", itemAddress.getId());
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.app-server.example/dsjapi/BaseCommonAddressInfoAPI/DeleteBaseCommonAddressInfoByIdApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(final Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "deleteAddressItem onSuccess:" + response);
                try {
                    JSONObject mJSONObject = new JSONObject(response.toString());
                    String message = mJSONObject.getString("Message");
                    // This is a substring check on the server's Message, not a status flag. A
                    // reply without that text is silent.
                    if (message.contains("成功")) {
                        MyToast.showToast(mActivity, "删除成功", Toast.LENGTH_SHORT);
                        getData();
                    }
                } catch (JSONException e) {
                    // A missing Message key or bad JSON ends up here and is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "deleteAddressItem onError:" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "deleteAddressItem onFailure:" + error);
            }
        });
    }

    /**
     * A row tap puts the address under receiver_info, sets RESULT_OK and finishes, so the caller
     * gets it in onActivityResult. When label is 2 the tap does nothing.
     */
    @Override
    public void onItemClick(AddressBean itemAddress, int position) {
        // 收货地址单击事件
        if (label != 2) {
            Intent intent = new Intent();
            intent.putExtra("receiver_info", itemAddress);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void defaultAddress(AddressBean itemAddress) {
        // 设置默认地址
        getDefaultAddress(itemAddress);
    }

    /**
     * Asks the server to make this address the default. When Status is true it reloads the list,
     * which moves the new default to the top, and shows the server's Message. On error or failure
     * it shows a generic failure toast.
     */
    private void getDefaultAddress(AddressBean itemAddress) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("id", itemAddress.getId());
        okHttpUtil.GetMD5ResponseBoolean("http://www.app-server.example/dsjapi/BaseCommonAddressInfoAPI/SetCommonAddressApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "defaultAddress onSuccess-->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    boolean status = jsonObject.getBoolean("Status");
                    String message = jsonObject.getString("Message");
                    // When Status is false, only the progress dialog is closed and no message is
                    // shown.
                    if (status) {
                        getData();
                        MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // Catches missing keys, bad JSON and other exceptions, so a malformed reply
                    // only prints a stack trace.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                MyToast.showToast(mActivity, "设置失败", Toast.LENGTH_SHORT);
                Log.e("tag", "defaultAddress onError-->>" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "defaultAddress onFailure-->>" + error);
                MyToast.showToast(mActivity, "设置失败", Toast.LENGTH_SHORT);
            }
        });
    }
}
