// Stand-in for the app's backend (test/dev use only): the server state (users, tokens, shelves,
// records, orders, reports...), kept in memory and written to one JSON file after each change.
package com.elsanex.yunshu.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Store {
    static final class Token {
        String token;
        long issuedAt, expiresAt;
    }

    static final class User {
        String ruserId, mobile = "", nickname = "", headimg = "", birthday = "";
        int agender;
        boolean wxBindIs, aliPayBindIs;
        int status = 1;            // 1 logged in, 0 logged out / deleted
        boolean deleted;
        String deviceId;           // set for the guest user of a device
        List<String> wxCodes = new ArrayList<>();
        String vipExpDate = "";    // "" or yyyy-MM-dd (last VIP day)
        long createdAt;
        List<Token> tokens = new ArrayList<>();

        boolean vip() { return !vipExpDate.isEmpty() && !LocalDate.parse(vipExpDate).isBefore(LocalDate.now()); }
    }

    static final class ShelfItem {
        String novelId;
        long addedAt;
    }

    static final class Record {
        String novelId, chapterTitle;
        Integer chapterNumber;
        long timestamps;
    }

    static final class Order {
        String orderId, orderType, ruserId, outAgreementNo = "";
        Integer packageId;
        int status;                // 0 unpaid, 1 paid
        long createdAt, paidAt;
    }

    static final class State {
        long nextUserId = 10000001, nextSeq = 1;
        Map<String, User> users = new LinkedHashMap<>();
        Map<String, String> smsCodes = new LinkedHashMap<>();       // mobile -> last code sent, unused
        Map<String, List<ShelfItem>> shelves = new LinkedHashMap<>(); // ruserId -> shelf, newest first
        Map<String, List<Record>> records = new LinkedHashMap<>();    // ruserId -> reading records
        Map<String, Order> orders = new LinkedHashMap<>();
        List<JsonObject> reports = new ArrayList<>(), actReports = new ArrayList<>(),
                trackEvents = new ArrayList<>(), uploads = new ArrayList<>();
    }

    private static final SecureRandom RND = new SecureRandom();
    State s = new State();
    final Path file, uploadDir;
    final long tokenTtlMs;

    Store(Path file, long tokenTtlMs) throws IOException {
        this.file = file.toAbsolutePath();
        this.uploadDir = this.file.getParent().resolve("uploads");
        this.tokenTtlMs = tokenTtlMs;
        if (Files.exists(this.file)) {
            State loaded = Wire.GSON.fromJson(Files.readString(this.file, UTF_8), State.class);
            if (loaded != null) s = loaded;
        }
    }

    void save() {
        try {
            Files.createDirectories(file.getParent());
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            Files.writeString(tmp, Wire.PRETTY.toJson(s), UTF_8);
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException("cannot save state to " + file + ": " + e, e);
        }
    }

    String seq(String prefix) { return prefix + System.currentTimeMillis() + (s.nextSeq++); }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RND.nextInt(10));
        return sb.toString();
    }

    User newUser() {
        User u = new User();
        u.ruserId = String.valueOf(s.nextUserId++);
        u.createdAt = System.currentTimeMillis();
        s.users.put(u.ruserId, u);
        return u;
    }

    String issueToken(User u) {
        Token t = new Token();
        t.token = randomHex(16);
        t.issuedAt = System.currentTimeMillis();
        t.expiresAt = t.issuedAt + tokenTtlMs;
        u.tokens.add(t);
        while (u.tokens.size() > 10) u.tokens.remove(0);
        return t.token;
    }

    record Hit(User user, Token token) {
        boolean valid() { return !user.deleted && token.expiresAt > System.currentTimeMillis(); }
    }

    /** The token's owner and record, or null when no user has this token. */
    Hit findToken(String token) {
        for (User u : s.users.values())
            for (Token t : u.tokens) if (t.token.equals(token)) return new Hit(u, t);
        return null;
    }

    /** The first user that is not deleted and matches, or null. */
    User findUser(java.util.function.Predicate<User> p) {
        return s.users.values().stream().filter(u -> !u.deleted && p.test(u)).findFirst().orElse(null);
    }

    void expireTokens(User u) {
        long now = System.currentTimeMillis();
        for (Token t : u.tokens) t.expiresAt = Math.min(t.expiresAt, now - 1);
    }

    List<ShelfItem> shelf(User u) { return s.shelves.computeIfAbsent(u.ruserId, k -> new ArrayList<>()); }

    List<Record> records(User u) { return s.records.computeIfAbsent(u.ruserId, k -> new ArrayList<>()); }

    ShelfItem shelfItem(User u, String novelId) {
        if (u == null) return null;
        for (ShelfItem i : s.shelves.getOrDefault(u.ruserId, List.of())) if (i.novelId.equals(novelId)) return i;
        return null;
    }

    Record record(User u, String novelId) {
        if (u == null) return null;
        for (Record r : s.records.getOrDefault(u.ruserId, List.of())) if (r.novelId.equals(novelId)) return r;
        return null;
    }
}
