/*
 * Runs a complaint and suggestion form. The user picks an industry category from a list fetched
 * from the server, types the content, a contact name and a phone number, and may attach up to four
 * photos. The picker result fills the image slots and starts an upload for each photo at once. The
 * server path returned by each upload is collected in imags. The category drop-down stores the
 * chosen code in value. Submitting checks the inputs and posts the form along with whatever image
 * paths have come back by then.
 */
package com.ixriza.luanchuan.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.ComplainAdvise;
import com.ixriza.luanchuan.bean.SuperListModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.TimeUtil;
import com.ixriza.luanchuan.view.DropDownMenu;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 投诉建议
 *
 */

public class AdviseFragment extends BaseFragment {
    /**
     * The view fields are filled by the generated binder once initView calls ButterKnife.bind, and
     * are null before that. The category button's text doubles as the selection marker, because it
     * keeps its placeholder until an option is chosen.
     */
    @Bind(R.id.btn_select_t)
    TextView btn_select_t;
    @Bind(R.id.edit_advise)
    EditText edit_advise;
    @Bind(R.id.edit_people)
    EditText edit_people;
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.image_one)
    ImageView image_one;
    @Bind(R.id.image_two)
    ImageView image_two;
    @Bind(R.id.image_three)
    ImageView image_three;
    @Bind(R.id.image_four)
    ImageView image_four;

    /**
     * Request code for the picker activity, checked again in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private OkHttpUtil okHttpUtil;
    /**
     * Used twice: as the permission request code and as the picker's maximum selection count. The
     * count of 4 matches the four image slots that onActivityResult fills.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 4;
    /**
     * Holds the current selection. It is passed to the picker as the preselected images and
     * replaced as a whole by each picker result.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Set only when a drop-down option is clicked, and sent as ComplanitType. It stays null until
     * the user picks a category.
     */
    private String value;//行业类别值
    /**
     * Server paths returned by successful uploads, in order of completion. toGo joins them into
     * ImgList. Each picker result starts it afresh. Uploads answer on OkHttp's threads, hence
     * synchronized.
     */
    private List<String> imags=Collections.synchronizedList(new ArrayList<String>());

    /**
     * init only creates the HTTP helper and touches no view, so calling it before ButterKnife.bind
     * is harmless. The layout is inflated without a parent, so its root layout params are not
     * applied from a container.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_advise, null);
        init(view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {

    }

    private void init(View view) {

        okHttpUtil = new OkHttpUtil();

    }

    /**
     * One handler serves every clickable view and branches on the id of the view that was clicked.
     */
    @OnClick({R.id.btn_advise, R.id.image_one, R.id.image_two, R.id.image_three, R.id.image_four, R.id.btn_select_t})
    public void setItOnclick(View v) {
        switch (v.getId()) {

            case R.id.btn_advise:
                // Submission is refused while the button still shows its placeholder, meaning no
                // category has been picked.
                if (btn_select_t.getText().equals("请选择")) {
                    MyToast.showToast(mActivity, "请选择行业类型", Toast.LENGTH_SHORT);
                } else if (AHUtils.isEmpty(edit_advise.getText().toString())) {
                    MyToast.showToast(mActivity, "请输入投诉内容", Toast.LENGTH_SHORT);
                } else if (!AHUtils.isMobileNO(edit_phone.getText().toString())) {
                    MyToast.showToast(mActivity, "请输入正确的手机号", Toast.LENGTH_SHORT);
                } else {
                    toGo();
                }
                break;

            case R.id.btn_select_t://选择行业类别
                getIndustry();
                break;

            // All four slots open the same picker. The result replaces the whole selection, so it
            // does not matter which slot was tapped.
            case R.id.image_one:
                choicePhotoWrapper();
                break;

            case R.id.image_two:
                choicePhotoWrapper();
                break;

            case R.id.image_three:
                choicePhotoWrapper();
                break;

            case R.id.image_four:
                choicePhotoWrapper();
                break;

            default:
                break;

        }
    }

    /**
     * Opens the photo picker only when both storage and camera permissions are held. Otherwise it
     * asks for them and opens nothing, so the user has to tap a slot again. Photos taken with the
     * camera are saved in an AHDownload folder under external storage.
     */
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "AHDownload");
            startActivityForResult(BGAPhotoPickerActivity.newIntent(mActivity, takePhotoDir, REQUEST_CODE_PERMISSION_PHOTO_PICKER, imgList, true), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results for other request codes are ignored, which keeps the
        // previous selection and its uploaded paths.
        if (resultCode == mActivity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {//拍照或相册返回值
            imgList = BGAPhotoPickerActivity.getSelectedImages(data);
            if (!AHUtils.isEmpty(imgList)) {
                // The slot after the last chosen photo shows the add icon and any later slots are
                // hidden. For example, with two photos, slots one and two show them, slot three
                // shows the add icon and slot four is gone. With four photos no add icon is shown.
                if (imgList.size() == 1) {
                    image_one.setImageURI(Uri.fromFile(new File(imgList.get(0))));
                    image_two.setImageResource(R.mipmap.air_image_add);
                    image_two.setVisibility(View.VISIBLE);
                    image_three.setVisibility(View.GONE);
                    image_four.setVisibility(View.GONE);
                } else if (imgList.size() == 2) {
                    image_one.setImageURI(Uri.fromFile(new File(imgList.get(0))));
                    image_two.setImageURI(Uri.fromFile(new File(imgList.get(1))));
                    image_three.setImageResource(R.mipmap.air_image_add);
                    image_two.setVisibility(View.VISIBLE);
                    image_three.setVisibility(View.VISIBLE);
                    image_four.setVisibility(View.GONE);
                } else if (imgList.size() == 3) {
                    image_one.setImageURI(Uri.fromFile(new File(imgList.get(0))));
                    image_two.setImageURI(Uri.fromFile(new File(imgList.get(1))));
                    image_three.setImageURI(Uri.fromFile(new File(imgList.get(2))));
                    image_four.setImageResource(R.mipmap.air_image_add);
                    image_two.setVisibility(View.VISIBLE);
                    image_three.setVisibility(View.VISIBLE);
                    image_four.setVisibility(View.VISIBLE);
                } else if (imgList.size() == 4) {
                    image_one.setImageURI(Uri.fromFile(new File(imgList.get(0))));
                    image_two.setImageURI(Uri.fromFile(new File(imgList.get(1))));
                    image_three.setImageURI(Uri.fromFile(new File(imgList.get(2))));
                    image_four.setImageURI(Uri.fromFile(new File(imgList.get(3))));
                    image_two.setVisibility(View.VISIBLE);
                    image_three.setVisibility(View.VISIBLE);
                    image_four.setVisibility(View.VISIBLE);
                }
                // Every OK result uploads every path in the current selection again, so the
                // uploaded list starts afresh (as in ComplainFragmnet). Each returned src is
                // appended to imags.
                imags = Collections.synchronizedList(new ArrayList<String>());
                // Uploads run at the same time. A failed upload adds nothing, so imags can end up
                // shorter than imgList.
                for (String img : imgList) {
                    uploadPhoto(img);//上传图片
                }

            }
        }
    }

    //获取行业类别
    private void getIndustry() {
        // Each of the three callbacks below dismisses this dialog, so every outcome clears it.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        okHttpUtil.GetMD5ResponseBoolean("http://www.service-portal.example/dsjapi/Supervision/GetConfigNodeListByParentKey", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getIndustry-onSuccess------>>>" + response.toString());
                try {
                    // The TypeToken keeps the generic argument, so Gson builds ComplainAdvise
                    // items instead of plain maps.
                    Type type = new TypeToken<SuperListModel<ComplainAdvise>>() {}.getType();
                    SuperListModel<ComplainAdvise> superListModel = new Gson().fromJson(response.toString(), type);
                    if (superListModel.isStatus()) {
                        final List<ComplainAdvise> datas = superListModel.getResult();
                        // names lines up index for index with datas. That is what lets a clicked
                        // position pick both the label shown and the value stored.
                        final String[] names = new String[datas.size()];
                        for (int i = 0; i < datas.size(); i++) {
                            names[i] = datas.get(i).getText();
                        }
                        DropDownMenu.newInstance(mActivity, names)
                                .show(btn_select_t, 0, 0)
                                .setOnOptionClickListener(new DropDownMenu.OnOptionItemClickListener() {
                                    @Override
                                    public void optionItemClick(int position) {
                                        btn_select_t.setText(names[position]);
                                        value=datas.get(position).getValue();
                                    }
                                });
                    } else {
                        MyToast.showToast(mActivity, "暂未获取到行业类别", Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "暂未获取到行业类别", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getIndustry-onError------>>>" + response.toString());
                MyToast.showToast(mActivity, "暂未获取到行业类别", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getIndustry-onFailure------>>>" + error.toString());
                MyToast.showToast(mActivity, "网络请求失败", Toast.LENGTH_SHORT);
            }
        });

    }

    //上传图片
    private void uploadPhoto(String fillPath) {
        String url = "http://www.service-portal.example/zhjg/ImageHelper/UpLoadImage?upload=file";
        String key = "file";
        Log.e("tag", "filePath---------->>" + fillPath);
        // Captures the list that is current now. If the user picks again and imags is replaced,
        // late replies from earlier uploads land in the old list and do not mix into the new one.
        final List<String> target = imags;
        okHttpUtil.postFile(url, fillPath, key, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "updateload-onSuccess-->>" + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // data is read before code is checked. A reply without a data object therefore
                    // ends in the catch and adds no path, whatever its code.
                    int code = jsonObject.getInt("code");
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (code == 0) {
                        target.add(data.getString("src"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                // Failures are only logged. The photo still shows in its slot, but its path will
                // be absent from ImgList.
                Log.e("tag", "uploadImg onError----->>> " + response);
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "uploadImg onError----->>> " + error.toString());
            }
        });
    }

    //提交建议
    private void toGo() {
        // Reads imags as it stands now. Uploads that have not yet answered are left out of
        // ImgList.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("ComplanitType", value);
        params.put("ComplanitObject", "");
        params.put("ComplanitContent", edit_advise.getText().toString());
        params.put("ImgList",  ListUtils.join(imags));
        params.put("Appeal", edit_people.getText().toString());
        params.put("AppealPhone", edit_phone.getText().toString());
        params.put("Title", "Android用户建议");
        params.put("ComplanitObjectOD", "00000000-0000-0000-0000-000000000000");
        params.put("ComplanitSources", "AndroidAPP");
        params.put("ComplanitState", "已提交");
        // The submission time is taken from the device clock at the moment the form is sent.
        params.put("ComplanitTime", TimeUtil.getFormatDataMMSS(System.currentTimeMillis()));
        params.put("Types", "建议");
        params.put("IsReply", "否");
        // The cached user is read again for every field. Account, id and organization id all come
        // from that one cached record.
        params.put("ComplanitAccount", AccountUtils.getUserByCache(mActivity).getAccount());
        params.put("CreateUserId", AccountUtils.getUserByCache(mActivity).getId());
        params.put("UpdateUserId", AccountUtils.getUserByCache(mActivity).getId());
        params.put("ProcessingState", "未处理");
        params.put("SessionId", AccountUtils.getUserByCache(mActivity).getOrganizationId());
        params.put("OrganizationId", AccountUtils.getUserByCache(mActivity).getOrganizationId());
        Log.e("tag", "toGo  params---->>>" + params.toString());

        okHttpUtil.PostMd5ResponseBoolean2("http://www.service-portal.example/dsjapi/Supervision/ComplaintAddOrEdit", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "toGo  onSuccess---->>>" + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // The reply's success flag uses the key "Status" with a capital S. A reply
                    // without it throws, and the form stays open.
                    boolean Status = jsonObject.getBoolean("Status");
                    if (Status) {
                        MyToast.showToast(mActivity, "建议成功", Toast.LENGTH_SHORT);
                        // On success the whole host activity is closed, not just this fragment.
                        mActivity.finish();
                    } else {
                        MyToast.showToast(mActivity, "建议失败", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                MyToast.showToast(mActivity, "建议失败", Toast.LENGTH_SHORT);
                Log.e("tag", "toGo  onError---->>>" + response.toString());
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                MyToast.showToast(mActivity, "网络请求失败", Toast.LENGTH_SHORT);
                Log.e("tag", "toGo  onFailure---->>>" + error.toString());
            }
        });


    }

}
