/*
 * Holds the search reply: matching lines and matching stations in two separate lists. Both lists
 * can be converted into StationSearchBean rows for one display list. Fields come only from
 * parsing.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

import java.util.List;

/**
 * Reply data of the "search" command: the lines and the stations whose names match.
 */
public class TimeBusSearchBean {

    /**
     * Null when the reply lacks the key, so an empty result may be null rather than an empty list.
     */
    private List<LinesBean> lines;
    private List<StationsBean> stations;

    public List<LinesBean> getLines() {
        return lines;
    }

    public List<StationsBean> getStations() {
        return stations;
    }

    /**
     * Its six fields match the line fields of StationSearchBean one to one.
     */
    public static class LinesBean {
        private String direction;
        private String endSn;
        private String lineId;
        private String lineNo;
        private String name;
        private String startSn;

        public String getDirection() {
            return direction;
        }

        public String getEndSn() {
            return endSn;
        }

        public String getLineId() {
            return lineId;
        }

        public String getLineNo() {
            return lineNo;
        }

        public String getName() {
            return name;
        }

        public String getStartSn() {
            return startSn;
        }
    }

    /**
     * A station hit: its id and its name.
     */
    public static class StationsBean {
        private String sId;
        private String sn;

        /**
         * Getter spelled getSId, while StationSearchBean uses setsId for the same value.
         */
        public String getSId() {
            return sId;
        }

        public String getSn() {
            return sn;
        }
    }
}
