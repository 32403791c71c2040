// Part of the stand-in for the app's HTTP backend (see Backend): the state in memory, seeded from
// stubs/backend-seed.json, and the 44 endpoints of the app's UserService and RentService as its callers
// use them, plus the bike's lock (lock()), which ends a ride, and the pushes sent through the GeTui
// stand-in. Money is in yuan. Paths are matched without their leading and trailing slashes.
package stubs.backend;

import static stubs.backend.Backend.fail;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Holds all backend state in memory and maps each "METHOD path" key to a Route; the constructor
 * parses the seed JSON, then user(), rent() and wallet() register every handler. Handlers read
 * request fields through Backend.Req, refuse bad input by throwing what check() builds, and return
 * plain maps, lists or values, or null. Accounts, rides, trades and messages live in lists and
 * maps that handlers change in place, with no locking. A ride opens in lend. temporaryStop, unlock
 * and lock() move it between riding, parked and locked off a station, and end() closes it,
 * charging fee() and recording a trade and a push.
 */
final class Api {

    /**
     * The body of one endpoint: it gets the parsed request and returns the response data or null,
     * and it refuses a request by throwing.
     */
    interface Handler {
        Object handle(Backend.Req r) throws Exception;
    }

    /**
     * The flags are only stored here; every handler registered with session true reads r.session
     * without a null check, so it relies on a session being present.
     */
    static final class Route {
        final boolean session;
        final boolean signed;
        final Handler handler;

        Route(boolean session, boolean signed, Handler handler) {
            this.session = session;
            this.signed = signed;
            this.handler = handler;
        }
    }

    // ------------------------------------------------------------ state (field names = seed keys)

    static final class Settings {
        /**
         * Charge per started hour after the first free one, as dayFee uses it; at 0 or below,
         * dayFee takes 24 as its hour limit.
         */
        int timeCharge;
        /**
         * Cap on one day's charge, also charged once for each full 24 hours in fee().
         */
        int maxCharge;
        /**
         * Least balance that lend accepts.
         */
        double minBalance;
        String shortRentTime;
        double deposit;
    }

    static final class Station {
        long id;
        String docksiteNo, docksiteName, address;
        double latitude, longitude;
        int piles;
    }

    static final class Bike {
        String bicycleNo, headNo, lockQrNo, tailNo, stationNo;
        boolean faulty;
    }

    static final class Account {
        /**
         * isCert is the text "1" once certified, either by registering with a card or by
         * idenAuthentication; lend requires it.
         */
        String accountId, mobileNo, password, name, isCert = "0", idNo, cardNo, headImage, deviceId;
        /**
         * isFree 1 lets lend go ahead without a deposit.
         */
        int sex, isFree;
        /**
         * foregift is the paid deposit, set to 0 by refund/foregift; refundBalance sums the
         * balance moved out by refund/balance.
         */
        double balance, foregift, refundBalance;
        /**
         * Ids of the messages this account opened; every seeded message not in here counts as
         * unread.
         */
        Set<Integer> read = new TreeSet<>();
        /**
         * The open ride or null; lend sets it and end() clears it.
         */
        Ride ride;
    }

    static final class Card {
        /**
         * cardId is compared as text against the request's cardId at registration.
         */
        int cardId, cardType;
        String cardNo, name, mobile, idCard;
    }

    static final class Person {
        /**
         * Seeded name and id-number pairs that idenAuthentication accepts.
         */
        String name, idNo;
    }

    static final class Trade {
        String mobileNo, channel;
        /**
         * type as used here: 2 for a ride charge and 4 for a refund; wallet_info reads 3 as a
         * payment, which only the seed supplies.
         */
        int type;
        double amount;
        long createdAt;
    }

    static final class Message {
        int id;
        String title, content;
        /**
         * Sort key for message/page, newest first; it is sent as text.
         */
        long pushedTime;
    }

    static final class Ride {
        /**
         * id comes from nextId; begin and end are Backend.now() values.
         */
        long id, begin, end;
        Account account;
        Bike bike;
        Station from, to;
        /** bicycleStauts as the app reads it: "2" riding, "8" parked, "5" locked off a station. */
        String state = "2";
        /**
         * Set by temporaryStop; the next lock off a station then parks the ride, and ride(r, "2")
         * refuses riding actions while it is set.
         */
        boolean parkApplied;
        /**
         * returnStatus: 1 open, 3 parked, 2 ended; any value but 2 counts as the bike being
         * rented. consumeStatus becomes 2 when end() charges the ride.
         */
        int returnStatus = 1, consumeStatus, distance, minutes;
        /**
         * The fee from fee(), in whole yuan.
         */
        double money;
    }

    static final class Session {
        /**
         * 32 hex characters: a random UUID without its dashes.
         */
        final String id = UUID.randomUUID().toString().replace("-", "");
        Account account;
        /**
         * Made on the first getRsaKeyResponse of the session and reused afterwards; the private
         * key is held as Base64 text of its encoded form.
         */
        PublicKey publicKey;
        String privateKey;
    }

    static final class Code {
        String phone, purpose, code;
        /**
         * Send time; useCode accepts the code for ten minutes from it.
         */
        long at;
    }

    /**
     * Gson fills these fields by name from the seed JSON; the lists are then changed in place as
     * accounts register and trades are made.
     */
    static final class Seed {
        Settings settings;
        Map<String, Object> appVersion;
        List<Station> stations;
        List<Bike> bikes;
        List<Map<String, Object>> faultTypes, reportTypes, refundReasons;
        List<Message> messages;
        List<Card> cards;
        List<Person> idCards;
        List<Account> accounts;
        List<Trade> trades;
    }

