package com.ixriza.luanchuan.account;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Robolectric's (legacy) ImageDecoder reads images from streams, arrays and assets, but lacks the file-descriptor
 * form that Android 14 and later use for file and content URIs (ImageView.setImageURI): this reads the descriptor
 * as a stream.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 34)
public class ProfileImageDecoderShadow extends ShadowImageDecoder {

    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) throws IOException {
        return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
    }
}
