/*
 * Tests the complaint and suggestion forms, the two fragments of ProposalActivity, opened from a
 * signed-in Mine tab with ProfileImageDecoderShadow installed. Each test picks an industry from a
 * popup filled by a server request, types fields, picks photos that upload one by one, and sends.
 * The sent form is then read back from the fragment's own log line. Helpers poll logs, popups and
 * toasts, because uploads, industry lists and send replies all arrive asynchronously.
 */
package com.ixriza.luanchuan.account;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.ProposalActivity;
import com.ixriza.luanchuan.fragment.AdviseFragment;
import com.ixriza.luanchuan.fragment.ComplainFragmnet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Complaints and suggestions from the Mine tab: the industry list from the server, photos picked and uploaded, the form sent. */
@Config(shadows = ProfileImageDecoderShadow.class)
public class ComplaintTest extends AppTest {

    /**
     * Each uploaded photo comes back as this path in these tests, so two photos read as this value
     * twice.
     */
    private static final String PHOTO = "/zhjg/Upload/Complaint/20240512/complaint-photo.png";
    private ProposalActivity proposal;

    @Before
    public void openComplaints() throws Exception {
        ProfileSteps.butterKnifeTakesClicks();
        ProfileSteps.logIn();
        MainActivity main = ProfileSteps.mineTab();
        main.findViewById(R.id.mine_advise_forus_rela).performClick();
        proposal = next(main, ProposalActivity.class);
    }

