/*
 * Checks the 旅游服务 page: category tiles, policies, investment entries, jobs and talent. Each test
 * calls serviceTab with the page's label, taps entries on the tab, and checks with started the
 * list screen and extras that each tap asks for. started only takes the intent, so the last intent
 * is then passed to open to create the list, whose row leads on to details. On the XRecyclerView
 * list screens, rows are read from position 1 because position 0 is the refresh header.
 */
package com.ixriza.luanchuan.service;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.RecruitListActivity;
import com.ixriza.luanchuan.activity.WebViewActivity;
import com.ixriza.luanchuan.activity.regionservice.InvestDetailsActivity;
import com.ixriza.luanchuan.activity.regionservice.InvestmentListActivity;
import com.ixriza.luanchuan.activity.regionservice.JobDetailsActivity;
import com.ixriza.luanchuan.activity.regionservice.NetworkSchoolDetailsActivity;
import com.ixriza.luanchuan.activity.regionservice.PersonnelListActivity;
import com.ixriza.luanchuan.activity.regionservice.TourismTypeListActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Service tab's 旅游服务 page (TourismServiceFragment): categories, policies, investment,
 * jobs and talent. The list screens show an XRecyclerView, whose position 0 is its refresh header.
 */
public class TourismServiceTest extends ServiceTabTest {

    /** The ten category tiles, shown panel by panel through the 更多 buttons, open the list of their type; a row opens its details. */
    @Test
    public void categoryTilesOpenTheirListAndARowItsDetails() {
        serviceTab(R.id.service_tab_lvyou);
        // Each three-element row holds a tile id, the type extra and the title extra. Each
        // one-element row is a 更多 button that reveals the next panel of tiles.
        Object[][] taps = {
                {R.id.id_img_pxrz, "pxrz", "培训认证"}, {R.id.id_img_jqjd, "jqjd", "景区景点"}, {R.id.id_img_jdkz, "jdkz", "酒店客栈"},
                {R.id.id_img_map},
                {R.id.id_img_cyms, "cyms", "餐饮美食"}, {R.id.id_img_dyrc, "dyrc", "导游人才"}, {R.id.id_img_lxs, "lxs", "旅行社"},
                {R.id.id_img_map1},
                {R.id.id_img_njl, "njl", "农家乐"}, {R.id.id_img_lyqy, "lyqy", "旅游企业"}, {R.id.id_img_xxyl, "xxyl", "休闲娱乐"},
                {R.id.id_img_map2},
                {R.id.id_img_qt, "qt", "其他"}};
        // This keeps the intent of the last tile tapped, 其他, so the list opened after the loop is
        // of type qt.
        Intent intent = null;
        for (Object[] tap : taps) {
            View tile = tab.findViewById((Integer) tap[0]);
            // A tile on a later panel is only shown if the preceding 更多 button was tapped, so this
            // assertion also checks the panel switching.
            assertTrue(tile.isShown());
            tap(tile);
            // One-element rows start no screen, so there is no intent to check for them.
            if (tap.length > 1) {
                intent = started(main, TourismTypeListActivity.class);
                assertEquals(tap[1], intent.getStringExtra("type"));
                assertEquals(tap[2], intent.getStringExtra("title"));
            }
        }
        TourismTypeListActivity list = open(TourismTypeListActivity.class, intent);
        assertEquals("其他", title(list));
        // Position 1 is the first data row, because the header takes position 0.
        View first = row((RecyclerView) list.findViewById(R.id.bill_all_list), 1);
        assertEquals("导游人员年度培训报名通知", text(first, R.id.id_name));
        assertEquals("2024-03-20", text(first, R.id.id_time_text));
        tap(first.findViewById(R.id.root_layout));
        NetworkSchoolDetailsActivity details = next(list, NetworkSchoolDetailsActivity.class);
        // The details title is 网校, a dash, then the row's name.
        assertEquals("网校-导游人员年度培训报名通知", title(details));
        assertEquals("栾川县旅游协会", text(details.getWindow().getDecorView(), R.id.id_name_official));
        assertEquals("2024-03-20", text(details.getWindow().getDecorView(), R.id.id_time_text));
    }

    /** A policy row opens the web page with its title and its content. */
    @Test
    public void policyRowOpensItsText() {
        serviceTab(R.id.service_tab_lvyou);
        // This tab list has no header, so its first entry is position 0.
        View first = row((RecyclerView) tab.findViewById(R.id.service_notice_rc), 0);
        assertEquals("关于促进乡村旅游高质量发展的若干措施", text(first, R.id.itme_name));
        tap(first.findViewById(R.id.root_layout));
        WebViewActivity page = next(main, WebViewActivity.class);
        assertEquals("关于促进乡村旅游高质量发展的若干措施", title(page));
        String html = Shadows.shadowOf((WebView) page.findViewById(R.id.web_view_content)).getLastLoadData().data;
        // Passing html as the message prints the loaded content if the phrase is missing.
        assertTrue(html, html.contains("对评定为星级的乡村民宿给予一次性奖励"));
    }

