/*
 * Drives the address screens end to end from a signed-in Mine tab. Each test opens AddressActivity
 * and waits for the two rows it loads, then taps views and checks toasts, dialogs, finishing
 * activities and the request bodies found in the log. Helpers find rows by position, read
 * TextViews and poll for a toast, because save and delete answers arrive asynchronously. The last
 * test enters the list from an order instead. There, tapping a row returns the chosen AddressBean
 * as the activity result, and the test hands that result back to the order screen itself.
 */
package com.ixriza.luanchuan.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixriza.luanchuan.AppTest;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.AddAddressActivity;
import com.ixriza.luanchuan.activity.AddressActivity;
import com.ixriza.luanchuan.activity.LvYouProductActivity;
import com.ixriza.luanchuan.activity.MainActivity;
import com.ixriza.luanchuan.activity.OrderFillActivity;
import com.ixriza.luanchuan.bean.AddressBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My delivery addresses from the Mine tab: list, default, delete, add and edit with the city picker; and choosing one for an order. */
public class AddressTest extends AppTest {

    /**
     * Every test here needs a session, because the Mine entries other than About refuse to open
     * without one, as MineTest shows.
     */
    @Before
    public void signIn() throws Exception {
        ProfileSteps.logIn();
    }

    /** AddressActivity as the Mine tab opens it (label 2), its two addresses shown. */
    private static AddressActivity addressesFromMine() {
        MainActivity main = ProfileSteps.mineTab();
        main.findViewById(R.id.mine_score_mine_rela).performClick();
        AddressActivity addresses = next(main, AddressActivity.class);
        ListView list = (ListView) addresses.findViewById(R.id.address_list);
        // Waiting for exactly two children means the load has answered and been laid out; reading
        // rows earlier would see an empty list.
        waitUntil(() -> list.getChildCount() == 2);
        return addresses;
    }

