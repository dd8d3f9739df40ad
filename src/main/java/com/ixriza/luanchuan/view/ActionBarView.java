package com.ixriza.luanchuan.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixriza.luanchuan.R;

/**
 * 页面标题栏：a back button that closes the page, the page title in the middle and an optional
 * text button on the right (hidden until setRightText gives it a text).
 */
public class ActionBarView extends RelativeLayout {

    private TextView tv_title;
    /**
     * The right-hand button; its id is R.id.tv_right, so pages can tell its clicks apart.
     */
    public TextView tv_right;

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_action_bar, this, true);
        if (getBackground() == null) {
            setBackgroundResource(R.color.colorPrimary);
        }
        tv_title = (TextView) findViewById(R.id.action_bar_title);
        tv_right = (TextView) findViewById(R.id.tv_right);
        findViewById(R.id.action_bar_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Shows the right-hand button with this text.
     */
    public void setRightText(String text) {
        tv_right.setText(text);
        tv_right.setVisibility(VISIBLE);
    }

    /**
     * The right-hand button, for its click listener.
     */
    public View getRightMenu() {
        return tv_right;
    }
}
