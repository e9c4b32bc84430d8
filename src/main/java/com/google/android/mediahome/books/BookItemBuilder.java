/*
 * Collects the fields of a book one setter at a time and turns them into a BookItem in build,
 * which is the only place the required values are validated. Setters store arguments as given and
 * return this cast to T, so a subclass builder keeps its own type through a chain of calls. The
 * builder stays mutable after build, so each further build call makes a new BookItem from its
 * current values.
 */
package com.google.android.mediahome.books;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.mediahome_books.zzbe;

import java.util.Date;

/**
 * A Builder for {@link BookItem}. Instances of this class may be retrieved by calling
 * {@link BookItem#newBuilder}.
 * <p>
 * The book item is represented as a playable item in the recommendation section.
 *
 * @param <T> The derived class of this builder. It is used in the setters to return the derived
 *            class instance for chaining calls.
 */
public class BookItemBuilder<T extends BookItemBuilder> {

    private String title;
    private String author;
    private Uri mediaActionUri;
    private Uri bookCoverUri;
    private String bookId;
    /**
     * Starts at 0, which is BookType.UNKNOWN, so a builder whose setBookType was never called
     * fails in build.
     */
    @BookType
    private int bookType;
    private String price;
    /**
     * Boxed so the value can stay unset, as null, until setPageCount is called.
     */
    private Integer pageCount;
    private String strikeThroughPrice;
    private Date releaseDate;
    private String shortTitle;
    private String shortDescription;
    private String narrator;
    private String seriesDisplayString;
    private String seriesUnit;
    private String seriesName;
    private Integer seriesVolumeNumber;

    /**
     * Builds a {@code BookItem}.
     */
    public BookItem build() {
        // Book type is rejected first; then title, author and book id are each tested with
        // TextUtils.isEmpty, so an empty string counts the same as an unset one.
        if (bookType == BookType.UNKNOWN) {
            throw new IllegalArgumentException("Invalid book type.");
        }
        zzbe.checkArgument(!TextUtils.isEmpty(title),
                "Title cannot be empty.");
        zzbe.checkArgument(!TextUtils.isEmpty(author),
                "Author cannot be empty.");
        zzbe.checkArgument(!TextUtils.isEmpty(bookId),
                "BookId cannot be empty.");
        // Optional values are passed as stored, possibly null; the two URIs go through
        // zzbe.checkNotNull here but through no emptiness test.
        return new BookItem(
                title,
                zzbe.checkNotNull(author),
                zzbe.checkNotNull(mediaActionUri),
                zzbe.checkNotNull(bookCoverUri),
                zzbe.checkNotNull(bookId),
                bookType,
                this.price,
                this.pageCount,
                this.strikeThroughPrice,
                this.releaseDate,
                this.shortTitle,
                this.shortDescription,
                this.narrator,
                this.seriesDisplayString,
                this.seriesUnit,
                this.seriesName,
                this.seriesVolumeNumber);
    }

    /**
     * No range check: zero or negative counts are accepted and written out unchanged.
     */
    public T setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return (T) this;
    }

    public T setSeriesVolumeNumber(int seriesVolumeNumber) {
        this.seriesVolumeNumber = seriesVolumeNumber;
        return (T) this;
    }

    public T setAuthor(String author) {
        this.author = author;
        return (T) this;
    }

    public T setBookCoverUri(Uri bookCoverUri) {
        this.bookCoverUri = bookCoverUri;
        return (T) this;
    }

    public T setBookId(String bookId) {
        this.bookId = bookId;
        return (T) this;
    }

    /**
     * Only BookType.UNKNOWN is rejected, and only later in build; any other int passes.
     */
    public T setBookType(int bookType) {
        this.bookType = bookType;
        return (T) this;
    }

    public T setMediaActionUri(Uri mediaActionUri) {
        this.mediaActionUri = mediaActionUri;
        return (T) this;
    }

    public T setNarrator(String narrator) {
        this.narrator = narrator;
        return (T) this;
    }

    public T setPrice(String price) {
        this.price = price;
        return (T) this;
    }

    public T setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
        return (T) this;
    }

    public T setSeriesDisplayString(String seriesDisplayString) {
        this.seriesDisplayString = seriesDisplayString;
        return (T) this;
    }

    public T setSeriesName(String seriesName) {
        this.seriesName = seriesName;
        return (T) this;
    }

    public T setSeriesUnit(String seriesUnit) {
        this.seriesUnit = seriesUnit;
        return (T) this;
    }

    public T setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
        return (T) this;
    }

    public T setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
        return (T) this;
    }

    public T setStrikeThroughPrice(String strikeThroughPrice) {
        this.strikeThroughPrice = strikeThroughPrice;
        return (T) this;
    }

    public T setTitle(String title) {
        this.title = title;
        return (T) this;
    }
}
