/*
 * Drives the profile flow end to end: it saves the example user as signed in, puts one picture in
 * the device's images, opens the profile from the Mine tab header, and checks the nickname and
 * account the server sends. It then picks that picture, confirms the crop, and waits for the
 * upload's result to arrive over EventBus. The Config applies the decoder shadow so ImageDecoder
 * can read images opened through file descriptors.
 */
package com.ixriza.luanchuan.account;

import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.PhotoCropActivity;
import com.ixriza.luanchuan.activity.UserMessageActivity;
import com.ixriza.luanchuan.eventbus.MessageEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My profile, opened from the Mine tab's header: the server's data, and a new avatar picked, cropped and uploaded. */
@Config(shadows = ProfileImageDecoderShadow.class)
public class ProfileTest extends AppTest {

    @Test
    public void profileShowsTheServerDataAndUploadsTheCroppedAvatar() throws Exception {
        // Saves the user before any screen is built, so every screen starts signed in.
        ProfileSteps.logIn();
        ProfileSteps.photosOnDevice("avatar2.png");
        Heard heard = new Heard();
        // Registered before the flow starts, so an upload message posted early is not missed; the
        // finally below always unregisters it.
        EventBus.getDefault().register(heard);
        try {
            MainActivity main = ProfileSteps.mineTab();
            main.findViewById(R.id.more_logo).performClick();
            UserMessageActivity profile = next(main, UserMessageActivity.class);
            TextView nickname = (TextView) profile.findViewById(R.id.user_message_nickname);
            // The nickname comes from a network answer, so it is polled instead of read right
            // after the screen opens.
            waitUntil(() -> "青山行者".equals(nickname.getText().toString()));
            assertEquals("13800000000", ((TextView) profile.findViewById(R.id.user_message_account)).getText().toString());

            profile.findViewById(R.id.user_message_logo_layout).performClick();
            ProfileSteps.pickPhotos(profile, 0);
            PhotoCropActivity crop = next(profile, PhotoCropActivity.class);
            waitUntil(() -> true);
            // The crop screen finishes on this tap, before the upload has answered, which is why
            // the message is awaited separately below.
            crop.findViewById(R.id.tv_right).performClick();
            assertTrue(crop.isFinishing());

            waitUntil(() -> !heard.messages.isEmpty());
            // The message joins a tag and the uploaded image's path with a comma; only the first
            // message is checked.
            assertEquals("person_head_up_success,/images/avatar2.png", heard.messages.get(0));
        } finally {
            EventBus.getDefault().unregister(heard);
        }
    }

    /** What EventBus delivers: SettingActivity reloads its avatar on these messages. */
    public static class Heard {
        /**
         * Filled by EventBus on the posting thread; the test reads it only after waitUntil has
         * seen it non-empty.
         */
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void on(MessageEventBus event) {
            messages.add(event.getMessage());
        }
    }
}
