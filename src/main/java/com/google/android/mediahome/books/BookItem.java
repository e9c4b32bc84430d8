/*
 * Converts between a book record and a playable MediaBrowserCompat.MediaItem, in both directions.
 * Reading goes from fromMediaItem to parseMediaItem, which copies description fields and named
 * extras into a BookItemBuilder, whose build then checks the result. Writing goes from toMediaItem
 * to toBundle, which puts the same extras keys back. ContinueReadingBookItem reuses
 * parseMediaItem, toBundle and the protected constructor, so the key strings here are shared by
 * both classes.
 */
package com.google.android.mediahome.books;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;

import com.google.android.gms.internal.mediahome_books.zzaz;
import com.google.android.gms.internal.mediahome_books.zzbe;

import java.text.ParseException;
import java.util.Date;

/**
 * Book item represents a book in the recommendation section.
 */
public class BookItem {

    private final String title;
    private final String author;
    private final Uri mediaActionUri;
    private final Uri bookCoverUri;
    private final String bookId;
    @BookType private final int bookType;
    /**
     * Each optional value is wrapped with zzaz.fromNullable in the constructor; toBundle writes
     * its key only when isPresent is true, and each getter returns the wrapper itself.
     */
    private final zzaz<String> price;
    private final zzaz<Integer> pageCount;
    private final zzaz<String> strikeThroughPrice;
    private final zzaz<Date> releaseDate;
    private final zzaz<String> shortTitle;
    private final zzaz<String> shortDescription;
    private final zzaz<String> narrator;
    private final zzaz<String> seriesDisplayString;
    private final zzaz<String> seriesUnit;
    private final zzaz<String> seriesName;
    private final zzaz<Integer> seriesVolumeNumber;

    /**
     * Gets a BookItem from the supplied {@code MediaItem}.
     */
    public static BookItem fromMediaItem(MediaBrowserCompat.MediaItem mediaItem) {

        // Parsing fills the builder and build does the final checks, so an item that parses can
        // still be rejected: a book type extra of 0 passes parseMediaItem, but build throws
        // "Invalid book type." because 0 is BookType.UNKNOWN.
        BookItemBuilder<?> builder = newBuilder();
        parseMediaItem(mediaItem, builder);
        return builder.build();
    }