    /**
     * getChildAt counts shown child views, not adapter items, so a position equals the adapter
     * position only while the list sits at its top, as it does in these tests.
     */
    private static View row(Activity addresses, int position) {
        return ((ListView) addresses.findViewById(R.id.address_list)).getChildAt(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void toast(String text) {
        // Polls instead of asserting once, since success toasts appear only after the asynchronous
        // reply is handled.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listSetsTheDefaultAndDeletesAfterConfirming() {
        AddressActivity addresses = addressesFromMine();
        assertEquals("收货人：李青山", text(row(addresses, 0), R.id.address_name));
        assertEquals("收货地址：青峦县 城关镇滨河路18号翠峰小区3号楼2单元501", text(row(addresses, 0), R.id.address_detail));
        assertTrue(((CheckBox) row(addresses, 0).findViewById(R.id.address_ck)).isChecked());
        assertFalse(((CheckBox) row(addresses, 1).findViewById(R.id.address_ck)).isChecked());

        // In the Mine-tab mode (label 2), tapping a row must not finish the screen; in
        // anOrderGetsTheAddressChosen the same tap returns a result.
        row(addresses, 0).findViewById(R.id.add_item).performClick();
        assertFalse("from the Mine tab a tap chooses nothing", addresses.isFinishing());

        ListView list = (ListView) addresses.findViewById(R.id.address_list);
        // Making row 1 the default moves the flag: afterwards item 1 is common and item 0 no
        // longer is.
        row(addresses, 1).findViewById(R.id.ll_address_nor).performClick();
        assertTrue(((AddressBean) list.getAdapter().getItem(1)).isSetCommon());
        assertFalse(((AddressBean) list.getAdapter().getItem(0)).isSetCommon());
        toast("操作成功");

        // Delete is tried twice. Cancel must only close the dialog, and only the second, confirmed
        // attempt produces the delete toast.
        row(addresses, 0).findViewById(R.id.addressi_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认删除？", text(confirm.getWindow().getDecorView(), R.id.tips_content));
        confirm.findViewById(R.id.guadan_cancel).performClick();
        assertFalse(confirm.isShowing());
        row(addresses, 0).findViewById(R.id.addressi_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.guadan_sure).performClick();
        toast("删除成功");
    }

    @Test
    public void addRefusesWhatIsMissingThenSavesThePickedRegion() {
        AddressActivity addresses = addressesFromMine();
        // Counts the list loads logged so far, so the end of the test can wait for exactly one
        // more: the reload after saving.
        int loads = ProfileSteps.logged("jhl", "address onSuccess:").size();
        addresses.findViewById(R.id.address_bottom_layout).performClick();
        AddAddressActivity add = next(addresses, AddAddressActivity.class);
        assertEquals("添加收货地址", text(add.findViewById(R.id.actionBarRoot), R.id.action_bar_title));
        assertEquals(View.GONE, add.findViewById(R.id.edit_delete).getVisibility());

        // Each tap of save refuses the first field still wrong, in this order: name, phone
        // present, phone well formed (ten digits is refused, eleven passes), region, detail.
        // Fixing one field moves the refusal on to the next.
        View save = add.findViewById(R.id.baocun_address);
        save.performClick();
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_shouhuoren)).setText("王小溪");
        save.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("1390000000");
        save.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000000");
        save.performClick();
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.add_address_diqu_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is confirmed without scrolling, so whatever entries it shows first become the
        // region checked on the next line.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertFalse(picker.isShowing());
        assertEquals("陕西省西安市雁塔区", text(add.getWindow().getDecorView(), R.id.add_address_diqu_tv));
        save.performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_xiangxi_address)).setText("小寨东路1号");
        save.performClick();
        toast("地址添加成功!");
        assertTrue(add.isFinishing());
        // The request body is logged under tag jhl. The last entry is the one just sent, and it
        // must carry the picked region, the detail and the signed-in user's id.
        List<String> sent = ProfileSteps.logged("jhl", "tmpObj :");
        String address = sent.get(sent.size() - 1);
        assertTrue(address, address.contains("\"Location\":\"陕西省西安市雁塔区\"") && address.contains("\"AddressDetails\":\"小寨东路1号\"")
                && address.contains("\"UserId\":\"5d1f6e2a-8c3b-4a7e-9f10-2b6c8d4e0a13\""));
        waitUntil(() -> ProfileSteps.logged("jhl", "address onSuccess:").size() == loads + 1);
    }

    @Test
    public void editKeepsTheAddressAndDeletesIt() {
        AddressActivity addresses = addressesFromMine();
        // Editing opens the same AddAddressActivity prefilled from row 1; unlike adding, its title
        // differs and the delete button is visible.
        row(addresses, 1).findViewById(R.id.edit_address).performClick();
        AddAddressActivity edit = next(addresses, AddAddressActivity.class);
        assertEquals("编辑收货地址", text(edit.findViewById(R.id.actionBarRoot), R.id.action_bar_title));
        assertEquals("李青山", text(edit.getWindow().getDecorView(), R.id.et_shouhuoren));
        assertEquals("青峦县 石门镇", text(edit.getWindow().getDecorView(), R.id.add_address_diqu_tv));
        ((EditText) edit.findViewById(R.id.et_xiangxi_address)).setText("景区路10号");
        edit.findViewById(R.id.baocun_address).performClick();
        toast("地址编辑成功!");
        assertTrue(edit.isFinishing());
        // The edit logs its body under tag "tag", not jhl as adding does; the Id field ties the
        // save to the existing address.
        List<String> sent = ProfileSteps.logged("tag", "tmpObj :");
        String address = sent.get(sent.size() - 1);
        assertTrue(address, address.contains("\"Id\":\"AD9002\"") && address.contains("\"AddressDetails\":\"景区路10号\""));

        // The edit screen is opened a second time to reach the delete button, which only edit mode
        // shows.
        row(addresses, 1).findViewById(R.id.edit_address).performClick();
        AddAddressActivity again = next(addresses, AddAddressActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.edit_delete).getVisibility());
        again.findViewById(R.id.edit_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.guadan_sure).performClick();
        toast("删除成功");
        assertTrue(again.isFinishing());
    }

    @Test
    public void anOrderGetsTheAddressChosen() {
        // The product screen is given an id and an image extra; the comma-separated value lists
        // two images.
        Intent product = new Intent().putExtra("id", "G4001").putExtra("img", "images/goods1.png,images/goods2.png");
        LvYouProductActivity detail = open(LvYouProductActivity.class, product.setClass(ProfileSteps.app(), LvYouProductActivity.class));
        // Waits until the product request has answered once before tapping buy.
        waitUntil(() -> ProfileSteps.logged("jhl", "Bill2QuanBu onSuccess").size() == 1);
        detail.findViewById(R.id.lijigoumai).performClick();
        OrderFillActivity order = next(detail, OrderFillActivity.class);
        // The order prefills the default address, row 0 of the list, showing only its detail part.
        waitUntil(() -> "收货地址：滨河路18号翠峰小区3号楼2单元501".equals(text(order.getWindow().getDecorView(), R.id.receive_address)));

        order.findViewById(R.id.change_receive_address).performClick();
        // The pending request is peeked before next takes the started intent, because
        // receiveResult needs that same intent to match the request.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(order).peekNextStartedActivityForResult();
        AddressActivity addresses = next(order, AddressActivity.class);
        waitUntil(() -> ((ListView) addresses.findViewById(R.id.address_list)).getChildCount() == 2);
        row(addresses, 1).findViewById(R.id.add_item).performClick();
        assertTrue(addresses.isFinishing());
        ShadowActivity chosen = Shadows.shadowOf(addresses);
        assertEquals("AD9002", ((AddressBean) chosen.getResultIntent().getSerializableExtra("receiver_info")).getId());
        // The result is delivered to the order screen by hand through receiveResult, with the code
        // and intent that the address screen set.
        Shadows.shadowOf(order).receiveResult(request.intent, chosen.getResultCode(), chosen.getResultIntent());
        // The order now shows row 1's address, so the chosen bean replaced the default.
        assertEquals("收货地址：景区路8号青峦山居度假酒店前台代收", text(order.getWindow().getDecorView(), R.id.receive_address));
    }

    /** The view under root showing exactly this text. */
    private static View withText(View root, String text) {
        // Searches the tree depth first and returns the first match in child order, or null if
        // none matches. The picker test uses it to find the confirm button by its label.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
