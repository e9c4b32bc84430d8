// Stand-in for the app's backend (test/dev use only): the book catalogue read from catalog.json,
// paging, and the generated media (solid-colour PNG covers, short WAV tones per chapter).
package com.elsanex.yunshu.server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Catalog {
    static final class Tag { String id, name, remark; }

    static final class Chap { String title, text; }

    static final class Book {
        String id, channel, name, author, summary, score, wordsNum, color;
        List<String> tags = new ArrayList<>();
        long heat;
        int playNumber, sectionNumber, finishedNumber;
        List<Chap> chapters = new ArrayList<>();

        /** Readers in units of ten thousand, as the app shows them ("53.2" 万); wordsNum likewise (万字). */
        String popularity() { return String.format("%.1f", heat / 10000.0); }
        /** Chapter ids are the novel id followed by the 2-digit serial number, e.g. 100103. */
        String chapterId(int serial) { return id + String.format("%02d", serial); }
        /** The last two chapters of every book are VIP-locked. */
        boolean locked(int serial) { return serial > chapters.size() - 2; }
    }

    /** A recharge package, fields in the app's RechargePackageBean order; value = VIP days. */
    static final class Pkg {
        Integer id;
        String title, subTitle, types;
        Double price, favorPrice;
        Integer value, sort;
        Boolean highlight;
        String subscript, thirdPackageId;
    }

    List<Tag> tags = new ArrayList<>();
    List<Pkg> packages = new ArrayList<>();
    List<Book> books = new ArrayList<>();

    static Catalog load(Path file) throws IOException {
        Catalog c = Wire.GSON.fromJson(Files.readString(file, UTF_8), Catalog.class);
        if (c == null || c.books == null || c.books.isEmpty()) throw new IOException("no books in " + file);
        return c;
    }

    Book book(String id) {
        for (Book b : books) if (b.id.equals(id)) return b;
        return null;
    }

    Book needBook(String id) {
        Book b = book(id == null ? "" : id.trim());
        if (b == null) throw new Wire.ApiError(404, "unknown book " + id);
        return b;
    }

    record ChapRef(Book book, int serial) {
        Chap chap() { return book.chapters.get(serial - 1); }
    }

    /** Book + serial number for a chapter id, or null. */
    ChapRef chapter(String chapterId) {
        if (chapterId == null || chapterId.length() < 3) return null;
        Book b = book(chapterId.substring(0, chapterId.length() - 2));
        if (b == null) return null;
        try {
            int serial = Integer.parseInt(chapterId.substring(chapterId.length() - 2));
            return serial >= 1 && serial <= b.chapters.size() ? new ChapRef(b, serial) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Books of a channel code: rec = all, boy, girl. */
    List<Book> channel(String code) {
        String c = code == null || code.isBlank() ? "rec" : code.trim();
        if (c.equals("rec")) return new ArrayList<>(books);
        if (!c.equals("boy") && !c.equals("girl")) throw Wire.bad("unknown channel code " + code);
        return books.stream().filter(b -> c.equals(b.channel)).collect(Collectors.toList());
    }

    /** rec_top: by score; hot_top: by heat (reads). */
    static List<Book> ranking(List<Book> list, String topCode) {
        List<Book> out = new ArrayList<>(list);
        if ("rec_top".equals(topCode)) out.sort(Comparator.comparing((Book b) -> Double.parseDouble(b.score)).reversed());
        else if ("hot_top".equals(topCode)) out.sort(Comparator.comparingLong((Book b) -> b.heat).reversed());
        else throw Wire.bad("unknown topCode " + topCode + " (rec_top or hot_top)");
        return out;
    }

    List<Tag> tagsOf(List<Book> list) {
        return tags.stream().filter(t -> list.stream().anyMatch(b -> b.tags.contains(t.name))).collect(Collectors.toList());
    }

    Tag tag(String id) {
        for (Tag t : tags) if (t.id.equals(id)) return t;
        return null;
    }

    /** Real paging: {total, pages, current, size, records}. */
    static <T> Map<String, Object> page(List<T> all, int current, int size) {
        if (current < 1) current = 1;
        if (size < 1) size = 10;
        size = Math.min(size, 200);
        int total = all.size(), pages = (total + size - 1) / size;
        int from = Math.min(total, (current - 1) * size), to = Math.min(total, from + size);
        return Api.m("total", total, "pages", pages, "current", current, "size", size, "records", new ArrayList<>(all.subList(from, to)));
    }

    static byte[] coverPng(Book b) throws IOException {
        Color c;
        try {
            c = Color.decode(b.color);
        } catch (RuntimeException e) {
            c = Color.getHSBColor((b.id.hashCode() & 0xff) / 255f, 0.5f, 0.7f);
        }
        BufferedImage img = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 120, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A 2.5 s sine tone, 8 kHz mono 16-bit PCM WAV; the pitch depends on the chapter. */
    static byte[] toneWav(Book b, int serial) {
        int rate = 8000, n = rate * 5 / 2;
        int step = (pitchSeed(b) * 3 + serial) % 24;
        double freq = 261.63 * Math.pow(2, step / 12.0);
        ByteBuffer buf = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        buf.put("RIFF".getBytes(UTF_8)).putInt(36 + n * 2).put("WAVE".getBytes(UTF_8));
        buf.put("fmt ".getBytes(UTF_8)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        buf.put("data".getBytes(UTF_8)).putInt(n * 2);
        for (int i = 0; i < n; i++) {
            double env = Math.min(1, Math.min(i, n - 1 - i) / 400.0); // short fade in/out, no clicks
            buf.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000 * env));
        }
        return buf.array();
    }

    private static int pitchSeed(Book b) {
        try {
            return Integer.parseInt(b.id) % 97;
        } catch (NumberFormatException e) {
            return Math.abs(b.id.hashCode() % 97);
        }
    }
}