    /**
     * Keyed as, for example, "GET USER-SERVICE/sms/sendValidCode"; a second route with the same
     * key replaces the first.
     */
    final Map<String, Route> routes = new HashMap<>();
    /**
     * Keyed by Session.id; each login adds one and loginOut removes one, so an account may hold
     * several at once.
     */
    final Map<String, Session> sessions = new HashMap<>();
    /**
     * Uploaded images by generated name, such as "p1005.jpg"; report() checks image names against
     * this map.
     */
    final Map<String, byte[]> pics = new HashMap<>();
    /**
     * Every push in the order sent, as the device id, a space and the JSON.
     */
    final List<String> pushes = new ArrayList<>();
    private final Seed seed;
    private final Settings settings;
    private final String picBaseUrl;
    /**
     * Sent codes by their "V" id; useCode removes an entry once it has been used successfully.
     */
    private final Map<String, Code> codes = new HashMap<>();
    /**
     * Every ride, open or ended; whether a bike is rented is worked out from here.
     */
    private final List<Ride> rides = new ArrayList<>();
    /**
     * Raw request data of feedback, reports and payment orders, in arrival order.
     */
    final List<Object> reports = new ArrayList<>();
    private final Random random = new Random();
    /**
     * One counter for code ids, picture names, ride ids and order numbers, so none repeats within
     * one Api; the first value handed out is 1001.
     */
    private long nextId = 1000;

    Api(String seedJson, String picBaseUrl) {
        seed = Backend.GSON.fromJson(seedJson, Seed.class);
        settings = seed.settings;
        this.picBaseUrl = picBaseUrl;
        // Each of these adds its group of routes to the routes map.
        user();
        rent();
        wallet();
    }

    private void route(String method, String path, boolean session, boolean signed, Handler handler) {
        routes.put(method + " " + path, new Route(session, signed, handler));
    }

    /**
     * Takes keys and values in turn and keeps their order, e.g. map("a", 1, "b", null) gives {a=1,
     * b=null}; an odd number of arguments throws ArrayIndexOutOfBoundsException at the last key.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Every refusal goes through here: the message is wrapped by Backend.fail and thrown.
     */
    private static void check(boolean ok, String message) {
        if (!ok) throw fail(message);
    }

    /**
     * Finds an account by mobile number, or null; callers test the result with check.
     */
    private Account account(String phone) {
        return seed.accounts.stream().filter(a -> a.mobileNo.equals(phone)).findFirst().orElse(null);
    }

    /**
     * Each login makes a new session and leaves the account's older ones valid; an empty deviceId
     * keeps the device stored before, so pushes still go there.
     */
    private Session login(Account a, String deviceId) {
        Session s = new Session();
        s.account = a;
        if (!deviceId.isEmpty()) a.deviceId = deviceId;
        sessions.put(s.id, s);
        return s;
    }

    /**
     * sessionId is null where an account comes back without a login, as after registration or a
     * password reset.
     */
    private static Map<String, Object> loginResp(Account a, Session s) {
        return map("accountId", a.accountId, "name", a.name, "sessionId", s == null ? null : s.id);
    }

    /** Uses up the code sent to phone for purpose under verifyCodeId, or fails. */
    private void useCode(Backend.Req r, String phone, String purpose) {
        Code c = codes.get(r.s("verifyCodeId"));
        check(c != null && c.phone.equals(phone) && c.purpose.equals(purpose), "请先获取验证码");
        check(Backend.now() - c.at < 10 * 60_000L, "验证码已过期");
        check(c.code.equals(r.s("verifyCode")), "验证码错误");
        codes.remove(r.s("verifyCodeId"));
    }

    /**
     * The field is decrypted with the phone number through Backend.decrypt; a null result or fewer
     * than six characters is refused.
     */
    private String password(Backend.Req r, String key, String phone) {
        String plain = Backend.decrypt(phone, r.s(key));
        check(plain != null && plain.length() >= 6, "密码格式不正确");
        return plain;
    }

    /**
     * Pages count from 1, and a pageNo or pageSize below 1 acts as 1. E.g. 25 rows, pageNo 3,
     * pageSize 10: from is 20, the list holds rows 20 to 24, more is false and nextPage is 0. A
     * page past the end gives an empty list.
     */
    private static Map<String, Object> page(List<?> rows, int pageNo, int pageSize) {
        int from = Math.max(pageNo - 1, 0) * Math.max(pageSize, 1);
        List<?> list = rows.subList(Math.min(from, rows.size()), Math.min(from + Math.max(pageSize, 1), rows.size()));
        boolean more = from + list.size() < rows.size();
        return map("list", list, "hasNextPage", more, "nextPage", more ? pageNo + 1 : 0);
    }

    // ------------------------------------------------------------ accounts

