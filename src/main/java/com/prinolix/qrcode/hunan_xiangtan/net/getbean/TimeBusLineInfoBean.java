/*
 * Models a real-time arrival response: a string code and message wrap a data object that holds the
 * route's stations, the buses on it and preformatted arrival strings. Nested static classes mirror
 * the nested JSON shape, so a mapper that matches field names can fill them. Every class here is a
 * plain holder with getters and setters and no logic, which leaves parsing and matching to
 * callers.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

import java.util.List;

public class TimeBusLineInfoBean {

    /**
     * code :
     * data : {"arriveInfo":["2|14:47|距杨梅庵站5站|1921","2|14:55|距杨梅庵站6站|6917"],"busInfo":[{"cardId":"1921","direction":1,"dualSn":1,"inOutStop":1,"routeName":"一中--湘钢","routeNo":"2","routeType":1,"stationSn":8},{"cardId":"6917","direction":1,"dualSn":1,"inOutStop":1,"routeName":"一中--湘钢","routeNo":"2","routeType":1,"stationSn":9}],"routeStations":[{"stationName":"杨梅庵","stationSn":1,"stationType":"1"},{"stationName":"长岭电厂","stationSn":2,"stationType":"0"},{"stationName":"实验中学","stationSn":3,"stationType":"0"},{"stationName":"青山中学","stationSn":4,"stationType":"0"},{"stationName":"云水花园","stationSn":5,"stationType":"0"},{"stationName":"锦绣华庭","stationSn":6,"stationType":"0"}]}
     * message : 获取实时到站信息成功
     */

    private String code;
    /**
     * Stays null unless set, for example when a response carries no data object, so check it
     * before reading the lists.
     */
    private DataBean data;
    private String message;

    /**
     * The sample shows code empty, so treat it as text rather than parsing it as a number.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Its three lists are independent of each other, so callers pair buses with arrival strings
     * through cardId and with stations through stationSn.
     */
    public static class DataBean {
        private List<RouteStationsBean> routeStations;

        public List<RouteStationsBean> getRouteStations() {
            return routeStations;
        }

        public void setRouteStations(List<RouteStationsBean> routeStations) {
            this.routeStations = routeStations;
        }

        /**
         * cardId : 1921
         * direction : 1
         * dualSn : 1
         * inOutStop : 1
         * routeName : 一中--湘钢
         * routeNo : 2
         * routeType : 1
         * stationSn : 8
         */

        private List<BusInfoBean> busInfo;
        /**
         * Each entry is one pipe-separated line. In the sample, "2|14:47|…|1921" holds route
         * number 2, a clock time, a distance phrase naming a station and card id 1921, which
         * matches the first busInfo cardId.
         */
        private List<String> arriveInfo;

        public List<BusInfoBean> getBusInfo() {
            return busInfo;
        }

        public void setBusInfo(List<BusInfoBean> busInfo) {
            this.busInfo = busInfo;
        }

        public List<String> getArriveInfo() {
            return arriveInfo;
        }

        public void setArriveInfo(List<String> arriveInfo) {
            this.arriveInfo = arriveInfo;
        }

        /**
         * In the sample only the first station has stationType "1" and the others have "0", and
         * the value is kept as a string.
         */
        public static class RouteStationsBean {
            /**
             * stationName : 杨梅庵
             * stationSn : 1
             * stationType : 1
             */

            private String stationName;
            /**
             * Held as a string (sample values 1 to 6) while BusInfoBean.stationSn is an int, so
             * matching a bus to a station needs Integer.parseInt or String.valueOf on one side,
             * and parseInt throws on non-numeric text.
             */
            private String stationSn;
            private String stationType;

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public String getStationSn() {
                return stationSn;
            }

            public void setStationSn(String stationSn) {
                this.stationSn = stationSn;
            }

            public String getStationType() {
                return stationType;
            }

            public void setStationType(String stationType) {
                this.stationType = stationType;
            }
        }

        /**
         * One entry per bus on the route: cardId is the key shared with the arrival strings, and
         * routeNo repeats the first field of those strings.
         */
        public static class BusInfoBean {
            private String cardId;
            /**
             * Primitive int fields default to 0 when never set, so 0 cannot be told apart from a
             * missing value, and the sample carries 1.
             */
            private int direction;
            private int dualSn;
            private int inOutStop;
            private String routeName;
            private String routeNo;
            private int routeType;
            private int stationSn;

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public int getDirection() {
                return direction;
            }

            public void setDirection(int direction) {
                this.direction = direction;
            }

            public int getDualSn() {
                return dualSn;
            }

            public void setDualSn(int dualSn) {
                this.dualSn = dualSn;
            }

            public int getInOutStop() {
                return inOutStop;
            }

            public void setInOutStop(int inOutStop) {
                this.inOutStop = inOutStop;
            }

            public String getRouteName() {
                return routeName;
            }

            public void setRouteName(String routeName) {
                this.routeName = routeName;
            }

            public String getRouteNo() {
                return routeNo;
            }

            public void setRouteNo(String routeNo) {
                this.routeNo = routeNo;
            }

            public int getRouteType() {
                return routeType;
            }

            public void setRouteType(int routeType) {
                this.routeType = routeType;
            }

            public int getStationSn() {
                return stationSn;
            }

            public void setStationSn(int stationSn) {
                this.stationSn = stationSn;
            }
        }
    }
}
