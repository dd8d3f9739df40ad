/*
 * Builds the "mine" screen: initView inflates the layout, registers this fragment as click
 * listener on every row, and creates the HTTP helper. Each onResume reads the cached user. With an
 * id and account it fetches the profile, saves it, and shows the nickname or account plus a
 * rounded avatar; otherwise it shows the login text and a default rounded head icon. onClick opens
 * other activities, and every entry except about-us and the avatar/login pair needs the cached
 * user to have a non-empty id, showing a toast otherwise. userInfo is the state shared between
 * onResume and onClick, so a click before the first resume sees null and is treated as logged out.
 */
package com.ixriza.luanchuan.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.AboutUsActivity;
import com.ixriza.luanchuan.activity.AddressActivity;
import com.ixriza.luanchuan.activity.CollectionActivity;
import com.ixriza.luanchuan.activity.LoginActivity;
import com.ixriza.luanchuan.activity.MyCommentActivity;
import com.ixriza.luanchuan.activity.ProposalActivity;
import com.ixriza.luanchuan.activity.SettingActivity;
import com.ixriza.luanchuan.activity.ShoppingCartNewActivity;
import com.ixriza.luanchuan.activity.UserBillActivity;
import com.ixriza.luanchuan.activity.UserMessageActivity;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.bean.UserInfoModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.GlideRoundTransform;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.view.CircleImageView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Root view of the inflated layout. initMineView looks up the rows in it, and the delayed
     * relayout runnable later finds sv_root in it.
     */
    private View mMineFragment;
    private TextView mine_login;
    private LinearLayout mine_user_for_layout;
    private LinearLayout mine_comment_for_layout;
    private RelativeLayout mine_shopping_cart_rela;
    private RelativeLayout mine_recomment_heart_rela;
    private RelativeLayout mine_score_mine_rela;
    private RelativeLayout mine_score_duihuan_rela;
    private RelativeLayout mine_advise_forus_rela;
    private RelativeLayout mine_about_us_rela;
    private CircleImageView more_logo;
    private Button user_setting;
    private RelativeLayout mine_all_order_rela;
    private LinearLayout mine_pay_for_layout;
    private LinearLayout mine_daifahuo_layout;
    private LinearLayout mine_daishouhuo_layout;

    /**
     * Cached user reloaded on every onResume; null or an empty id is what onClick treats as logged
     * out.
     */
    private UserInfo userInfo;
    private OkHttpUtil okHttpUtil;
    /**
     * Last profile parsed from the server; it is overwritten on each successful response and
     * becomes null when the response has no result.
     */
    private UserInfoModel model;

    @Override
    public View initView(LayoutInflater inflater) {
        mMineFragment = inflater.inflate(R.layout.mine_fragment, null);
        // Must run after the inflate above, because every lookup goes through mMineFragment.
        initMineView();
        // getPersonDetailData uses this helper, so it must exist before the first onResume.
        okHttpUtil = new OkHttpUtil();
        return mMineFragment;
    }

    /**
     * Looks up each clickable row and registers this fragment as its listener; an id registered
     * here without a matching case in onClick is ignored on tap.
     */
    private void initMineView() {
        mine_pay_for_layout = (LinearLayout) mMineFragment.findViewById(R.id.mine_pay_for_layout);
        mine_user_for_layout = (LinearLayout) mMineFragment.findViewById(R.id.mine_user_for_layout);
        mine_comment_for_layout = (LinearLayout) mMineFragment.findViewById(R.id.mine_comment_for_layout);
        mine_pay_for_layout.setOnClickListener(this);
        mine_user_for_layout.setOnClickListener(this);
        mine_comment_for_layout.setOnClickListener(this);
        mine_shopping_cart_rela = (RelativeLayout) mMineFragment.findViewById(R.id.mine_shopping_cart_rela);
        mine_recomment_heart_rela = (RelativeLayout) mMineFragment.findViewById(R.id.mine_recomment_heart_rela);
        mine_score_mine_rela = (RelativeLayout) mMineFragment.findViewById(R.id.mine_score_mine_rela);
        mine_score_duihuan_rela = (RelativeLayout) mMineFragment.findViewById(R.id.mine_score_duihuan_rela);
        mine_advise_forus_rela = (RelativeLayout) mMineFragment.findViewById(R.id.mine_advise_forus_rela);
        mine_about_us_rela = (RelativeLayout) mMineFragment.findViewById(R.id.mine_about_us_rela);
        mine_shopping_cart_rela.setOnClickListener(this);
        mine_recomment_heart_rela.setOnClickListener(this);
        mine_score_mine_rela.setOnClickListener(this);
        mine_score_duihuan_rela.setOnClickListener(this);
        mine_advise_forus_rela.setOnClickListener(this);
        mine_about_us_rela.setOnClickListener(this);

        mine_daifahuo_layout = (LinearLayout) mMineFragment.findViewById(R.id.mine_daifahuo_layout);
        mine_daifahuo_layout.setOnClickListener(this);
        mine_daishouhuo_layout = (LinearLayout) mMineFragment.findViewById(R.id.mine_daishouhuo_layout);
        mine_daishouhuo_layout.setOnClickListener(this);
        mine_login = (TextView) mMineFragment.findViewById(R.id.mine_login);
        mine_login.setOnClickListener(this);

        mine_all_order_rela = (RelativeLayout) mMineFragment.findViewById(R.id.mine_all_order_rela);
        mine_all_order_rela.setOnClickListener(this);
        user_setting = (Button) mMineFragment.findViewById(R.id.user_setting);
        user_setting.setOnClickListener(this);
        more_logo = (CircleImageView) mMineFragment.findViewById(R.id.more_logo);
        more_logo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_score_mine_rela:
                // The login check reads userInfo as of the latest onResume, so a login done in
                // another activity takes effect only after returning here.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    MyToast.showToast(mActivity, "您暂未登录，请先执行登录", Toast.LENGTH_SHORT);
                } else {
                    Intent intent = new Intent(mActivity, AddressActivity.class);
                    // AddressActivity receives the extra "label" with value 2; what it means is
                    // decided by that activity.
                    intent.putExtra("label", 2);
                    startActivity(intent);
                }
                break;
            case R.id.mine_recomment_heart_rela:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    MyToast.showToast(mActivity, "您暂未登录，请先执行登录", Toast.LENGTH_SHORT);
                } else {
                    Intent intent = new Intent(mActivity, CollectionActivity.class);
                    startActivity(intent);
                }
                break;
            // The avatar and the login text share one case: logged out opens LoginActivity, logged
            // in opens UserMessageActivity, so neither shows the login toast.
            case R.id.more_logo:
            case R.id.mine_login:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, UserMessageActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.user_setting:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    MyToast.showToast(mActivity, "您暂未登录，请先执行登录", Toast.LENGTH_SHORT);
                } else {
                    Intent intent = new Intent(mActivity, SettingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_all_order_rela:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    MyToast.showToast(mActivity, "您暂未登录，请先执行登录", Toast.LENGTH_SHORT);
                } else {
                    // The all-orders row opens UserBillActivity without a "position" extra,
                    // whereas the five shortcut layouts below pass positions 1 to 5.
                    Intent intent = new Intent(mActivity, UserBillActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_pay_for_layout:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    MyToast.showToast(mActivity, "您暂未登录，请先执行登录", Toast.LENGTH_SHORT);
                } else {
                    // Positions 1 to 5 map, in order, to mine_pay_for_layout,
                    // mine_user_for_layout, mine_daifahuo_layout, mine_daishouhuo_layout and
                    // mine_comment_for_layout, so each shortcut opens the same bill screen with a
                    // different value.
                    Intent intent = new Intent();
                    intent.putExtra("position", 1);
                    intent.setClass(mActivity, UserBillActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_user_for_layout:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    MyToast.showToast(mActivity, "您暂未登录，请先执行登录", Toast.LENGTH_SHORT);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("position", 2);
                    intent.setClass(mActivity, UserBillActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_daifahuo_layout:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    MyToast.showToast(mActivity, "您暂未登录，请先执行登录", Toast.LENGTH_SHORT);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("position", 3);
                    intent.setClass(mActivity, UserBillActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_daishouhuo_layout:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    MyToast.showToast(mActivity, "您暂未登录，请先执行登录", Toast.LENGTH_SHORT);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("position", 4);
                    intent.setClass(mActivity, UserBillActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_comment_for_layout:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    MyToast.showToast(mActivity, "您暂未登录，请先执行登录", Toast.LENGTH_SHORT);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("position", 5);
                    intent.setClass(mActivity, UserBillActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_shopping_cart_rela:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    MyToast.showToast(mActivity, "您暂未登录，请先执行登录", Toast.LENGTH_SHORT);
                } else {
                    // The cart screen gets a "type" extra taken from index 4 of
                    // Urls.COMPANY_TYPES, so that array needs at least five entries.
                    startActivity(new Intent(mActivity, ShoppingCartNewActivity.class).putExtra("type", Urls.COMPANY_TYPES[4]));
                }
                break;
            case R.id.mine_score_duihuan_rela:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    MyToast.showToast(mActivity, "您暂未登录，请先执行登录", Toast.LENGTH_SHORT);
                } else {
                    Intent intent = new Intent(mActivity, MyCommentActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_advise_forus_rela:
                if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
                    MyToast.showToast(mActivity, "您暂未登录，请先执行登录", Toast.LENGTH_SHORT);
                } else {
                    Intent intent = new Intent(mActivity, ProposalActivity.class);
                    startActivity(intent);
                }
                break;
            // About-us is the only entry with no login check.
            case R.id.mine_about_us_rela:
                // This Intent is declared directly in the switch scope; the other cases declare
                // theirs inside if/else blocks, so the names do not clash. A new case added below
                // this one cannot redeclare intent.
                Intent intent = new Intent(mActivity, AboutUsActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * Left empty because all loading happens in onResume, which re-runs each time the screen comes
     * back.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cache is re-read on every resume, so logging in or out in another activity is
        // reflected when the user returns.
        userInfo = AccountUtils.getUserByCache(mActivity);
        // Both id and account must be present because the account is sent as the userAccount
        // parameter. onClick checks only the id, so a user with an id but an empty account can
        // open entries while the header shows the logged-out state.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getId()) &&
                !TextUtils.isEmpty(userInfo.getAccount())) {
            getPersonDetailData(userInfo.getAccount());
        } else {
            mine_login.setText("登录/注册");
            // The default head icon goes straight into more_logo, rounded by GlideRoundTransform
            // with the same argument 100 that the server avatar uses.
            Glide.with(mActivity).load(R.mipmap.icon_head_nomal).asBitmap().fitCenter().
                    transform(new BitmapTransformation[]{new GlideRoundTransform(mActivity, 100)}).into(more_logo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Requests the profile for the given account. The progress dialog opened here is dismissed
     * first thing in each of the three callbacks.
     */
    private void getPersonDetailData(String tel) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("userAccount", tel);
        Log.e("ttt", "getPersonDetailData userAccount:" + tel);
        okHttpUtil.GetMD5ResponseBoolean("https://travel-portal.example/dsjapi/BaseUserInfoAPI/LoadBaseUserInfoByUserAccountApp",
                parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getPersonDetailData onSuccess:" + response);
                // A TypeToken is needed because Gson cannot recover the generic
                // SuperModel<UserInfoModel> type from a class literal.
                Type type = new TypeToken<SuperModel<UserInfoModel>>() {
                }.getType();
                SuperModel<UserInfoModel> userInfoModelSuperModel = new Gson().fromJson(response.toString(), type);
                // model is assigned before the null check, so a response with no result clears the
                // previously loaded profile.
                model = userInfoModelSuperModel.getResult();
                if (userInfoModelSuperModel.getResult() != null) {
                    // The profile is saved through AccountUtils before the header is updated, on
                    // each successful response that has a result.
                    AccountUtils.savePersonalData(mActivity.getApplicationContext(), model);

                    // An empty nickname falls back to the account. For example, a nickname of ""
                    // with the account 13800000000 shows 13800000000.
                    if (AHUtils.isEmpty(model.getNiickname())) {
                        mine_login.setText(model.getUserAccount());
                    } else {
                        mine_login.setText(model.getNiickname());
                    }
                    // The avatar is loaded only when the logo path is non-empty; otherwise
                    // more_logo keeps whatever it showed before, such as the default icon from an
                    // earlier logged-out resume.
                    if (!TextUtils.isEmpty(AdapterUtils.getString(model.getLogo()))) {
                        // The server returns the logo as a relative path, which is appended to the
                        // fixed image base.
                        String imgPath="https://travel-portal.example/dzsw/" + AdapterUtils.getString(model.getLogo());
                        Log.e("tag","imgPathy--->>"+imgPath);
                        // The bitmap goes into a SimpleTarget rather than the view, so
                        // onResourceReady must set it on more_logo by hand.
                        Glide.with(mActivity).load(imgPath).asBitmap().fitCenter().
                                transform(new BitmapTransformation[]{new GlideRoundTransform(mActivity, 100)}).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap resource, final GlideAnimation<? super Bitmap> glideAnimation) {
                                more_logo.setImageBitmap(resource);
                                // 数据加载完成，延时100ms再将布局无效化
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        more_logo.requestLayout();
                                        // sv_root must exist in mine_fragment, because this lookup
                                        // is used without a null check.
                                        mMineFragment.findViewById(R.id.sv_root).requestLayout();

                                    }
                                }, 100);
                            }
                        });
                        // This line only logs a URL built from a different base; it has no effect
                        // on what is displayed.
                        Log.e("hhh", "getPersonDetailData test picUrl:" + Uri.parse("http://image-cdn.example" + AdapterUtils.getString(model.getLogo())).toString());


                    }

                }

            }

            // The error body is parsed as JSON and its "Message" value is toasted. A body that is
            // not JSON, or that lacks that key, raises JSONException, which is printed, and no
            // toast appears.
            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network-level failure shows a generic retry toast, and the header keeps its
            // previous contents.
            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });

    }
}
