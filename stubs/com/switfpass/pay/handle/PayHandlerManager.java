/* Stand-in for the SwiftPass pay SDK's PayHandlerManager: keeps the handlers that hear pay results. */
package com.switfpass.pay.handle;

import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PayHandlerManager {

    private static final Map<Integer, Handler> HANDLERS = new LinkedHashMap<Integer, Handler>();

    /** Registers the handler under the key, replacing one registered before under that key. */
    public static void registerHandler(int key, Handler handler) {
        synchronized (HANDLERS) {
            HANDLERS.put(key, handler);
        }
    }

    /** Sends what/obj to every registered handler (what 0 paid, -1 failed). */
    public static void notifyMessage(int what, Object obj) {
        List<Handler> handlers;
        synchronized (HANDLERS) {
            handlers = new ArrayList<Handler>(HANDLERS.values());
        }
        for (Handler handler : handlers) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }
}
