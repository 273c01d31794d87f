/*
 * Holds the parsed validFunction JSON: one nested holder per optional icon, each with a single
 * showFlag string. Nothing here sets a field, so values come only from JSON parsing. An icon whose
 * key is absent leaves its getter returning null.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

/** CityQrParamConfigBean.validFunction: which optional functions show ("showFlag" "1" = shown). */
public class AdConfigBean {

    /**
     * Null when the JSON has no specialtyIcon key, so callers check before reading showFlag.
     */
    private SpecialtyIconBean specialtyIcon;
    private EnjoyIconBean enjoyIcon;
    private HelpIcon helpIcon;

    public SpecialtyIconBean getSpecialtyIcon() {
        return specialtyIcon;
    }

    public EnjoyIconBean getEnjoyIcon() {
        return enjoyIcon;
    }

    public HelpIcon getHelpIcon() {
        return helpIcon;
    }

    /**
     * The three nested classes have the same shape; only the JSON key they sit under differs.
     */
    public static class SpecialtyIconBean {
        private String showFlag;

        public String getShowFlag() {
            return showFlag;
        }
    }

    public static class EnjoyIconBean {
        private String showFlag;

        public String getShowFlag() {
            return showFlag;
        }
    }

    public static class HelpIcon {
        private String showFlag;

        public String getShowFlag() {
            return showFlag;
        }
    }
}
