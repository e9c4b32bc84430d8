package com.google.android.mediahome.books;

import android.os.Bundle;

/**
 * The main contract for adding cards in the recommendation sections.
 */
public final class BooksContract {

    /**
     * Returns whether or not the recommendation cards are being requested by the
     * given root hints.
     */
    public static boolean hasRecommendationRootHints(Bundle rootHints) {
        // Null hints, or a missing key, count as "not requested".
        return rootHints != null && rootHints.getBoolean("mediahome_recommendation_hints", false);
    }

    /**
     * Returns whether or not the continue reading book is being requested by the
     * given root hints.
     */
    public static boolean hasResumedRootHints(Bundle rootHints) {
        return rootHints != null && rootHints.getBoolean("mediahome_resumed_hints", false);
    }

    public static boolean isPackageAllowed(String packageName) {
        // Only an exact package name matches. A null packageName throws NullPointerException.
        return packageName.equals("com.google.android.apps.mediahome.launcher");
    }

    private BooksContract() {
    }
}
