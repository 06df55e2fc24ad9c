/*
 * Shows one of three kinds of content in the same item_view_wz_attachments row: a list of image
 * URLs, a single video URL or a list of AttachmentItem entries. The setter called last decides
 * which by setting mode. getItemCount and onBindViewHolder both branch on mode and read only the
 * matching field. Tapping any row passes its URL to an ACTION_VIEW intent.
 */
package com.raltetix.modulehome.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.raltetix.modulehome.R
import com.raltetix.request.bean.AttachmentItem
import com.bumptech.glide.Glide

class WZAttachmentsAdapter(
        val context: Context
) : RecyclerView.Adapter<WZAttachmentsAdapter.ItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * 0 means images, 1 a single video, and any other value attachments. The field starts at 0
     * with no images, so the list is empty until a setter runs.
     */
    private var mode = 0
    private var images: List<String>? = null
    private var videoUrl: String? = null
    private var attachments: List<AttachmentItem>? = null

    /**
     * The !! reads hold because getItemCount returns 0 while the current mode's data is null.
     * setVideoUrl also stores a non-null URL at the same moment it sets mode 1.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (mode == 0) {
            holder.bindImage(images!![position], false)
        } else if (mode == 1) {
            holder.bindImage(videoUrl!!, true)
        } else {
            holder.bindAttachment(attachments!![position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = inflater.inflate(R.layout.item_view_wz_attachments, parent, false)
        return ItemViewHolder(itemView)
    }

    /**
     * Each setter stores only its own data and switches mode. Data from an earlier mode stays in
     * its field but is no longer read.
     */
    fun setImages(images: List<String>) {
        this.mode = 0
        this.images = images
    }

    fun setVideoUrl(videoUrl: String) {
        this.mode = 1
        this.videoUrl = videoUrl
    }

    fun setAttachments(attachments: List<AttachmentItem>) {
        this.mode = 2
        this.attachments = attachments
    }

    override fun getItemCount(): Int {
        if (mode == 0) {
            if (images != null) {
                return images!!.size
            }
        } else if (mode == 1) {
            // Video mode always has exactly one row, bound with the stored video URL.
            return 1
        } else {
            if (attachments != null) {
                return attachments!!.size
            }
        }
        return 0
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val image: ImageView
        val playButton: ImageView
        val attachmentLayout: LinearLayout
        val fileIcon: ImageView
        val fileNameView: TextView
        init {
            image = itemView.findViewById(R.id.iv_image)
            playButton = itemView.findViewById(R.id.iv_play_button)
            attachmentLayout = itemView.findViewById(R.id.ll_attachment)
            fileIcon = itemView.findViewById(R.id.iv_file_icon)
            fileNameView = itemView.findViewById(R.id.tv_file_name)
        }

        /**
         * All three views' visibility is set on every bind because holders are reused between rows
         * of different kinds. For a video, the video URL itself is passed to Glide for the image
         * view, and the play button is shown over it.
         */
        fun bindImage(url: String, playButtonVisible: Boolean) {
            image.visibility = View.VISIBLE
            attachmentLayout.visibility = View.GONE
            Glide.with(itemView).load(url).into(image)
            if (playButtonVisible) {
                playButton.visibility = View.VISIBLE
            } else {
                playButton.visibility = View.GONE
            }
            itemView.setOnClickListener { view ->
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            }
        }

        fun bindAttachment(item: AttachmentItem) {
            // Types 1 and 2 load item.url into the image view, and type 2 adds the play button.
            // Types 3, 4 and 5 hide the image and show the doc, xlsx or pdf icon with the file
            // name. Any other type shows a default icon with the file name. Each branch sets all
            // three visibilities, so a recycled row keeps nothing from its previous binding.
            when (item.type) {
                1 -> {
                    image.visibility = View.VISIBLE
                    attachmentLayout.visibility = View.GONE
                    playButton.visibility = View.GONE
                    Glide.with(itemView).load(item.url).into(image)
                }
                2 -> {
                    image.visibility = View.VISIBLE
                    attachmentLayout.visibility = View.GONE
                    playButton.visibility = View.VISIBLE
                    Glide.with(itemView).load(item.url).into(image)
                }
                3 -> {
                    image.visibility = View.GONE
                    attachmentLayout.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                    fileIcon.setImageResource(R.drawable.ic_file_doc)
                    fileNameView.text = item.fileName
                }
                4 -> {
                    image.visibility = View.GONE
                    attachmentLayout.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                    fileIcon.setImageResource(R.drawable.ic_file_xlsx)
                    fileNameView.text = item.fileName
                }
                5 -> {
                    image.visibility = View.GONE
                    attachmentLayout.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                    fileIcon.setImageResource(R.drawable.ic_file_pdf)
                    fileNameView.text = item.fileName
                }
                else -> {
                    image.visibility = View.GONE
                    attachmentLayout.visibility = View.VISIBLE
                    playButton.visibility = View.GONE
                    fileIcon.setImageResource(R.drawable.nim_default_img)
                    fileNameView.text = item.fileName
                }
            }
            // File rows also pass item.url to ACTION_VIEW, so the app that opens them is chosen by
            // the system from the URL.
            itemView.setOnClickListener { view ->
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(item.url)
                context.startActivity(intent)
            }
        }
    }
}
