package com.raltetix.core.widget.media.imagepicker;

/** New picker options with the defaults: images, camera cell, several items up to nine. */
public final class PickerOptionsFactory {

    private PickerOptionsFactory() {
    }

    public static PickerOptions create() {
        return new PickerOptions();
    }
}
