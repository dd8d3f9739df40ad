/*
 * Complaint form. The user picks an industry type from a server-supplied dropdown, fills in text
 * fields, and may attach up to four photos. Each photo is uploaded as soon as the picker returns,
 * and the server-side paths are collected in imags. Submitting checks the fields and refuses while
 * uploads of the current selection are still outstanding. toGo then posts the form together with
 * the joined image paths and data from the cached user account, and closes the host activity on
 * success. uploadRound and pendingUploads together make sure only replies from the latest photo
 * selection count.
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
import com.ixriza.luanchuan.base.BaseActivity;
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
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 投诉
 */
public class ComplainFragmnet extends BaseFragment {

    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    /**
     * Request code passed to EasyPermissions when the storage and camera permissions are
     * requested.
     */
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 4;
    @Bind(R.id.btn_select_t)
    TextView btn_select_t;
    @Bind(R.id.edit_name)
    EditText edit_name;
    @Bind(R.id.edit_complain)
    EditText edit_complain;
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.edit_people)
    EditText edit_people;
    @Bind(R.id.image_one)
    ImageView image_one;
    @Bind(R.id.image_two)
    ImageView image_two;
    @Bind(R.id.image_three)
    ImageView image_three;
    @Bind(R.id.image_four)
    ImageView image_four;

    /**
     * Server value of the chosen industry type, set only when an option is tapped in the dropdown;
     * toGo sends it as ComplanitType.
     */
    private String value;
    /**
     * Local paths of the current selection; it is passed back to the picker as the preselected
     * photos, so reopening it edits the existing selection rather than starting over.
     */
    private ArrayList<String> imgList = new ArrayList<>();// 图片路径
    private OkHttpUtil okHttpUtil;
    /**
     * Server-side src values of uploaded images. Uploads finish asynchronously, so this holds only
     * those that completed with code 0 before toGo runs, in completion order; added from OkHttp's
     * threads, hence synchronized.
     */
    private List<String> imags = Collections.synchronizedList(new ArrayList<String>());
    // Bumped on every new selection so replies from an earlier selection are ignored.
    private volatile int uploadRound;
    // Uploads of the current selection that have not replied yet; replies arrive on OkHttp threads.
    private final AtomicInteger pendingUploads = new AtomicInteger();

    /**
     * init runs before ButterKnife.bind, so okHttpUtil exists before any bound click can reach
     * setItOnclick.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_complain, null);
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
     * All four image slots open the same picker, since the picker returns the whole selection and
     * does not track which slot was tapped.
     */
    @OnClick({R.id.btn_select_t, R.id.btn_complain, R.id.image_one, R.id.image_two, R.id.image_three, R.id.image_four})
    public void setItOnclick(View v) {
        switch (v.getId()) {
            case R.id.btn_select_t:
                getIndustry();
                break;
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
            case R.id.btn_complain:
                // The placeholder text still showing means no industry option has been chosen yet.
                if (btn_select_t.getText().equals("请选择")) {
                    MyToast.showToast(mActivity, "请选择行业类型", Toast.LENGTH_SHORT);
                    break;
                }
                if (AHUtils.isEmpty(edit_name.getText().toString())) {
                    MyToast.showToast(mActivity, "请输入投诉对象", Toast.LENGTH_SHORT);
                    break;
                }
                if (AHUtils.isEmpty(edit_complain.getText().toString())) {
                    MyToast.showToast(mActivity, "请输入投诉内容", Toast.LENGTH_SHORT);
                    break;
                }
                // The phone number must pass AHUtils.isMobileNO; edit_people is not checked and
                // may be sent empty.
                if (!AHUtils.isMobileNO(edit_phone.getText().toString())) {
                    MyToast.showToast(mActivity, "请输入正确的手机号", Toast.LENGTH_SHORT);
                    break;
                }
                // Waits until every upload of the current selection has replied, whether it
                // succeeded or failed; e.g. with three photos where one upload fails, the count
                // reaches 0 and the complaint goes out with two paths.
                if (pendingUploads.get() > 0) {
                    MyToast.showToast(mActivity, "图片上传中，请稍后提交", Toast.LENGTH_SHORT);
                    break;
                }
                toGo();
                break;
        }
    }

    /**
     * Opens the photo picker only when both storage write and camera permissions are granted;
     * otherwise it asks for them and returns. Camera shots go to AHDownload on external storage,
     * and the 4 limits the selection to the four image slots.
     */
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "AHDownload");

            Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(mActivity, takePhotoDir, 4, imgList, true);
            startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(ComplainFragmnet.this, "图片选择需要以下权限:\n\n1.访问设备上的照片", REQUEST_CODE_PERMISSION_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous selection, previews and uploads untouched.
        if (resultCode == BaseActivity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                imgList = BGAPhotoPickerActivity.getSelectedImages(data);
                if (!AHUtils.isEmpty(imgList)) {
                    // Each size fills the first slots with previews, puts the add icon in the next
                    // slot and hides the rest; e.g. two photos show slots one and two, an add icon
                    // in three, and four hidden. With four photos no add icon remains.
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
                    // the picker returns the whole selection again, so start the uploaded list afresh
                    imags.clear();
                    // The steps are ordered: clear the old paths, bump the round, and set the
                    // pending count before any upload starts, so every reply finds the count ready
                    // and replies from an earlier selection fail the round check.
                    uploadRound++;
                    pendingUploads.set(imgList.size());
                    for (String img : imgList) {
                        uploadPhoto(img);
                    }

                }
            }
        }
    }

    /**
     * Fetches the industry options with no parameters. The display texts are built in the same
     * order as datas, so one dropdown position picks both the label and its value.
     */
    private void getIndustry() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        okHttpUtil.GetMD5ResponseBoolean("http://www.tourism-portal.example/dsjapi/Supervision/GetConfigNodeListByParentKey", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "getIndustry-onSuccess------>>>" + response.toString());
                try {
                    Type type = new TypeToken<SuperListModel<ComplainAdvise>>() {
                    }.getType();
                    // 解析json串时要使用type
                    SuperListModel<ComplainAdvise> superListModel = new Gson().fromJson(response.toString(), type);
                    // Both a false status and any exception while parsing or building the menu end
                    // in the same "not available" toast.
                    if (superListModel.isStatus()) {
                        final List<ComplainAdvise> datas = superListModel.getResult();
                        final String[] str = new String[datas.size()];
                        for (int i = 0; i < datas.size(); i++) {
                            str[i] = datas.get(i).getText();
                        }
                        // Drops the menu down from btn_select_t with no offset; choosing an option
                        // updates the button text, which is what the submit check looks at.
                        DropDownMenu.newInstance(mActivity, str).show(btn_select_t, 0, 0).setOnOptionClickListener(new DropDownMenu.OnOptionItemClickListener() {
                            @Override
                            public void optionItemClick(int position) {
                                btn_select_t.setText(str[position]);
                                value = datas.get(position).getValue();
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

    /**
     * Uploads one file as multipart field "file". The round is captured at call time, so a later
     * selection can tell this reply is stale.
     */
    private void uploadPhoto(String fillPath) {
        String url = "http://www.tourism-portal.example/zhjg/ImageHelper/UpLoadImage?upload=file";
        String key = "file";//服务器需要的key
        final int round = uploadRound;
        Log.e("tag", "filePath---------->>" + fillPath);
        okHttpUtil.postFile(url, fillPath, key, new ParsedRequestCallBack() {//异步
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "updateload-onSuccess-->>" + response.toString());
                // A stale reply is dropped without touching pendingUploads, because that counter
                // was already reset for the newer selection.
                if (round != uploadRound) {
                    return;
                }
                // Counted as replied before parsing, so a malformed reply still lets submission go
                // ahead instead of blocking it forever.
                pendingUploads.decrementAndGet();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    int code = jsonObject.getInt("code");
                    // Read before the code check, so a reply without a "data" object throws, is
                    // logged, and adds no path.
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (code == 0) {
                        imags.add(data.getString("src"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                Log.e("tag", "uploadImg onError----->>> " + response);
                if (round == uploadRound) {
                    pendingUploads.decrementAndGet();
                }
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "uploadImg onError----->>> " + error.toString());
                if (round == uploadRound) {
                    pendingUploads.decrementAndGet();
                }
            }
        });
    }

    /**
     * Posts the complaint. ImgList holds the paths collected in imags, joined by ListUtils.join,
     * so their order is the order in which the uploads finished. The account, user id and
     * organization fields all come from the cached user.
     */
    private void toGo() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("ComplanitType", value);
        params.put("ComplanitObject", edit_name.getText().toString());
        params.put("ComplanitContent", edit_complain.getText().toString());
        params.put("ImgList", ListUtils.join(imags));
        params.put("Appeal", edit_people.getText().toString());
        params.put("AppealPhone", edit_phone.getText().toString());
        params.put("Title", "Android用户投诉");
        params.put("ComplanitObjectOD", "00000000-0000-0000-0000-000000000000");
        params.put("ComplanitSources", "AndroidAPP");
        params.put("ComplanitState", "已提交");
        params.put("ComplanitTime", TimeUtil.getFormatDataMMSS(System.currentTimeMillis()));
        params.put("Types", "投诉");
        params.put("IsReply", "否");
        params.put("ComplanitAccount", AccountUtils.getUserByCache(mActivity).getAccount());
        params.put("CreateUserId", AccountUtils.getUserByCache(mActivity).getId());
        params.put("UpdateUserId", AccountUtils.getUserByCache(mActivity).getId());
        params.put("ProcessingState", "未处理");
        params.put("SessionId", AccountUtils.getUserByCache(mActivity).getOrganizationId());
        params.put("OrganizationId", AccountUtils.getUserByCache(mActivity).getOrganizationId());
        Log.e("tag", "toGo  params---->>>" + params.toString());
        okHttpUtil.PostMd5ResponseBoolean2("http://www.tourism-portal.example/dsjapi/Supervision/ComplaintAddOrEdit", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "toGo  onSuccess---->>>" + response.toString());
                try {
                    JSONObject object = new JSONObject(response.toString());
                    boolean Status = object.getBoolean("Status");
                    // On success the whole host activity is finished, not just this fragment; a
                    // reply that doesn't parse has already dismissed the dialog and shows no
                    // toast.
                    if (Status) {
                        MyToast.showToast(mActivity, "投诉成功", Toast.LENGTH_SHORT);
                        mActivity.finish();
                    } else {
                        MyToast.showToast(mActivity, "投诉失败", Toast.LENGTH_SHORT);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                MyToast.showToast(mActivity, "投诉失败", Toast.LENGTH_SHORT);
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
