/*
 * Builds short random codes by drawing characters independently from a 62-character alphabet of
 * digits and both letter cases, using one shared SecureRandom.
 */
package com.ixriza.luanchuan.utils;

import java.security.SecureRandom;

/**
 * Description - 随机码
 */
public class RandomCode {

    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final int CODE_LENGTH = 4;
    private static final SecureRandom RANDOM = new SecureRandom();

    //4位随机码，由数字和大小写字母组成，例如 "a7Kx"
    public static String getSecurityCode() {
        StringBuilder builder = new StringBuilder(CODE_LENGTH);
        for (int i = 0; i < CODE_LENGTH; i++) {
            // nextInt(62) gives 0..61, so every index is valid and each character is equally
            // likely.
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
