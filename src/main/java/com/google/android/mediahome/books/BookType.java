/*
 * Int constants naming a book's kind; SOURCE retention makes @BookType a compile-time marker only.
 */
package com.google.android.mediahome.books;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BookType {
    /**
     * Book type isn't set.
     */
    int UNKNOWN = 0;
    int EBOOK = 1;
    int AUDIO_BOOK = 2;
    int COMIC = 3;
    int LIGHT_NOVEL = 4;
}
