/*
 * Immutable record of a pay way's display name, icon resource id and pay code, all set once in the
 * constructor and read through getters.
 */
package com.prinolix.qrcode.hunan_xiangtan.view.changeorder;

/** A signed pay way in the deduction-order list. */
public class Subject {
    private final String name;
    private final int iconRes;
    private final String paycode;

    public Subject(String name, int iconRes, String paycode) {
        this.name = name;
        this.iconRes = iconRes;
        this.paycode = paycode;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getPaycode() {
        return paycode;
    }
}
