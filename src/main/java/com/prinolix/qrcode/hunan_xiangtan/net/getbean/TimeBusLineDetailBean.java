package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

import java.util.List;

/**
 * Reply data of the "lineDetail" command: one line's stations in order, the buses on it and the
 * line of the other direction.
 */
public class TimeBusLineDetailBean {

    private List<StationsBean> stations;
    /** -5 means the line is not open. */
    private int state;
    /** 1-based order of the station the user waits at. */
    private int targetOrder;
    private LineBean line;
    private List<BusesBean> buses;
    private List<LineBean> otherlines;

    public List<StationsBean> getStations() {
        return stations;
    }

    public int getState() {
        return state;
    }

    public int getTargetOrder() {
        return targetOrder;
    }

    public LineBean getLine() {
        return line;
    }

    public List<BusesBean> getBuses() {
        return buses;
    }

    public List<LineBean> getOtherlines() {
        return otherlines;
    }

    public static class StationsBean {
        private String sn;

        public String getSn() {
            return sn;
        }
    }

    public static class LineBean {
        private String lineId;
        private String startSn;
        private String endSn;

        public String getLineId() {
            return lineId;
        }

        public String getStartSn() {
            return startSn;
        }

        public String getEndSn() {
            return endSn;
        }
    }

    public static class BusesBean {
        /** 1-based order of the station the bus is at (state 1) or heading for. */
        private int order;
        private int state;

        public int getOrder() {
            return order;
        }

        public int getState() {
            return state;
        }
    }
}
