package com.prinolix.qrcode.hunan_xiangtan.toolbean;

/** A choosable row of a bottom list or grid. */
public class BottomItem {

    private final String name;
    private boolean choose;

    public BottomItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
