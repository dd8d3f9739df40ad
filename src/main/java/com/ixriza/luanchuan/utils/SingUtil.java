/*
 * Builds payment request signatures. Parameter maps are written into one string by the pay
 * library's SignUtils.buildPayParams, and that string is then either MD5-hashed with a merchant
 * key appended, or signed according to signType. getSign picks RSA with SHA-256 for RSA_1_256 and
 * MD5 for every other type, and sign maps the algorithm name to an RSAUtil suite and
 * Base64-encodes the resulting signature bytes.
 */
package com.ixriza.luanchuan.utils;

import android.util.Log;

import com.switfpass.pay.utils.Base64;
import com.switfpass.pay.utils.MD5;
import com.switfpass.pay.utils.SignUtils;

import java.util.Map;

public class SingUtil {

    public static final String MD5_ = "MD5";
    public static final String RSA = "RSA";
    public static final String RSA_1_256 = "RSA_1_256";


    /**
     * 生成签名方法
     *
     * @param key
     * @param params
     * @return
     */
    public static String createSign(String key, Map<String, String> params) {

        // The size estimate only seeds the builder's capacity; the builder grows as the parameters
        // need.
        StringBuilder buf = new StringBuilder((params.size() + 1) * 10);
        SignUtils.buildPayParams(buf, params, false);
        // The key goes after the parameters and is part of the hashed text, so the result is the
        // upper-cased MD5 of the parameter string followed by &key= and the key.
        buf.append("&key=").append(key);
        String preStr = buf.toString();
        String sign;
        try {
            sign = MD5.md5s(preStr).toUpperCase();
        } catch (Exception e) {
            sign = MD5.md5s(preStr).toUpperCase();
        }
        return sign;

    }

    /**
     * 生成签名方法
     *
     * @param signType
     * @param params
     * @param mchPrivateKey
     * @return
     */
    public static String genSigns(String signType, Map<String, String> params, String mchPrivateKey) {

        StringBuilder buf = new StringBuilder(
                (params.size() + 1) * 10);
        SignUtils.buildPayParams(buf, params, false);
        String preStr = buf.toString();
        Log.e("ttt", "InputPayCodeActivity genSign str:" + preStr);
        String sign = getSign(signType, preStr, mchPrivateKey);
        return sign;

    }

    /**
     * 获取签名
     *
     * @param signType
     * @param preStr
     * @param mchPrivateKey
     * @return
     */

    public static String getSign(String signType, String preStr, String mchPrivateKey) {
        String sign = null;

        // Any signType other than RSA_1_256, including null, MD5_ and RSA, takes the MD5 branch;
        // if RSA signing throws, the stack trace is printed and null is returned.
        if (RSA_1_256.equals(signType)) {
            try {
                sign = sign(preStr, RSA_1_256, mchPrivateKey);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            sign = MD5.md5s(preStr).toUpperCase();
        }

        return sign;
    }

    public static String sign(String content, String algorithm,
                              String mchPrivateKey) throws Exception {
        // The content is encoded as UTF-8 bytes before signing, so the signed bytes do not depend
        // on the platform's default charset.
        String charset = "UTF8";

        RSAUtil.SignatureSuite suite = null;

        if ("RSA_1_1".equals(algorithm)) {
            suite = RSAUtil.SignatureSuite.SHA1;
        } else if ("RSA_1_256".equals(algorithm)) {
            suite = RSAUtil.SignatureSuite.SHA256;
        } else {
            // Only RSA_1_1 and RSA_1_256 are accepted; any other name throws before any signing
            // happens.
            throw new Exception("不支持的签名方式");
        }

        byte[] signBuf = RSAUtil.sign(suite,
                content.getBytes(charset), mchPrivateKey);

        String base64Code = Base64.encode(signBuf);

        return base64Code;
    }
}
