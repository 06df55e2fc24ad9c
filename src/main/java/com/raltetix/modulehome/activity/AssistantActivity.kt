/*
 * Collects a help request made of text, a chosen type and up to three picked images or videos, and
 * passes it to AssistantViewModel for upload. onCreate attaches the adapter, observes the view
 * model's types, columns, loading, submitted and progress values, and then asks it to load types
 * and columns. Their names are appended to typeNames and columnNames for the selection dialogs.
 * Picked media come back through onActivityResult, where a picker result is appended to the
 * adapter and a preview result replaces its list. ClickProxy is bound to the layout and checks the
 * text and type before it calls startUpload with the adapter's paths.
 */
package com.raltetix.modulehome.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CurrencyDialog
import com.raltetix.core.dialog.LoadingDialog
import com.raltetix.core.widget.media.imagepicker.ImagePicker
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.AssistantAdapter
import com.raltetix.modulehome.databinding.ActivityAssistantBinding
import com.raltetix.modulehome.viewmodel.AssistantViewModel
import com.raltetix.request.bean.AssistantTypeBean
import com.raltetix.request.bean.ElegantColumnBean
import com.raltetix.core.widget.media.imagepicker.PickerOptionsFactory
import com.raltetix.core.widget.media.imagepicker.PickerOptions

/**
 * Dialog positions index typeNames and viewModel.types.value alike, so the two stay aligned only
 * while names are appended in the order the view model supplies them.
 */
class AssistantActivity : BaseMVVMActivity<AssistantViewModel> () {

    // 存储选中的类型
    private var selectedTypeId: Int? = null
    // 默认图片选择
    private val defaultMode = 1
    // 图片选择的请求code
    private val imageRequestCode = 123
    // 预览的请求code
    private val videoRequestCode = 321
    // 所有的帮助类型
    private val typeNames: ArrayList<String> = ArrayList()
    // 所有的栏目信息
    private val columnNames: ArrayList<String> = ArrayList()

    // 图片适配器
    private val imageAdapter: AssistantAdapter by lazy {
        // Created on first use, which is when onCreate attaches it to the recycler view; the
        // listener keeps the activity so item taps can open previews and the picker.
        AssistantAdapter().apply {
            setItemClickListener(ItemClickListener(this@AssistantActivity))
        }
    }

    private var page = 1

