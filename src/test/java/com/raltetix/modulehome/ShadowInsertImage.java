/*
 * Registered as a Robolectric shadow of MediaStore.Images.Media, it replaces the insertImage
 * overload that takes a file path by decoding the file with BitmapFactory and passing the bitmap
 * to the bitmap overload, keeping resolver, name and description.
 */
package com.raltetix.modulehome;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * MediaStore's insertImage of a file: Robolectric 4.18's legacy ImageDecoder opens no file on SDK 35
 * (it lacks that nCreate), so the file is decoded by BitmapFactory and handed to insertImage of a bitmap.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowInsertImage {
    @Implementation
    protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
        // BitmapFactory.decodeFile returns null for a file it cannot read or decode, and that null
        // is passed on.
        return MediaStore.Images.Media.insertImage(resolver, BitmapFactory.decodeFile(path), name, description);
    }
}
