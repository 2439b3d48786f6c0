/*
 * Carries the wx_commercial_tenant and order_id values of a withdrawal result, which Gson maps
 * from JSON keys of those names onto the camel-case fields.
 */
package com.example.bean;

import com.google.gson.annotations.SerializedName;

public class WithdrawDepositResult {
    @SerializedName("wx_commercial_tenant")
    private String wxCommercialTenant;
    @SerializedName("order_id")
    private String orderId;

    public String getWxCommercialTenant() {
        return wxCommercialTenant;
    }

    public void setWxCommercialTenant(String wxCommercialTenant) {
        this.wxCommercialTenant = wxCommercialTenant;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
