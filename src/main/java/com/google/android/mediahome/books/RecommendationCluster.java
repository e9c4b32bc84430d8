/*
 * Converts a browsable MediaItem into a cluster with a title, an optional subtitle and an id, and
 * back. fromMediaItem sends the item through parseMediaItem into a RecommendationClusterBuilder
 * and builds it; toMediaItem writes the same three values into a FLAG_BROWSABLE description.
 * ContinueReadingCluster and DiscoverCluster reuse parseMediaItem and the protected constructor,
 * and override toMediaItem to attach their own identifier extras.
 */
package com.google.android.mediahome.books;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;

import com.google.android.gms.internal.mediahome_books.zzaz;

/**
 * Recommendation cluster represent a category of media content in the recommendation section.
 */
public class RecommendationCluster {

    private final String title;
    private final zzaz<String> subtitle;
    private final String clusterId;

    /**
     * Gets a RecommendationCluster from the supplied {@code MediaItem}.
     */
    public static RecommendationCluster fromMediaItem(MediaBrowserCompat.MediaItem mediaItem) {
        RecommendationClusterBuilder<?> builder = newBuilder();
        parseMediaItem(builder, mediaItem);
        return builder.build();
    }

    /**
     * Rejects an item that is not browsable, or whose title or media id is empty, with
     * IllegalArgumentException; the subtitle is set only when non-empty, so an empty subtitle
     * reads back as unset.
     */
    static void parseMediaItem(RecommendationClusterBuilder<?> builder,
            MediaBrowserCompat.MediaItem mediaItem) {
        // Checks if the MediaItem is browsable.
        if (!mediaItem.isBrowsable()) {
            throw new IllegalArgumentException("MediaItem must be browsable.");
        }

        CharSequence title = mediaItem.getDescription().getTitle();
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title cannot be empty on RecommendationCluster.");
        }
        builder.setTitle(title.toString());

        String clusterId = mediaItem.getMediaId();
        if (TextUtils.isEmpty(clusterId)) {
            throw new IllegalArgumentException(
                    "MediaId cannot be empty on RecommendationCluster.");
        }
        builder.setClusterId(clusterId);

        CharSequence subtitle = mediaItem.getDescription().getSubtitle();
        if (!TextUtils.isEmpty(subtitle)) {
            builder.setSubtitle(subtitle.toString());
        }
    }

    /**
     * Converts the Recommendation cluster to a {@code MediaItem}.
     */
    public MediaBrowserCompat.MediaItem toMediaItem() {
        return new MediaBrowserCompat.MediaItem(
                new MediaDescriptionCompat.Builder()
                        .setTitle(title)
                        .setSubtitle(subtitle.orNull())
                        .setMediaId(clusterId)
                        .build(),
                MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
    }

    /**
     * Stores its arguments without checks; parseMediaItem is what ensures a non-empty title and id
     * for clusters read from a MediaItem.
     */
    protected RecommendationCluster(String title, String subtitle, String clusterId) {
        this.title = title;
        this.subtitle = zzaz.fromNullable(subtitle);
        this.clusterId = clusterId;
    }

    /**
     * @see RecommendationClusterBuilder
     */
    public static RecommendationClusterBuilder newBuilder() {
        return new RecommendationClusterBuilder<>();
    }

    public String getClusterId() {
        return clusterId;
    }

    public zzaz<String> getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
