/*
 * Signs bytes with an RSA private key: the Base64 text is decoded into a PKCS#8 key spec, turned
 * into a PrivateKey, and fed to a java.security Signature for the chosen suite. The raw signature
 * bytes go back to the caller.
 */
package com.ixriza.luanchuan.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Description - RSA签名（java.security），支付下单时SingUtil用商户私钥签名
 */
public class RSAUtil {

    //签名算法：RSA_1_1用SHA1，RSA_1_256用SHA256
    public enum SignatureSuite {
        /**
         * Each constant carries the JCA algorithm name that Signature.getInstance looks up.
         */
        SHA1("SHA1WithRSA"), SHA256("SHA256WithRSA");

        private final String algorithm;

        SignatureSuite(String algorithm) {
            this.algorithm = algorithm;
        }

        public String getAlgorithm() {
            return algorithm;
        }
    }

    /**
     * @param suite      签名算法
     * @param content    待签名内容
     * @param privateKey Base64编码的PKCS#8格式RSA私钥（换行、空格会被忽略）
     * @return 签名字节，由调用方再做Base64
     */
    public static byte[] sign(SignatureSuite suite, byte[] content, String privateKey) throws Exception {
        byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
        // Throws InvalidKeySpecException if the decoded bytes are not a PKCS#8 RSA key; every
        // failure reaches the caller through the throws Exception clause.
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        Signature signature = Signature.getInstance(suite.getAlgorithm());
        signature.initSign(key);
        signature.update(content);
        // initSign, update and sign must run in this order on the same Signature instance.
        return signature.sign();
    }
}
