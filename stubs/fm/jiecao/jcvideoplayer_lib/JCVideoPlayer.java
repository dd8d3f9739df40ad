/* Stand-in for the JieCaoVideoPlayer library's JCVideoPlayer (no registry serves it): a VideoView with a
   thumbnail (ivThumb, which the app fills itself), a title line and a play button over it. Tapping the
   thumbnail plays the address given to setUp; release() stops playback and shows the thumbnail again. */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

public class JCVideoPlayer extends FrameLayout {

    public ImageView ivThumb;
    private final VideoView videoView;
    private final TextView titleView;
    private final ImageView playButton;
    private String url;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ivThumb = new ImageView(context);
        addView(ivThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(20, 10, 20, 10);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        OnClickListener play = new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        };
        ivThumb.setOnClickListener(play);
        playButton.setOnClickListener(play);
    }

    /** Takes a new video: any playback stops and the thumbnail shows until the next tap. */
    public void setUp(String url, String title) {
        release();
        this.url = url;
        titleView.setText(title);
    }

    public void setThumbImageViewScalType(ImageView.ScaleType scaleType) {
        ivThumb.setScaleType(scaleType);
    }

    public void release() {
        videoView.stopPlayback();
        ivThumb.setVisibility(VISIBLE);
        playButton.setVisibility(VISIBLE);
    }

    private void play() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ivThumb.setVisibility(GONE);
        playButton.setVisibility(GONE);
        videoView.setVideoPath(url);
        videoView.start();
    }
}
