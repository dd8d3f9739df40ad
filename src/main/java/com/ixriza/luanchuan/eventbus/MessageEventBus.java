/*
 * Carries one event name through EventBus; subscribers switch on getMessage() to choose their
 * reaction.
 */
package com.ixriza.luanchuan.eventbus;

/**
 * EventBus消息：message为事件名，如"delete_success"、"FORGET_PWD_DEAL_SUC"
 */
public class MessageEventBus {

    private String message;

    public MessageEventBus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
