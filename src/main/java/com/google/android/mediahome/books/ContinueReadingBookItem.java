/*
 * Extends a book record with a reading progress value and the time of last engagement, stored in
 * the same MediaItem extras as the base fields. fromMediaItem runs BookItem.parseMediaItem on a
 * ContinueReadingBookItemBuilder first and then requires the two extra keys; toMediaItem takes the
 * base bundle from toBundle and adds them. Keys read in fromMediaItem and written in toMediaItem
 * must stay identical for an item to survive the round trip.
 */
package com.google.android.mediahome.books;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

/**
 * Continue reading book represents a book that has been accessed before in the "Continue reading"
 * cluster.
 */
public final class ContinueReadingBookItem extends BookItem {

    private final int progress;
    private final long lastEngagementTimeMillis;

    /**
     * Package-private; copies every base field through its getter, unwrapping optional ones with
     * orNull so the base constructor can wrap them again, then adds the two new values.
     */
    ContinueReadingBookItem(
            BookItem baseItem,
            int progress,
            long lastEngagementTimeMillis) {
        super(
                baseItem.getTitle(),
                baseItem.getAuthor(),
                baseItem.getMediaActionUri(),
                baseItem.getBookCoverUri(),
                baseItem.getBookId(),
                baseItem.getBookType(),
                baseItem.getPrice().orNull(),
                baseItem.getPageCount().orNull(),
                baseItem.getStrikeThroughPrice().orNull(),
                baseItem.getReleaseDate().orNull(),
                baseItem.getShortTitle().orNull(),
                baseItem.getShortDescription().orNull(),
                baseItem.getNarrator().orNull(),
                baseItem.getSeriesDisplayString().orNull(),
                baseItem.getSeriesUnit().orNull(),
                baseItem.getSeriesName().orNull(),
                baseItem.getSeriesVolumeNumber().orNull());
        this.progress = progress;
        this.lastEngagementTimeMillis = lastEngagementTimeMillis;
    }

    /**
     * Gets a ContinueReadingBookItem from the supplied {@code MediaItem}.
     */
    public static ContinueReadingBookItem fromMediaItem(MediaBrowserCompat.MediaItem mediaItem) {

        // Base parsing runs first, so an unplayable item or a missing book type or author fails
        // with the base message before the progress keys are examined.
        ContinueReadingBookItemBuilder builder = newBuilder();
        // Parse the base class.
        parseMediaItem(mediaItem, builder);
        // Parse the ContinueReadingBookItem specific data.
        Bundle extras = mediaItem.getDescription().getExtras();
        if (extras == null) {
            throw new IllegalArgumentException(
                    "Progress and LastEngagementTimeMillis are not set in the item.");
        }
        if (!extras.containsKey("mediahome_book_item_progress")) {
            throw new IllegalArgumentException("Progress is not set in the item.");
        }
        // Both extras are required, unlike the optional base extras; progress is stored as an int
        // with no range check.
        builder.setProgress(extras.getInt("mediahome_book_item_progress"));
        if (!extras.containsKey("mediahome_book_item_last_engagement_time")) {
            throw new IllegalArgumentException(
                    "LastEngagementTimeMillis is not set in the item.");
        }
        // Read with getLong, matching the putLong in toMediaItem.
        builder.setLastEngagementTimeMillis(
                extras.getLong("mediahome_book_item_last_engagement_time"));

        return builder.build();
    }

    /**
     * Converts the ContinueReadingBookItem to a {@code MediaItem}.
     */
    @Override
    public MediaBrowserCompat.MediaItem toMediaItem() {
        // Adds the progress and last engagement time to the base bundle.
        Bundle bundle = toBundle();
        // The two keys are added to the same bundle that toBundle filled, so one extras bundle
        // carries both base and subclass keys; description fields come from getters because the
        // base fields are private.
        bundle.putInt("mediahome_book_item_progress", progress);
        bundle.putLong("mediahome_book_item_last_engagement_time", lastEngagementTimeMillis);
        return new MediaBrowserCompat.MediaItem(
                new MediaDescriptionCompat.Builder()
                        .setTitle(getTitle())
                        .setMediaId(getBookId())
                        .setMediaUri(getMediaActionUri())
                        .setIconUri(getBookCoverUri())
                        .setExtras(bundle)
                        .build(),
                MediaBrowserCompat.MediaItem.FLAG_PLAYABLE);
    }

    /**
     * Returns a {@code ContinueReadingBookItemBuilder}.
     */
    public static ContinueReadingBookItemBuilder newBuilder() {
        return new ContinueReadingBookItemBuilder();
    }

    public long getLastEngagementTimeMillis() {
        return lastEngagementTimeMillis;
    }

    public int getProgress() {
        return progress;
    }
}
