package com.ixriza.luanchuan.cart;

import android.content.Intent;
import android.os.Bundle;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.app.MyApplication;
import com.ixriza.luanchuan.utils.PreferencesUtil;
import com.ixriza.luanchuan.wxapi.SelectPayActivity;
import com.ixriza.luanchuan.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Paying an order through the SwiftPass gateway (which answers unpaid here), and the result WeChat hands back. */
public class PayTest extends CartHelp {

    /** What SelectPayActivity logs of the XML it posts to the gateway. */
    private static final String ENTITY = "doInBackground, entity = ";

    @Test
    public void wechatAndAlipayAskTheGatewayWithASignedRequestAndShowItUnpaid() throws Exception {
        // as the cart checkouts open it
        SelectPayActivity pay = open(SelectPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectPayActivity.class)
                .putExtra("money", "180.0").putExtra("body", "青峦山景区管理处").putExtra("OrderId", "20261217103015826"));
        assertEquals("20261217103015826", PreferencesUtil.getData(pay, "ids_order", ""));

        int[] buttons = {R.id.wechatPay, R.id.aliPay};
        for (int i = 0; i < buttons.length; i++) {
            pay.findViewById(buttons[i]).performClick();
            final int asked = i + 1;
            waitUntil(() -> logged(ENTITY).size() == asked);
            Map<String, String> request = fields(logged(ENTITY).get(i));
            assertEquals("unified.trade.pay", request.get("service"));
            assertEquals("20261217103015826", request.get("out_trade_no"));
            assertEquals("18000", request.get("total_fee"));
            assertEquals("青峦山景区管理处", request.get("body"));
            assertEquals(MyApplication.mch_id, request.get("mch_id"));
            assertEquals(MyApplication.app_id, request.get("sub_appid"));
            assertEquals("http://www.travelpay.example/dzsw/PayWFT/Notice/Index", request.get("notify_url"));
            assertEquals(md5Sign(request), request.get("sign"));

            // the gateway answers NOTPAY
            waitUntil(() -> "获取prepayid失败".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
            assertFalse(pay.isFinishing());
        }
    }

    @Test
    public void wechatsResultIsHandledAsTheCodeSays() {
        SelectPayActivity pay = open(SelectPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectPayActivity.class)
                .putExtra("money", "118.0").putExtra("body", "青峦山珍特产店").putExtra("OrderId", "20261217103015826"));

        // failed: said, and the result screen closes; the pay screen stays for another try
        WXPayEntryActivity failed = open(WXPayEntryActivity.class, fromWechat(-1));
        assertTrue(failed.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        // cancelled
        WXPayEntryActivity cancelled = open(WXPayEntryActivity.class, fromWechat(-2));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        assertFalse(pay.isFinishing());

        // paid, says WeChat: the server is asked to confirm the saved order, answers it unpaid, and the pay screen closes too
        WXPayEntryActivity paid = open(WXPayEntryActivity.class, fromWechat(0));
        waitUntil(paid::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    /** The intent WeChat hands back after a pay request: the result and the checksum the SDK checks. */
    private static Intent fromWechat(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + MyApplication.app_id;
        int sdkVersion = 0x27000D41;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", sdkVersion);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        extras.putInt("_wxapi_command_type", 5);
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras);
    }

    private static Map<String, String> fields(String logged) {
        Map<String, String> fields = new TreeMap<>();
        Matcher field = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(logged.substring(logged.indexOf("<xml>")));
        while (field.find()) fields.put(field.group(1), field.group(2));
        return fields;
    }

    /** The gateway's MD5 signature: the other fields as key=value in key order joined by '&', then &key=, MD5 in upper-case hex. */
    private static String md5Sign(Map<String, String> request) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : request.entrySet()) {
            if (field.getKey().equals("sign")) continue;
            text.append(text.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
        }
        text.append("&key=").append(MyApplication.sign_key);
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, digest));
    }
}
