package com.obdatia.zsyb.comment;

/**
 * The pictures of an interaction or report, full screen ("EXTRA_ALBUM_DATA" from
 * "EXTRA_ALBUM_INDEX"), as the album shows them.
 */
public class PreviewImageActivity extends AlbumActivity {
}
