/*
 * Exercises the logged-in user's order screens against canned server answers. The profile
 * shortcuts open UserBillActivity on a given tab, and each tab's list leads to order details,
 * payment, cancelling, the use page with codes or a QR page, receipt confirmation, refund and
 * review. Every test starts logged in through the @Before method, and most enter through
 * orders(position), which opens the bills screen on one tab and waits until list() sees loaded
 * orders. row() and innerRow() turn order and product indexes into views, skipping the refresh
 * header at adapter position 0.
 */
package com.ixriza.luanchuan.orders;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.EvaluateActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.OrderDetialActivity;
import com.ixriza.luanchuan.activity.ToUseActivity;
import com.ixriza.luanchuan.activity.UserBillActivity;
import com.ixriza.luanchuan.adapter.FragmentAdapter;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.wxapi.ApplyRefundActivity;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My orders by status, one order's details, cancel, the code to use, receipt, refund, review. */
public class OrdersTest extends AppTest {

    /** The order tabs in UserBillActivity's order; each lists LoadByApp.json's 8 orders (no server rules). */
    private static final String[] STATES = {"待支付", "待使用", "待使用", "待发货", "待收货", "交易完成", "退款待审核", "退款成功"};

    /**
     * Runs before each test so every order screen sees a logged-in user; the shortcut test clears
     * this again to check the logged-out path first.
     */
    @Before
    public void logIn() {
        logIn(USER);
    }

