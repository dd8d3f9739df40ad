package com.ixriza.luanchuan.bean;

/**
 * The server's envelope around one result: {"Status":..., "Message":"...", "Result":{...}}.
 * Callers parse it with a TypeToken such as SuperModel&lt;UserInfo&gt;, so Gson fills Result as T
 * (an object, or a list when T is a List). Status is checked before parsing, by the request
 * helper.
 */
public class SuperModel<T> {

    private String Message;
    private T Result;

    public String getMessage() {
        return Message;
    }

    public T getResult() {
        return Result;
    }
}