    /**
     * Package-level so a subclass can fill its own builder with the base fields before adding its
     * own. Required values raise IllegalArgumentException when absent, while an optional extra is
     * copied only when its key exists.
     */
    static void parseMediaItem(MediaBrowserCompat.MediaItem mediaItem, BookItemBuilder<?> builder) {
        // Checks if the MediaItem is playable.
        if (!mediaItem.isPlayable()) {
            // Only playable items are accepted, matching the FLAG_PLAYABLE flag that toMediaItem
            // sets, so an item this class produced can be parsed back.
            throw new IllegalArgumentException("MediaItem must be playable.");
        }
        CharSequence title = mediaItem.getDescription().getTitle();
        zzbe.checkNotNull(title);
        builder.setTitle(title.toString());
        String bookId = mediaItem.getDescription().getMediaId();
        zzbe.checkNotNull(bookId);
        builder
                .setBookId(bookId)
                .setMediaActionUri(mediaItem.getDescription().getMediaUri())
                .setBookCoverUri(mediaItem.getDescription().getIconUri());
        // The bundle check comes before the key checks, and book type is checked before author, so
        // a bundle missing both keys reports only the book type.
        Bundle extras = mediaItem.getDescription().getExtras();
        if (extras == null) {
            throw new IllegalArgumentException("Author and BookType are not set in the item.");
        }
        if (!extras.containsKey("mediahome_book_item_boot_type")) {
            throw new IllegalArgumentException("BookType is not set in the item.");
        }
        // Any int is accepted here, including values outside the BookType constants; only 0 is
        // rejected later, by build.
        builder.setBookType(extras.getInt("mediahome_book_item_boot_type"));
        if (!extras.containsKey("mediahome_book_item_author")) {
            throw new IllegalArgumentException("Author is not set in the item.");
        }
        builder.setAuthor(extras.getString("mediahome_book_item_author"));
        if (extras.containsKey("mediahome_book_item_price")) {
            builder.setPrice(extras.getString("mediahome_book_item_price"));
        }
        if (extras.containsKey("mediahome_book_item_page_count")) {
            builder.setPageCount(extras.getInt("mediahome_book_item_page_count"));
        }
        if (extras.containsKey("mediahome_book_item_strike_through_price")) {
            builder.setStrikeThroughPrice(extras.getString("mediahome_book_item_strike_through_price"));
        }
        // Read without a containsKey test: a missing key and an empty string both fail
        // TextUtils.isEmpty and leave the date unset.
        String releaseDateString = extras.getString("mediahome_book_item_release_date");
        if (!TextUtils.isEmpty(releaseDateString)) {
            try {
                builder.setReleaseDate(
                        BookItemHelper.getReleaseDateFormat().parse(releaseDateString));
            } catch (ParseException e) {
                // An unparseable release date is left unset.
            }
        }
        if (extras.containsKey("mediahome_book_item_short_title")) {
            builder.setShortTitle(extras.getString("mediahome_book_item_short_title"));
        }
        if (extras.containsKey("mediahome_book_item_short_description")) {
            builder.setShortDescription(extras.getString("mediahome_book_item_short_description"));
        }
        if (extras.containsKey("mediahome_book_item_page_narrator")) {
            builder.setNarrator(extras.getString("mediahome_book_item_page_narrator"));
        }
        if (extras.containsKey("mediahome_book_item_series_display_string")) {
            builder.setSeriesDisplayString(extras.getString("mediahome_book_item_series_display_string"));
        }
        if (extras.containsKey("mediahome_book_item_series_unit")) {
            builder.setSeriesUnit(extras.getString("mediahome_book_item_series_unit"));
        }
        if (extras.containsKey("mediahome_book_item_series_name")) {
            builder.setSeriesName(extras.getString("mediahome_book_item_series_name"));
        }
        if (extras.containsKey("mediahome_book_series_volume_number")) {
            builder.setSeriesVolumeNumber(extras.getInt("mediahome_book_series_volume_number"));
        }
    }

