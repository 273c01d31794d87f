// Replacement of the app's backend, for tests and the local start: the in-memory store and the commands
// over it (users and SMS check codes, QR cards, orders, card reviews, new-card applications, uploaded files,
// suggestions, refunds, seniors-card refunds). Every reply is an Ack {respCode, respMsg, data}, "01" = success.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

final class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Logger LOG = Logger.getLogger("stubserver");
    /** Commands that find the user by head.uid + head.token ("12" when they do not match). */
    private static final Set<String> LOGIN = Set.of("userSynchro", "unRegister", "cardInfoCheck", "cardInfoCheckV2",
            "queryCardInfoV2", "openQrCard", "openQrCardV2", "pullQrCode", "pullQrCodeV2", "consumeRecord",
            "appUnifiedOrder", "queryOrder", "signAgreement", "unSignAgreement", "reorderPayWay", "cardReview",
            "queryCardReview", "newCardApply", "queryNewCardApply", "entityChargeHistory", "applyRefund", "getRefundRecord", "queryInfo");

    static final class User {
        String phone, uid, token, platformUserId;
        Card card;
        final List<Order> orders = new ArrayList<>();
        final List<Review> reviews = new ArrayList<>();
        final List<NewCard> newCards = new ArrayList<>();
        final List<Refund> refunds = new ArrayList<>();
    }

    // Field names below are the reply's; transient fields stay out of it.
    static final class BindWay { String payWayCode, payWayName, signStatus; }

    static final class Card {
        String qrCardStatus = "01", qrCardNo, platformUserId;
        long balance, deposit, oweAmt, maxRefundBalance;
        List<BindWay> bindWay = new ArrayList<>();
        transient List<Trade> trades = new ArrayList<>();
        transient int qrSeq;
    }

    static final class Order {
        String merchantOderNo, orderStatus = "unpaid", cardNo;
        long orderAmt;
        String orderGenerateTime, payPurpose, payWay;
        transient User user;
    }

    static final class Review {
        String plateOrderId, type, cardNo, name, submitDate, auditStatus = "01", auditRemark = "", reviewAmount;
        transient JsonObject request;
    }

    static final class NewCard {
        String orderNo, cardType, name, status = "01", createTime;
        transient JsonObject request;
    }

    static final class Refund {
        String refundNo, auditStatus = "0", reason;
        long refundAmount, createTime;
    }

    static final class Trade {
        String tableTradeNo, cardNo, tradeType, payWay, date;
        String money, leftMoney; // yuan, as the app shows them
    }

    static final class Senior {
        String publishCardNo, name, refundStatus = "0", bankCardNo = "";
        long refundAmount;
        transient String id;
        transient boolean verified;
    }

    private final Data data;
    private final SecureRandom random = new SecureRandom();
    private final String authKey = hex(bytes(16));
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> suggestions = new ArrayList<>(); // tests read it (src/test stubserver.Suggestions)
    private final Map<String, Senior> seniors = new LinkedHashMap<>();
    private long seq = 1000;

    Store(Data data) {
        this.data = data;
        for (JsonElement e : data.seniors) {
            Senior s = GSON.fromJson(e, Senior.class);
            s.id = str(e.getAsJsonObject(), "id");
            s.refundStatus = "0";
            s.bankCardNo = "";
            seniors.put(s.publishCardNo, s);
        }
    }

    // helpers

    static JsonObject ack(String code, String msg, Object data) {
        JsonObject a = new JsonObject();
        a.addProperty("respCode", code);
        a.addProperty("respMsg", msg);
        a.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
        return a;
    }

    private static JsonObject ok(Object data) {
        return ack("01", "success", data);
    }

    private static JsonObject fail(String msg) {
        return ack("05", msg, null);
    }

    private static JsonObject notOpened() {
        return ack("02", "QR card not opened", null);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** The field as text ("" when absent or null). */
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static long num(JsonObject o, String k) {
        try {
            return Long.parseLong(str(o, k).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Unique numbers: yyyyMMddHHmmss + a running number. */
    private String number() {
        return now("yyyyMMddHHmmss") + (++seq);
    }

    /** The items newest first, one page of them when data has pageNo (from 1) and pageSize, and the total. */
    private static JsonObject page(List<?> items, JsonObject d, String name) {
        List<Object> list = new ArrayList<>(items);
        Collections.reverse(list);
        long no = num(d, "pageNo"), size = num(d, "pageSize");
        int total = list.size();
        if (no > 0 && size > 0) list = list.subList((int) Math.min(total, (no - 1) * size), (int) Math.min(total, no * size));
        return ok(obj(name, list, "total", total));
    }

    private List<String> payWayCodes(String type) {
        List<String> codes = new ArrayList<>();
        for (JsonElement e : data.config.getAsJsonObject("cityQrParamConfig").getAsJsonArray("payWay")) {
            if (str(e.getAsJsonObject(), "payWayType").equals(type)) codes.add(str(e.getAsJsonObject(), "payWayCode"));
        }
        return codes;
    }

    private JsonElement card(Card c) {
        c.maxRefundBalance = Math.max(0, c.balance - c.oweAmt);
        return GSON.toJsonTree(c);
    }

    private static BindWay bindWay(Card c, String code) {
        for (BindWay b : c.bindWay) if (b.payWayCode.equals(code)) return b;
        return null;
    }

    private void trade(Card c, String type, long amount, String payWay) {
        Trade t = new Trade();
        t.tableTradeNo = "T" + number();
        t.cardNo = c.qrCardNo;
        t.tradeType = type;
        t.money = String.format("%.2f", amount / 100.0);
        t.leftMoney = String.format("%.2f", c.balance / 100.0);
        t.payWay = payWay;
        t.date = now("yyyy-MM-dd HH:mm:ss");
        c.trades.add(t);
    }

    // the test accessors and the non-command paths

    synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The pay result of an order: paid ("success"); a QR-card recharge ("00") adds to the card's balance. */
    synchronized JsonObject payReport(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) return fail("order not found");
        if (!o.orderStatus.equals("success")) {
            o.orderStatus = "success";
            Card c = o.user.card;
            if (o.payPurpose.equals("00") && c != null && c.qrCardNo.equals(o.cardNo)) {
                c.balance += o.orderAmt;
                trade(c, "recharge", o.orderAmt, o.payWay);
            }
            LOG.info("order " + orderNo + " paid");
        }
        return ok(o);
    }

    /** The insurance policy of a paid order, as a text document (null: no such paid order). */
    synchronized String policy(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || !o.orderStatus.equals("success")) return null;
        return "Insurance policy P" + o.merchantOderNo + "\nOrder: " + o.merchantOderNo + "\nCard: " + o.cardNo
                + "\nAmount (fen): " + o.orderAmt + "\nOrder time: " + o.orderGenerateTime + "\n";
    }

    /** Stores the files; pathList maps each file name to its server path (GET there returns the file). */
    synchronized JsonObject upload(Map<String, byte[]> parts) {
        if (parts.isEmpty()) return fail("no file");
        JsonObject paths = new JsonObject();
        for (Map.Entry<String, byte[]> e : parts.entrySet()) {
            String path = "/AppServerWhpe/files/" + (++seq) + "/" + e.getKey();
            files.put(path.substring("/AppServerWhpe/".length()), e.getValue());
            paths.addProperty(e.getKey(), path);
        }
        return ok(obj("pathList", paths));
    }

    /** An uploaded file by its path after the base ("files/..."), else a file of the data folder ("files/app.apk"). */
    synchronized byte[] file(String path) {
        byte[] file = files.get(path);
        return file != null ? file : data.file(path.substring("files/".length()));
    }

    // seniors-card refund

    synchronized JsonObject seniors(String action, Map<String, String> q) {
        if (!Set.of("idVerify", "queryRefund", "refund").contains(action)) return ack("04", "unknown command", null);
        Senior s = seniors.get(q.getOrDefault("publishCardNo", ""));
        if (s == null) return fail("card not found");
        if (action.equals("idVerify")) {
            if (!s.id.equalsIgnoreCase(q.getOrDefault("id", ""))) return fail("identity check failed");
            s.verified = true;
            return ok(obj("publishCardNo", s.publishCardNo, "verified", true));
        }
        if (action.equals("refund")) {
            String bank = q.getOrDefault("bankCardNo", "");
            if (!s.verified) return fail("identity not verified");
            if (s.refundStatus.equals("1")) return fail("refund already applied");
            if (!bank.matches("\\d{12,19}")) return fail("bank card number invalid");
            s.refundStatus = "1";
            s.bankCardNo = bank;
            LOG.info("seniors card " + s.publishCardNo + " refund applied");
        }
        return ok(s);
    }

    // the QrcodeService commands

    synchronized JsonObject command(String service, String cmd, JsonObject head, JsonObject d) {
        JsonObject r = open(cmd, head, d);
        if (r != null) return r;
        if (!LOGIN.contains(cmd)) return ack("04", "unknown command", null);
        User u = null;
        for (User x : users.values()) if (x.uid.equals(str(head, "uid"))) u = x;
        if (u == null || !u.token.equals(str(head, "token"))) return ack("12", "login expired, please log in again", null);
        return switch (cmd) {
            case "userSynchro" -> ok(obj("uid", u.uid, "token", u.token, "phoneNum", u.phone, "platformUserId", u.platformUserId));
            case "unRegister" -> unRegister(service, u, d);
            case "cardInfoCheck", "cardInfoCheckV2", "queryCardInfoV2" -> u.card == null ? notOpened() : ok(card(u.card));
            case "openQrCard", "openQrCardV2" -> ok(card(u.card != null ? u.card : (u.card = newCard(u))));
            case "pullQrCode", "pullQrCodeV2" -> pullQrCode(u, d);
            case "consumeRecord" -> u.card == null ? notOpened()
                    : page(u.card.trades.stream().filter(t -> str(d, "tradeType").isEmpty() || t.tradeType.equals(str(d, "tradeType"))).toList(), d, "recordList");
            case "appUnifiedOrder" -> unifiedOrder(u, d);
            case "queryOrder" -> queryOrder(u, d);
            case "signAgreement" -> sign(u, d, true);
            case "unSignAgreement" -> sign(u, d, false);
            case "reorderPayWay" -> reorder(u, d);
            case "cardReview" -> cardReview(u, d);
            case "queryCardReview" -> page(u.reviews, d, "reviewList");
            case "newCardApply" -> newCardApply(u, d);
            case "queryNewCardApply" -> page(u.newCards, d, "newCardApplyList");
            case "entityChargeHistory" -> chargeHistory(u);
            case "applyRefund" -> applyRefund(u, d);
            case "queryInfo" -> studentCards(d);
            default -> page(u.refunds, d, "list"); // getRefundRecord
        };
    }

    /** Student cards of the data file whose holder's name and ID number match (and card number, when given). */
    private JsonObject studentCards(JsonObject d) {
        JsonArray cards = new JsonArray();
        for (JsonElement e : data.config.getAsJsonArray("studentCards")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            boolean match = str(c, "name").equals(str(d, "name")) && str(c, "idCard").equals(str(d, "idCard"))
                    && (str(d, "cardNo").isEmpty() || str(c, "cardNo").equals(str(d, "cardNo")));
            c.remove("idCard");
            if (match) cards.add(c);
        }
        return ok(obj("studentCards", cards));
    }

    /** The commands open to all; null for the others. */
    private JsonObject open(String cmd, JsonObject head, JsonObject d) {
        return switch (cmd) {
            case "cityParamConfig" -> ok(obj("cityQrParamConfig", data.config.get("cityQrParamConfig")));
            case "versionCheck" -> {
                JsonObject v = data.config.getAsJsonObject("version");
                yield ok(obj("version", v.get("version").getAsInt(), "url", URLEncoder.encode(str(v, "url"), StandardCharsets.UTF_8)));
            }
            case "getAliyunAuthKey" -> ok(obj("authKey", authKey));
            case "sendCheckMsg" -> sendCheckMsg(head, d);
            case "toLogin" -> {
                String phone = str(d, "phoneNum"), code = pendingCodes.get(phone);
                if (code == null || !code.equals(str(d, "checkCode"))) yield fail("check code error");
                pendingCodes.remove(phone);
                yield login(phone);
            }
            // no carrier can vouch for a one-click token here (the Aliyun stand-in answers that it is not available)
            case "aliyunOneClickLogin" -> fail("accessToken not accepted");
            case "showNewsContentList" -> ok(data.newsList(str(d, "pageChoose"), str(d, "spaceId")));
            case "queryNewsContent" -> {
                JsonObject c = data.newsContent(str(d, "contentId"));
                yield c == null ? fail("content not found") : ok(c);
            }
            case "nearby" -> Double.isNaN(dbl(d, "lng") + dbl(d, "lat")) ? fail("lng and lat required") : ok(data.nearby(dbl(d, "lng"), dbl(d, "lat")));
            case "stationDetail" -> {
                JsonObject s = data.stationDetail(str(d, "sId"));
                yield s == null ? fail("station not found") : ok(s);
            }
            case "search" -> str(d, "stationName").isEmpty() ? fail("stationName required") : ok(data.search(str(d, "stationName")));
            case "lineDetail" -> {
                JsonObject l = data.lineDetail(d);
                yield l == null ? fail("line not found") : ok(l);
            }
            case "submitSuggest" -> {
                if (str(d, "content").isEmpty()) yield fail("content required");
                JsonObject s = obj("suggestId", "S" + number(), "phoneNum", str(d, "phoneNum"), "uid", str(head, "uid"),
                        "content", str(d, "content"), "time", now("yyyy-MM-dd HH:mm:ss"));
                suggestions.add(s);
                LOG.info("suggestion " + s);
                yield ok(obj("suggestId", str(s, "suggestId")));
            }
            default -> null;
        };
    }

    /** checkvalue = md5(md5(head.cityCode + phoneNum) + head.currentTime), first 5 characters. */
    private JsonObject sendCheckMsg(JsonObject head, JsonObject d) {
        String phone = str(d, "phoneNum");
        if (!phone.matches("1\\d{10}")) return fail("phone number invalid");
        String expected = md5(md5(str(head, "cityCode") + phone) + str(head, "currentTime")).substring(0, 5);
        if (!expected.equalsIgnoreCase(str(d, "checkvalue"))) return fail("checkvalue error");
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingCodes.put(phone, code);
        lastCodes.put(phone, code);
        LOG.info("SMS check code for " + phone + ": " + code + " (no SMS is sent)");
        return ok(obj("phoneNum", phone));
    }

    /** Finds or makes the user of the phone and gives it a new token. */
    private JsonObject login(String phone) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.phone = phone;
            u.uid = String.valueOf(++seq);
            u.platformUserId = "2088" + String.format("%012d", seq);
            users.put(phone, u);
        }
        u.token = hex(bytes(16));
        return ok(obj("uid", u.uid, "token", u.token, "phoneNum", u.phone));
    }

    /** On baseService: closes the account (checkCode from sendCheckMsg); on qrcodeService: closes the QR card. */
    private JsonObject unRegister(String service, User u, JsonObject d) {
        if (service.equals("qrcodeService")) {
            if (u.card == null) return notOpened();
            u.card = null;
            return ok(null);
        }
        if (!service.equals("baseService")) return ack("04", "unknown command", null);
        String code = pendingCodes.get(u.phone);
        if (code == null || !code.equals(str(d, "checkCode"))) return fail("check code error");
        pendingCodes.remove(u.phone);
        users.remove(u.phone);
        LOG.info("user " + u.phone + " removed");
        return ok(null);
    }

    /** A new QR card: status "01", the city's laterPay pay ways, the wallet ("00") signed. */
    private Card newCard(User u) {
        Card c = new Card();
        c.qrCardNo = "3105" + String.format("%012d", ++seq);
        c.platformUserId = u.platformUserId;
        for (JsonElement e : data.config.getAsJsonObject("cityQrParamConfig").getAsJsonArray("payWay")) {
            JsonObject w = e.getAsJsonObject();
            if (!str(w, "payWayType").equals("laterPay")) continue;
            BindWay b = new BindWay();
            b.payWayCode = str(w, "payWayCode");
            b.payWayName = str(w, "payWayName");
            b.signStatus = b.payWayCode.equals("00") ? "1" : "0";
            c.bindWay.add(b);
        }
        return c;
    }

    /** qrData = Base64 of a hex string: card number, platform user, pay way, time and count, plus a check. */
    private JsonObject pullQrCode(User u, JsonObject d) {
        Card c = u.card;
        if (c == null) return notOpened();
        if (!c.qrCardStatus.equals("01")) return fail("QR card not usable");
        if (!str(d, "qrCardNo").isEmpty() && !str(d, "qrCardNo").equals(c.qrCardNo)) return fail("qrCardNo does not match");
        if (!str(d, "platformUserId").isEmpty() && !str(d, "platformUserId").equals(c.platformUserId)) return fail("platformUserId does not match");
        BindWay way = null;
        for (BindWay b : c.bindWay) {
            if (b.signStatus.equals("1") && (str(d, "payWay").isEmpty() || b.payWayCode.equals(str(d, "payWay")))) {
                way = b;
                break;
            }
        }
        if (way == null) return fail("pay way not signed");
        long lowest = data.config.getAsJsonObject("cityQrParamConfig").get("allowLowestAmt").getAsLong();
        if (way.payWayCode.equals("00") && c.balance < lowest) return fail("balance too low");
        String plain = c.qrCardNo + c.platformUserId + way.payWayCode + now("yyyyMMddHHmmss") + String.format("%04d", ++c.qrSeq % 10000);
        String hex = (hex(plain.getBytes(StandardCharsets.US_ASCII)) + md5(plain).substring(0, 8)).toUpperCase();
        return ok(obj("qrData", Base64.getEncoder().encodeToString(hex.getBytes(StandardCharsets.US_ASCII)),
                "qrCardNo", c.qrCardNo, "payWay", way.payWayCode));
    }

    /** An unpaid order; payParam per payWay: 21 {tn}, 22 {orderStr}, 20 the WeChat fields. */
    private JsonObject unifiedOrder(User u, JsonObject d) {
        String way = str(d, "payWay"), purpose = str(d, "payPurpose"), cardNo = str(d, "cardNo");
        long amount = num(d, "rechargeAmount");
        if (!payWayCodes("prepay").contains(way)) return fail("payWay not supported");
        if (amount <= 0) return fail("rechargeAmount invalid");
        switch (purpose) {
            case "00" -> { // QR card recharge
                if (u.card == null) return notOpened();
                if (!cardNo.isEmpty() && !cardNo.equals(u.card.qrCardNo)) return fail("cardNo does not match");
                cardNo = u.card.qrCardNo;
            }
            case "02" -> { // cloud recharge of a transit card
                if (cardNo.isEmpty()) return fail("cardNo required");
            }
            case "04" -> { // card review fee
                Review review = null;
                for (Review r : u.reviews) if (r.plateOrderId.equals(str(d, "platOrderId"))) review = r;
                if (review == null) return fail("review order not found");
                if (amount != Long.parseLong(review.reviewAmount)) return fail("amount does not match the review fee");
                if (cardNo.isEmpty()) cardNo = review.cardNo;
            }
            default -> {
                return fail("payPurpose not supported");
            }
        }
        Order o = new Order();
        o.merchantOderNo = number();
        o.cardNo = cardNo;
        o.orderAmt = amount;
        o.orderGenerateTime = now("yyyyMMddHHmmss");
        o.payPurpose = purpose;
        o.payWay = way;
        o.user = u;
        orders.put(o.merchantOderNo, o);
        u.orders.add(o);
        String no = o.merchantOderNo, stamp = String.valueOf(System.currentTimeMillis() / 1000), nonce = hex(bytes(8));
        JsonObject pay = switch (way) {
            case "21" -> obj("tn", no);
            case "22" -> {
                String s = "out_trade_no=" + no + "&total_amount=" + amount / 100 + "." + String.format("%02d", amount % 100)
                        + "&subject=recharge&timestamp=" + stamp;
                yield obj("orderStr", s + "&sign=" + md5(s));
            }
            // The WeChat fields are made up here: the appid and partnerid are constants and the
            // sign is only an upper-case MD5 of order number, nonce and timestamp, whereas WeChat
            // Pay gives a real prepay id and signs these fields with the merchant's key, so the
            // WeChat app would not accept these parameters.
            default -> obj("appid", "wxstub", "partnerid", "1900000001", "prepayid", "wx" + no, "package", "Sign=WXPay",
                    "noncestr", nonce, "timestamp", stamp, "sign", md5(no + nonce + stamp).toUpperCase());
        };
        return ok(obj("merchantOderNo", no, "cardNo", cardNo, "orderAmt", amount, "payParam", pay));
    }

    private JsonObject queryOrder(User u, JsonObject d) {
        String type = str(d, "selectPramType"), p = str(d, "selectPram"), purpose = str(d, "payPurpose");
        if (!type.equals("merchantOderNo") && !type.equals("uid")) return fail("selectPramType not supported");
        List<Order> list = new ArrayList<>();
        for (Order o : u.orders) {
            boolean match = type.equals("uid") ? u.uid.equals(p) : o.merchantOderNo.equals(p);
            if (match && (purpose.isEmpty() || purpose.equals(o.payPurpose))) list.add(o);
        }
        return page(list, d, "orderList");
    }

    /** signAgreement marks the pay way signed and answers signParam (JSON text); unSignAgreement unsigns it. */
    private JsonObject sign(User u, JsonObject d, boolean on) {
        Card c = u.card;
        if (c == null) return notOpened();
        if (on && !str(d, "qrCardNo").isEmpty() && !str(d, "qrCardNo").equals(c.qrCardNo)) return fail("qrCardNo does not match");
        BindWay b = bindWay(c, str(d, "payWay"));
        if (b == null || b.payWayCode.equals("00")) return fail("payWay cannot be signed");
        b.signStatus = on ? "1" : "0";
        if (!on) return ok(null);
        String agreement = c.qrCardNo + b.payWayCode;
        return ok(obj("signParam", GSON.toJson(obj("partner", "stub", "external_agreement_no", agreement, "sign", md5(agreement)))));
    }

    /** payWayStr "00,01,": the bind ways in that order (others after). */
    private JsonObject reorder(User u, JsonObject d) {
        if (u.card == null) return notOpened();
        List<String> codes = Arrays.asList(str(d, "payWayStr").split(","));
        u.card.bindWay.sort(Comparator.comparingInt(b -> codes.contains(b.payWayCode) ? codes.indexOf(b.payWayCode) : codes.size()));
        return ok(card(u.card));
    }

    private JsonObject cardReview(User u, JsonObject d) {
        JsonObject fees = data.config.getAsJsonObject("reviewAmount");
        if (!fees.has(str(d, "type"))) return fail("type not supported");
        if (str(d, "cardNo").isEmpty() || str(d, "name").isEmpty()) return fail("cardNo and name required");
        Review r = new Review();
        r.plateOrderId = String.valueOf(++seq);
        r.type = str(d, "type");
        r.cardNo = str(d, "cardNo");
        r.name = str(d, "name");
        r.reviewAmount = str(fees, r.type);
        r.submitDate = now("yyyy-MM-dd HH:mm:ss");
        r.request = d;
        u.reviews.add(r);
        return ok(obj("plateOrderId", r.plateOrderId, "reviewAmount", r.reviewAmount));
    }

    private JsonObject newCardApply(User u, JsonObject d) {
        if (!str(d, "cardType").matches("0[1-4]") || str(d, "name").isEmpty()) return fail("cardType (01-04) and name required");
        NewCard n = new NewCard();
        n.orderNo = "N" + number();
        n.cardType = str(d, "cardType");
        n.name = str(d, "name");
        n.createTime = now("yyyy-MM-dd HH:mm:ss");
        n.request = d;
        u.newCards.add(n);
        return ok(obj("orderNo", n.orderNo));
    }

    /** The transit cards the user has paid a cloud recharge ("02") for, latest first. */
    private JsonObject chargeHistory(User u) {
        Set<String> cards = new LinkedHashSet<>();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            Order o = u.orders.get(i);
            if (o.payPurpose.equals("02") && o.orderStatus.equals("success")) cards.add(o.cardNo);
        }
        return ok(obj("entityChargeHistory", cards));
    }

    /** refundAmount (fen) up to maxRefundBalance leaves the balance at once; the record starts at auditStatus "0". */
    private JsonObject applyRefund(User u, JsonObject d) {
        Card c = u.card;
        if (c == null) return notOpened();
        long amount = num(d, "refundAmount"), max = Math.max(0, c.balance - c.oweAmt);
        if (amount <= 0 || amount > max) return fail("refundAmount must be 1.." + max);
        c.balance -= amount;
        trade(c, "refund", amount, "");
        Refund r = new Refund();
        r.refundNo = "R" + number();
        r.refundAmount = amount;
        r.createTime = System.currentTimeMillis();
        r.reason = str(d, "reason");
        u.refunds.add(r);
        return ok(obj("refundNo", r.refundNo, "balance", c.balance));
    }
}
