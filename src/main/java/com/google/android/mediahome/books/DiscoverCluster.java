package com.google.android.mediahome.books;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

/**
 * Discover cluster represents a category of books that are interesting to discover.
 */
public final class DiscoverCluster extends RecommendationCluster {

    /**
     * Instantiates DiscoverCluster.
     */
    DiscoverCluster(RecommendationCluster baseCluster) {
        // Copies the base cluster; the subtitle is unwrapped with orNull so it can be wrapped
        // again.
        super(baseCluster.getTitle(), baseCluster.getSubtitle().orNull(),
                baseCluster.getClusterId());
    }

    /**
     * Gets a DiscoverCluster from the supplied {@code MediaItem}.
     */
    public static DiscoverCluster fromMediaItem(MediaBrowserCompat.MediaItem mediaItem) {
        DiscoverClusterBuilder builder = newBuilder();
        // Only the browsable flag, title, media id and subtitle are checked. The discover
        // identifier extras are not read here.
        parseMediaItem(builder, mediaItem);
        return builder.build();
    }

    /**
     * Converts the DiscoverCluster to a {@code MediaItem}.
     */
    @Override
    public MediaBrowserCompat.MediaItem toMediaItem() {
        // FLAG_BROWSABLE is required by parseMediaItem. The extras carry the discover identifier
        // bundle.
        return new MediaBrowserCompat.MediaItem(
                new MediaDescriptionCompat.Builder()
                        .setTitle(getTitle())
                        .setSubtitle(getSubtitle().orNull())
                        .setMediaId(getClusterId())
                        .setExtras(BookItemHelper.createDiscoverIdentifierBundle())
                        .build(),
                MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }

    /**
     * Returns a {@code DiscoverClusterBuilder}.
     */
    public static DiscoverClusterBuilder newBuilder() {
        return new DiscoverClusterBuilder();
    }
}
