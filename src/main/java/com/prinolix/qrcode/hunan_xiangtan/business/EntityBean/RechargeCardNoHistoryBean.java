package com.prinolix.qrcode.hunan_xiangtan.business.EntityBean;

import java.util.List;

/** The entityChargeHistory reply data: card numbers the user has recharged before, latest first. */
public class RechargeCardNoHistoryBean {
    public List<String> entityChargeHistory;
}
