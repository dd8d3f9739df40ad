package com.ixriza.luanchuan.bean;

/**
 * One industry category offered for complaints and suggestions, an entry of the config node list:
 * Text is the label shown in the menu, Value the code sent back as ComplanitType.
 */
public class ComplainAdvise {

    private String Text;
    private String Value;

    public String getText() {
        return Text;
    }

    public String getValue() {
        return Value;
    }
}