    /**
     * Finds a form by fragment type among the fragments the activity holds, and fails the test
     * instead of returning null when that type is absent.
     */
    private View form(Class<? extends Fragment> type) {
        for (Fragment fragment : proposal.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String toastAfterTapping(View button) {
        tap(button);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the form's industry list (from the server) and picks the one at this place. */
    private static void pickIndustry(View form, int place) {
        // The popup shown before the tap is remembered, so the wait ends only when a new popup,
        // the industry list, has taken its place.
        PopupWindow before = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(form.findViewById(R.id.btn_select_t));
        waitUntil(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView industries = (ListView) menu.getContentView().findViewById(R.id.xl_drop_menu);
        // place indexes the six industries: place 1 is the hotel entry, sent as code jdzs, and
        // place 0 is sent as jqjd.
        assertEquals(6, industries.getAdapter().getCount());
        industries.performItemClick(null, place, place);
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Waits until the form's photo uploads (to this host) have answered and been taken in. */
    private static void uploaded(int photos, String host) {
        // The count covers the whole test, so photos is a running total, not the uploads of this
        // pick alone.
        waitUntil(() -> ProfileSteps.logged("tag", "updateload-onSuccess").size() == photos);
        ProfileSteps.callsDone(host);
    }

    /** A field of the form last sent, as the fragment logged it (a HashMap's "{name=value, ...}"). */
    private static String sent(String name) {
        List<String> forms = ProfileSteps.logged("tag", "toGo  params");
        String form = forms.get(forms.size() - 1);
        form = form.substring(form.indexOf('{') + 1, form.lastIndexOf('}'));
        for (String field : form.split(", ")) {
            if (field.startsWith(name + "=")) return field.substring(name.length() + 1);
        }
        throw new AssertionError(name + " not sent: " + form);
    }

    @Test
    public void complaintWithTwoPhotosIsSent() throws Exception {
        // Two images are put on the device first; pickPhotos later chooses them by index.
        ProfileSteps.photosOnDevice("food1.png", "goods1.png");
        View form = form(ComplainFragmnet.class);
        pickIndustry(form, 1);
        assertEquals("酒店住宿", ((TextView) form.findViewById(R.id.btn_select_t)).getText().toString());
        type(form, R.id.edit_name, "青峦山居度假酒店");
        type(form, R.id.edit_complain, "入住时热水一直不热，前台答应处理后无人跟进。");
        type(form, R.id.edit_phone, "13800000000");
        type(form, R.id.edit_people, "李青山");

        // Until a photo is picked, the second slot is hidden. After two are picked, slots two and
        // three show and four stays hidden, so only the next empty slot is revealed.
        assertEquals(View.GONE, form.findViewById(R.id.image_two).getVisibility());
        tap(form.findViewById(R.id.image_one));
        ProfileSteps.pickPhotos(proposal, 0, 1);
        assertNotNull(((ImageView) form.findViewById(R.id.image_two)).getDrawable());
        assertEquals(View.VISIBLE, form.findViewById(R.id.image_three).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.image_four).getVisibility());
        // Both uploads must have answered before sending, so that their paths are in ImgList.
        uploaded(2, "www.tourism-portal.example");

        tap(form.findViewById(R.id.btn_complain));
        waitUntil(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(proposal.isFinishing());
        // Industry place 1 is sent as its code, and Types carries the kind of form.
        assertEquals("jdzs", sent("ComplanitType"));
        assertEquals(PHOTO + "," + PHOTO, sent("ImgList"));
        assertEquals("投诉", sent("Types"));
        assertEquals("青峦山居度假酒店", sent("ComplanitObject"));
        assertEquals("13800000000", sent("ComplanitAccount"));
    }

    @Test
    public void suggestionSendsEachPhotoOnceWhenPickedAgain() throws Exception {
        ProfileSteps.photosOnDevice("food1.png", "goods1.png");
        tap(proposal.findViewById(R.id.btn_advise));
        View form = form(AdviseFragment.class);
        pickIndustry(form, 0);
        type(form, R.id.edit_advise, "建议景区增加直饮水点。");
        type(form, R.id.edit_phone, "13800000000");

        tap(form.findViewById(R.id.image_one));
        ProfileSteps.pickPhotos(proposal, 0);
        uploaded(1, "www.service-portal.example");
        tap(form.findViewById(R.id.image_two));
        ProfileSteps.pickPhotos(proposal, 1);
        // A running total of 3 means the second pick logged two uploads, yet the sent ImgList
        // still holds just two paths, one per photo.
        uploaded(3, "www.service-portal.example");

        tap(form.findViewById(R.id.btn_advise));
        waitUntil(() -> "建议成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(proposal.isFinishing());
        assertEquals(PHOTO + "," + PHOTO, sent("ImgList"));
        assertEquals("建议", sent("Types"));
        assertEquals("jqjd", sent("ComplanitType"));
    }

    @Test
    public void formsRefuseAMissingIndustryTargetOrContentAndABadPhone() {
        View complaint = form(ComplainFragmnet.class);
        View send = complaint.findViewById(R.id.btn_complain);
        assertEquals("请选择行业类型", toastAfterTapping(send));
        pickIndustry(complaint, 2);
        assertEquals("请输入投诉对象", toastAfterTapping(send));
        type(complaint, R.id.edit_name, "农家乐");
        assertEquals("请输入投诉内容", toastAfterTapping(send));
        type(complaint, R.id.edit_complain, "菜价与菜单不符。");
        // Eleven digits that start with 12 are still refused, so the phone check looks at more
        // than length.
        type(complaint, R.id.edit_phone, "12800000000");
        assertEquals("请输入正确的手机号", toastAfterTapping(send));

        tap(proposal.findViewById(R.id.btn_advise));
        View suggestion = form(AdviseFragment.class);
        View advise = suggestion.findViewById(R.id.btn_advise);
        assertEquals("请选择行业类型", toastAfterTapping(advise));
        pickIndustry(suggestion, 3);
        assertEquals("请输入投诉内容", toastAfterTapping(advise));
        type(suggestion, R.id.edit_advise, "希望多开几条旅游专线。");
        // Ten digits, one short, is refused.
        type(suggestion, R.id.edit_phone, "1380000000");
        assertEquals("请输入正确的手机号", toastAfterTapping(advise));
        // No form log line at all shows that none of these taps reached sending.
        assertTrue(ProfileSteps.logged("tag", "toGo  params").isEmpty());
    }
}
