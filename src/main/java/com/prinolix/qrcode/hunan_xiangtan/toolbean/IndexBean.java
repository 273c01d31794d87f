package com.prinolix.qrcode.hunan_xiangtan.toolbean;

/** One function of the home grid: name, icon, and whether it is shown (CommonUtils.getIndexBeans keeps the shown ones). */
public class IndexBean {

    private final String name;
    private final int icon;
    private boolean show;

    public IndexBean(String name, int icon) {
        this(name, icon, true);
    }

    public IndexBean(String name, int icon, boolean show) {
        this.name = name;
        this.icon = icon;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
