/*
 * Passes picture-preview state to PictureSetPreviewActivity through singleton fields, since the
 * intent carries no extras. A new PictureSetPreviewBuilder empties the item list and resets the
 * position, its with-methods fill the holder, and start launches the activity.
 */
package com.raltetix.modulehome.dialog

import android.content.Context
import android.content.Intent
import com.raltetix.modulehome.activity.PictureSetPreviewActivity
import com.raltetix.request.bean.PictureSetItem

object PictureSetHolder {
    var selectedPosition = 0
    var overlayVisible = false
    var sourceKey = ""
    var previewType = 1
    var pictureItems = ArrayList<PictureSetItem>()

    class PictureSetPreviewBuilder(val context: Context) {

        // Only pictureItems and selectedPosition are reset; overlayVisible, sourceKey and
        // previewType keep whatever earlier callers set.
        init {
            pictureItems.clear()
            selectedPosition = 0
        }

        fun withPosition(position: Int): PictureSetPreviewBuilder {
            PictureSetHolder.selectedPosition = position
            return this
        }

        fun withItem(item: PictureSetItem): PictureSetPreviewBuilder {
            // Looks the item up among the items already added, so call withItems first; an item
            // not in the list gives -1.
            PictureSetHolder.selectedPosition = pictureItems.indexOf(item)
            return this
        }

        fun withItems(urls: List<PictureSetItem>): PictureSetPreviewBuilder {
            PictureSetHolder.pictureItems.addAll(urls)
            return this
        }

        fun start() {
            val intent = Intent(context, PictureSetPreviewActivity::class.java)
            context.startActivity(intent)
        }
    }
}
