/*
 * Writes bitmaps as JPEG files into the AHDownload folder, using FileUtils.createFile. The file
 * name is built once, when the class loads, so createImageFile, getImageFile and writeBitmapFile
 * all use the same path for the life of the process. Each new write replaces the previous file.
 */
package com.ixriza.luanchuan.utils;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraUtil {

    /**
     * getTime yields a 14-digit yyyyMMddHHmmss stamp, so the name is "T", then those digits, then
     * RandomCode.getSecurityCode(), then ".jpg".
     */
    private static  String name = "T"+getTime()+RandomCode.getSecurityCode()+ ".jpg";

    public static File createImageFile(){
        File image=null;
        try {
            image= FileUtils.createFile("AHDownload", name);
            if(image!=null&&image.exists()){
                image.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    public static File getImageFile() {
        File image=null;
        try {
            image= FileUtils.createFile("AHDownload", name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
    public static File writeBitmapFile(Bitmap bitmap) throws Exception {
        File file=createImageFile();
        // createFile returns null when external storage is not mounted, and that case is turned
        // into an IOException here.
        if (file == null) {
            throw new IOException("External storage not available");
        }
        file.createNewFile();
        //write the bytes in file
        FileOutputStream bmpFile = new FileOutputStream(file);

        // Quality 100 is the highest JPEG quality setting, so the file size depends on the bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bmpFile);
        bmpFile.flush();
        bmpFile.close();
        Log.d("s7s7s7s44s",file.length()+"");
        return file;
    }

    public static String getTime() {
        Date date = new Date();// 取时间
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

        String time = format.format(date);// new Date()为获取当前系统时间
        return time;
    }

}
