/*
 * Crops an image given by URI and hands the result on by broadcast. onCreate loads the source
 * through initView, then makes the action bar's right menu crop the image and write it to a file
 * via CameraUtil. It then broadcasts an "updateAvatar" intent with the file's absolute path and
 * closes. A failure while writing shows a toast and keeps the screen open so the user can retry.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.utils.CameraUtil;
import com.ixriza.luanchuan.view.CropImageView;

import java.io.File;

public class PhotoCropActivity extends BaseActivity {

    private CropImageView cropImageView;
    private Uri mSourceUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_crop);
        initActionBar();
        actionBarView.setRightText("完成");

        // Loads the image before the listener exists, so the crop view holds the source by the
        // time a tap can reach it.
        initView();
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap bitmap=cropImageView.getCroppedImage();
                try {
                    File file=CameraUtil.writeBitmapFile(bitmap);
                    Intent intent=new Intent();
                    intent.setAction("updateAvatar");
                    intent.putExtra("filePath",file.getAbsolutePath());
                    Log.e("hhh","PhotoCropActivity filePath:"+file.getAbsolutePath());
                    sendBroadcast(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(PhotoCropActivity.this, "裁剪失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 初始化View控件
     */
    protected void initView() {
        // The launching intent must carry a "SOURCE_URI" parcelable. The URI is dereferenced on
        // the next line.
        mSourceUri = getIntent().getExtras().getParcelable("SOURCE_URI");
        Log.e("hhh","PhotoCropActivity initView mSourceUri:"+mSourceUri.toString());
        cropImageView=(CropImageView) findViewById(R.id.cropImageView);
        cropImageView.setImageURI(mSourceUri);
    }
}