    @Test
    public void mineShortcutsOpenOrdersOnTheirTab() {
        // Logged out first: the shortcut must show the login toast and start no activity.
        AccountUtils.clearUserData(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.mine_fragment_bottom).performClick();
        // Drops the activities started so far, so the null check below sees only what the shortcut
        // itself started.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.mine_daishouhuo_layout).performClick();
        assertEquals("您暂未登录，请先执行登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        logIn();
        // The activity is taken through pause and resume after the login, so the shortcuts are
        // tried after a resume that follows the login.
        controller.pause().resume();
        // Shortcut i must open tab i + 1: the first gives position 1 and the fifth gives position
        // 5, while the all-orders row below opens tab 0.
        int[] shortcuts = {R.id.mine_pay_for_layout, R.id.mine_user_for_layout, R.id.mine_daifahuo_layout,
                R.id.mine_daishouhuo_layout, R.id.mine_comment_for_layout};
        for (int i = 0; i < shortcuts.length; i++) {
            main.findViewById(shortcuts[i]).performClick();
            Intent tab = shadowOf(main).getNextStartedActivity();
            assertEquals(UserBillActivity.class.getName(), tab.getComponent().getClassName());
            // A missing extra would read as the default 0, a value no shortcut is expected to
            // give.
            assertEquals(i + 1, tab.getIntExtra("position", 0));
        }
        main.findViewById(R.id.mine_all_order_rela).performClick();
        UserBillActivity bills = next(main, UserBillActivity.class);
        assertEquals(0, ((ViewPager) bills.findViewById(R.id.bill_viewpager)).getCurrentItem());
        XRecyclerView list = list(bills, 0);
        // On the all-orders tab, row i must carry status STATES[i], so the order of the canned
        // list is part of what is checked.
        for (int i = 0; i < STATES.length; i++) {
            assertEquals(STATES[i], text(row(list, i), R.id.tv_zhuangtai));
        }
        assertEquals("订单编号：20261216182233107", text(row(list, 0), R.id.tv_orderNo));
        assertEquals("龙潭峡景区管理处", text(row(list, 0), R.id.tv_dianpu_name));
    }

    @Test
    public void tappingAnOrderShowsItsDetails() {
        UserBillActivity bills = orders(0);
        // Takes order 3 on the all-orders tab; tapping its body area opens that order's details.
        row(list(bills, 0), 3).findViewById(R.id.fl_body).performClick();
        OrderDetialActivity detail = next(bills, OrderDetialActivity.class);
        assertEquals("20261215110520733", text(detail, R.id.dingdanbianhao));
        assertEquals("李青山", text(detail, R.id.shouhuoren_name));
        assertEquals("13800000000", text(detail, R.id.shouhuoren_phone));
        assertEquals("青峦县 城关镇 滨河路18号翠峰小区3号楼2单元501", text(detail, R.id.shouhuoren_address));
        // The total is shown with a yen sign and one decimal place.
        assertEquals("¥68.0", text(detail, R.id.pay_all_money));
        ListView products = (ListView) detail.findViewById(R.id.lv_list);
        assertEquals(1, products.getAdapter().getCount());
    }

    @Test
    public void cancellingAnUnpaidOrderAsksThenReloads() {
        // Tab 1: its first order offers cancel on the left button and payment on the right.
        UserBillActivity bills = orders(1);
        XRecyclerView list = list(bills, 1);
        View row = row(list, 0);
        assertEquals("取消订单", text(row, R.id.btn_item_left));
        row.findViewById(R.id.btn_item_right).performClick();
        // The payment screen is not followed with next(); the started intent is read directly for
        // its OrderId and money extras.
        Intent pay = shadowOf(bills).getNextStartedActivity();
        assertEquals(SelectPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("20261216182233107", pay.getStringExtra("OrderId"));
        assertEquals("140.0", pay.getStringExtra("money"));

        row.findViewById(R.id.btn_item_left).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认取消该订单吗？", ((TextView) confirm.findViewById(R.id.tips_content)).getText().toString());
        // Cancelling the dialog only closes it, and nothing is sent.
        confirm.findViewById(R.id.guadan_cancel).performClick();
        assertFalse(confirm.isShowing());

        // A second click opens a fresh dialog, and confirming it sends the cancel.
        row.findViewById(R.id.btn_item_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.guadan_sure).performClick();
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reload counts as done once adapter position 1 holds a view other than the row taken
        // earlier, meaning the list has rebuilt its rows.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null && list.findViewHolderForAdapterPosition(1).itemView != row);
    }

    @Test
    public void usingAPaidOrderShowsTicketsOrTheQrPage() {
        UserBillActivity bills = orders(2);
        XRecyclerView list = list(bills, 2);
        // The first product of order 0 leads to a use page with a ticket list; the first product
        // of order 1 leads to one that shows the QR page instead.
        innerRow(row(list, 0), 0).findViewById(R.id.order_detial_layout).performClick();
        ToUseActivity scenic = next(bills, ToUseActivity.class);
        ListView tickets = (ListView) scenic.findViewById(R.id.list_use);
        // Both the adapter and the verification code must have arrived before the ticket list is
        // checked.
        waitUntil(() -> tickets.getAdapter() != null && "LC2026121320170288".equals(text(scenic, R.id.txt_verification_code)));
        assertEquals(View.VISIBLE, tickets.getVisibility());
        assertEquals(2, tickets.getAdapter().getCount());
        // The first ticket's own code differs from the order's verification code shown above it.
        assertEquals("QL20261214000187", text(tickets.getAdapter().getView(0, null, tickets), R.id.txt_code));
        assertEquals(View.GONE, qrPage(scenic).getVisibility());

        innerRow(row(list, 1), 0).findViewById(R.id.order_detial_layout).performClick();
        ToUseActivity hotel = next(bills, ToUseActivity.class);
        waitUntil(() -> "LC2026121320170288".equals(text(hotel, R.id.txt_verification_code)));
        android.webkit.WebView qr = qrPage(hotel);
        assertEquals(View.VISIBLE, qr.getVisibility());
        // The QR page's URL carries the order's verification code as its ticketNo query.
        assertEquals("http://www.scenic-portal.example/dzsw/Qrcode/GetQrImgUrl?ticketNo=LC2026121320170288",
                shadowOf(qr).getLastLoadedUrl());
    }

    /**
     * The same receipt check runs from the all-orders tab here and from tab 4 below, because both
     * list the order with receipt confirmation at index 4.
     */
    @Test
    public void confirmingReceiptTellsTheServerAndReloads() {
        confirmsReceipt(0);
    }

    @Test
    public void confirmingReceiptOnTheWaitingForReceiptTabTellsTheServerAndReloads() {
        confirmsReceipt(4);
    }

    /** 确认收货 on the 4th order of this tab shows the server's message and reloads the list. */
    private static void confirmsReceipt(int tab) {
        UserBillActivity bills = orders(tab);
        XRecyclerView list = list(bills, tab);
        // Order index 4 is adapter position 5, which is the position watched below for the reload.
        View row = row(list, 4);
        assertEquals("确认收货", text(row, R.id.btn_item_right));
        row.findViewById(R.id.btn_item_right).performClick();
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> list.findViewHolderForAdapterPosition(5) != null && list.findViewHolderForAdapterPosition(5).itemView != row);
    }

    @Test
    public void refundAsksThenSendsTheReason() {
        // Tab 3: order 3 offers a refund on its left button.
        UserBillActivity bills = orders(3);
        View row = row(list(bills, 3), 3);
        assertEquals("申请退款", text(row, R.id.btn_item_left));
        row.findViewById(R.id.btn_item_left).performClick();
        ApplyRefundActivity refund = next(bills, ApplyRefundActivity.class);
        assertEquals("¥68.0", text(refund, R.id.total_refund));
        ListView products = (ListView) refund.findViewById(R.id.lv_list);
        assertEquals("青峦山核桃仁 500克", text(products.getAdapter().getView(0, null, products), R.id.product_name));

        ((EditText) refund.findViewById(R.id.refund_why)).setText("买重了");
        refund.findViewById(R.id.refund_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认提交退款申请？", ((TextView) confirm.findViewById(R.id.tips_content)).getText().toString());
        confirm.findViewById(R.id.guadan_cancel).performClick();
        assertFalse(refund.isFinishing());

        refund.findViewById(R.id.refund_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.guadan_sure).performClick();
        waitUntil(refund::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reviewNeedsStarsAndText() {
        // Tab 5: order 5 has its second product already reviewed and its first product still to
        // review.
        UserBillActivity bills = orders(5);
        View row = row(list(bills, 5), 5);
        assertEquals("已评价", text(innerRow(row, 1), R.id.commit_state));
        TextView review = (TextView) innerRow(row, 0).findViewById(R.id.commit_state);
        assertEquals("去评价", review.getText().toString());
        review.performClick();
        EvaluateActivity evaluate = next(bills, EvaluateActivity.class);
        assertEquals("农家豆腐宴", text(evaluate, R.id.product_name));

        // Submitting with no stars gives the rating prompt before the review text is ever checked.
        tap(evaluate, R.id.refund_btn);
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        tap(evaluate, R.id.box_4);
        tap(evaluate, R.id.box_2); // unticks the ticked box_2 and those after it
        int[] boxes = {R.id.box_1, R.id.box_2, R.id.box_3, R.id.box_4, R.id.box_5};
        for (int i = 0; i < boxes.length; i++) {
            // After the taps on box_4 and then box_2, only box_1 at index 0 stays ticked.
            assertEquals(i < 1, ((CheckBox) evaluate.findViewById(boxes[i])).isChecked());
        }
        // With a rating set but no text entered, the prompt changes to the one asking for content.
        tap(evaluate, R.id.refund_btn);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        ((EditText) evaluate.findViewById(R.id.refund_why)).setText("豆腐很嫩，分量足");
        tap(evaluate, R.id.refund_btn);
        waitUntil(evaluate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
    }

    /** UserBillActivity as MineFragment's shortcut opens it, the chosen tab's orders loaded. */
    private static UserBillActivity orders(int position) {
        // The position extra picks the starting tab, the same way the profile shortcuts set it.
        UserBillActivity bills = open(UserBillActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserBillActivity.class).putExtra("position", position));
        assertEquals(position, ((ViewPager) bills.findViewById(R.id.bill_viewpager)).getCurrentItem());
        // Called only for its wait, so the returned screen already shows the tab's orders.
        list(bills, position);
        return bills;
    }

    /** The order list of one tab, once the server's answer is on it. */
    private static XRecyclerView list(UserBillActivity bills, int position) {
        ViewPager pager = (ViewPager) bills.findViewById(R.id.bill_viewpager);
        // The tab's page is the view of the fragment the adapter returns for that position.
        ViewGroup page = (ViewGroup) ((FragmentAdapter) pager.getAdapter()).getItem(position).getView();
        // Tab 0 has its own list id; every other tab's page uses bill_daifukuan_list.
        XRecyclerView list = (XRecyclerView) page.findViewById(position == 0 ? R.id.bill_all_list : R.id.bill_daifukuan_list);
        // The adapter's count includes the refresh header, so the wait ends only once it counts
        // more than two items.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2);
        return list;
    }

    /** The row of the index-th order, scrolled into view (item 0 is the list's refresh header). */
    private static View row(XRecyclerView list, int index) {
        // Scrolling first lets a holder be created for a row outside the visible area; for
        // example, index 3 reads adapter position 4.
        list.scrollToPosition(index + 1);
        waitUntil(() -> list.findViewHolderForAdapterPosition(index + 1) != null);
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    /** The index-th product row of an order row. */
    private static View innerRow(View row, int index) {
        ListView products = (ListView) row.findViewById(R.id.lv_goods);
        // Waits until the inner ListView has laid out more than index children, and then takes the
        // child at that index.
        waitUntil(() -> products.getChildCount() > index);
        return products.getChildAt(index);
    }

    /** ToUseActivity's own QR page (each ticket row holds a WebView of the same id). */
    private static android.webkit.WebView qrPage(ToUseActivity use) {
        ViewGroup content = (ViewGroup) use.findViewById(R.id.list_use).getParent();
        // Only the parent's direct children are walked, stopping at the one with the QR page id.
        // The same id inside ticket rows is never reached, because those rows sit under list_use
        // rather than beside it.
        for (int i = 0; ; i++) {
            if (content.getChildAt(i).getId() == R.id.img_code) return (android.webkit.WebView) content.getChildAt(i);
        }
    }

    private static String text(android.app.Activity activity, int id) {
        // Both text helpers cast the found view to TextView and return its text as a String.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
