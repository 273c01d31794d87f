package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

import java.util.List;

/**
 * Reply data of the "stationDetail" command: the lines through one station. A stop state value is
 * 0 (arriving), -1 (arrived), -2 (no bus) or the number of stops the bus is away.
 */
public class TimeBusLineBean {

    private List<LinesBean> lines;

    public List<LinesBean> getLines() {
        return lines;
    }

    public static class LinesBean {
        private LineBean line;
        private TargetStationBean targetStation;
        /** The nearest bus; null when none is reported. */
        private StnStateBean stnState;
        /** Every bus coming, nearest first. */
        private List<StnStatesBean> stnStates;

        public LineBean getLine() {
            return line;
        }

        public TargetStationBean getTargetStation() {
            return targetStation;
        }

        public StnStateBean getStnState() {
            return stnState;
        }

        public List<StnStatesBean> getStnStates() {
            return stnStates;
        }

        public static class LineBean {
            private String lineId;
            private String name;
            private String endSn;

            public String getLineId() {
                return lineId;
            }

            public String getName() {
                return name;
            }

            public String getEndSn() {
                return endSn;
            }
        }

        public static class TargetStationBean {
            /** 1-based order of the station on the line. */
            private int order;

            public int getOrder() {
                return order;
            }
        }

        public static class StnStateBean {
            private int value;

            public int getValue() {
                return value;
            }
        }

        public static class StnStatesBean {
            private int value;

            public int getValue() {
                return value;
            }
        }
    }
}
