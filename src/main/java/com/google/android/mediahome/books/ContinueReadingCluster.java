package com.google.android.mediahome.books;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;

/**
 * Continue reading cluster represents a category of recently accessed books.
 */
public final class ContinueReadingCluster extends RecommendationCluster {

    /**
     * Instantiates ContinueReadingCluster.
     */
    ContinueReadingCluster(RecommendationCluster baseCluster) {
        // Copies the base cluster; the subtitle is unwrapped with orNull so it can be wrapped
        // again.
        super(baseCluster.getTitle(), baseCluster.getSubtitle().orNull(),
                baseCluster.getClusterId());
    }

    /**
     * Gets a ContinueReadingCluster from the supplied {@code MediaItem}.
     */
    public static ContinueReadingCluster fromMediaItem(MediaBrowserCompat.MediaItem mediaItem) {
        ContinueReadingClusterBuilder builder = newBuilder();
        // Only the browsable flag, title, media id and subtitle are checked. The identifier extras
        // written by toMediaItem are not read here.
        parseMediaItem(builder, mediaItem);
        return builder.build();
    }

    /**
     * Converts the ContinueReadingCluster to a {@code MediaItem}.
     */
    @Override
    public MediaBrowserCompat.MediaItem toMediaItem() {
        // FLAG_BROWSABLE is required by parseMediaItem. The extras carry the continue-reading
        // identifier bundle.
        return new MediaBrowserCompat.MediaItem(
                new MediaDescriptionCompat.Builder()
                        .setTitle(getTitle())
                        .setSubtitle(getSubtitle().orNull())
                        .setMediaId(getClusterId())
                        .setExtras(BookItemHelper.createContinueReadingIdentifierBundle())
                        .build(),
                MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }

    /**
     * Returns a {@code ContinueReadingClusterBuilder}.
     */
    public static ContinueReadingClusterBuilder newBuilder() {
        return new ContinueReadingClusterBuilder();
    }
}
