/*
 * Converts between comma-separated strings and string lists. Splitting trims items and drops empty
 * ones, while joining keeps items as given, so the two are not exact inverses: ["a ", ""] joins to
 * "a ," and splits back to [a].
 */
package com.ixriza.luanchuan.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description - 列表工具：判空、逗号分隔的字符串与列表互转
 */
public class ListUtils {

    //默认分隔符，服务端的图片列表、id列表都用英文逗号分隔
    public static final String DEFAULT_SEPARATOR = ",";

    //列表是否为空（null或没有元素）
    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    /**
     * 把逗号分隔的字符串拆成列表，去掉每项首尾空格并跳过空项；
     * 例如 "a.jpg,b.jpg," 得到 [a.jpg, b.jpg]，null或""得到空列表
     */
    public static List<String> getStringToList(String str) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        // String.split treats the comma as a regex, where it has no special meaning, and drops
        // trailing empty pieces; the check below drops leading and middle ones, so " ,a,,b" gives
        // [a, b].
        String[] items = str.split(DEFAULT_SEPARATOR);
        for (String item : items) {
            String value = item.trim();
            if (value.length() > 0) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * 图片列表（如OtherImages）：同样是逗号分隔的相对路径，拆法同getStringToList
     */
    public static List<String> getStringToListImg(String imgs) {
        return getStringToList(imgs);
    }

    //用逗号把列表连成字符串，例如 [1, 2, 3] 得到 "1,2,3"
    public static String join(List<String> list) {
        return join(list, DEFAULT_SEPARATOR);
    }

    //用指定分隔符把列表连成字符串，null或空列表得到""
    public static String join(List<String> list, String separator) {
        StringBuilder builder = new StringBuilder();
        // A null list gives "" instead of throwing; a null item is appended as the text "null".
        if (list == null) {
            return builder.toString();
        }
        // The separator goes before every item except the first, so there is no trailing separator
        // and ["x"] gives "x".
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
