/*
 * Wraps a rich-text fragment in a fixed page skeleton and then percent-escapes two characters;
 * null input gives the empty skeleton.
 */
package com.ixriza.luanchuan.utils;

/**
 * Description - 把服务端返回的富文本整理成适合WebView显示的整页HTML
 */
public class HtmlFormat {

    /**
     * 包上html/head/body：按屏幕宽度排版、不可缩放，图片不超过屏幕宽度、高度按比例，长词自动换行。
     * 结果交给 WebView.loadData(data, "text/html; charset=UTF-8", null)，这种调用要求数据里的
     * '%' 和 '#' 写成 %25、%23（否则 '#' 之后的内容会被当成锚点丢掉），所以最后把这两个字符转义。
     */
    public static String getNewContent(String htmltext) {
        if (htmltext == null) {
            htmltext = "";
        }
        String html = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>"
                + htmltext
                + "</body></html>";
        // The order of the two replacements matters: escaping '#' first would turn its "%23" into
        // "%2523".
        return html.replace("%", "%25").replace("#", "%23");
    }
}
