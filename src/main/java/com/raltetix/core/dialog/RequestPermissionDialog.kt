/*
 * Explains to the user why the app needs the requested Android permissions before it asks for
 * them, and offers cancel and open buttons. onCreate sets the layout and wires both buttons to the
 * PermissionListener. It then turns the raw permission strings into a deduplicated list of
 * PermissionType groups. PermissionAdapter reads that shared list to draw one title and
 * description row per group. Both buttons dismiss the dialog after calling the listener.
 */
package com.raltetix.core.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.R

class RequestPermissionDialog(context: Context, val permissionStrs: Array<String>) :
    Dialog(context, R.style.FullDialog) {
    var listener: PermissionListener? = null
    /**
     * Filled in onCreate in the order each group first appears in permissionStrs. The adapter
     * reads it by position.
     */
    val permissionTypes = arrayListOf<PermissionType>()
    enum class PermissionType(val title: String, val description: String) {
        storage(
            "存储权限",
            "用于下载图片、分享、新闻、生成海报、爆料及缓存相关文件等；"
        ), location(
            "地理位置权限",
            "开启后，可在天气中查看当地气候、本地频道场景下获取本地内容，本应用在未经许可不会访问您的地理位置"
        ),
        crmera("相机权限", "为了给你提供扫码二维码、图片/视频及投稿等功能"), installUnknowApp("安装未知应用权限", "用于安装第三方应用"), audio("录音权限", "为了方便您使用上传视频等功能；")
    }

    /**
     * These getters call findViewById on every access, so they only return views after
     * setContentView has run in onCreate.
     */
    private val recyclerView: RecyclerView
        get() = findViewById<RecyclerView>(R.id.recyclerView)
    private val cancelView: TextView
        private get() = findViewById<View>(R.id.tv_cancel) as TextView
    private val openView: TextView
        private get() = findViewById<View>(R.id.tv_open) as TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_request_permission)
        cancelView.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        openView.setOnClickListener {
            listener?.onOpen()
            dismiss()
        }
        // Map each requested permission to the group shown to the user, once per group
        for (permission in permissionStrs) {
            // Several permissions share one group. For example, READ_EXTERNAL_STORAGE and
            // READ_MEDIA_IMAGES both become storage. Strings that match no branch yield null and
            // produce no row.
            var p = when (permission) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,

                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE -> PermissionType.storage

                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> PermissionType.location

                Manifest.permission.RECORD_AUDIO -> PermissionType.audio

                Manifest.permission.CAMERA -> PermissionType.crmera

                else -> null
            }
            // Removes duplicates. For example, [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
            // CAMERA] gives [storage, crmera], which is two rows. An empty permissionStrs leaves
            // the list empty.
            p?.let {
                if(permissionTypes.contains(p).not()){
                    permissionTypes.add(p);
                }
            }
        }
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter is attached after permissionTypes is complete, so getItemCount sees the
        // final size on the first layout pass.
        recyclerView.adapter = PermissionAdapter()
    }

    /**
     * onOpen and onCancel have no default bodies, so every implementer must supply both.
     */
    interface PermissionListener {
        fun onOpen()
        fun onCancel()
    }

    inner class PermissionAdapter : RecyclerView.Adapter<PermissionAdapter.ItemViewHolder>() {
        private val inflater: LayoutInflater

        init {
            inflater = LayoutInflater.from(context)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val item =
                inflater.inflate(R.layout.item_view_permission, parent, false)
            return ItemViewHolder(item)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Both rows read the enum's fixed Chinese strings, so the text does not depend on the
            // exact permission that was requested.
            holder.titleView.setText(permissionTypes[position].title)
            holder.descriptionView.setText(permissionTypes[position].description)
        }

        override fun getItemCount(): Int {
            return permissionTypes.size
        }

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleView: TextView
            val descriptionView: TextView

            init {
                titleView = itemView.findViewById<View>(R.id.tv_name) as TextView
                descriptionView =
                    itemView.findViewById<View>(R.id.tv_description) as TextView
            }
        }
    }
}
