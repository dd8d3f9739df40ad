/* Stand-in for the SwiftPass pay SDK's SignUtils: the text a pay request's signature is made over. */
package com.switfpass.pay.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class SignUtils {

    /**
     * Appends the parameters as key=value pairs joined by '&', keys in ascending order, e.g.
     * {b=2, a=1} gives "a=1&b=2". With encoding, values are URL-encoded as UTF-8.
     */
    public static void buildPayParams(StringBuilder sb, Map<String, String> payParams, boolean encoding) {
        boolean first = true;
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(payParams).entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(entry.getKey()).append('=');
            String value = entry.getValue();
            if (encoding && value != null) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            sb.append(value);
        }
    }
}
