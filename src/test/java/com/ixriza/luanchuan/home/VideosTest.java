/*
 * Opens the scenic video list from the home tab, picks one entry and checks its video screen. The
 * header player first holds the list's first video. Tapping another row loads that row's video
 * into the header and highlights the row's title. The playing path is read from the VideoView
 * found among the player's direct children.
 */
package com.ixriza.luanchuan.home;

import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.ScenicPlayActivity;
import com.ixriza.luanchuan.activity.homeactivity.BeautyDetailsActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Scenic videos, the header player playing the first video and a row switching it. */
public class VideosTest extends AppTest {

    @Test
    public void headerPlaysTheFirstVideoAndARowSwitchesIt() {
        MainActivity main = Screens.homeTab();
        Screens.home(main).findViewById(R.id.scenery_play).performClick();
        ScenicPlayActivity list = next(main, ScenicPlayActivity.class);
        assertEquals("美景直播", Screens.title(list));
        Screens.waitFor(list, "老君山金顶直播");
        Screens.tap(list, "鸡冠洞溶洞直播");
        BeautyDetailsActivity videos = next(list, BeautyDetailsActivity.class);
        // The chosen entry's id travels to the video screen as the Id extra.
        assertEquals("92", videos.getIntent().getStringExtra("Id"));

        JCVideoPlayer player = (JCVideoPlayer) videos.findViewById(R.id.jc_player);
        // The header shows the first video's title only once the server's list has arrived, and
        // only then is its thumbnail clicked.
        waitUntil(() -> Screens.find(player, "金顶云海") != null);
        player.ivThumb.performClick();
        assertEquals("http://www.tour.example/dsjapi/Upload/video/jinding-yunhai.mp4", playing(player));

        View rows = videos.findViewById(R.id.list_beauty);
        Screens.tap(rows, "十里画屏栈道");
        assertNotNull(Screens.find(player, "十里画屏栈道"));
        // Switching rows brings the thumbnail back, so a second click is needed to play the new
        // video.
        assertEquals(View.VISIBLE, player.ivThumb.getVisibility());
        player.ivThumb.performClick();
        assertEquals("http://www.tour.example/dsjapi/Upload/video/shili-huaping.mp4", playing(player));
        // the tapped row is the one marked, once the list has redrawn
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(videos.getResources().getColor(R.color.home_tv_green), Screens.find(rows, "十里画屏栈道").getCurrentTextColor());
        assertEquals(videos.getResources().getColor(R.color.black), Screens.find(rows, "金顶云海").getCurrentTextColor());
    }

    /**
     * Scans only the player's direct children; it returns null when no VideoView has been added
     * yet, which makes the caller's assertEquals fail.
     */
    private static String playing(JCVideoPlayer player) {
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof VideoView) {
                return Shadows.shadowOf((VideoView) player.getChildAt(i)).getVideoPath();
            }
        }
        return null;
    }
}
