package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

import java.util.List;

/**
 * Reply data of the "nearby" command: the stations near a position, nearest first.
 */
public class TimeBusStationBean {

    private List<NearLinesBean> nearLines;

    public List<NearLinesBean> getNearLines() {
        return nearLines;
    }

    public static class NearLinesBean {
        /**
         * sId : station id, sent with stationDetail
         * sn : station name
         * distance : metres from the position, as text
         */
        private String sId;
        private String sn;
        private String distance;

        public String getSId() {
            return sId;
        }

        public String getSn() {
            return sn;
        }

        public String getDistance() {
            return distance;
        }
    }
}
