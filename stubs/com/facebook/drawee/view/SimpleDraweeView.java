/* Stand-in for Fresco's SimpleDraweeView (Fresco's native parts are left out): an ImageView whose
   setImageURI loads the picture from its address with Glide. */
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        // Like Fresco, the load is not bound to the activity's life, so an answer that comes after the
        // screen has closed does no harm.
        Glide.with(getContext().getApplicationContext()).load(uri).into(this);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString != null ? Uri.parse(uriString) : null);
    }
}
