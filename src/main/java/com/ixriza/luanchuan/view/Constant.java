/*
 * Shared request codes for picture selection, the camera and a confirm dialog, plus one broadcast
 * action name.
 */
package com.ixriza.luanchuan.view;

public interface Constant {
    int SELECT_PICTURE = 49;
    int CAMERA_REQUEST_CODE = 50;
    int CONFIRMDIALOG = 51;

    String BROADCAST_DISAPPEAR_SIGN_DOWNLOAD_APP = "DISAPPEAR_SIGN_BROADCAST_RECEIVER_DOWNLOAD_APP";
}
