package com.prinolix.qrcode.hunan_xiangtan.activity;

/**
 * The ride QR code screen opened when deduction (daikou) is enabled: the same screen as ActivityQrcodeBefore,
 * which then shows FrgQrcodeshowPrePay. The QR fragments take their host as an ActivityQrcodeBefore.
 */
public class ActivityQrcode extends ActivityQrcodeBefore {
}
