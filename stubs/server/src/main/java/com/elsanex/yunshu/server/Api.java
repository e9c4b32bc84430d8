// Stand-in for the app's backend (test/dev use only): every endpoint the app calls, the file
// downloads (chapter text, audio, covers, uploads) and the /_admin/ calls for tests.
package com.elsanex.yunshu.server;

import com.elsanex.yunshu.server.Catalog.Book;
import com.elsanex.yunshu.server.Store.Order;
import com.elsanex.yunshu.server.Store.User;
import com.elsanex.yunshu.server.Wire.ApiError;
import com.elsanex.yunshu.server.Wire.Req;
import com.elsanex.yunshu.server.Wire.Res;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Api {
    /** What the app sends as its bearer token when it has no user token: treated as "no user". */
    static final String NO_USER_TOKEN = Base64.getEncoder().encodeToString("YOUR_USERNAME:YOUR_PASSWORD".getBytes(UTF_8));
    static final String APP_CONFIG = "{\"alipayAppId\":\"YOUR_ALIPAY_APP_ID\"}";
    static final String CHANNEL_ID = "100000";
    /** Requests on these paths ignore a stale token instead of answering 429. */
    static final Set<String> LOGIN_PATHS = Set.of("/auth/loginWithDeviceId", "/auth/loginWithWx",
            "/auth/loginWithYidun", "/auth/loginByYzm", "/auth/sendTemplate");
    static final Set<String> ORDER_TYPES = Set.of("anxin", "me_min", "me_zhima");

    final Store st;
    final Catalog cat;
    final String base;

    Api(Store st, Catalog cat, String base) {
        this.st = st;
        this.cat = cat;
        this.base = base;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A JSON object to keep in the state, with the time it was received. */
    static JsonObject obj(Object... kv) {
        JsonObject o = Wire.GSON.toJsonTree(m(kv)).getAsJsonObject();
        o.addProperty("time", System.currentTimeMillis());
        return o;
    }

    // ---------------------------------------------------------------- routing

    Res handle(Req r) throws IOException {
        String p = r.path;
        if (p.startsWith("/_admin/")) return admin(r);
        if (p.startsWith("/file/")) return file(r);
        if (p.startsWith("/pay/anxin/")) return anxinPage(r, p.substring("/pay/anxin/".length()));
        authenticate(r);
        String t;
        // auth + user
        if (is(r, "POST", "/auth/loginWithDeviceId")) return loginWithDeviceId(r);
        if (is(r, "POST", "/auth/loginWithWx")) return loginWithWx(r);
        if (is(r, "POST", "/auth/loginWithYidun")) return loginWithYidun(r);
        if (is(r, "GET", "/auth/sendTemplate")) return sendTemplate(r);
        if (is(r, "POST", "/auth/loginByYzm")) return loginByYzm(r);
        if (is(r, "POST", "/auth/exit")) return exit(r);
        if (is(r, "POST", "/auth/unregister")) return unregister(r);
        if (is(r, "GET", "/app/ruser/info")) return info(r);
        if (is(r, "POST", "/app/ruser/report")) return report(r);
        if (is(r, "POST", "/common/actReport")) return actReport(r);
        if (is(r, "POST", "/common/upload")) return upload(r);
        if (is(r, "POST", "/common/track")) return track(r);
        // bookstore
        if (is(r, "GET", "/app/bookstore/getIndexData")) return indexData(r);
        if (is(r, "GET", "/app/bookstore/getTopNovelByCode")) return topNovels(r);
        if (is(r, "GET", "/app/bookstore/getHotNovelByTagId")) return hotByTag(r);
        if (is(r, "POST", "/app/bookstore/search")) return search(r);
        if ((t = under(r, "POST", "/app/bookstore/recNovelPageList/")) != null) return recPage(r, t);
        if ((t = under(r, "POST", "/app/bookstore/getNovelInfo/")) != null) return novelInfo(r, t);
        if ((t = under(r, "POST", "/app/bookstore/getCharpters/")) != null) return chapters(r, t);
        // bookshelf and reading records
        if (is(r, "POST", "/app/bookshelf/track")) return shelfTrack(r);
        if ((t = under(r, "POST", "/app/bookshelf/pageList/")) != null) return listPage(r, t);
        if ((t = under(r, "POST", "/app/bookshelf/delete/")) != null) return listDelete(r, t);
        // pay
        if (is(r, "GET", "/pay/findCpList")) return packages(r);
        if ((t = under(r, "POST", "/pay/alipay/prepare/")) != null) return alipayPrepare(r, t);
        if ((t = under(r, "POST", "/anxinPay/prepare/")) != null) return anxinPrepare(r, t);
        if ((t = under(r, "GET", "/pay/queryOrder/")) != null) return queryOrder(r, t);
        throw new ApiError(404, "no such endpoint " + p);
    }

    private static boolean is(Req r, String method, String path) {
        if (!r.path.equals(path)) return false;
        if (!r.method.equals(method)) throw Wire.bad("use " + method + " for " + path);
        return true;
    }

    private static String under(Req r, String method, String prefix) {
        if (!r.path.startsWith(prefix) || r.path.length() == prefix.length()) return null;
        if (!r.method.equals(method)) throw Wire.bad("use " + method + " for " + prefix + "...");
        return r.path.substring(prefix.length());
    }

    /** Sets r.user from "Authorization: Bearer <token>"; an expired or unknown token answers 429. */
    void authenticate(Req r) {
        String tok = bearer(r);
        if (tok == null || tok.isEmpty() || tok.equals(NO_USER_TOKEN)) return;
        Store.Hit hit = st.findToken(tok);
        if (hit != null && hit.valid()) {
            r.user = hit.user();
            r.token = tok;
        } else if (LOGIN_PATHS.contains(r.path)) {
            r.note("(stale token ignored)");
        } else {
            r.note(hit == null ? "unknown token" : (hit.user().deleted ? "token of deleted user " : "expired token of user ") + hit.user().ruserId);
            throw new ApiError(429, "token expired");
        }
    }

    static String bearer(Req r) {
        String h = r.header("Authorization").trim();
        return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
    }

    User needUser(Req r) {
        if (r.user == null) throw new ApiError(401, "not logged in");
        return r.user;
    }

    // ---------------------------------------------------------------- auth and user

    Map<String, Object> userInfo(User u, String token) {
        return m("status", u.status, "token", token == null ? "" : token, "appConfig", APP_CONFIG,
                "ruser", m("ruserId", u.ruserId, "mobile", u.mobile, "nickname", u.nickname, "headimg", u.headimg,
                        "agender", u.agender, "birthday", u.birthday, "wxBindIs", u.wxBindIs, "aliPayBindIs", u.aliPayBindIs),
                "vipInfo", m("vipExpDate", u.vipExpDate, "vip", u.vip()));
    }

    private Res loggedIn(Req r, User u, String how) {
        u.status = 1;
        String tok = st.issueToken(u);
        st.save();
        r.note("%s user %s gender=%d%s%s token=%s", how, u.ruserId, u.agender,
                u.mobile.isEmpty() ? "" : " mobile=" + u.mobile, u.wxBindIs ? " wx" : "", tok);
        return Res.ok(userInfo(u, tok));
    }

    Res loginWithDeviceId(Req r) {
        String dev = r.need("deviceId");
        Integer gender = r.intOrNull("agender");
        if (gender != null && gender != 0 && gender != 1) throw Wire.bad("agender must be 0 (boy) or 1 (girl)");
        User u = st.findUser(x -> dev.equals(x.deviceId));
        String how = "existing guest";
        if (u == null) {
            u = st.newUser();
            u.deviceId = dev;
            how = "new guest";
        }
        if (gender != null) u.agender = gender;
        r.note("device=%s", dev);
        return loggedIn(r, u, how);
    }

    Res loginWithWx(Req r) {
        String code = r.need("code");
        User u = st.findUser(x -> x.wxCodes.contains(code));
        String how = "existing WeChat";
        if (u == null) {
            if (r.user != null && !r.user.wxBindIs) {
                u = r.user;
                how = "WeChat bound to current";
            } else {
                u = st.newUser();
                u.nickname = "微信用户" + u.ruserId.substring(u.ruserId.length() - 4);
                how = "new WeChat";
            }
            u.wxBindIs = true;
            u.wxCodes.add(code);
        }
        r.note("code=%s", code);
        return loggedIn(r, u, how);
    }

    /** One-tap login: the carrier number is accessToken when that is an 11-digit mobile, else one derived from the device. */
    Res loginWithYidun(Req r) {
        String token = r.need("token"), access = r.need("accessToken");
        String seed = r.str("deviceId") != null ? r.str("deviceId") : token + "|" + access;
        // The number is never checked with Yidun's service, as the real one-tap flow does with the
        // token pair. An accessToken of 11 digits starting with 1 is taken as the number itself.
        // Anything else gives 139 plus eight digits from the hash of deviceId, or of
        // "token|accessToken" when no deviceId is sent, so the same device keeps getting the same
        // number.
        String mobile = access.matches("1\\d{10}") ? access
                : "139" + String.format("%08d", Math.floorMod(seed.hashCode(), 100_000_000));
        return mobileLogin(r, mobile, "one-tap");
    }

    Res sendTemplate(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw Wire.bad("mobile must be 11 digits");
        // No SMS goes out here: the four-digit code is only kept in the state and written to the
        // request note, so a test reads it from the log or from /_admin/state.
        String code = Store.digits(4);
        st.s.smsCodes.put(mobile, code);
        st.save();
        r.note("SMS code for %s is %s", mobile, code);
        return Res.ok(true);
    }

    Res loginByYzm(Req r) {
        String mobile = r.need("mobile"), yzm = r.need("yzm");
        String sent = st.s.smsCodes.get(mobile);
        if (sent == null || !sent.equals(yzm)) {
            r.note("wrong code %s for %s", yzm, mobile);
            throw Wire.bad("验证码错误");
        }
        st.s.smsCodes.remove(mobile); // a code works once
        return mobileLogin(r, mobile, "sms");
    }

    private Res mobileLogin(Req r, String mobile, String via) {
        User u = st.findUser(x -> mobile.equals(x.mobile));
        String how = "existing phone";
        if (u == null) {
            if (r.user != null && r.user.mobile.isEmpty()) {
                u = r.user;
                how = "phone bound to current";
            } else {
                u = st.newUser();
                how = "new phone";
            }
            u.mobile = mobile;
        }
        return loggedIn(r, u, how + " (" + via + ")");
    }

    Res exit(Req r) {
        User u = needUser(r);
        u.status = 0;
        st.save();
        r.note("user %s logged out (status 0)", u.ruserId);
        return Res.ok(true);
    }

    Res unregister(Req r) {
        User u = needUser(r);
        u.status = 0;
        u.deleted = true;
        st.expireTokens(u);
        st.save();
        r.note("user %s deleted, tokens expired", u.ruserId);
        return Res.ok(true);
    }

    Res info(Req r) {
        User u = needUser(r);
        r.note("user %s status=%d vip=%s%s", u.ruserId, u.status, u.vip(), u.vipExpDate.isEmpty() ? "" : " until " + u.vipExpDate);
        return Res.ok(userInfo(u, r.token));
    }

    Res report(Req r) {
        User u = needUser(r);
        st.s.reports.add(obj("ruserId", u.ruserId, "qtype", r.str("qtype"), "qcontent", r.str("qcontent"),
                "phone", r.str("phone"), "imgUrl", r.str("imgUrl")));
        st.save();
        r.note("user %s qtype=%s phone=%s img=%s", u.ruserId, r.str("qtype"), r.str("phone"), r.str("imgUrl"));
        return Res.ok(true);
    }

    Res actReport(Req r) {
        st.s.actReports.add(obj("androidId", r.str("androidId"), "ua", r.str("ua"), "oaid", r.str("oaid"),
                "deviceId", r.header("deviceId"), "channelIdHeader", r.header("channelId"),
                "ruserId", r.user == null ? null : r.user.ruserId, "channelId", CHANNEL_ID));
        st.save();
        r.note("androidId=%s channel=%s", r.str("androidId"), CHANNEL_ID);
        return Res.ok(m("channelId", CHANNEL_ID, "novelId", ""));
    }

    Res upload(Req r) throws IOException {
        User u = needUser(r);
        Wire.Part p = r.parts.get("file");
        if (p == null) throw Wire.bad("missing multipart part 'file'");
        String ext = ".bin", fn = p.filename == null ? "" : p.filename;
        int dot = fn.lastIndexOf('.');
        if (dot >= 0 && fn.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) ext = fn.substring(dot).toLowerCase();
        else if (p.contentType != null && p.contentType.startsWith("image/")) ext = "." + p.contentType.substring(6).replace("jpeg", "jpg");
        String name = st.seq("f") + ext;
        Files.createDirectories(st.uploadDir);
        Files.write(st.uploadDir.resolve(name), p.data);
        st.s.uploads.add(obj("name", name, "originalName", p.filename, "contentType", p.contentType,
                "size", p.data.length, "ruserId", u.ruserId));
        st.save();
        String url = base + "/file/upload/" + name;
        r.note("user %s stored %d bytes as %s", u.ruserId, p.data.length, name);
        return Res.ok(m("url", url));
    }

    Res track(Req r) {
        JsonObject o = r.json.deepCopy();
        o.addProperty("_ruserId", r.user == null ? null : r.user.ruserId);
        o.addProperty("_receivedAt", System.currentTimeMillis());
        st.s.trackEvents.add(o);
        r.note("event %s %s", r.str("eventId"), r.str("eventName"));
        if ("reading".equals(r.str("eventId"))) movedRecord(r);
        st.save();
        return Res.ok(true);
    }

    /** A reading event names the book and the chapter just read: the user's record of that book moves there. */
    void movedRecord(Req r) {
        JsonElement d = r.json.get("eventDetails");
        if (d == null || !d.isJsonObject()) return;
        JsonElement novelId = d.getAsJsonObject().get("novelId"), chapterId = d.getAsJsonObject().get("chapterId");
        if (novelId == null || !novelId.isJsonPrimitive() || chapterId == null || !chapterId.isJsonPrimitive()) return;
        Store.Record rec = st.record(r.user, novelId.getAsString());
        Catalog.ChapRef ref = cat.chapter(chapterId.getAsString());
        if (rec == null || ref == null || !ref.book().id.equals(rec.novelId)) return;
        rec.chapterNumber = ref.serial();
        rec.chapterTitle = ref.chap().title;
        r.note("user %s record book %s chapter %s", r.user.ruserId, rec.novelId, rec.chapterNumber);
    }

    // ---------------------------------------------------------------- bookstore

    Map<String, Object> bookView(Book b, User u) {
        Store.ShelfItem sh = st.shelfItem(u, b.id);
        Store.Record rec = st.record(u, b.id);
        long ts = rec != null ? rec.timestamps : sh != null ? sh.addedAt : 0L;
        return m("id", b.id, "trackId", b.id, "name", b.name, "summary", b.summary,
                "coverImg", base + "/file/cover/" + b.id + ".png",
                "sectionNumber", b.sectionNumber, "finishedNumber", b.finishedNumber, "playNumber", b.playNumber,
                "score", b.score, "author", b.author, "wordsNum", b.wordsNum, "popularity", b.popularity(),
                "chapterNumber", rec == null ? null : rec.chapterNumber, "chapterTitle", rec == null ? null : rec.chapterTitle,
                "tagList", b.tags, "shelfIs", sh != null, "timestamps", ts);
    }

    List<Map<String, Object>> views(List<Book> books, User u) {
        return books.stream().map(b -> bookView(b, u)).collect(Collectors.toList());
    }

    Res indexData(Req r) {
        String code = r.str("channelCode");
        List<Book> list = cat.channel(code);
        List<Book> top = Catalog.ranking(list, "rec_top");
        top = top.subList(0, Math.min(8, top.size()));
        List<Catalog.Tag> tags = cat.tagsOf(list);
        List<Map<String, Object>> tagViews = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            Catalog.Tag t = tags.get(i);
            tagViews.add(m("id", t.id, "name", t.name, "activeIs", i == 0, "remark", t.remark));
        }
        List<Book> tagged = tags.isEmpty() ? List.of()
                : list.stream().filter(b -> b.tags.contains(tags.get(0).name)).collect(Collectors.toList());
        Object rec = Catalog.page(views(list, r.user), 1, 20).get("records");
        r.note("channel=%s top=%d tags=%d", code, top.size(), tags.size());
        return Res.ok(m("topList", views(top, r.user), "hotTagNovelList", views(tagged, r.user),
                "hotTagList", tagViews, "recNovelList", rec));
    }

    Res topNovels(Req r) {
        String top = r.need("topCode"), code = r.str("channelCode");
        List<Book> list = Catalog.ranking(cat.channel(code), top);
        r.note("top=%s channel=%s -> %d", top, code, list.size());
        return Res.ok(views(list, r.user));
    }

    Res recPage(Req r, String code) {
        int cur = r.intOr("current", 1), size = r.intOr("size", 20);
        Map<String, Object> page = Catalog.page(views(cat.channel(code), r.user), cur, size);
        r.note("channel=%s current=%d size=%d total=%s", code, cur, size, page.get("total"));
        return Res.ok(page);
    }

    Res hotByTag(Req r) {
        String id = r.need("tagId");
        Catalog.Tag tag = cat.tag(id);
        if (tag == null) throw new ApiError(404, "unknown tag " + id);
        List<Book> out = cat.books.stream().filter(b -> b.tags.contains(tag.name)).collect(Collectors.toList());
        r.note("tag=%s(%s) -> %d", id, tag.name, out.size());
        return Res.ok(views(out, r.user));
    }

    Res search(Req r) {
        String kw = r.str("keyword") == null ? "" : r.str("keyword").trim().toLowerCase();
        JsonElement pg = r.el("page");
        JsonObject po = pg != null && pg.isJsonObject() ? pg.getAsJsonObject() : new JsonObject();
        int size = po.has("size") ? po.get("size").getAsInt() : r.intOr("size", 20);
        int cur = po.has("current") ? po.get("current").getAsInt() : r.intOr("current", 1);
        List<Book> hits = kw.isEmpty() ? List.of() : cat.books.stream().filter(b -> b.name.toLowerCase().contains(kw)
                || b.author.toLowerCase().contains(kw) || b.tags.stream().anyMatch(t -> t.toLowerCase().contains(kw)))
                .collect(Collectors.toList());
        Map<String, Object> page = Catalog.page(views(hits, r.user), cur, size);
        r.note("keyword=\"%s\" current=%d size=%d total=%d", kw, cur, size, hits.size());
        return Res.ok(page);
    }

    Res novelInfo(Req r, String id) {
        Book b = cat.needBook(id);
        r.note("book %s %s", b.id, b.name);
        return Res.ok(bookView(b, r.user));
    }

    Map<String, Object> chapterView(Book b, int serial, String token) {
        Catalog.Chap c = b.chapters.get(serial - 1);
        String cid = b.chapterId(serial);
        return m("id", cid, "novelId", b.id, "serialNumber", serial, "title", c.title,
                "audioUrl", base + "/file/audio/" + cid + ".wav",
                "downloadUrl", base + "/file/chapter/" + cid + (token == null ? "" : "?t=" + token),
                "isLocked", b.locked(serial) ? 1 : 0, "wordsNum", c.text.replaceAll("\\s", "").length());
    }

    Res chapters(Req r, String id) {
        Book b = cat.needBook(id);
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = 1; i <= b.chapters.size(); i++) all.add(chapterView(b, i, r.token));
        int cur = r.intOr("current", 1), size = r.intOr("size", 100);
        r.note("book %s current=%d size=%d of %d chapters", b.id, cur, size, all.size());
        return Res.ok(Catalog.page(all, cur, size));
    }

    // ---------------------------------------------------------------- bookshelf and records

    Res shelfTrack(Req r) {
        User u = needUser(r);
        Book b = cat.needBook(r.need("id"));
        Integer type = r.intOrNull("trackType");
        long now = System.currentTimeMillis();
        if (type == null || (type != 0 && type != 1)) throw Wire.bad("trackType must be 0 (shelf) or 1 (record)");
        if (type == 0) {
            boolean had = st.shelfItem(u, b.id) != null;
            if (!had) {
                Store.ShelfItem it = new Store.ShelfItem();
                it.novelId = b.id;
                it.addedAt = now;
                st.shelf(u).add(0, it);
            }
            r.note("user %s shelf %s book %s", u.ruserId, had ? "already has" : "+", b.id);
        } else {
            Integer cn = r.intOrNull("chapterNumber");
            String ct = r.str("chapterTitle");
            if (cn != null && (cn < 0 || cn > b.chapters.size())) throw Wire.bad("chapterNumber out of range 0.." + b.chapters.size());
            Store.Record rec = st.record(u, b.id);
            if (rec == null) {
                rec = new Store.Record();
                rec.novelId = b.id;
                if (cn == null) cn = 1;
            } else {
                st.records(u).remove(rec);
            }
            if (cn != null) {
                rec.chapterNumber = cn;
                rec.chapterTitle = ct != null ? ct : cn >= 1 ? b.chapters.get(cn - 1).title : "";
            } else if (ct != null) {
                rec.chapterTitle = ct;
            }
            rec.timestamps = now;
            st.records(u).add(0, rec);
            r.note("user %s record book %s chapter %s", u.ruserId, b.id, rec.chapterNumber);
        }
        st.save();
        return Res.ok(true);
    }

    Res listPage(Req r, String code) {
        User u = needUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        if (code.equals("bookshelf")) {
            for (Store.ShelfItem it : st.shelf(u)) if (cat.book(it.novelId) != null) list.add(bookView(cat.book(it.novelId), u));
        } else if (code.equals("records")) {
            for (Store.Record rec : st.records(u)) if (cat.book(rec.novelId) != null) list.add(bookView(cat.book(rec.novelId), u));
        } else {
            throw Wire.bad("unknown list code " + code + " (bookshelf or records)");
        }
        list.sort(Comparator.comparingLong((Map<String, Object> v) -> (Long) v.get("timestamps")).reversed());
        int cur = r.intOr("current", 1), size = r.intOr("size", 20);
        r.note("user %s %s current=%d size=%d total=%d", u.ruserId, code, cur, size, list.size());
        return Res.ok(Catalog.page(list, cur, size));
    }

    Res listDelete(Req r, String code) {
        User u = needUser(r);
        Set<String> ids = new HashSet<>();
        JsonElement e = r.el("ids");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) ids.add(x.getAsString());
        else if (r.str("ids") != null) for (String s : r.str("ids").split(",")) ids.add(s.trim());
        if (ids.isEmpty()) throw Wire.bad("missing ids");
        int removed = 0;
        if (code.equals("bookshelf")) {
            for (Store.ShelfItem it : new ArrayList<>(st.shelf(u))) if (ids.contains(it.novelId) && st.shelf(u).remove(it)) removed++;
        } else if (code.equals("records")) {
            for (Store.Record it : new ArrayList<>(st.records(u))) if (ids.contains(it.novelId) && st.records(u).remove(it)) removed++;
        } else {
            throw Wire.bad("unknown list code " + code + " (bookshelf or records)");
        }
        st.save();
        r.note("user %s %s removed %d of %s", u.ruserId, code, removed, ids);
        return Res.ok(true);
    }

    // ---------------------------------------------------------------- pay (billing stand-in: orders stay unpaid)

    Catalog.Pkg pkg(String id) {
        for (Catalog.Pkg p : cat.packages) if (String.valueOf(p.id).equals(id == null ? "" : id.trim())) return p;
        throw new ApiError(404, "unknown package " + id);
    }

    Res packages(Req r) {
        List<Catalog.Pkg> list = new ArrayList<>(cat.packages);
        list.sort(Comparator.comparingInt(p -> p.sort == null ? 0 : p.sort));
        r.note("%d packages", list.size());
        return Res.ok(list);
    }

    private Order newOrder(String type, String orderId, User u, Integer packageId) {
        Order o = new Order();
        o.orderId = orderId;
        o.orderType = type;
        o.ruserId = u.ruserId;
        o.packageId = packageId;
        o.createdAt = System.currentTimeMillis();
        st.s.orders.put(orderId, o);
        return o;
    }

    Res alipayPrepare(Req r, String packageId) {
        User u = needUser(r);
        Catalog.Pkg p = pkg(packageId);
        Order o = newOrder("alipay", st.seq("AL"), u, p.id);
        st.save();
        String biz = Wire.GSON.toJson(m("out_trade_no", o.orderId, "total_amount", String.format("%.2f", p.favorPrice),
                "subject", p.title, "product_code", "QUICK_MSECURITY_PAY"));
        // The order string carries no real signature, so Alipay's app SDK cannot pay it; orders
        // made here become paid only through /_admin/markPaid.
        String info = "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&timestamp="
                + URLEncoder.encode(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), UTF_8)
                + "&version=1.0&biz_content=" + URLEncoder.encode(biz, UTF_8) + "&sign=UNSIGNED_STAND_IN";
        r.note("user %s package %s order %s (unpaid)", u.ruserId, p.id, o.orderId);
        return Res.ok(info);
    }

    Res anxinPrepare(Req r, String packageId) {
        User u = needUser(r);
        Catalog.Pkg p = pkg(packageId);
        Order o = newOrder("anxin", st.seq("AX"), u, p.id);
        st.save();
        r.note("user %s package %s order %s (unpaid)", u.ruserId, p.id, o.orderId);
        return Res.ok(m("payUrl", base + "/pay/anxin/" + o.orderId, "outOrderNo", o.orderId));
    }

    Res queryOrder(Req r, String tail) {
        User u = needUser(r);
        String[] parts = tail.split("/");
        if (parts.length != 2 || parts[1].isBlank()) throw Wire.bad("use /pay/queryOrder/{orderType}/{orderId}");
        if (!ORDER_TYPES.contains(parts[0])) throw Wire.bad("unknown orderType " + parts[0] + " " + ORDER_TYPES);
        Order o = st.s.orders.get(parts[1]);
        if (o == null) {
            o = newOrder(parts[0], parts[1], u, null);
            st.save();
            r.note("registered unpaid %s order %s for user %s", parts[0], parts[1], u.ruserId);
        } else {
            r.note("%s order %s status=%d", o.orderType, o.orderId, o.status);
        }
        return Res.ok(m("ruserId", o.ruserId, "status", o.status, "outAgreementNo", o.outAgreementNo));
    }

    Res anxinPage(Req r, String orderId) {
        Order o = st.s.orders.get(orderId);
        r.note("order %s", orderId);
        if (o == null) return Res.text(404, "text/plain; charset=utf-8", "unknown order\n");
        return Res.text(200, "text/html; charset=utf-8", "<!doctype html><meta charset=utf-8><title>AnXin order</title>"
                + "<p>Billing stand-in. Order " + o.orderId + " is " + (o.status == 1 ? "paid" : "unpaid")
                + ".</p><p>Only POST /_admin/markPaid?orderId=" + o.orderId + " pays it.</p>\n");
    }

    // ---------------------------------------------------------------- files (served plain)

    /** The user of a file download: a valid bearer token, else a valid ?t= token in the URL. */
    private User fileUser(Req r) {
        for (String tok : new String[]{bearer(r), r.query.get("t")}) {
            Store.Hit hit = tok == null || tok.isEmpty() ? null : st.findToken(tok);
            if (hit != null && hit.valid()) return hit.user();
        }
        return null;
    }

    Res file(Req r) throws IOException {
        String p = r.path;
        if (!r.method.equals("GET")) return Res.text(405, "text/plain; charset=utf-8", "use GET\n");
        if (p.startsWith("/file/chapter/")) {
            Catalog.ChapRef ref = cat.chapter(p.substring("/file/chapter/".length()));
            if (ref == null) return Res.text(404, "text/plain; charset=utf-8", "no such chapter\n");
            User u = fileUser(r);
            boolean locked = ref.book().locked(ref.serial());
            boolean give = !locked || (u != null && u.vip());
            String cid = ref.book().chapterId(ref.serial());
            r.note("chapter %s%s user=%s -> %s", cid, locked ? " (VIP)" : "", u == null ? "-" : u.ruserId, give ? "text" : "empty");
            return Res.text(200, "text/plain; charset=utf-8",
                    Wire.GSON.toJson(m("id", cid, "content", give ? ref.chap().text : "")));
        }
        if (p.startsWith("/file/audio/") && p.endsWith(".wav")) {
            Catalog.ChapRef ref = cat.chapter(p.substring("/file/audio/".length(), p.length() - 4));
            if (ref == null) return Res.text(404, "text/plain; charset=utf-8", "no such chapter\n");
            r.note("tone for chapter %s", ref.book().chapterId(ref.serial()));
            return Res.raw(200, "audio/wav", Catalog.toneWav(ref.book(), ref.serial()));
        }
        if (p.startsWith("/file/cover/") && p.endsWith(".png")) {
            Book b = cat.book(p.substring("/file/cover/".length(), p.length() - 4));
            if (b == null) return Res.text(404, "text/plain; charset=utf-8", "no such book\n");
            r.note("cover of %s", b.id);
            return Res.raw(200, "image/png", Catalog.coverPng(b));
        }
        if (p.startsWith("/file/upload/")) {
            String name = p.substring("/file/upload/".length());
            Path f = st.uploadDir.resolve(name);
            if (!name.matches("[A-Za-z0-9._-]+") || name.startsWith(".") || !Files.isRegularFile(f))
                return Res.text(404, "text/plain; charset=utf-8", "no such upload\n");
            String ct = null;
            for (JsonObject o : st.s.uploads)
                if (name.equals(o.get("name").getAsString()) && o.get("contentType").isJsonPrimitive()) ct = o.get("contentType").getAsString();
            if (ct == null) ct = Files.probeContentType(f);
            r.note("upload %s", name);
            return Res.raw(200, ct == null ? "application/octet-stream" : ct, Files.readAllBytes(f));
        }
        return Res.text(404, "text/plain; charset=utf-8", "no such file\n");
    }

    // ---------------------------------------------------------------- admin (plain JSON, for tests)

    Res admin(Req r) {
        try {
            switch (r.path) {
                case "/_admin/state":
                    return Res.admin(200, st.s);
                case "/_admin/markPaid":
                    if (!r.method.equals("POST")) throw Wire.bad("use POST");
                    return markPaid(r);
                case "/_admin/expireToken":
                    if (!r.method.equals("POST")) throw Wire.bad("use POST");
                    return expireToken(r);
                default:
                    throw new ApiError(404, "no such admin call");
            }
        } catch (ApiError e) {
            r.note("-> %d %s", e.code, e.getMessage());
            return Res.admin(e.code, m("code", e.code, "msg", e.getMessage()));
        }
    }

    Res markPaid(Req r) {
        Order o = st.s.orders.get(r.need("orderId"));
        if (o == null) throw new ApiError(404, "unknown order " + r.str("orderId"));
        User u = st.s.users.get(o.ruserId);
        if (o.status == 1) {
            r.note("order %s already paid", o.orderId);
            return Res.admin(200, m("order", o, "user", userInfo(u, null)));
        }
        Catalog.Pkg p = null;
        Integer pid = o.packageId != null ? o.packageId : r.intOrNull("packageId");
        if (pid != null) p = pkg(String.valueOf(pid));
        else {
            String type = o.orderType.equals("me_min") ? "8" : o.orderType.equals("me_zhima") ? "11" : "9";
            for (Catalog.Pkg x : cat.packages) if (p == null && type.equals(x.types)) p = x;
            if (p == null) throw Wire.bad("no package for order type " + o.orderType + "; pass packageId=");
        }
        LocalDate today = LocalDate.now();
        LocalDate from = u.vip() ? LocalDate.parse(u.vipExpDate) : today;
        u.vipExpDate = from.plusDays(p.value == null ? 0 : p.value).toString();
        o.status = 1;
        o.packageId = p.id;
        o.paidAt = System.currentTimeMillis();
        o.outAgreementNo = "AGR" + o.orderId;
        st.save();
        r.note("order %s paid: user %s VIP until %s (+%d days, package %s)", o.orderId, u.ruserId, u.vipExpDate, p.value, p.id);
        return Res.admin(200, m("order", o, "user", userInfo(u, null)));
    }

    Res expireToken(Req r) {
        String tok = r.str("token"), rid = r.str("ruserId");
        List<String> done = new ArrayList<>();
        if (tok != null && !tok.isBlank()) {
            Store.Hit hit = st.findToken(tok.trim());
            if (hit == null) throw new ApiError(404, "unknown token");
            hit.token().expiresAt = Math.min(hit.token().expiresAt, System.currentTimeMillis() - 1);
            done.add(hit.token().token);
        } else if (rid != null && !rid.isBlank()) {
            User u = st.s.users.get(rid.trim());
            if (u == null) throw new ApiError(404, "unknown user " + rid);
            st.expireTokens(u);
            for (Store.Token t : u.tokens) done.add(t.token);
        } else {
            throw Wire.bad("pass token= or ruserId=");
        }
        st.save();
        r.note("expired %s", done);
        return Res.admin(200, m("expired", done));
    }
}
