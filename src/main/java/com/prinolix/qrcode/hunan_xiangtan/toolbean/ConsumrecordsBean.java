/*
 * A serializable holder for one ride record's eight text fields, filled through setters and read
 * through getters. Being Serializable lets it travel as an Intent extra, which
 * IntentUtils.toActivityOrderDetail relies on.
 */
package com.prinolix.qrcode.hunan_xiangtan.toolbean;

import java.io.Serializable;

/** One ride (consumption) record; passed to ActivityOrderDetail as the extra "ConsumrecordsBean". */
public class ConsumrecordsBean implements Serializable {

    /**
     * Every field is a String and starts as null, so amounts such as money and leftMoney keep
     * whatever text was set, with no parsing or checking here.
     */
    private String money;
    private String date;
    private String payWay;
    private String routeNo;
    private String machineNo;
    private String leftMoney;
    private String cardNo;
    /**
     * Serialization carries every field, so any field added here must itself be serializable or
     * marked transient.
     */
    private String tableTradeNo;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getRouteNo() {
        return routeNo;
    }

    public void setRouteNo(String routeNo) {
        this.routeNo = routeNo;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public String getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(String leftMoney) {
        this.leftMoney = leftMoney;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTableTradeNo() {
        return tableTradeNo;
    }

    public void setTableTradeNo(String tableTradeNo) {
        this.tableTradeNo = tableTradeNo;
    }
}