    private void user() {
        route("GET", "USER-SERVICE/sms/sendValidCode", false, false, r -> {
            String phone = r.s("mobileNo"), purpose = r.s("reqType");
            check(phone.matches("1[3-9]\\d{9}"), "手机号格式不正确");
            check(List.of("Regist", "Login", "Back", "Change").contains(purpose), "验证码类型错误");
            // Regist and Change need an unused number, Login and Back a registered one; e.g. Login
            // for an unknown number fails the first check below, and Regist for a known one fails
            // the second.
            boolean known = account(phone) != null, newPhone = purpose.equals("Regist") || purpose.equals("Change");
            check(known || newPhone, "该手机号未注册");
            check(!known || !newPhone, "该手机号已注册");
            Code c = new Code();
            c.phone = phone;
            c.purpose = purpose;
            // Four digits with leading zeros, e.g. 7 gives "0007".
            c.code = String.format("%04d", random.nextInt(10000));
            c.at = Backend.now();
            // The returned id, such as "V1001", is what the app sends back as verifyCodeId.
            String id = "V" + (++nextId);
            codes.put(id, c);
            SmsGateway.send(phone, purpose, c.code);
            return id;
        });
        route("POST", "USER-SERVICE/login/sms_login", false, false, r -> {
            Account a = account(r.s("mobileNo"));
            check(a != null, "该手机号未注册");
            // The code is used before a session is made, so a failed code leaves no session.
            useCode(r, a.mobileNo, "Login");
            return loginResp(a, login(a, r.s("deviceId")));
        });
        route("POST", "USER-SERVICE/login/login", false, false, r -> {
            Account a = account(r.s("mobileNo"));
            check(a != null, "该手机号未注册");
            // Compares the stored plain password with the decrypted field; the length rule of
            // password() does not apply here.
            check(a.password.equals(Backend.decrypt(a.mobileNo, r.s("password"))), "密码错误");
            return loginResp(a, login(a, r.s("deviceId")));
        });
        route("GET", "USER-SERVICE/user/getRsaKeyResponse", true, false, r -> {
            // The number must match the session's account before any key is made or sent.
            check(r.session.account.mobileNo.equals(r.s("mobileNo")), "手机号与登录账号不符");
            if (r.session.privateKey == null) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(1024);
                KeyPair pair = g.generateKeyPair();
                r.session.publicKey = pair.getPublic();
                r.session.privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
            }
            // The private key goes back encrypted with the phone number; the public half stays in
            // the session.
            return map("rsaPrivateKey", Backend.encrypt(r.s("mobileNo"), r.session.privateKey));
        });
        route("GET", "USER-SERVICE/login/loginOut", true, false, r -> {
            sessions.remove(r.session.id);
            return null;
        });
        route("GET", "USER-SERVICE/register/getInfoByCardNo", false, false, r -> {
            // card() also fails when any account already holds the card. The mobile and id numbers
            // lose their last four characters, e.g. "13800138000" becomes "1380013".
            Card c = card(r.s("cardNo"));
            return map("cardId", c.cardId, "cardMobile", c.mobile.substring(0, c.mobile.length() - 4),
                    "identityCard", c.idCard.substring(0, c.idCard.length() - 4), "name", c.name);
        });
        route("POST", "USER-SERVICE/register/save", false, false, r -> {
            String phone = r.s("mobileNo");
            check(account(phone) == null, "该手机号已注册");
            Account a = new Account();
            // Password and card are checked before useCode, so a refusal here keeps the code for
            // another try.
            a.password = password(r, "password", phone);
            // Giving a cardId binds that card and counts as certification.
            if (!r.s("cardId").isEmpty()) {
                Card c = seed.cards.stream().filter(x -> String.valueOf(x.cardId).equals(r.s("cardId"))).findFirst().orElse(null);
                check(c != null, "卡号不存在");
                // The id number is compared ignoring case, so a trailing x matches X.
                check(c.mobile.equals(r.s("cardMobile")) && c.idCard.equalsIgnoreCase(r.s("identityCard")), "持卡人信息不符");
                card(c.cardNo);
                a.cardNo = c.cardNo;
                a.name = c.name;
                a.idNo = c.idCard;
                a.isCert = "1";
            }
            useCode(r, phone, "Regist");
            // accountId is 10001 plus the number of accounts, e.g. "10004" when three exist.
            a.accountId = String.valueOf(10001 + seed.accounts.size());
            a.mobileNo = phone;
            seed.accounts.add(a);
            // No session is made; the app has to log in afterwards.
            return loginResp(a, null);
        });
        route("POST", "USER-SERVICE/user/replayPassword", false, false, r -> {
            Account a = account(r.s("mobileNo"));
            check(a != null, "该手机号未注册");
            // The new password is checked before the code is used up.
            String plain = password(r, "password", a.mobileNo);
            useCode(r, a.mobileNo, "Back");
            a.password = plain;
            return loginResp(a, null);
        });
        route("POST", "USER-SERVICE/user/updatePassword", true, true, r -> {
            Account a = r.session.account;
            check(a.password.equals(Backend.decrypt(a.mobileNo, r.s("oldPassword"))), "原密码错误");
            a.password = password(r, "newPassword", a.mobileNo);
            return null;
        });
        route("POST", "USER-SERVICE/user/change_account", true, true, r -> {
            Account a = r.session.account;
            String phone = r.s("newMobileNo");
            check(a.mobileNo.equals(r.s("oldMobileNo")), "原手机号不符");
            // The password is decrypted with the old number, before it changes, and the code must
            // have been sent to the new number for Change; sessions point to the account, so they
            // remain valid.
            check(a.password.equals(Backend.decrypt(a.mobileNo, r.s("password"))), "密码错误");
            check(account(phone) == null, "该手机号已注册");
            useCode(r, phone, "Change");
            a.mobileNo = phone;
            return loginResp(a, r.session);
        });
        route("POST", "USER-SERVICE/certification/idenAuthentication", true, true, r -> {
            Account a = r.session.account;
            // Upper-cased so a trailing x matches a seeded X.
            String idNo = r.s("idNo").toUpperCase(), name = r.s("name");
            check(!"1".equals(a.isCert), "您已完成实名认证");
            // Either 15 digits, or 17 digits followed by a digit or X.
            check(idNo.matches("(\\d{15})|(\\d{17}([0-9]|X))"), "身份证号格式不正确");
            check(seed.idCards.stream().anyMatch(p -> p.idNo.equals(idNo) && p.name.equals(name)), "姓名与身份证号不一致");
            // No account, this one included, may already hold the id number.
            check(seed.accounts.stream().noneMatch(x -> idNo.equals(x.idNo)), "该身份证已被认证");
            a.idNo = idNo;
            a.name = name;
            a.isCert = "1";
            return null;
        });
        route("GET", "USER-SERVICE/universalCard/get", true, true, r -> {
            Card c = seed.cards.stream().filter(x -> x.cardNo.equals(r.session.account.cardNo)).findFirst().orElse(null);
            check(c != null, "未绑定交通卡");
            return map("cardType", c.cardType, "cardNo", c.cardNo);
        });
        route("POST", "USER-SERVICE/user/updateHeadImage", true, false, r -> {
            // Only the first uploaded file is used; headImage holds the full address, picBaseUrl
            // followed by the picture name.
            r.session.account.headImage = picBaseUrl + savePics(r, "file").get(0).get("picUri");
            return null;
        });
        route("GET", "USER-SERVICE/user/getLoginInfo", true, true, r -> loginInfo(r.session.account));
        route("POST", "OPERATOR-SERVICE/feedback/save", true, true, r -> {
            // Blank text after trimming is refused, while the length limit counts the untrimmed
            // text.
            check(!r.s("remark").trim().isEmpty(), "请输入反馈内容");
            check(r.s("remark").length() <= 100, "反馈内容不能超过100字");
            reports.add(r.data);
            return null;
        });
        route("GET", "OPERATOR-SERVICE/message/page", true, true, r -> {
            // All messages are sorted newest first and paged, but only the page's list is
            // returned, without hasNextPage.
            List<Object> list = seed.messages.stream().sorted(Comparator.comparingLong((Message m) -> m.pushedTime).reversed())
                    .map(m -> message(m, r.session.account)).collect(Collectors.toList());
            return map("list", page(list, r.i("pageNo"), r.i("pageSize")).get("list"));
        });
        route("GET", "OPERATOR-SERVICE/message/detail", true, true, r -> {
            Message m = seed.messages.stream().filter(x -> x.id == r.i("id")).findFirst().orElseThrow(() -> fail("消息不存在"));
            // The read set ignores duplicates, so unread_count drops by one only the first time a
            // message is opened.
            r.session.account.read.add(m.id);
            return message(m, r.session.account);
        });
        route("GET", "OPERATOR-SERVICE/message/unread_count", true, true, r -> unread(r.session.account));
        // The seeded version row is returned only when its appVersion is newer than the app's;
        // otherwise the result is null.
        route("GET", "OPERATOR-SERVICE/app_version/upgrade_info", true, true, r ->
                newer(String.valueOf(seed.appVersion.get("appVersion")), r.s("appVersion")) ? with(seed.appVersion) : null);
    }

    /**
     * Fails for an unknown number or one that any account holds, so it serves both as lookup and
     * as binding check.
     */
    private Card card(String cardNo) {
        Card c = seed.cards.stream().filter(x -> x.cardNo.equals(cardNo)).findFirst().orElse(null);
        check(c != null, "卡号不存在");
        check(seed.accounts.stream().noneMatch(a -> cardNo.equals(a.cardNo)), "该卡已绑定账号");
        return c;
    }

    private Map<String, Object> message(Message m, Account a) {
        // isRead is worked out per account, as 1 or 0.
        return map("id", m.id, "isRead", a.read.contains(m.id) ? 1 : 0, "pushedTime", String.valueOf(m.pushedTime),
                "title", m.title, "content", m.content);
    }

    private int unread(Account a) {
        return (int) seed.messages.stream().filter(m -> !a.read.contains(m.id)).count();
    }

    /**
     * Compares dot-separated parts as numbers, taking missing parts as 0 and non-digits as the
     * digit 0: "1.2.10" against "1.2.9" is true at the third part, "1.2" against "1.2.0" is false,
     * and "2a" reads as 20. A part with no characters, as in "1..2", throws NumberFormatException.
     */
    private static boolean newer(String latest, String current) {
        String[] l = latest.split("\\."), c = current.split("\\.");
        for (int i = 0; i < Math.max(l.length, c.length); i++) {
            int a = i < l.length ? Integer.parseInt(l[i].replaceAll("\\D", "0")) : 0;
            int b = i < c.length ? Integer.parseInt(c[i].replaceAll("\\D", "0")) : 0;
            if (a != b) return a > b;
        }
        return false;
    }

    private Map<String, Object> loginInfo(Account a) {
        Ride ride = a.ride;
        // The open ride's bike and start station, or null when there is none.
        Map<String, Object> rent = ride == null ? null : map("bicycleNo", ride.bike.bicycleNo, "createdAt", ride.begin,
                "docksiteLatitude", ride.from.latitude, "docksiteLongitude", ride.from.longitude,
                "docksiteName", ride.from.docksiteName, "docksiteNo", ride.from.docksiteNo, "id", ride.id,
                "lockQrNo", ride.bike.lockQrNo);
        Map<String, Object> user = map("accountId", a.accountId, "headImage", a.headImage, "isCert", a.isCert,
                "loginAccount", a.mobileNo, "mobileNo", a.mobileNo, "name", a.name, "sex", a.sex,
                "balance", a.balance, "foregift", a.foregift, "isFree", a.isFree);
        // isRentBicycle is 2 with an open ride and 1 without.
        return map("bicycleRent", rent, "bicycleStauts", ride == null ? null : ride.state,
                "isRentBicycle", ride == null ? 1 : 2, "maxCharge", settings.maxCharge, "shortRentTime", settings.shortRentTime,
                "timeCharge", settings.timeCharge, "userInfo", user, "minBalance", settings.minBalance,
                // unlockStatus: 0 no ride, 1 unlocked (riding, or locked off a station), 2 parked (the fault report words it so)
                "unlockStatus", ride == null ? 0 : "8".equals(ride.state) ? 2 : 1, "rentStatus", 1);
    }

    private List<Map<String, Object>> savePics(Backend.Req r, String part) {
        List<byte[]> files = r.files.get(part);
        check(files != null && !files.isEmpty(), "请选择图片");
        // Every file of the part is kept, but the extension comes from the part's single recorded
        // name: .png if that name ends so, ignoring case, else .jpg.
        String ext = r.fileNames.get(part).toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        List<Map<String, Object>> out = new ArrayList<>();
        for (byte[] f : files) {
            // Names come from nextId, e.g. "p1006.png".
            String name = "p" + (++nextId) + ext;
            pics.put(name, f);
            out.add(map("imageBaseUrl", picBaseUrl, "picUri", name));
        }
        return out;
    }

    // ------------------------------------------------------------ stations and riding

    private void rent() {
        route("GET", "EQUIPMENT-SERVICE/docksite/nearby_site", false, false, r -> {
            double lat = r.d("gpsLatitude"), lng = r.d("gpsLongitude");
            // Stations within 10 km, nearest first. bikeTotalNum counts the bikes whose stationNo
            // is this station, and freePileNum is piles minus that count, below zero when more
            // bikes are docked than piles.
            return seed.stations.stream().filter(s -> distance(s, lat, lng) < 10_000)
                    .sorted(Comparator.comparingDouble(s -> distance(s, lat, lng))).map(s -> {
                        long bikes = seed.bikes.stream().filter(b -> s.docksiteNo.equals(b.stationNo)).count();
                        return map("actualPileNum", s.piles, "address", s.address, "bikeTotalNum", bikes,
                                "docksiteName", s.docksiteName, "docksiteNo", s.docksiteNo, "freePileNum", s.piles - bikes,
                                "id", s.id, "latitude", s.latitude, "longitude", s.longitude, "status", 1, "vitualPileNum", 0);
                    }).collect(Collectors.toList());
        });
        route("POST", "EQUIPMENT-SERVICE/bicycle/scan_bicycle", true, true, r -> {
            // location tells which part the scanned code belongs to; see bike().
            Bike b = bike(r.i("location"), r.s("qrCode"));
            boolean rented = rides.stream().anyMatch(x -> x.bike == b && x.returnStatus != 2);
            // A faulty bike shows 3 even when rented; 2 means an open ride and 1 free.
            return map("bicycleHeadNo", b.headNo, "bicycleNo", b.bicycleNo, "bicycleTailNo", b.tailNo, "lockQrNo", b.lockQrNo,
                    "status", b.faulty ? 3 : rented ? 2 : 1);
        });
        route("POST", "USER-SERVICE/rent_bicycle/lend", true, true, r -> {
            Account a = r.session.account;
            // The checks run in order, so e.g. a user who is neither certified nor has paid a
            // deposit sees only the certification message.
            check(a.ride == null, "您有未结束的骑行");
            check("1".equals(a.isCert), "请先完成实名认证");
            check(a.isFree == 1 || a.foregift > 0, "请先缴纳押金");
            check(a.balance >= settings.minBalance, "余额不足，请先充值");
            Bike b = bike(r.i("location"), r.s("bicycleNo"));
            Ride other = rides.stream().filter(x -> x.bike == b && x.returnStatus != 2).findFirst().orElse(null);
            // A bike parked in someone's open ride fails with code -147 rather than with the
            // general message below.
            if (other != null && other.state.equals("8")) throw new Backend.Fail(-147, "该车辆临停中");
            // A bike in any other open ride, or not docked at a station, cannot be lent.
            check(other == null && b.stationNo != null, "该车辆不可租用");
            check(!b.faulty, "该车辆故障，请换一辆车");
            Ride ride = new Ride();
            ride.id = ++nextId;
            ride.account = a;
            ride.bike = b;
            ride.begin = Backend.now();
            // from is looked up before stationNo is cleared; a ridden bike belongs to no station.
            ride.from = station(b.stationNo);
            b.stationNo = null;
            a.ride = ride;
            rides.add(ride);
            push(a, map("pushType", 7, "title", "租车成功", "text", "车辆" + b.lockQrNo + "已开锁", "unReadNum", unread(a)));
            return null;
        });
        route("POST", "USER-SERVICE/rent_bicycle/temporaryStop", true, true, r -> {
            // Only a riding ride with no stop pending; the state changes only when lock() then
            // closes the lock off a station.
            Ride ride = ride(r, "2");
            ride.parkApplied = true;
            push(ride.account, map("pushType", 20, "title", "临停申请成功", "text", "请关锁", "unReadNum", unread(ride.account)));
            return null;
        });
        route("POST", "USER-SERVICE/rent_bicycle/unlock", true, true, r -> {
            // Only a parked ride, found by either the bike number or its lock code; returnStatus
            // goes back from 3 to 1.
            Ride ride = ride(r, "8");
            check(r.s("bicycleNo").equals(ride.bike.bicycleNo) || r.s("bicycleNo").equals(ride.bike.lockQrNo), "车辆编号不符");
            ride.state = "2";
            ride.returnStatus = 1;
            push(ride.account, map("pushType", 22, "title", "临停解锁成功", "text", "请继续骑行", "unReadNum", unread(ride.account)));
            return null;
        });
        route("POST", "USER-SERVICE/rent_bicycle/forceLock", true, true, r -> {
            // Only for a ride locked off a station; it ends with no return station, so the bike
            // stays at no station, and lend refuses it until lock() docks it with no ride open.
            Ride ride = ride(r, "5");
            end(ride, null);
            push(ride.account, map("pushType", 10, "title", "强制关锁成功", "text", "本次骑行已结束", "unReadNum", unread(ride.account)));
            return null;
        });
        route("POST", "USER-SERVICE/rent_bicycle/upload_distance", true, true, r -> {
            // Any ride of this account, open or ended, may be updated; the last value sent wins.
            journey(r).distance = r.i("distance");
            return null;
        });
        route("POST", "USER-SERVICE/bicycle_short_rent/update_status", true, true, r -> {
            Ride ride = journey(r);
            check(ride.returnStatus == 2, "行程未结束");
            // Status 2 after the ride ends marks the bike faulty, so scan shows 3 and lend refuses
            // it; other values change nothing.
            if (r.i("status") == 2) ride.bike.faulty = true;
            return null;
        });
        route("GET", "OPERATOR-SERVICE/user_report_fault/select", true, true, r -> seed.faultTypes.stream()
                .map(t -> with(t, "createdAt", "2024-01-01 00:00:00", "creatorName", "运营")).collect(Collectors.toList()));
        route("GET", "OPERATOR-SERVICE/report_type/select", true, true, r -> seed.reportTypes.stream()
                .map(t -> with(t, "createdAt", 1704067200000L, "creatorName", "运营", "parentId", 0)).collect(Collectors.toList()));
        route("POST", "OPERATOR-SERVICE/user_report_fault/save", true, true, r -> {
            // bike(0, ...) matches any of the bike's codes; it only checks that the bike exists.
            bike(0, r.s("bicycleNo"));
            report(r, "faultTypeIds", seed.faultTypes, "请选择故障类型");
            return null;
        });
        route("POST", "OPERATOR-SERVICE/user_report/save", true, true, r -> {
            if (!r.s("bicycleNo").isEmpty()) bike(0, r.s("bicycleNo"));
            report(r, "reportTypeIds", seed.reportTypes, "请选择举报类型");
            return null;
        });
        // Drives lock() over HTTP without a session; an empty docksiteNo means off any station.
        route("GET", "ADMIN/lock", false, false, r -> lock(r.s("bicycleNo"), r.s("docksiteNo")));
        route("GET", "ADMIN/sms", false, false, r -> SmsGateway.lastCode(r.s("mobileNo")));
        // Needs no session and returns only the first picture's entry.
        route("POST", "USER-SERVICE/app/pic/upload", false, false, r -> savePics(r, "mainpic").get(0));
        route("POST", "USER-SERVICE/app/pic/uploads", true, false, r -> savePics(r, "mainpics"));
    }

    /** A seeded row (whole numbers written as such) with more fields. */
    private static Map<String, Object> with(Map<String, Object> row, Object... kv) {
        // Gson reads the seed's untyped numbers as Double, so whole ones become long here: 3.0
        // gives 3 while 2.5 stays. The row is copied, and the extra pairs overwrite keys of the
        // same name.
        Map<String, Object> m = new LinkedHashMap<>(row);
        m.replaceAll((k, v) -> v instanceof Double && (Double) v % 1 == 0 ? ((Double) v).longValue() : v);
        m.putAll(map(kv));
        return m;
    }

    private void report(Backend.Req r, String key, List<Map<String, Object>> types, String message) {
        // Seed ids are compared as whole-number text, so 3.0 in the seed matches "3" from the
        // request.
        Set<String> known = types.stream().map(t -> String.valueOf(((Number) t.get("id")).longValue())).collect(Collectors.toSet());
        List<String> ids = r.list(key);
        check(!ids.isEmpty() && known.containsAll(ids), message);
        // Every comma-separated name must be an uploaded picture; an empty image field splits into
        // one empty name and passes.
        for (String uri : r.s("image").split(",")) check(uri.isEmpty() || pics.containsKey(uri), "图片不存在");
        reports.add(r.data);
    }

    /**
     * Haversine distance in metres on a sphere of radius 6 371 000 m; e.g. 0.01 degrees of
     * latitude gives about 1112 m.
     */
    private static double distance(Station s, double lat, double lng) {
        double dLat = Math.toRadians(s.latitude - lat), dLng = Math.toRadians(s.longitude - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(s.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    /** The bike with this code on the part at location (1 head, 2 lock, 3 tail), or with this number. */
    private Bike bike(int location, String code) {
        // Location 0 tries every part, and the bike number matches at any location; e.g. location
        // 2 with a head code finds nothing and fails.
        Predicate<Bike> match = b -> code.equals(b.bicycleNo) || (location == 1 || location == 0) && code.equals(b.headNo)
                || (location == 2 || location == 0) && code.equals(b.lockQrNo) || (location == 3 || location == 0) && code.equals(b.tailNo);
        return seed.bikes.stream().filter(match).findFirst().orElseThrow(() -> fail("车辆不存在"));
    }

    private Station station(String docksiteNo) {
        return seed.stations.stream().filter(s -> s.docksiteNo.equals(docksiteNo)).findFirst().orElse(null);
    }

    private Ride ride(Backend.Req r, String state) {
        Ride ride = r.session.account.ride;
        check(ride != null, "您当前没有骑行中的车辆");
        // The open ride must be in the given state; for "2" no stop may be pending either.
        check(ride.state.equals(state) && !(state.equals("2") && ride.parkApplied), "当前车辆状态不能进行此操作");
        return ride;
    }

    private Ride journey(Backend.Req r) {
        // Any ride, open or ended, but only one of the caller's own.
        return rides.stream().filter(x -> x.id == r.l("rentId") && x.account == r.session.account).findFirst()
                .orElseThrow(() -> fail("行程不存在"));
    }

    /** The app's fee rule (RentViewModel.rentFee): hours as it rounds them, the first one free, capped per day. */
    int fee(long minutes) {
        // With timeCharge 2 and maxCharge 20: 59 minutes rounds to 1 hour and costs 0, 150 minutes
        // to 3 hours and costs (3 − 1) × 2 = 4, and 1500 minutes to 26 hours and costs 20 +
        // dayFee(2) = 22.
        long hours = Math.round(minutes / 60.0 + 0.5);
        if (hours <= 1) return 0;
        if (hours < 24) return dayFee(hours);
        return (int) (settings.maxCharge * (hours / 24) + dayFee(hours % 24));
    }

    private int dayFee(long hours) {
        // limit is how many charged hours reach the cap, e.g. 20 / 2 = 10, so from 12 hours the
        // cap applies; a timeCharge of 0 gives 24 and a charge of 0.
        int limit = settings.timeCharge > 0 ? settings.maxCharge / settings.timeCharge : 24;
        if (hours - 1 > limit) return settings.maxCharge;
        return hours > 1 ? (int) ((hours - 1) * settings.timeCharge) : 0;
    }

    /** The bike's lock closed, at station docksiteNo or (null) off any station. */
    String lock(String bicycleNo, String docksiteNo) {
        Bike b = bike(0, bicycleNo);
        // An unknown non-empty station number is refused; null or empty means off any station.
        Station at = docksiteNo == null || docksiteNo.isEmpty() ? null : station(docksiteNo);
        check(at != null || docksiteNo == null || docksiteNo.isEmpty(), "停车点不存在");
        Ride ride = rides.stream().filter(x -> x.bike == b && x.returnStatus != 2).findFirst().orElse(null);
        // With no open ride, a station lock only docks the bike, and a lock off any station
        // changes nothing.
        if (ride == null) {
            if (at != null) b.stationNo = at.docksiteNo;
            return "no ride";
        }
        if (at != null) {
            end(ride, at);
            return "returned";
        }
        // Off a station, a pending stop parks the ride; otherwise it is marked locked off a
        // station and stays open until forceLock or a lock at a station.
        if (ride.parkApplied) {
            ride.parkApplied = false;
            ride.state = "8";
            ride.returnStatus = 3;
            push(ride.account, map("pushType", 21, "title", "临停成功", "text", "车辆已临时停放", "unReadNum", unread(ride.account)));
            return "parked";
        }
        ride.state = "5";
        push(ride.account, map("pushType", 9, "title", "车辆已关锁", "text", "车辆未在停车点关锁", "unReadNum", unread(ride.account)));
        // Each case returns a short text telling which branch ran.
        return "locked off station";
    }

    private void end(Ride ride, Station at) {
        Account a = ride.account;
        ride.end = Backend.now();
        // Whole minutes, truncated: 119 seconds count as 1.
        ride.minutes = (int) ((ride.end - ride.begin) / 60_000);
        ride.money = fee(ride.minutes);
        ride.to = at;
        ride.returnStatus = 2;
        ride.consumeStatus = 2;
        ride.bike.stationNo = at == null ? null : at.docksiteNo;
        a.ride = null;
        // The fee is taken without checking that the balance covers it; the ride stays in rides as
        // history with returnStatus 2.
        a.balance -= ride.money;
        trade(a, 2, ride.money, "余额");
        push(a, map("pushType", 3, "title", "还车成功", "text", "本次骑行" + ride.minutes + "分钟", "term", ride.minutes,
                "tradeAmount", ride.money, "balance", a.balance, "stringId", String.valueOf(ride.id), "unReadNum", unread(a)));
    }

    /** Sends a pass-through message to the account's device through the GeTui stand-in, and keeps it. */
    private void push(Account a, Map<String, Object> payload) {
        // The push is recorded and printed before sending, so it is kept even when the send fails;
        // a null deviceId shows as "null" in the record.
        String json = Backend.GSON.toJson(payload);
        pushes.add(a.deviceId + " " + json);
        System.out.println("[PUSH] to " + a.deviceId + ": " + json);
        try {
            PushManager.getInstance().transmit(a.deviceId, json.getBytes(StandardCharsets.UTF_8));
        } catch (LinkageError e) {
            // run alone, without Android: no device to reach
        }
    }

    // ------------------------------------------------------------ wallet and journeys

    private void trade(Account a, int type, double amount, String channel) {
        Trade t = new Trade();
        t.mobileNo = a.mobileNo;
        t.type = type;
        t.amount = amount;
        t.channel = channel;
        t.createdAt = Backend.now();
        // Appended to the seed list with the current time; amount is positive for charges and
        // refunds alike, and only type tells them apart.
        seed.trades.add(t);
    }

    /** A trade's channel as the app reads it: "0" offline, "1" Alipay, "2" WeChat. */
    private static String channel(String name) {
        return "支付宝".equals(name) ? "1" : "微信".equals(name) ? "2" : "0";
    }

    private void wallet() {
        route("GET", "USER-SERVICE/user/wallet_info", true, true, r -> {
            Account a = r.session.account;
            // channel is that of the account's last type 3 trade in list order, or "0" when there
            // is none; isBalanceRefund is 1 once any balance has been refunded.
            String paid = seed.trades.stream().filter(t -> t.mobileNo.equals(a.mobileNo) && t.type == 3).map(t -> t.channel).reduce((x, y) -> y).orElse("");
            return map("balance", a.balance, "deposit", a.foregift, "isFree", a.isFree, "channel", Integer.parseInt(channel(paid)),
                    "cardNo", a.cardNo == null ? "" : a.cardNo, "isBalanceRefund", a.refundBalance > 0 ? 1 : 0, "refundBalance", a.refundBalance);
        });
        route("POST", "USER-SERVICE/user/balance", true, true, r ->
                r.i("type") == 2 ? r.session.account.foregift : r.session.account.balance);
        route("GET", "USER-SERVICE/recharge/getForegift", true, true, r -> settings.deposit);
        route("GET", "USER-SERVICE/trade/list", true, true, r -> {
            // Only trades of the requested type, newest first, then paged.
            List<Object> rows = seed.trades.stream().filter(t -> t.mobileNo.equals(r.session.account.mobileNo) && t.type == r.i("type"))
                    .sorted(Comparator.comparingLong((Trade t) -> t.createdAt).reversed())
                    .map(t -> map("amount", t.amount, "channel", channel(t.channel), "createdAt", t.createdAt)).collect(Collectors.toList());
            return page(rows, r.i("pageNo"), r.i("pageSize"));
        });
        route("GET", "USER-SERVICE/journey/list", true, true, r -> {
            // Newest ride first, since ride ids only grow.
            List<Object> rows = rides.stream().filter(x -> x.account == r.session.account)
                    .sorted(Comparator.comparingLong((Ride x) -> x.id).reversed())
                    .map(x -> map("beginTime", x.begin, "consumeStatus", x.consumeStatus, "rentDocksiteName", x.from.docksiteName,
                            "rentId", x.id, "rentMoney", x.money, "returnDocksiteName", x.to == null ? null : x.to.docksiteName,
                            "returnStatus", x.returnStatus)).collect(Collectors.toList());
            return page(rows, r.i("pageNo"), r.i("pageSize"));
        });
        route("GET", "USER-SERVICE/journey/detail", true, true, r -> {
            Ride x = journey(r);
            // An open ride reports the minutes so far; an ended one its charged minutes.
            int minutes = x.returnStatus == 2 ? x.minutes : (int) ((Backend.now() - x.begin) / 60_000);
            return map("beginTime", x.begin, "bicycleNo", x.bike.bicycleNo, "consumeStatus", x.consumeStatus, "distance", x.distance,
                    "lockQrNo", x.bike.lockQrNo, "rentDocksiteName", x.from.docksiteName, "rentMoney", x.money, "rentTime", minutes,
                    "returnDocksiteName", x.to == null ? null : x.to.docksiteName, "returnStatus", x.returnStatus, "unlockStatus", 1);
        });
        route("GET", "OPERATOR-SERVICE/user_refund_reason/list", true, true, r -> seed.refundReasons.stream()
                .map(t -> with(t, "createdAt", "2024-01-01 00:00:00", "createrName", "运营")).collect(Collectors.toList()));
        route("POST", "USER-SERVICE/refund/foregift", true, true, r -> {
            // Needs no open ride and a paid deposit; the whole deposit is refunded as a type 4
            // trade and foregift drops to 0.
            Account a = r.session.account;
            check(a.ride == null, "骑行中不能退押金");
            check(a.foregift > 0, "您未缴纳押金");
            Set<String> known = seed.refundReasons.stream().map(t -> String.valueOf(t.get("id"))).collect(Collectors.toSet());
            check(!r.list("refundReason").isEmpty() && known.containsAll(r.list("refundReason")), "请选择退款原因");
            trade(a, 4, a.foregift, "押金退款");
            a.foregift = 0;
            return null;
        });
        route("POST", "USER-SERVICE/refund/balance", true, true, r -> {
            Account a = r.session.account;
            double amount = r.d("amount");
            // The amount moves from balance to refundBalance at once, e.g. balance 10 and amount 4
            // leave 6 and raise refundBalance by 4.
            check(amount > 0 && amount <= a.balance, "退款金额不正确");
            check(!r.s("transAccount").isEmpty() && !r.s("transRealName").isEmpty(), "请填写收款账号和姓名");
            a.balance -= amount;
            a.refundBalance += amount;
            trade(a, 4, amount, "余额退款");
            return null;
        });
        route("POST", "USER-SERVICE/recharge/save_pay_ment/wechat", true, true, r -> {
            String order = order(r);
            String nonce = UUID.randomUUID().toString().replace("-", "");
            // timestamp is in seconds, and sign is the hex of the Java hashCode of the order
            // number followed by the nonce.
            return map("appid", "wx-standin", "partnerid", "1900000000", "prepay_id", order, "nonce_str", nonce,
                    "timestamp", String.valueOf(Backend.now() / 1000), "sign", Integer.toHexString((order + nonce).hashCode()));
        });
        route("POST", "USER-SERVICE/recharge/save_pay_ment/alipay", true, true, r -> {
            String order = order(r);
            // total_amount is the requested amount printed as a double, e.g. 10.0.
            return "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + order + "&total_amount=" + r.d("txnAmt");
        });
    }

    /** An order, left unpaid: the payment stand-ins never pay, so nothing is credited. */
    private String order(Backend.Req r) {
        check(r.d("txnAmt") > 0, "金额不正确");
        String order = "O" + (++nextId);
        // A deep copy with orderNo added is stored, so the request's own data stays unchanged.
        JsonObject row = r.data.deepCopy();
        row.addProperty("orderNo", order);
        reports.add(row);
        return order;
    }
}
