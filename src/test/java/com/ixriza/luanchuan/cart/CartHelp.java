package com.ixriza.luanchuan.cart;

import com.ixriza.luanchuan.AppTest;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Shared by the cart tests: what the screens logged of the requests they send. */
public abstract class CartHelp extends AppTest {

    /** The log messages (android.util.Log) holding this text, oldest first: the screens log each request body they build before sending it. */
    static List<String> logged(String text) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) found.add(item.msg);
        }
        return found;
    }
}
