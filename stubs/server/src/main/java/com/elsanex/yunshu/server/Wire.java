// Stand-in for the app's backend (test/dev use only): the wire format. AES body encryption,
// the {code,msg,data} envelope, and parsing of JSON / form / multipart request bodies.
package com.elsanex.yunshu.server;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Wire {
    /** The exact content type the app's interceptor decrypts. */
    static final String JSON_CT = "application/json; charset=utf-8";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Gson PRETTY = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create();
    private static final SecretKeySpec KEY = new SecretKeySpec("YOUR_AES_KEY_016".getBytes(UTF_8), "AES");
    private static final IvParameterSpec IV = new IvParameterSpec("YOUR_AES_IV_0016".getBytes(UTF_8));
    private static final int MAX_BODY = 10 * 1024 * 1024;

    private Wire() {}

    static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, KEY, IV);
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts Base64(AES ciphertext); throws IllegalArgumentException on anything malformed. */
    static String decrypt(String b64) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, KEY, IV);
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64.trim())), UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt body: " + e.getMessage());
        }
    }

    static String envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    /** A business error; becomes an envelope with this code. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static ApiError bad(String msg) { return new ApiError(400, msg); }

    /** What a handler answers. Envelopes are encrypted; files and admin JSON are sent plain. */
    static final class Res {
        int http = 200;
        String contentType;
        byte[] body;
        String envelopeJson; // set for encrypted envelope responses

        static Res ok(Object data) { return env(200, "ok", data); }
        static Res err(int code, String msg) { return env(code, msg, null); }
        static Res env(int code, String msg, Object data) {
            Res r = new Res();
            r.contentType = JSON_CT;
            r.envelopeJson = envelope(code, msg, data);
            r.body = encrypt(r.envelopeJson).getBytes(UTF_8);
            return r;
        }
        static Res raw(int http, String contentType, byte[] body) {
            Res r = new Res();
            r.http = http; r.contentType = contentType; r.body = body;
            return r;
        }
        static Res text(int http, String contentType, String body) { return raw(http, contentType, body.getBytes(UTF_8)); }
        /** Admin answers: plain (unencrypted) pretty JSON, deliberately not the app's exact JSON type. */
        static Res admin(int http, Object o) { return text(http, "application/json", PRETTY.toJson(o) + "\n"); }
    }

    static final class Part {
        String name, filename, contentType;
        byte[] data;
    }

    /** One parsed request. Parameters are looked up in the JSON body, then form fields, then the query. */
    static final class Req {
        String method, path, token;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, Part> parts = new LinkedHashMap<>();
        Headers headers;
        JsonObject json = new JsonObject();
        String bodyKind = "none";
        Store.User user;
        private final StringBuilder note = new StringBuilder();

        void note(String fmt, Object... args) {
            if (note.length() > 0) note.append(' ');
            note.append(String.format(fmt, args));
        }
        String note() { return note.toString(); }

        JsonElement el(String name) {
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e;
        }

        /** String parameter or null. */
        String str(String name) {
            JsonElement e = el(name);
            if (e != null) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (form.containsKey(name)) return form.get(name);
            return query.get(name);
        }

        String need(String name) {
            String v = str(name);
            if (v == null || v.isBlank()) throw bad("missing parameter " + name);
            return v.trim();
        }

        Integer intOrNull(String name) {
            String v = str(name);
            if (v == null || v.isBlank()) return null;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw bad("parameter " + name + " is not a number: " + v);
            }
        }

        int intOr(String name, int def) {
            Integer v = intOrNull(name);
            return v == null ? def : v;
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getPath();
        r.headers = ex.getRequestHeaders();
        r.query = parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return r;
        String ct = r.header("Content-Type").toLowerCase();
        if (ct.startsWith("application/json")) {
            String text = new String(body, UTF_8).trim();
            if (text.isEmpty()) return r;
            String plain;
            try {
                plain = decrypt(text);
                r.bodyKind = "json(encrypted)";
            } catch (IllegalArgumentException e) {
                if (!text.startsWith("{")) throw bad(e.getMessage());
                plain = text; // lenient: a client that did not encrypt
                r.bodyKind = "json(PLAIN, not encrypted)";
            }
            if (plain.isBlank()) return r;
            try {
                r.json = JsonParser.parseString(plain).getAsJsonObject();
            } catch (RuntimeException e) {
                throw bad("body is not a JSON object");
            }
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            r.form = parseForm(new String(body, UTF_8));
            r.bodyKind = "form";
        } else if (ct.startsWith("multipart/form-data")) {
            r.parts = multipart(body, r.header("Content-Type"));
            for (Part p : r.parts.values()) if (p.filename == null) r.form.put(p.name, new String(p.data, UTF_8));
            r.bodyKind = "multipart";
        } else {
            r.bodyKind = "ignored(" + ct + ")";
        }
        return r;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) throw new ApiError(400, "body too large");
        }
        return out.toByteArray();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** A small multipart/form-data parser (RFC 7578): parts keyed by their form name. */
    static Map<String, Part> multipart(byte[] body, String contentType) {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) throw bad("multipart without boundary");
        byte[] delim = ("--" + bm.group(1)).getBytes(ISO_8859_1);
        byte[] next = ("\r\n--" + bm.group(1)).getBytes(ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw bad("multipart boundary not found");
        while (true) {
            pos += delim.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') break; // closing delimiter
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') pos += 2;
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), pos);
            if (hdrEnd < 0) throw bad("malformed multipart part");
            Part p = new Part();
            for (String line : new String(body, pos, hdrEnd - pos, UTF_8).split("\r\n")) {
                int c = line.indexOf(':');
                if (c < 0) continue;
                String k = line.substring(0, c).trim().toLowerCase(), v = line.substring(c + 1).trim();
                if (k.equals("content-disposition")) {
                    Matcher n = NAME.matcher(v.substring(v.indexOf(';') < 0 ? 0 : v.indexOf(';')));
                    if (n.find()) p.name = n.group(1);
                    Matcher f = FILENAME.matcher(v);
                    if (f.find()) p.filename = f.group(1);
                } else if (k.equals("content-type")) {
                    p.contentType = v;
                }
            }
            int end = indexOf(body, next, hdrEnd + 4);
            if (end < 0) throw bad("unterminated multipart part");
            p.data = java.util.Arrays.copyOfRange(body, hdrEnd + 4, end);
            if (p.name != null) parts.put(p.name, p);
            pos = end + 2;
        }
        return parts;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
