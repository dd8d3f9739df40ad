/* Stand-in for the SwiftPass pay SDK's RequestMsg: what PayPlugin is asked to pay.
   Nothing is paid, so only the trade type is kept (PayPlugin's failure message names it). */
package com.switfpass.pay.bean;

public class RequestMsg {

    private String tradeType;

    public void setTokenId(String tokenId) {
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setAppId(String appId) {
    }
}
