/*
 * Holds one row of a combined search list built with setters. Its fields are the union of
 * TimeBusSearchBean.LinesBean and StationsBean, so lines and stations can share one list. type
 * says which fields are filled.
 */
package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

/**
 * One row of the station search results: a line (type 0) or a station (type 1).
 */
public class StationSearchBean {

    /**
     * 0 marks a line row (line fields filled), 1 a station row (sId and sn filled).
     */
    private int type;
    private String direction;
    private String endSn;
    private String lineId;
    private String lineNo;
    private String name;
    private String startSn;
    private String sId;
    /**
     * Station name, filled for type 1 rows; name plays that part for lines.
     */
    private String sn;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * direction and lineNo can be set but have no getters here.
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getEndSn() {
        return endSn;
    }

    public void setEndSn(String endSn) {
        this.endSn = endSn;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartSn() {
        return startSn;
    }

    public void setStartSn(String startSn) {
        this.startSn = startSn;
    }

    /**
     * Named getsId/setsId with a lower-case s, unlike TimeBusSearchBean's getSId.
     */
    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