    /** The six investment entries open the list of their type and subtype; a row opens its details. */
    @Test
    public void investmentEntriesOpenTheirListAndARowItsDetails() {
        serviceTab(R.id.service_tab_lvyou);
        // Each row holds the layout id, the type, the subtype and the title. The first four
        // entries share type zsfl and the last two share tzfl.
        Object[][] entries = {
                {R.id.enterprise_layout, "zsfl", "qyzs", "企业招商"}, {R.id.state_layout, "zsfl", "zfzs", "政府招商"},
                {R.id.campus_layout, "zsfl", "yqzs", "园区招商"}, {R.id.business_layout, "zsfl", "syzs", "商业招商"},
                {R.id.production_layout, "tzfl", "scxtz", "生产性投资"}, {R.id.nonproductive_layout, "tzfl", "fscxtz", "非生产性投资"}};
        Intent intent = null;
        for (Object[] entry : entries) {
            tap(tab.findViewById((Integer) entry[0]));
            // Each tap must start the list screen. started removes that intent, so the next
            // iteration reads a fresh one.
            intent = started(main, InvestmentListActivity.class);
            assertEquals(entry[1], intent.getStringExtra("AttractInvestmentType"));
            assertEquals(entry[2], intent.getStringExtra("AttractInvestmentTypeSub"));
            assertEquals(entry[3], intent.getStringExtra("title"));
        }
        // Opened with the last entry's intent, so the list shows 非生产性投资.
        InvestmentListActivity list = open(InvestmentListActivity.class, intent);
        assertEquals("非生产性投资", title(list));
        View first = row((RecyclerView) list.findViewById(R.id.bill_all_list), 1);
        assertEquals("伊河沿岸生态旅游项目招商", text(first, R.id.itme_name));
        tap(first.findViewById(R.id.root_layout));
        InvestDetailsActivity details = next(list, InvestDetailsActivity.class);
        // The details title is the list's title followed by 详情.
        assertEquals("非生产性投资详情", title(details));
        assertEquals("伊河沿岸生态旅游项目招商", filled(details, R.id.id_title_text));
        assertEquals("2024-02-20", text(details.getWindow().getDecorView(), R.id.id_time_text));
        // The count is shown with the 点赞 prefix and no separator.
        assertEquals("点赞96", text(details.getWindow().getDecorView(), R.id.id_laud_number));
        assertTrue("the detail's picture is shown", details.findViewById(R.id.item_lost_img).isShown());
    }

    /** A job opens its details, whose number asks before dialling; the talent list shows each person. */
    @Test
    public void jobDetailsCallAfterConfirmAndTalentListShows() {
        serviceTab(R.id.service_tab_lvyou);
        tap(tab.findViewById(R.id.new_clue_layout));
        RecruitListActivity jobs = next(main, RecruitListActivity.class);
        assertEquals("找工作", title(jobs));
        // Row 1 is read because the refresh header takes position 0.
        View first = row((RecyclerView) jobs.findViewById(R.id.bill_all_list), 1);
        assertEquals("景区讲解员", text(first, R.id.id_name));
        assertEquals("3-5k", text(first, R.id.id_distance));
        tap(first.findViewById(R.id.root_layout));
        JobDetailsActivity job = next(jobs, JobDetailsActivity.class);
        // filled waits for the server to fill the name, and the other fields are read after it.
        assertEquals("景区讲解员", filled(job, R.id.id_name));
        assertEquals("不限", text(job.getWindow().getDecorView(), R.id.jingy_text));
        assertEquals("王女士:", text(job.getWindow().getDecorView(), R.id.id_name_text));
        // The number on this screen is in id_tel_text, not id_tell_text as on the Service lists.
        callConfirmed(job, R.id.id_tel_text, "0379-66002001");

        // tab is still main's fragment view, so the talent list is started from main.
        tap(tab.findViewById(R.id.id_personnel_rlayout));
        PersonnelListActivity talent = next(main, PersonnelListActivity.class);
        assertEquals("招人才", title(talent));
        RecyclerView people = (RecyclerView) talent.findViewById(R.id.bill_all_list);
        View woman = row(people, 1);
        assertEquals("姓名：张晓", text(woman, R.id.id_content_text));
        assertEquals("性别：女", text(woman, R.id.id_sex_text));
        assertEquals("学历：大专", text(woman, R.id.id_education_text));
        // Row 2 is checked too, so the test does not pass with every row showing the first
        // person's data.
        assertEquals("性别：男", text(row(people, 2), R.id.id_sex_text));
    }
}
