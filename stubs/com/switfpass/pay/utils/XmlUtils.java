/* Stand-in for the SwiftPass pay SDK's XmlUtils: the gateway's flat <xml> documents to and from a Map. */
package com.switfpass.pay.utils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public class XmlUtils {

    /** {a=1, b=x&y} gives <xml><a>1</a><b>x&amp;y</b></xml>; a null value gives an empty element. */
    public static String toXml(Map<String, String> params) {
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            xml.append('<').append(entry.getKey()).append('>');
            if (entry.getValue() != null) {
                xml.append(escape(entry.getValue()));
            }
            xml.append("</").append(entry.getKey()).append('>');
        }
        return xml.append("</xml>").toString();
    }

    /** Each child element of the root, by name, with its text (CDATA included). */
    public static Map<String, String> parse(String xml) throws Exception {
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        Document document = builder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        Map<String, String> map = new HashMap<String, String>();
        NodeList children = document.getDocumentElement().getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                map.put(child.getNodeName(), child.getTextContent());
            }
        }
        return map;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
