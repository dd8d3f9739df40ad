package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * The server's envelope around a list: {"Status":true, "Message":"...", "Result":[...]}. Callers
 * parse it with a TypeToken such as SuperListModel&lt;AddressBean&gt; so that each Result entry is
 * a T.
 */
public class SuperListModel<T> {

    private boolean Status;
    private List<T> Result;

    public boolean isStatus() {
        return Status;
    }

    public List<T> getResult() {
        return Result;
    }
}