    /**
     * Converts the book item to a {@code MediaItem}.
     */
    public MediaBrowserCompat.MediaItem toMediaItem() {
        // Title, book id and both URIs go into the description fields that parseMediaItem reads
        // them from; everything else travels in the toBundle extras.
        return new MediaBrowserCompat.MediaItem(
                new MediaDescriptionCompat.Builder()
                        .setTitle(title)
                        .setMediaId(bookId)
                        .setMediaUri(mediaActionUri)
                        .setIconUri(bookCoverUri)
                        .setExtras(toBundle())
                        .build(),
                MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    /**
     * Final, so subclasses add keys to the returned bundle instead of replacing the base ones, as
     * ContinueReadingBookItem.toMediaItem does. Author and book type are always written because
     * parseMediaItem requires them; each optional key is written only when present, mirroring the
     * containsKey tests on the read side.
     */
    protected final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("mediahome_book_item_author", author);
        bundle.putInt("mediahome_book_item_boot_type", bookType);
        if (price.isPresent()) {
            bundle.putString("mediahome_book_item_price", price.get());
        }
        if (pageCount.isPresent()) {
            bundle.putInt("mediahome_book_item_page_count", pageCount.get());
        }
        if (strikeThroughPrice.isPresent()) {
            bundle.putString("mediahome_book_item_strike_through_price", strikeThroughPrice.get());
        }
        if (releaseDate.isPresent()) {
            // Stored as formatted text rather than as a number, so the reader must parse it with
            // the same BookItemHelper format; text that fails to parse is dropped on the way back
            // in.
            bundle.putString("mediahome_book_item_release_date",
                    BookItemHelper.getReleaseDateFormat().format(releaseDate.get()));
        }
        if (shortTitle.isPresent()) {
            bundle.putString("mediahome_book_item_short_title", shortTitle.get());
        }
        if (shortDescription.isPresent()) {
            bundle.putString("mediahome_book_item_short_description", shortDescription.get());
        }
        if (narrator.isPresent()) {
            bundle.putString("mediahome_book_item_page_narrator", narrator.get());
        }
        if (seriesDisplayString.isPresent()) {
            bundle.putString("mediahome_book_item_series_display_string", seriesDisplayString.get());
        }
        if (seriesUnit.isPresent()) {
            bundle.putString("mediahome_book_item_series_unit", seriesUnit.get());
        }
        if (seriesName.isPresent()) {
            bundle.putString("mediahome_book_item_series_name", seriesName.get());
        }
        if (seriesVolumeNumber.isPresent()) {
            bundle.putInt("mediahome_book_series_volume_number", seriesVolumeNumber.get());
        }
        return bundle;
    }

    /**
     * Assigns values without checking them, so the non-empty and book type rules hold only for
     * instances made through BookItemBuilder.build.
     */
    protected BookItem(String title,
            String author,
            Uri mediaActionUri,
            Uri bookCoverUri,
            String bookId,
            @BookType int bookType,
            String price,
            Integer pageCount,
            String strikeThroughPrice,
            Date releaseDate,
            String shortTitle,
            String shortDescription,
            String narrator,
            String seriesDisplayString,
            String seriesUnit,
            String seriesName,
            Integer seriesVolumeNumber) {
        this.title = title;
        this.author = author;
        this.mediaActionUri = mediaActionUri;
        this.bookCoverUri = bookCoverUri;
        this.bookId = bookId;
        this.bookType = bookType;
        // ContinueReadingBookItem unwraps these optional values with orNull before passing them
        // back into this constructor.
        this.price = zzaz.fromNullable(price);
        this.pageCount = zzaz.fromNullable(pageCount);
        this.strikeThroughPrice = zzaz.fromNullable(strikeThroughPrice);
        this.releaseDate = zzaz.fromNullable(releaseDate);
        this.shortTitle = zzaz.fromNullable(shortTitle);
        this.shortDescription = zzaz.fromNullable(shortDescription);
        this.narrator = zzaz.fromNullable(narrator);
        this.seriesDisplayString = zzaz.fromNullable(seriesDisplayString);
        this.seriesUnit = zzaz.fromNullable(seriesUnit);
        this.seriesName = zzaz.fromNullable(seriesName);
        this.seriesVolumeNumber = zzaz.fromNullable(seriesVolumeNumber);
    }

    /**
     * Returns a {@code BookItemBuilder}.
     */
    public static BookItemBuilder newBuilder() {
        return new BookItemBuilder<>();
    }

    public String getAuthor() {
        return author;
    }

    public Uri getBookCoverUri() {
        return bookCoverUri;
    }

    public String getBookId() {
        return bookId;
    }

    /**
     * For items made by BookItemBuilder.build this is never BookType.UNKNOWN, but it may be any
     * other int, since nothing restricts it to the declared constants.
     */
    @BookType
    public int getBookType() {
        return bookType;
    }

    public Uri getMediaActionUri() {
        return mediaActionUri;
    }

    public zzaz<String> getNarrator() {
        return narrator;
    }

    public zzaz<Integer> getPageCount() {
        return pageCount;
    }

    public zzaz<String> getPrice() {
        return price;
    }

    public zzaz<Date> getReleaseDate() {
        return releaseDate;
    }

    public zzaz<String> getSeriesDisplayString() {
        return seriesDisplayString;
    }

    public zzaz<String> getSeriesName() {
        return seriesName;
    }

    public zzaz<String> getSeriesUnit() {
        return seriesUnit;
    }

    public zzaz<Integer> getSeriesVolumeNumber() {
        return seriesVolumeNumber;
    }

    public zzaz<String> getShortDescription() {
        return shortDescription;
    }

    public zzaz<String> getShortTitle() {
        return shortTitle;
    }

    public zzaz<String> getStrikeThroughPrice() {
        return strikeThroughPrice;
    }

    /**
     * Non-empty for items made by BookItemBuilder.build, because build rejects an empty title.
     */
    public String getTitle() {
        return title;
    }
}
