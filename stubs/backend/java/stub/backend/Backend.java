package stub.backend;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.google.gson.Gson;

/**
 * The backend stand-in's state and the work of every endpoint (StubServer does the HTTP side).
 * Users, balances, red packets, sign-in, addresses, feedback, box orders and payment, unboxing,
 * shipping, the twice-daily lottery draws and the drying sheets (晒单) all live in memory; the
 * catalogue is seeded from catalogue.json. Pictures are relative "/img/..." paths that StubServer
 * turns into addresses of itself. All methods run under the instance lock, one request at a time.
 */
final class Backend {
    private static final BigDecimal ZERO = BigDecimal.ZERO.setScale(2);
    private static final int[] DRAW_HOURS = {10, 20};
    private static final int MAX_CODES = 6;
    private static final String[] STYLES = {"隐藏款", "至尊款", "稀有款", "普通款"};
    private static final String DEFAULT_AVATAR = "/img/avatar_default.png";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ORDER_NO = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** A failure answered as {"code": code, "msg": message}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** One request: parameters (query, form or JSON body merged), headers, and its user. */
    final class Req {
        private final Map<String, String> params;
        private final Function<String, String> headers;
        private User user;

        Req(Map<String, String> params, Function<String, String> headers) {
            this.params = params;
            this.headers = headers;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        String header(String name) {
            String v = headers.apply(name);
            return v == null ? "" : v.trim();
        }

        String need(String key) {
            String v = str(key).trim();
            if (v.isEmpty()) throw new Fail(400, "缺少参数：" + key);
            return v;
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        BigDecimal money(String key) {
            try {
                return new BigDecimal(need(key)).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw new Fail(400, "金额格式错误：" + key);
            }
        }

        User user() {
            if (user == null) user = identify(this);
            return user;
        }
    }

    // ---------------------------------------------------------------- seed catalogue (catalogue.json)

    static final class Catalogue {
        Settings settings;
        List<Category> categories;
        Tile redPacketTile;
        List<Goods> goods;
        List<Box> boxes;
        List<SeedUser> users;
        List<SeedDraw> pastDraws;
        List<SeedSheet> dryingSheets;
        List<SeedUnbox> unboxes;

        static Catalogue load() {
            try (InputStream in = Backend.class.getResourceAsStream("/catalogue.json")) {
                if (in == null) throw new IllegalStateException("catalogue.json is not on the class path");
                return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class Settings {
        BigDecimal newUserRedPacket, newUserPacketAmount, signInMoney;
        List<Integer> withdrawAmounts;
        int newUserWithdrawAmount, drawBots, shipAfterSeconds;
    }

    static final class Category {
        int sort1;
        String sort1Name;
    }

    static final class Tile {
        int sort1, position;
        String commodityName, pic;
    }

    static final class Goods {
        String skuid, commodityName, brand, pic;
        BigDecimal price;
        int sort1;
        boolean lottery, tuijian;
        long lotteryUsers;
    }

    static final class Box {
        String boxId, boxName;
        BigDecimal price;
        Map<String, BigDecimal> styleGailv;
        List<BoxItem> goods;
    }

    static final class BoxItem {
        String skuid, style;
    }

    static final class SeedUser {
        int id;
        String nickname, touxiang;
    }

    static final class SeedDraw {
        String lotteryCode;
        List<SeedWin> winners;
    }

    static final class SeedWin {
        int userId;
        String skuid, winnerCode;
    }

    static final class SeedSheet {
        int draw;
        String skuid, des;
        List<String> pics;
    }

    static final class SeedUnbox {
        int userId;
        String boxId, skuid;
    }

    // ---------------------------------------------------------------- state

    static final class User {
        final int id;
        final String deviceId, createDate;
        boolean seed, packetOpened;
        String nickname, touxiang, wechat, tel, alipayAccount, realName, signedDay;
        BigDecimal balance = ZERO, ownRedPacket = ZERO;
        int withdrawals;
        final List<Object[]> money = new ArrayList<>(); // {type, amount, time}, newest first
        final Set<Integer> notified = new HashSet<>();

        User(int id, String deviceId, String createDate) {
            this.id = id;
            this.deviceId = deviceId;
            this.createDate = createDate;
        }
    }

    static final class Address {
        final String id;
        final User user;
        String fullname, tel, city, addr;
        boolean isDefault;

        Address(String id, User user) {
            this.id = id;
            this.user = user;
        }
    }

    /** sort 1 = a box order (reserved, then paid, then unboxed); sort 2 = a goods order (owned, shipped). */
    static final class Order {
        final String orderNum;
        final User user;
        final int sort;
        final long created;
        int status; // 0 unpaid; 1 goods in the warehouse; 4 awaiting shipment; 5 shipped; 6 done (or paid box)
        Box box;
        Goods goods;
        BigDecimal alipay, realPay = ZERO, accountPay = ZERO;
        String payMode = "", remark = "", waybill;
        Long payTime, applyTime, shipTime, receiveTime;
        Address shipTo;
        boolean unboxed;

        Order(String orderNum, User user, int sort, long created) {
            this.orderNum = orderNum;
            this.user = user;
            this.sort = sort;
            this.created = created;
        }
    }

    static final class Unboxing {
        final User user;
        final Box box;
        final Goods goods;

        Unboxing(User user, Box box, Goods goods) {
            this.user = user;
            this.box = box;
            this.goods = goods;
        }
    }

    static final class Code {
        final User user;
        final String skuid, code;
        final int qishu;

        Code(User user, String skuid, int qishu, String code) {
            this.user = user;
            this.skuid = skuid;
            this.qishu = qishu;
            this.code = code;
        }
    }

    static final class Win {
        final User user;
        final Goods goods;
        final String code;
        final int qishu;
        boolean reviewed;

        Win(User user, Goods goods, String code, int qishu) {
            this.user = user;
            this.goods = goods;
            this.code = code;
            this.qishu = qishu;
        }
    }

    static final class Draw {
        final int qishu;
        final String code;
        final List<Win> winners = new ArrayList<>();

        Draw(int qishu, String code) {
            this.qishu = qishu;
            this.code = code;
        }
    }

    static final class Sheet {
        final Win win;
        final String des, pics;

        Sheet(Win win, String des, String pics) {
            this.win = win;
            this.des = des;
            this.pics = pics;
        }
    }

    private final Catalogue cat;
    private final Map<String, Goods> goods = new LinkedHashMap<>();
    private final Map<String, Box> boxes = new LinkedHashMap<>();
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, User> byDevice = new HashMap<>();
    private final List<User> seedUsers = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Unboxing> unboxings = new ArrayList<>(); // newest first
    private final List<Sheet> sheets = new ArrayList<>(); // newest first
    private final List<String[]> feedback = new ArrayList<>();
    private final TreeMap<Integer, Draw> draws = new TreeMap<>(Collections.reverseOrder()); // newest first
    private final List<Code> codes = new ArrayList<>();
    private final Map<String, Long> joined = new HashMap<>(); // skuid -> participants of past draws
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 10001, nextAddressId = 1, orderSeq;
    private int lastDrawn;
    private long clockOffset;

    Backend(Catalogue c) {
        cat = c;
        for (Goods g : c.goods) goods.put(g.skuid, g);
        for (Box b : c.boxes) boxes.put(b.boxId, b);
        for (SeedUser s : c.users) {
            User u = new User(s.id, "", "");
            u.seed = true;
            u.nickname = s.nickname;
            u.touxiang = s.touxiang;
            users.put(u.id, u);
            seedUsers.add(u);
        }
        LocalDateTime t = prevDraw(now());
        lastDrawn = qishu(t);
        for (SeedDraw s : c.pastDraws) {
            Draw d = new Draw(qishu(t), s.lotteryCode);
            for (SeedWin w : s.winners) d.winners.add(new Win(users.get(w.userId), goods.get(w.skuid), w.winnerCode, d.qishu));
            draws.put(d.qishu, d);
            t = prevDraw(t);
        }
        List<Draw> past = new ArrayList<>(draws.values());
        for (SeedSheet s : c.dryingSheets) {
            Win w = past.get(s.draw).winners.stream().filter(x -> x.goods.skuid.equals(s.skuid)).findFirst()
                    .orElseThrow(() -> new IllegalStateException("seed sheet without a win: " + s.skuid));
            w.reviewed = true;
            sheets.add(new Sheet(w, s.des, String.join(",", s.pics)));
        }
        for (SeedUnbox s : c.unboxes) unboxings.add(new Unboxing(users.get(s.userId), boxes.get(s.boxId), goods.get(s.skuid)));
        routes();
    }

    /** Runs one request: time-driven work first (draws, shipping), then the endpoint. */
    synchronized Object call(String path, Map<String, String> params, Function<String, String> headers) {
        Handler h = routes.get(path);
        if (h == null) throw new Fail(404, "接口不存在：" + path);
        tick();
        return h.handle(new Req(params, headers));
    }

    synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    private void on(String path, Handler h) {
        routes.put(path, h);
    }

    // ---------------------------------------------------------------- routing table

    private void routes() {
        // users, red packet, sign-in
        on("/homepage/getInfo", r -> homeInfo(r.user()));
        on("/user/getRedPacket", r -> openRedPacket(r.user()));
        on("/user/signIn", r -> signIn(r.user()));
        on("/user/getLatestLotteryQishu", r -> latestJoinedDraw(r.user()));
        on("/user/getUserInfo", r -> userInfo(r.user()));
        on("/user/bindWechat", this::bindWechat);
        on("/user/unbindWechat", r -> {
            User u = r.user();
            if (u.wechat == null) throw new Fail(400, "尚未绑定微信");
            u.wechat = u.nickname = u.touxiang = null;
            return "解绑成功";
        });
        on("/user/bindAlipay", r -> {
            User u = r.user();
            u.alipayAccount = r.need("alipayAccount");
            u.realName = r.need("realName");
            return "绑定成功";
        });
        on("/personalCenter/getInfo", r -> map("availableMoney", r.user().balance,
                "boxCount", myBoxes(r.user()).size(), "commodityCount", myGoods(r.user()).size()));
        on("/personalCenter/getAvailableMoney", r -> r.user().balance.toPlainString());
        on("/personalCenter/getMoneyDetail", r -> r.user().money.stream()
                .map(m -> map("jiaoyiType", m[0], "jiaoyiMoney", m[1], "jiaoyiTime", m[2])).collect(Collectors.toList()));
        on("/personalCenter/alipayWithdraw", this::withdraw);
        on("/personalCenter/saveFeedback", r -> {
            feedback.add(new String[]{"" + r.user().id, r.need("contentInfo"), r.str("tel"), time(millis())});
            return "提交成功";
        });
        // addresses
        on("/personalCenter/getAddressInfoList", r -> addressesOf(r.user()).stream().map(this::address).collect(Collectors.toList()));
        on("/personalCenter/getDefaultAddressInfo", r -> address(addressesOf(r.user()).stream().filter(a -> a.isDefault)
                .findFirst().orElseThrow(() -> new Fail(404, "暂无默认地址"))));
        on("/personalCenter/saveAddressInfo", r -> {
            Address a = new Address("" + nextAddressId++, r.user());
            fillAddress(a, r);
            addresses.add(a);
            if (a.isDefault || addressesOf(a.user).size() == 1) makeDefault(a);
            return "保存成功";
        });
        on("/personalCenter/updateAddressInfo", r -> {
            Address a = ownAddress(r, r.need("addrId"));
            fillAddress(a, r);
            if (a.isDefault) makeDefault(a);
            return "修改成功";
        });
        on("/personalCenter/setDefaultAddress", r -> {
            makeDefault(ownAddress(r, r.need("addrId")));
            return "设置成功";
        });
        on("/personalCenter/removeAddress", r -> {
            Address a = ownAddress(r, r.need("addrId"));
            addresses.remove(a);
            List<Address> rest = addressesOf(a.user);
            if (a.isDefault && !rest.isEmpty()) makeDefault(rest.get(0));
            return "删除成功";
        });
        // catalogue and boxes
        on("/commodity/getCategoryList", r -> cat.categories.stream()
                .map(c -> map("sort1", c.sort1, "sort1Name", c.sort1Name)).collect(Collectors.toList()));
        on("/homepage/getCommodityList", this::homeCommodities);
        on("/homepage/getRecommendList", r -> lotteryGoods(g -> g.tuijian).stream()
                .map(g -> homeGoods(g, r.user())).collect(Collectors.toList()));
        on("/commodity/getBoxCommodityPage", this::boxCommodityPage);
        on("/box/getInfo", r -> map("userId", "" + r.user().id,
                "boxList", page(allBoxes(b -> true), r.num("page", 1), r.num("pageSize", 1000)),
                "latestUnbox", unboxFeed(u -> true, 20)));
        on("/box/getDetail", this::boxDetail);
        on("/box/getBoxByCommodity", r -> {
            Goods g = goodsOf(r.need("skuid"));
            int page = r.num("page", 1), size = r.num("pageSize", 10);
            return map("boxList", page(allBoxes(b -> contains(b, g)), page, size),
                    "tuijianBoxList", page(allBoxes(b -> !contains(b, g)), page, size));
        });
        on("/box/getBoxCommodityPic", r -> page(pics(boxOf(r.need("boxId"))), r.num("page", 1), r.num("pageSize", 100)));
        on("/box/getAllUnboxList", r -> page(unboxFeed(u -> true, Integer.MAX_VALUE), r.num("page", 1), r.num("pageSize", 20)));
        // box orders and payment
        on("/box/generateOrderNumber", r -> newOrder(r.user(), 1).orderNum);
        on("/box/generateOrderNumberFive", r -> {
            List<String> nums = new ArrayList<>();
            for (int i = 0; i < 5; i++) nums.add(newOrder(r.user(), 1).orderNum);
            return nums;
        });
        on("/box/alipay", this::alipay);
        on("/box/payForBlindBox", r -> {
            Order o = ownOrder(r, r.need("orderNum"));
            Object[] p = pay(r, Collections.singletonList(o));
            return map("orderNum", o.orderNum, "payTime", p[0], "realPayMoney", p[1]);
        });
        on("/box/payForBlindBoxFive", r -> {
            List<Order> list = new ArrayList<>();
            for (String n : new LinkedHashSet<>(split(r.need("orderNumList")))) list.add(ownOrder(r, n));
            Object[] p = pay(r, list);
            return map("accountPayMoney", p[2], "orderNum", list.stream().map(o -> o.orderNum).collect(Collectors.toList()),
                    "payTime", p[0], "realPayMoney", p[1]);
        });
        on("/box/getMyBox", r -> myBoxes(r.user()).stream().map(o -> map("orderNum", o.orderNum,
                "boxId", Integer.parseInt(o.box.boxId), "boxName", o.box.boxName, "commodityPic", String.join(",", pics(o.box))))
                .collect(Collectors.toList()));
        on("/box/unbox", r -> unbox(Collections.singletonList(ownOrder(r, r.need("orderNum")))).get(0));
        on("/box/unboxFive", r -> {
            List<Order> list = new ArrayList<>();
            for (String n : new LinkedHashSet<>(split(r.need("orderNumList")))) list.add(ownOrder(r, n));
            return unbox(list);
        });
        // goods, shipping, orders
        on("/box/getMyCommodity", r -> myGoods(r.user()).stream().map(o -> map("commodityName", o.goods.commodityName,
                "pic", o.goods.pic, "unitPrice", o.goods.price.setScale(0, RoundingMode.HALF_UP).intValue(), "count", 1,
                "orderNum", o.orderNum)).collect(Collectors.toList()));
        on("/box/applyForPost", r -> {
            Order o = ownOrder(r, r.need("orderNum"));
            if (o.sort != 2 || o.status != 1) throw new Fail(400, "该商品不可提货");
            Address a = ownAddress(r, r.need("addressId"));
            o.shipTo = new Address(a.id, a.user);
            o.shipTo.fullname = a.fullname;
            o.shipTo.tel = a.tel;
            o.shipTo.city = a.city;
            o.shipTo.addr = a.addr;
            o.remark = r.str("remark");
            o.applyTime = millis();
            o.status = 4;
            return map("applyTime", time(o.applyTime), "orderNum", o.orderNum);
        });
        on("/box/getAllOrder", r -> listedOrders(r.user(), o -> true));
        on("/box/getOrderByStatus", r -> {
            int status = r.num("status", -1);
            return listedOrders(r.user(), o -> o.status == status);
        });
        on("/box/getOrderCount", r -> {
            List<Order> list = listed(r.user());
            int[] n = new int[7];
            for (Order o : list) n[o.status]++;
            return map("all", list.size(), "zero", n[0], "four", n[4], "five", n[5], "six", n[6]);
        });
        on("/box/getOrderDetail", r -> orderDetail(ownOrder(r, r.need("orderNum"))));
        on("/box/getWaybillCode", r -> waybill(ownOrder(r, r.need("orderNum"))));
        on("/box/confirmReceived", r -> {
            Order o = ownOrder(r, r.need("orderNum"));
            if (o.status != 5) throw new Fail(400, "订单当前不可确认收货");
            o.status = 6;
            o.receiveTime = millis();
            return "收货成功";
        });
        // lottery
        on("/lottery/getNextAvailableQishu", r -> "" + openQishu());
        on("/lottery/getPastLotteryCodeList", r -> {
            List<Object> list = new ArrayList<>();
            list.add(map("qishu", "" + openQishu(), "lotteryCode", null));
            draws.values().stream().limit(60).forEach(d -> list.add(map("qishu", "" + d.qishu, "lotteryCode", d.code)));
            return list;
        });
        on("/lottery/getLotteryCommodityDetail", this::lotteryCommodityDetail);
        on("/lottery/saveLotteryCode", this::saveLotteryCode);
        on("/lottery/getTodayTuijianCommodity", r -> {
            List<Goods> list = lotteryGoods(g -> g.tuijian);
            if (list.isEmpty()) list = lotteryGoods(g -> true);
            return lotteryGoodsJson(list.get(now().getDayOfYear() % list.size()), r.user());
        });
        on("/personalCenter/getLotteryList", r -> map("tuijianList", tuijian(r.user(), null),
                "lotteryList", joinedQishus(r.user()).stream().map(q -> "" + q).collect(Collectors.toList())));
        on("/personalCenter/getLotteryDetail", r -> lotteryDetail(parseQishu(r.need("qishu")), r.user()));
        on("/personalCenter/getLatestWinnerList", r -> {
            String q = r.str("qishu").trim();
            int qishu = !q.isEmpty() ? parseQishu(q) : draws.isEmpty() ? openQishu() : draws.firstKey();
            return lotteryDetail(qishu, r.user());
        });
        // drying sheets (晒单)
        on("/dryingSheet/getDryingSheetList", r -> sheets.stream().map(this::sheet).collect(Collectors.toList()));
        on("/dryingSheet/getHistoryDryingSheet", r -> sheets.stream().filter(s -> s.win.user == r.user()).map(s -> map(
                "des", s.des, "dryingPicList", s.pics, "nickname", nick(s.win.user), "qishu", s.win.qishu,
                "wechatTouxiang", avatar(s.win.user), "winnerCode", Integer.parseInt(s.win.code))).collect(Collectors.toList()));
        on("/dryingSheet/getLotteryRecord", r -> wins(r.user()).stream().filter(w -> !w.reviewed).map(w -> {
            int price = w.goods.price.setScale(0, RoundingMode.HALF_UP).intValue();
            return map("status", "待晒单", "price", price, "qishu", w.qishu, "skuid", Integer.parseInt(w.goods.skuid),
                    "winnerCode", Integer.parseInt(w.code), "commodityName", w.goods.commodityName,
                    "commodityPic", w.goods.pic, "commodityCount", 1, "totalPrice", price);
        }).collect(Collectors.toList()));
        on("/dryingSheet/saveDryingSheet", this::saveDryingSheet);
    }

    // ---------------------------------------------------------------- users, money

    private User identify(Req r) {
        String id = r.str("userId").trim();
        if (id.matches("\\d{1,9}")) {
            User u = users.get(Integer.parseInt(id));
            if (u != null && !u.seed) return u;
        }
        String device = r.header("deviceid");
        User u = device.isEmpty() ? null : byDevice.get(device);
        if (u == null) {
            u = new User(nextUserId++, device, time(millis()));
            users.put(u.id, u);
            if (!device.isEmpty()) byDevice.put(device, u);
        }
        return u;
    }

    private int userStatus(User u) {
        return !u.packetOpened ? 1 : today().equals(u.signedDay) ? 3 : 2;
    }

    private Object homeInfo(User u) {
        return map("userStatus", userStatus(u), "totalMoney", u.balance, "ownRedPacket", u.ownRedPacket,
                "newMoneyDisplay", cat.settings.newUserRedPacket, "userId", "" + u.id,
                "dryingSheetList", sheets.stream().limit(20).map(s -> map("wechatTouxiang", avatar(s.win.user),
                        "userId", "" + s.win.user.id, "nickname", nick(s.win.user), "skuid", s.win.goods.skuid,
                        "commodityName", s.win.goods.commodityName)).collect(Collectors.toList()),
                "tuijianList", lotteryGoods(g -> g.tuijian).stream().map(g -> homeGoods(g, u)).collect(Collectors.toList()));
    }

    private Object openRedPacket(User u) {
        if (u.packetOpened) throw new Fail(400, "新人红包已领取");
        u.packetOpened = true;
        credit(u, 1, cat.settings.newUserPacketAmount);
        return cat.settings.newUserPacketAmount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private Object signIn(User u) {
        if (today().equals(u.signedDay)) throw new Fail(400, "今日已签到");
        u.signedDay = today();
        credit(u, 2, cat.settings.signInMoney);
        return map("money", cat.settings.signInMoney.setScale(2, RoundingMode.HALF_UP).toPlainString(),
                "totalMoney", u.balance.toPlainString());
    }

    /** type 1 = red packet, 2 = sign-in; both count towards the red-packet progress. */
    private void credit(User u, int type, BigDecimal amount) {
        BigDecimal a = amount.setScale(2, RoundingMode.HALF_UP);
        u.balance = u.balance.add(a);
        u.ownRedPacket = u.ownRedPacket.add(a);
        u.money.add(0, new Object[]{type, a, time(millis())});
    }

    private Object userInfo(User u) {
        return map("id", u.id, "wechatTouxiang", u.touxiang, "nickname", u.nickname, "tel", u.tel,
                "createDate", u.createDate, "orderNo", listed(u).size(), "equ", u.deviceId,
                "alipayAccount", u.alipayAccount == null ? "" : u.alipayAccount,
                "realName", u.realName == null ? "" : u.realName, "wechat", u.wechat);
    }

    private Object bindWechat(Req r) {
        User u = r.user();
        String account = r.need("wechatAccount");
        for (User other : users.values())
            if (other != u && account.equals(other.wechat)) throw new Fail(400, "该微信已绑定其他账号");
        u.wechat = account;
        u.nickname = r.str("nickname");
        u.touxiang = r.str("touxiang");
        if (!r.str("tel").isEmpty()) u.tel = r.str("tel");
        return "绑定成功";
    }

    private Object withdraw(Req r) {
        User u = r.user();
        if (u.alipayAccount == null || u.alipayAccount.isEmpty()) throw new Fail(400, "请先绑定支付宝");
        BigDecimal amount = r.money("price");
        if (amount.stripTrailingZeros().scale() > 0 || !cat.settings.withdrawAmounts.contains(amount.intValue()))
            throw new Fail(400, "不支持的提现金额");
        if (amount.intValue() == cat.settings.newUserWithdrawAmount && u.withdrawals > 0)
            throw new Fail(400, "该金额仅限新用户首次提现");
        if (u.balance.compareTo(amount) < 0) throw new Fail(400, "余额不足，满" + amount.intValue() + "元可提现");
        u.balance = u.balance.subtract(amount);
        u.withdrawals++;
        return "提现成功";
    }

    // ---------------------------------------------------------------- addresses

    private List<Address> addressesOf(User u) {
        return addresses.stream().filter(a -> a.user == u).collect(Collectors.toList());
    }

    private Address ownAddress(Req r, String id) {
        for (Address a : addresses)
            if (a.id.equals(id)) {
                if (a.user != r.user()) throw new Fail(403, "无权操作该地址");
                return a;
            }
        throw new Fail(404, "地址不存在");
    }

    private void fillAddress(Address a, Req r) {
        a.fullname = r.need("fullname");
        a.tel = r.need("tel");
        a.city = r.need("city");
        a.addr = r.need("addr");
        a.isDefault = "1".equals(r.str("isDefault").trim()) || a.isDefault;
    }

    private void makeDefault(Address a) {
        for (Address o : addresses) if (o.user == a.user) o.isDefault = o == a;
    }

    private Map<String, Object> address(Address a) {
        return map("id", a.id, "fullname", a.fullname, "tel", a.tel, "city", a.city, "addr", a.addr,
                "isDefault", a.isDefault ? "1" : "0");
    }

    // ---------------------------------------------------------------- catalogue, boxes

    private Goods goodsOf(String skuid) {
        Goods g = goods.get(skuid);
        if (g == null) throw new Fail(404, "商品不存在");
        return g;
    }

    private Box boxOf(String boxId) {
        Box b = boxes.get(boxId);
        if (b == null) throw new Fail(404, "盲盒不存在");
        return b;
    }

    private static boolean contains(Box b, Goods g) {
        return b.goods.stream().anyMatch(i -> i.skuid.equals(g.skuid));
    }

    private List<String> pics(Box b) {
        return b.goods.stream().map(i -> goods.get(i.skuid).pic).collect(Collectors.toList());
    }

    private List<Object> allBoxes(Predicate<Box> which) {
        return boxes.values().stream().filter(which).map(this::boxJson).collect(Collectors.toList());
    }

    private Map<String, Object> boxJson(Box b) {
        List<BigDecimal> prices = b.goods.stream().map(i -> goods.get(i.skuid).price).sorted().collect(Collectors.toList());
        return map("boxId", b.boxId, "boxName", b.boxName, "commodityPicList", pics(b), "commodityCount", b.goods.size(),
                "valueMix", prices.get(0), "valueMax", prices.get(prices.size() - 1), "price", b.price);
    }

    private List<Object> unboxFeed(Predicate<Unboxing> which, int limit) {
        return unboxings.stream().filter(which).limit(limit).map(u -> map("wechatTouxiang", avatar(u.user),
                "nickname", nick(u.user), "skuid", u.goods.skuid, "commodityPic", u.goods.pic,
                "commodityName", u.goods.commodityName, "price", u.goods.price)).collect(Collectors.toList());
    }

    private Object boxDetail(Req r) {
        Box b = boxOf(r.need("boxId"));
        List<Object> items = b.goods.stream().map(i -> {
            Goods g = goods.get(i.skuid);
            return map("skuid", g.skuid, "commodityName", g.commodityName, "pic", g.pic, "price", g.price,
                    "boxId", b.boxId, "commodityStyle", i.style);
        }).collect(Collectors.toList());
        List<Object> odds = new ArrayList<>();
        for (String s : STYLES) {
            BigDecimal p = b.styleGailv.get(s);
            if (p != null) odds.add(map("commodityStyle", s, "gailv", p.stripTrailingZeros().toPlainString()));
        }
        return map("tuijianBoxList", page(allBoxes(x -> x != b), 1, 1000),
                "commodityList", page(items, r.num("page", 1), r.num("pageSize", 1000)),
                "styleGailv", odds, "latestUnbox", unboxFeed(u -> u.box == b, 20));
    }

    private Object boxCommodityPage(Req r) {
        int sort1 = r.num("sort1", -1);
        List<Object> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.sort1 != sort1) continue;
            Box first = boxes.values().stream().filter(b -> contains(b, g)).findFirst().orElse(null);
            if (first == null) continue;
            list.add(map("commodityName", g.commodityName, "brand", g.brand, "price", g.price, "id", g.skuid,
                    "pic", g.pic, "skuid", g.skuid, "isTuijian", g.tuijian ? 1 : 0, "sort1", "" + g.sort1, "boxId", first.boxId));
        }
        return page(list, r.num("page", 1), r.num("pageSize", 10));
    }

    private Object homeCommodities(Req r) {
        int sort1 = r.num("categoryId", -1);
        List<Object> list = lotteryGoods(g -> g.sort1 == sort1).stream().map(g -> homeGoods(g, r.user()))
                .collect(Collectors.toList());
        Tile t = cat.redPacketTile;
        if (t != null && t.sort1 == sort1)
            list.add(Math.min(t.position, list.size()), map("price", "0", "totalLotteryUser", "0", "lotteryStatus", 0,
                    "pic", t.pic, "skuid", "000000", "commodityName", t.commodityName));
        return list;
    }

    // ---------------------------------------------------------------- box orders, payment, unboxing

    private Order newOrder(User u, int sort) {
        long now = millis();
        String num = ORDER_NO.format(at(now)) + String.format("%04d", ++orderSeq % 10000);
        Order o = new Order(num, u, sort, now);
        orders.put(num, o);
        return o;
    }

    private Order ownOrder(Req r, String orderNum) {
        Order o = orders.get(orderNum);
        if (o == null) throw new Fail(404, "订单不存在：" + orderNum);
        if (o.user != r.user()) throw new Fail(403, "无权操作该订单");
        return o;
    }

    /** Starts an Alipay app payment of realPayMoney (the part not paid from the balance). */
    private Object alipay(Req r) {
        Order o = ownOrder(r, r.need("orderNum"));
        if (o.sort != 1 || o.status != 0) throw new Fail(400, "该订单无需支付");
        BigDecimal amount = r.money("realPayMoney");
        if (amount.signum() < 0) throw new Fail(400, "支付金额有误");
        o.alipay = amount;
        String biz = "{\"out_trade_no\":\"" + o.orderNum + "\",\"total_amount\":\"" + amount.toPlainString()
                + "\",\"subject\":\"盲盒订单\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String content = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&format=json"
                + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(time(millis())) + "&version=1.0";
        // The sign is the lowercase hex SHA-256 of the content string, unlike a real Alipay app
        // payment string, where the RSA2 sign is a Base64 RSA signature made with the merchant's
        // private key.
        return content + "&sign=" + enc(sha256(content));
    }

    /**
     * Pays box orders whose Alipay part was started through /box/alipay (on the first order).
     * The balance part is recomputed here (price - Alipay part), not taken from the client. With
     * isPaySuccess false the orders only get their box and stay unpaid (待付款).
     * Returns {payTime, realPayMoney, accountPayMoney}.
     */
    private Object[] pay(Req r, List<Order> list) {
        User u = r.user();
        Box box = boxOf(r.need("boxId"));
        for (Order o : list) {
            if (o.sort != 1) throw new Fail(400, "不是盲盒订单：" + o.orderNum);
            if (o.status != 0) throw new Fail(400, "订单已支付：" + o.orderNum);
            if (o.box != null && o.box != box) throw new Fail(400, "订单与盲盒不符：" + o.orderNum);
        }
        if (!Boolean.parseBoolean(r.str("isPaySuccess").trim())) {
            for (Order o : list) o.box = box;
            return new Object[]{"", ZERO, ZERO};
        }
        BigDecimal total = box.price.multiply(BigDecimal.valueOf(list.size())).setScale(2, RoundingMode.HALF_UP);
        BigDecimal alipay = list.get(0).alipay;
        if (alipay == null) throw new Fail(400, "订单尚未发起支付");
        if (alipay.compareTo(total) > 0) throw new Fail(400, "支付金额有误");
        BigDecimal fromBalance = total.subtract(alipay);
        if (fromBalance.compareTo(u.balance) > 0) throw new Fail(400, "余额不足");
        u.balance = u.balance.subtract(fromBalance);
        long now = millis();
        BigDecimal n = BigDecimal.valueOf(list.size());
        BigDecimal realEach = alipay.divide(n, 2, RoundingMode.DOWN), accEach = fromBalance.divide(n, 2, RoundingMode.DOWN);
        for (int i = 0; i < list.size(); i++) {
            Order o = list.get(i);
            o.box = box;
            o.status = 6;
            o.payTime = now;
            o.realPay = i > 0 ? realEach : alipay.subtract(realEach.multiply(n.subtract(BigDecimal.ONE)));
            o.accountPay = i > 0 ? accEach : fromBalance.subtract(accEach.multiply(n.subtract(BigDecimal.ONE)));
            o.payMode = alipay.signum() == 0 ? "余额" : fromBalance.signum() == 0 ? "支付宝" : "支付宝+余额";
        }
        return new Object[]{time(now), alipay, fromBalance};
    }

    private List<Order> myBoxes(User u) {
        List<Order> list = orders.values().stream().filter(o -> o.user == u && o.sort == 1 && o.status == 6 && !o.unboxed)
                .collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    private List<Order> myGoods(User u) {
        List<Order> list = orders.values().stream().filter(o -> o.user == u && o.sort == 2 && o.status == 1)
                .collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    /** Opens paid boxes: each gives one goods of the box, its style drawn by the box's odds. */
    private List<Object> unbox(List<Order> list) {
        for (Order o : list)
            if (o.sort != 1 || o.status != 6 || o.unboxed) throw new Fail(400, "盲盒不可开启：" + o.orderNum);
        List<Object> result = new ArrayList<>();
        for (Order o : list) {
            Goods g = pick(o.box);
            o.unboxed = true;
            Order got = newOrder(o.user, 2);
            got.goods = g;
            got.box = o.box;
            got.status = 1;
            got.payTime = got.created;
            got.payMode = "盲盒开箱";
            unboxings.add(0, new Unboxing(o.user, o.box, g));
            result.add(map("commodityName", g.commodityName, "pic", g.pic, "skuid", g.skuid));
        }
        return result;
    }

    private Goods pick(Box b) {
        Map<String, List<Goods>> byStyle = new LinkedHashMap<>();
        for (BoxItem i : b.goods) byStyle.computeIfAbsent(i.style, k -> new ArrayList<>()).add(goods.get(i.skuid));
        double sum = 0;
        for (String s : byStyle.keySet()) sum += b.styleGailv.getOrDefault(s, BigDecimal.ZERO).doubleValue();
        double x = random.nextDouble() * sum;
        for (Map.Entry<String, List<Goods>> e : byStyle.entrySet()) {
            x -= b.styleGailv.getOrDefault(e.getKey(), BigDecimal.ZERO).doubleValue();
            if (x < 0) return e.getValue().get(random.nextInt(e.getValue().size()));
        }
        List<Goods> any = byStyle.values().iterator().next();
        return any.get(random.nextInt(any.size()));
    }

    // ---------------------------------------------------------------- orders and shipping

    /** The orders the order screens list: unpaid or paid boxes, and goods once applied for post. */
    private List<Order> listed(User u) {
        List<Order> list = orders.values().stream().filter(o -> o.user == u
                && (o.sort == 1 ? o.box != null && (o.status == 0 || o.status == 6) : o.status >= 4))
                .collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    private List<Object> listedOrders(User u, Predicate<Order> which) {
        return listed(u).stream().filter(which).map(o -> map("orderNum", o.orderNum, "name", orderName(o), "sort", o.sort,
                "pic", orderPic(o), "unitPrice", unitPrice(o), "count", 1, "totalPrice", unitPrice(o), "status", o.status,
                "boxId", o.box == null ? "" : o.box.boxId)).collect(Collectors.toList());
    }

    private static String orderName(Order o) {
        return o.sort == 1 ? o.box == null ? "盲盒" : o.box.boxName : o.goods.commodityName;
    }

    private String orderPic(Order o) {
        return o.sort == 1 ? o.box == null ? "" : String.join(",", pics(o.box)) : o.goods.pic;
    }

    private static BigDecimal unitPrice(Order o) {
        return o.sort == 1 ? o.box == null ? ZERO : o.box.price : o.goods.price;
    }

    private Object orderDetail(Order o) {
        return map("status", o.status, "orderTime", time(o.created), "pic", orderPic(o), "name", orderName(o), "count", 1,
                "unitPrice", unitPrice(o), "orderNum", o.orderNum, "payStatus", o.status == 0 ? "待支付" : "已支付",
                "payTime", o.payTime == null ? "" : time(o.payTime), "totalPrice", unitPrice(o), "payMode", o.payMode,
                "realPayMoney", o.realPay);
    }

    /** Time-driven work: draws whose time has come, and goods the warehouse ships after a delay. */
    private void tick() {
        LocalDateTime now = now();
        for (LocalDateTime due = nextDraw(drawTime(lastDrawn)); !due.isAfter(now); due = nextDraw(due)) draw(qishu(due));
        for (Order o : orders.values())
            if (o.status == 4 && o.applyTime + cat.settings.shipAfterSeconds * 1000L <= millis()) {
                o.status = 5;
                o.shipTime = o.applyTime + cat.settings.shipAfterSeconds * 1000L;
                o.waybill = "JD" + String.format("%013d", Math.floorMod(random.nextLong(), 10_000_000_000_000L));
            }
    }

    /** Logistics of a shipped order, oldest node first; null before shipping. */
    private Object waybill(Order o) {
        if (o.shipTime == null) return null;
        long now = millis(), hour = 3_600_000L;
        Object[][] steps = {
                {o.applyTime, "已下单", "您的订单已提交，仓库正在备货"},
                {o.shipTime, "已发货", "您的包裹已出库，由京东物流承运，运单号 " + o.waybill},
                {o.shipTime + 2 * hour, "运输中", "包裹已到达转运中心，正在发往" + o.shipTo.city},
                {o.shipTime + 20 * hour, "派送中", "快递员正在为您派送，收件人：" + o.shipTo.fullname},
                {o.receiveTime, "已签收", "您已确认收货，感谢您的支持"}};
        List<Object> nodes = new ArrayList<>();
        for (Object[] s : steps)
            if (s[0] != null && (Long) s[0] <= now)
                nodes.add(map("content", s[2], "groupState", s[1], "msgTime", s[0], "orderId", o.orderNum, "systemOperator", "京东物流"));
        return map("waybillCode", o.waybill, "operatorNodeList", nodes);
    }

    // ---------------------------------------------------------------- lottery (draws at 10:00 and 20:00)

    static int qishu(LocalDateTime t) {
        return ((t.getYear() % 100) * 10000 + t.getMonthValue() * 100 + t.getDayOfMonth()) * 10 + (t.getHour() == DRAW_HOURS[0] ? 1 : 2);
    }

    static LocalDateTime drawTime(int qishu) {
        int d = qishu / 10;
        return LocalDate.of(2000 + d / 10000, d / 100 % 100, d % 100).atTime(DRAW_HOURS[qishu % 10 - 1], 0);
    }

    /** The first draw time after t. */
    static LocalDateTime nextDraw(LocalDateTime t) {
        for (int day = 0; ; day++)
            for (int h : DRAW_HOURS) {
                LocalDateTime c = t.toLocalDate().plusDays(day).atTime(h, 0);
                if (c.isAfter(t)) return c;
            }
    }

    /** The last draw time before t. */
    static LocalDateTime prevDraw(LocalDateTime t) {
        for (int day = 0; ; day++)
            for (int i = DRAW_HOURS.length - 1; i >= 0; i--) {
                LocalDateTime c = t.toLocalDate().minusDays(day).atTime(DRAW_HOURS[i], 0);
                if (c.isBefore(t)) return c;
            }
    }

    private int openQishu() {
        return qishu(nextDraw(now()));
    }

    private int parseQishu(String q) {
        try {
            int n = Integer.parseInt(q.trim());
            if (n % 10 == 1 || n % 10 == 2) {
                drawTime(n);
                return n;
            }
        } catch (RuntimeException ignored) {
            // not a period number
        }
        throw new Fail(400, "期数格式错误：" + q);
    }

    /**
     * Draws a period: a 7-digit code; per lottery goods the winner is the entry (users' codes and
     * the period's other participants) matching most digits position by position, ties drawn by lot.
     * A user who wins gets the goods into "my goods".
     */
    private void draw(int q) {
        Random rnd = new Random(q);
        Draw d = new Draw(q, digits(rnd));
        for (Goods g : lotteryGoods(x -> true)) {
            List<Win> entries = new ArrayList<>();
            for (Code c : codes) if (c.qishu == q && c.skuid.equals(g.skuid)) entries.add(new Win(c.user, g, c.code, q));
            long people = entries.stream().map(w -> w.user).distinct().count();
            for (int i = 0; i < cat.settings.drawBots; i++)
                entries.add(new Win(seedUsers.get(rnd.nextInt(seedUsers.size())), g, digits(rnd), q));
            Random tie = new Random(q * 31L + g.skuid.hashCode());
            Win best = null;
            int bestScore = -1, ties = 0;
            for (Win e : entries) {
                int score = matches(e.code, d.code);
                if (score > bestScore) {
                    best = e;
                    bestScore = score;
                    ties = 1;
                } else if (score == bestScore && tie.nextInt(++ties) == 0) {
                    best = e;
                }
            }
            joined.merge(g.skuid, people + cat.settings.drawBots, Long::sum);
            if (best == null) continue;
            d.winners.add(best);
            if (!best.user.seed) {
                Order got = newOrder(best.user, 2);
                got.goods = g;
                got.status = 1;
                got.payTime = got.created;
                got.payMode = "免费抽奖";
            }
        }
        draws.put(q, d);
        lastDrawn = q;
    }

    private static String digits(Random rnd) {
        return String.format("%07d", rnd.nextInt(10_000_000));
    }

    private static int matches(String a, String b) {
        int n = 0;
        for (int i = 0; i < Math.min(a.length(), b.length()); i++) if (a.charAt(i) == b.charAt(i)) n++;
        return n;
    }

    private List<Goods> lotteryGoods(Predicate<Goods> which) {
        return goods.values().stream().filter(g -> g.lottery && which.test(g)).collect(Collectors.toList());
    }

    private List<String> ownCodes(int q, Goods g, User u) {
        return codes.stream().filter(c -> c.qishu == q && c.user == u && c.skuid.equals(g.skuid)).map(c -> c.code)
                .collect(Collectors.toList());
    }

    private Set<User> participants(int q, Goods g) {
        return codes.stream().filter(c -> c.qishu == q && c.skuid.equals(g.skuid)).map(c -> c.user)
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private long totalLotteryUsers(Goods g) {
        return g.lotteryUsers + joined.getOrDefault(g.skuid, 0L) + participants(openQishu(), g).size() + cat.settings.drawBots;
    }

    /** 1 = not joined this period, 2 = joined (more codes possible), 3 = all codes taken. */
    private int openStatus(Goods g, User u) {
        int n = ownCodes(openQishu(), g, u).size();
        return n == 0 ? 1 : n < MAX_CODES ? 2 : 3;
    }

    private List<Integer> joinedQishus(User u) {
        return codes.stream().filter(c -> c.user == u).map(c -> c.qishu).distinct().sorted(Collections.reverseOrder())
                .collect(Collectors.toList());
    }

    private List<Win> wins(User u) {
        List<Win> list = new ArrayList<>();
        for (Draw d : draws.values()) for (Win w : d.winners) if (w.user == u) list.add(w);
        return list;
    }

    /** The newest drawn period the user joined, once; "" when there is none not yet told. */
    private Object latestJoinedDraw(User u) {
        for (int q : joinedQishus(u))
            if (draws.containsKey(q)) return u.notified.add(q) ? "" + q : "";
        return "";
    }

    private Map<String, Object> homeGoods(Goods g, User u) {
        return map("price", price(g), "totalLotteryUser", "" + totalLotteryUsers(g), "lotteryStatus", openStatus(g, u),
                "pic", g.pic, "skuid", g.skuid, "commodityName", g.commodityName);
    }

    private Map<String, Object> lotteryGoodsJson(Goods g, User u) {
        return map("price", price(g), "totalLotteryUser", totalLotteryUsers(g), "lotteryStatus", "" + openStatus(g, u),
                "pic", g.pic, "skuid", g.skuid, "commodityName", g.commodityName, "ownLotteryCode", ownCodes(openQishu(), g, u));
    }

    private List<Object> tuijian(User u, Goods except) {
        return lotteryGoods(g -> g.tuijian && g != except).stream().map(g -> lotteryGoodsJson(g, u)).collect(Collectors.toList());
    }

    private Map<String, Object> winner(Win w) {
        return map("wechatTouxiang", avatar(w.user), "userId", "" + w.user.id, "nickname", nick(w.user),
                "winnerCode", w.code, "skuid", w.goods.skuid, "commodityName", w.goods.commodityName,
                "price", price(w.goods), "pic", w.goods.pic, "qishu", "" + w.qishu);
    }

    private Object lotteryDetail(int q, User u) {
        Draw d = draws.get(q);
        if (d == null && q != openQishu()) throw new Fail(404, "该期不存在：" + q);
        List<Object> mine = new ArrayList<>();
        for (Goods g : lotteryGoods(x -> true)) {
            List<String> own = ownCodes(q, g, u);
            if (own.isEmpty()) continue;
            String status = d == null ? "" + openStatus(g, u)
                    : d.winners.stream().anyMatch(w -> w.user == u && w.goods == g) ? "1" : "0";
            mine.add(map("price", price(g), "totalLotteryUser", totalLotteryUsers(g), "lotteryStatus", status, "pic", g.pic,
                    "skuid", g.skuid, "commodityName", g.commodityName, "ownLotteryCode", own));
        }
        List<Object> rolling = draws.values().stream().flatMap(x -> x.winners.stream()).limit(20).map(this::winner)
                .collect(Collectors.toList());
        return map("lotteryCode", d == null ? "" : d.code, "qishu", "" + q,
                "winnerCount", "" + (d == null ? 0 : d.winners.size()),
                "winnerList", d == null ? new ArrayList<>() : d.winners.stream().map(this::winner).collect(Collectors.toList()),
                "rollingList", rolling, "tuijianList", tuijian(u, null), "commodityList", mine);
    }

    private Object lotteryCommodityDetail(Req r) {
        Goods g = goodsOf(r.need("skuid"));
        if (!g.lottery) throw new Fail(404, "该商品不参与抽奖");
        User u = r.user();
        int q = openQishu();
        List<String> own = ownCodes(q, g, u);
        List<String> heads = new ArrayList<>();
        for (User p : participants(q, g)) heads.add(avatar(p));
        for (User s : seedUsers) heads.add(avatar(s));
        int people = participants(q, g).size() + cat.settings.drawBots;
        long otherCodes = codes.stream().filter(c -> c.qishu == q && c.skuid.equals(g.skuid) && c.user != u).count()
                + cat.settings.drawBots;
        double gailv = own.isEmpty() ? 0 : Math.round(own.size() * 10000.0 / (own.size() + otherCodes)) / 100.0;
        List<Object> past = new ArrayList<>();
        for (Draw d : draws.values()) for (Win w : d.winners) if (w.goods == g && past.size() < 10) past.add(winner(w));
        return map("gailv", gailv, "totalLotteryUser", (int) totalLotteryUsers(g),
                "commodity", map("price", price(g), "commodityName", g.commodityName, "pic", g.pic, "skuid", g.skuid,
                        "qishu", "" + q, "participantNumber", people,
                        "participantTouxiang", heads.subList(0, Math.min(heads.size(), Math.min(people, 10)))),
                "ownLotteryCode", own, "tuijianList", tuijian(u, g), "pastLotteryList", past);
    }

    private Object saveLotteryCode(Req r) {
        Goods g = goodsOf(r.need("skuid"));
        if (!g.lottery) throw new Fail(404, "该商品不参与抽奖");
        String code = r.need("code");
        if (!code.matches("\\d{7}")) throw new Fail(400, "抽奖码须为7位数字");
        int q = parseQishu(r.need("qishu"));
        if (q != openQishu()) throw new Fail(400, "第" + q + "期已截止，请参与第" + openQishu() + "期");
        List<String> own = ownCodes(q, g, r.user());
        if (own.size() >= MAX_CODES) throw new Fail(400, "本期该商品最多获取" + MAX_CODES + "个抽奖码");
        if (own.contains(code)) throw new Fail(400, "抽奖码重复");
        codes.add(new Code(r.user(), g.skuid, q, code));
        return "保存成功";
    }

    // ---------------------------------------------------------------- drying sheets (晒单)

    private Map<String, Object> sheet(Sheet s) {
        Win w = s.win;
        return map("des", s.des, "dryingPicList", s.pics, "nickname", nick(w.user), "qishu", w.qishu,
                "wechatTouxiang", avatar(w.user), "winnerCode", Integer.parseInt(w.code), "userId", w.user.id,
                "commodityName", w.goods.commodityName, "commodityPic", w.goods.pic,
                "skuid", Integer.parseInt(w.goods.skuid), "price", w.goods.price);
    }

    private Object saveDryingSheet(Req r) {
        User u = r.user();
        int qishu = r.num("qishu", -1), code = r.num("winnerCode", -1), skuid = r.num("skuid", -1);
        Win win = wins(u).stream().filter(w -> w.qishu == qishu && Integer.parseInt(w.code) == code
                && Integer.parseInt(w.goods.skuid) == skuid).findFirst().orElseThrow(() -> new Fail(404, "未找到该中奖记录"));
        if (win.reviewed) throw new Fail(400, "该奖品已晒单");
        String des = r.need("des");
        // Accepts "a,b" as well as a list's text "[a, b]".
        String pics = String.join(",", split(r.str("dryingPicList").replaceAll("^\\s*\\[|]\\s*$", "")));
        win.reviewed = true;
        sheets.add(0, new Sheet(win, des, pics));
        return "晒单成功";
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A PageHelper-style page of the list. */
    static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        int size = pageSize > 0 ? pageSize : 10, num = Math.max(pageNum, 1), total = all.size();
        int pages = (total + size - 1) / size, from = Math.min((num - 1) * size, total), to = Math.min(from + size, total);
        List<Integer> nav = new ArrayList<>();
        // navigatepageNums is always 1 up to min(pages, 8), whatever page was asked for.
        // PageHelper's PageInfo instead slides its eight-number window to keep the current page
        // inside once there are more than eight pages. The first and last navigation fields below
        // follow this same fixed window.
        for (int i = 1; i <= Math.min(pages, 8); i++) nav.add(i);
        return map("total", total, "list", new ArrayList<>(all.subList(from, to)), "pageNum", num, "pageSize", size,
                "size", to - from, "startRow", to > from ? from + 1 : 0, "endRow", to, "pages", pages,
                "prePage", num > 1 ? num - 1 : 0, "nextPage", num < pages ? num + 1 : 0, "isFirstPage", num == 1,
                "isLastPage", num >= pages, "hasPreviousPage", num > 1, "hasNextPage", num < pages, "navigatePages", 8,
                "navigatepageNums", nav, "navigateFirstPage", pages > 0 ? 1 : 0, "navigateLastPage", Math.min(pages, 8),
                "firstPage", pages > 0 ? 1 : 0, "lastPage", Math.min(pages, 8));
    }

    private static List<String> split(String s) {
        return Arrays.stream(s.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    private static String price(Goods g) {
        return g.price.stripTrailingZeros().toPlainString();
    }

    private static String nick(User u) {
        return u.nickname == null || u.nickname.isEmpty() ? "用户" + u.id : u.nickname;
    }

    private static String avatar(User u) {
        return u.touxiang == null || u.touxiang.isEmpty() ? DEFAULT_AVATAR : u.touxiang;
    }

    private long millis() {
        return System.currentTimeMillis() + clockOffset;
    }

    private static LocalDateTime at(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    private LocalDateTime now() {
        return at(millis());
    }

    private String today() {
        return now().toLocalDate().toString();
    }

    private static String time(long millis) {
        return TIME.format(at(millis));
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