    /**
     * Each access casts the base class's dataBinding to this layout's binding type.
     */
    private val binding: ActivityAssistantBinding
        get() = dataBinding as ActivityAssistantBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_assistant
    }

    /**
     * Supplies one ClickProxy as the layout's listener binding variable.
     */
    override fun getBindingVariables(): MutableMap<Int, Any> {
        return mutableMapOf<Int, Any>().apply {
            put(BR.listener, ClickProxy())
        }
    }

    override fun getViewModelClass(): Class<AssistantViewModel> {
        return AssistantViewModel::class.java
    }

    // 打开图片选择器
    fun openImagePicker() {
        // In MODE_NORMAL only images may be picked; any other adapter mode allows both images and
        // videos.
        val selectType = when (imageAdapter.getMode()) {
            AssistantAdapter.MODE_NORMAL -> {
                PickerOptions.PickType.Image
            }
            else -> {
                PickerOptions.PickType.All
            }
        }
        // The cap is three minus the items already held, so with two items shown the picker allows
        // one more; video duration is capped at 600.
        val pickConfig = PickerOptionsFactory.create()
            .setShowCamera(true)  // 显示相机按钮
            .setPickType(selectType)  // 视频/图片 选择
            .setMultiMode(true)  // 多选
            .setSelectMax(3 - imageAdapter.getImageList().size)  // 剩余可选数
            .setMaxVideoDuration(600)  // 最大视频时长
        ImagePicker.openImagePicker(this, imageRequestCode, pickConfig)
    }

    /**
     * Both request codes read the same serialized ImageItem list. The picker result is appended,
     * while the preview result replaces the adapter's list, because the preview is opened on the
     * whole current list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择返回
        if (Activity.RESULT_OK == resultCode && requestCode == imageRequestCode) {

            // 处理选择结果
            if (data != null && data.hasExtra("extra_result_items")) {
                val imageList =
                    data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                var hasVideo = false
                // 判断是否有视频（取最后一项）
                imageList?.forEach {
                    // hasVideo ends as the last item's flag, so [image, video] gives true and
                    // [video, image] gives false.
                    hasVideo = it.isVideo
                }
                // 添加
                if (imageList != null && imageList.isNotEmpty()) {
                    // A null or empty result leaves the adapter unchanged.
                    imageAdapter.addImages(imageList,hasVideo)
                }
            }
        }else if (Activity.RESULT_OK == resultCode && requestCode == videoRequestCode) {
            // 处理选择结果
            if (data != null && data.hasExtra("extra_result_items")) {

                val imageList =
                    data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?

                var hasVideo = false
                // 判断是否有视频（取最后一项）
                imageList?.forEach {
                    hasVideo = it.isVideo
                }

                // 更新
                if (imageList != null && imageList.isNotEmpty()) {
                    // Replaces the adapter's list with the list that the preview returns instead
                    // of appending to it.
                    imageAdapter.setImages(imageList,hasVideo)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binding.recyclerView.adapter = imageAdapter
        viewModel.types.observe(this) {
            addTypeNames(it)
        }
        viewModel.columns.observe(this) {
            addColumnNames(it)
        }
        // A true value ends the screen: the loading dialog is dismissed and the activity finishes.
        viewModel.loading.observe(this){
            if (it){
                LoadingDialog.dismissLoading()
                finish()
            }
        }
        // 注册提交的loading
        viewModel.submitted.observe(this) { isLoading ->
            if (isLoading) {
                // 显示加载动画
                LoadingDialog.showIfNotShowing(this)
            } else {
                // 隐藏加载动画
                LoadingDialog.dismissLoading()
            }
        }

        // 定义 progress 监听
        viewModel.progress.observe(this) { loadingProgress ->
            if (viewModel.submitted.value == true ){
                // Progress only updates the dialog while a submit is running.
                LogUtils.logInfoTagged(TAG,"loadingProgress.progress=" + loadingProgress)
                // Progress is a fraction, so 0.4567 becomes "45.7" and is shown as 45.7%.
                val progressText = "%.1f".format(loadingProgress * 100)
                LoadingDialog.showWithText(this, "上传进度：$progressText%")
            }
        }

        // 获取所有的类型和栏目信息
        viewModel.loadTypes()
        // Types and columns are requested on each creation, and every delivery appends to the name
        // lists.
        viewModel.loadColumns()
        binding.etText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Past 100 characters a toast appears and the counter keeps its last value, so
                // typing a 101st character leaves tvNum at 100/100.
                if (s?.length!! > 100){
                    ToastUtils.showToast(this@AssistantActivity,"写得太多啦")
                    return
                }
                binding.tvNum.text = "${s!!.length}/100"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Moving focus to the send view keeps the text field from starting focused.
        binding.tvSend.requestFocus()
    }

    // 点击代理类
    inner class ClickProxy {
        fun onBack() {
            finish()
        }

        // 提交
        fun submit() {
            // Checks run in order: non-empty text, then a chosen type, then login; an upload
            // starts only when all three pass.
            val text = binding.etText.text.toString()
            when {
                text.isNotEmpty() -> {
                    // 判断是否选择了协助类型
                    when {
                        selectedTypeId == null -> {
                            ToastUtils.showToast(this@AssistantActivity, "请选择帮办类型")
                        }
                        else -> {
                            if (checkLogin()) {
                                val imagePaths: ArrayList<String> = ArrayList()
                                imageAdapter.getImageList().forEach {
                                    // Every item must have a path, because the non-null assertion
                                    // throws on a missing one.
                                    imagePaths.add(it.path!!)
                                }
                                // The video flag is taken from the first item only; with no media,
                                // null is passed in its place.
                                if (imageAdapter.getImageList().isNotEmpty()) {
                                    viewModel.startUpload(
                                        selectedTypeId!!,
                                        text,
                                        imagePaths,
                                        imageAdapter.getImageList()[0].isVideo
                                    )
                                } else {
                                    viewModel.startUpload(selectedTypeId!!, text, imagePaths,null)
                                }
                            }
                        }
                    }
                }
                else -> {
                    ToastUtils.showToast(this@AssistantActivity, "帮办信息不能为空")
                }
            }
        }

        fun showTypeDialog() {
            // Unlike the column dialog, this one opens even when no type names have loaded.
            CurrencyDialog.Builder().createDialog(this@AssistantActivity).setItems(typeNames)
                .setClickListener(TypeSelectListener(this@AssistantActivity)).build().show()
        }

        fun showColumnDialog() {
            if (columnNames.isNotEmpty()) {
                CurrencyDialog.Builder().createDialog(this@AssistantActivity)
                    .setItems(columnNames)
                    .setClickListener(ColumnSelectListener(this@AssistantActivity)).build().show()
            }
        }
    }

    /**
     * Appends without clearing, so each delivery adds its display names after those already held.
     */
    private fun addColumnNames(list: List<ElegantColumnBean>) {
        list.forEach { bean ->
            this.columnNames.add(bean.displayName)
        }
    }

    /**
     *  添加帮助类型数据
     */
    private fun addTypeNames(list: List<AssistantTypeBean>) {
        // Appends without clearing, so each delivery of types extends the list again.
        list.indices.forEach {
            typeNames.add(list[it].name)
        }
    }

    private class TypeSelectListener(private val activity: AssistantActivity) :
        CurrencyDialog.SelectionListener {
        /**
         * Shows the chosen name through message and stores the matching id; if types holds no
         * value the id becomes null, and submit then asks for a type again.
         */
        override fun onItemSelected(position: Int) {
            super.onItemSelected(position)
            activity.viewModel.message.value = activity.typeNames[position]
            activity.selectedTypeId = activity.viewModel.types.value?.get(position)?.id
        }
    }

    private class ColumnSelectListener(private val activity: AssistantActivity) :
        CurrencyDialog.SelectionListener {
        override fun onItemSelected(position: Int) {
            super.onItemSelected(position)
            // Stores the whole chosen column bean in journalist, or null when columns holds no
            // value.
            activity.viewModel.journalist.value = activity.viewModel.columns.value?.get(position)
        }
    }

    // 点击图片item的监听
    private class ItemClickListener(private val activity: AssistantActivity) :
        AssistantAdapter.ItemClickListener {
        override fun onItemClick(index: Int) {
            // A video opens a player preview with no result, while an image opens the gallery
            // preview on the full list under videoRequestCode, so the returned list replaces the
            // adapter's.
            val imageItem = activity.imageAdapter.getImageList()[index]
            // 点击的是视频的时候 进入视频的播放页
            if (imageItem.isVideo) {
                ImagePicker.previewVideo(activity, imageItem)
                return
            }
            ImagePicker.previewImage(
                activity,
                activity.imageAdapter.getImageList(),
                index,
                activity.videoRequestCode
            )
        }

        /**
         * The add tile opens the picker, which limits the selection by the remaining slots.
         */
        override fun onAddClick() {
            activity.openImagePicker()
        }
    }
}
