/*
 * Builds and submits a new 问政 post: a column (type), title, content, real name, optional
 * department and up to three images or videos. ClickHandler holds the data-binding click actions
 * and validates the form in submit() before calling viewModel.publish with a field map and the
 * adapter's media list. The view model's uploading, progress and success LiveData drive the
 * loading dialog and close the screen. Picker, preview and department-select results come back
 * through onActivityResult, keyed by the three request codes.
 */
package com.raltetix.modulehome.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.LoadingDialog
import com.raltetix.core.manager.UserManager
import com.raltetix.core.widget.media.imagepicker.ImagePicker
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.modulehome.BR
import com.raltetix.modulehome.R
import com.raltetix.modulehome.adapter.AssistantAdapter
import com.raltetix.modulehome.databinding.ActivityWzCreateBinding
import com.raltetix.modulehome.viewmodel.WZCreateViewModel
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.request.bean.WZDepartmentItem
import com.raltetix.request.bean.WZHomeColumnItem
import com.raltetix.core.widget.media.imagepicker.PickerOptionsFactory
import com.raltetix.core.widget.media.imagepicker.PickerOptions

class WZCreateActivity : BaseMVVMActivity<WZCreateViewModel>() {

    private val requestCodeImages = 101

    private val requestCodeVideos = 102

    private val requestCodeDepartment = 103

    /**
     * Built lazily, so the click listener wired in createAdapter can read this same property later
     * without a null check.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Casts the base class's dataBinding on every access.
     */
    private val binding: ActivityWzCreateBinding
        get() = dataBinding as ActivityWzCreateBinding

    override fun getLayoutId(): Int = R.layout.activity_wz_create

    override fun getViewModelClass() = WZCreateViewModel::class.java

    override fun getBindingVariables(): Map<Int, Any> = linkedMapOf<Int, Any>().apply {
        put(BR.handler, ClickHandler())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        viewModel.uploading.observe(this) { uploading ->
            if (uploading) {
                LoadingDialog.showIfNotShowing(this)
            } else {
                LoadingDialog.dismissLoading()
            }
        }
        // The upload fraction is shown as a one-decimal percentage, e.g. 0.456 becomes "45.6".
        // Updates are ignored unless uploading is true, so a late progress value cannot reopen the
        // dialog after it was dismissed.
        viewModel.progress.observe(this) { progress ->
            if (viewModel.uploading.value == true) {
                LogUtils.logInfoTagged(TAG, "loadingProgress.progress=$progress")
                val numberFormat = String.format("%.1f", progress * 100)
                LoadingDialog.showWithText(this, "上传进度：$numberFormat%")
            }
        }

        viewModel.success.observe(this) { success ->
            if (success) {
                ToastUtils.showToast(this, "提交成功")
                finish()
            }
        }

        // When the switch is checked (submitted as isAnonymous), the name and info fields are
        // masked; unchecking shows them as plain text again.
        binding.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.nameEdit.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.infoView.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            } else {
                binding.nameEdit.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                binding.infoView.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            }
        }
        binding.recyclerView.adapter = adapter

        // Prefills location with the signed-in user's mobile phone, or null when there is no user
        // info.
        val user = UserManager.getUserInfo()
        viewModel.location.value = user?.mobilePhone
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for all three request codes.
        if (RESULT_OK == resultCode) {
            // Image picker result
            if (requestCode == requestCodeImages && data != null && data.hasExtra("extra_result_items")) {
                val selectedItems = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                // The flag follows the last selected item
                var hasVideo = false
                selectedItems?.forEach { hasVideo = it.isVideo }
                if (!selectedItems.isNullOrEmpty()) {
                    // The picker appends its selection to the media already in the adapter.
                    adapter.addImages(selectedItems, hasVideo)
                }
                return
            }
            // Preview result
            if (requestCode == requestCodeVideos && data != null && data.hasExtra("extra_result_items")) {
                val selectedItems = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                var hasVideo = false
                selectedItems?.forEach { hasVideo = it.isVideo }
                if (!selectedItems.isNullOrEmpty()) {
                    // The preview returns the whole list, which replaces the adapter's media, so
                    // items removed during preview disappear here.
                    adapter.setImages(selectedItems, hasVideo)
                }
                return
            }

            if (requestCode == requestCodeDepartment) {
                // With null data this sets the department back to null.
                val departmentItem = data?.getSerializableExtra("INTENT_RESULT_DATA") as WZDepartmentItem?
                viewModel.department.value = departmentItem
            }
        }
    }

    inner class ClickHandler {
        fun placeholder() {
        }

        /**
         * viewModel.loading is used as the "agreed to 问政须知" flag that submit() checks.
         */
        fun toggleAgreed() {
            viewModel.loading.value = !viewModel.loading.value!!
        }

        fun openOrganizationSelect() {
            val intent = Intent(this@WZCreateActivity, WZOrganizationSelectActivity::class.java)
            startActivityForResult(intent, requestCodeDepartment)
        }

        fun loadColumns() {
            // The observer is added before the load so the result opens the dialog. If columns
            // already has a value, LiveData delivers it at once; showColumnDialog then removes the
            // observer, so later emissions do not reopen the dialog.
            viewModel.columns.observe(this@WZCreateActivity) { columns ->
                showColumnDialog(columns)
            }
            viewModel.loadColumns()
        }

        /**
         * Checks run in order and the first failure shows a toast and returns: agreement, column,
         * title, content, real name. For example, with no column chosen, type falls back to -1 and
         * "请选择类型" is shown.
         */
        fun submit() {
            if (viewModel.loading.value != true) {
                ToastUtils.showToast(this@WZCreateActivity, "请还未同意《问政须知》")
                return
            }

            val type = viewModel.column.value?.value ?: -1
            if (type == -1) {
                ToastUtils.showToast(this@WZCreateActivity, "请选择类型")
                return
            }

            val title = viewModel.title.value
            if (title.isNullOrEmpty()) {
                ToastUtils.showToast(this@WZCreateActivity, "请输入标题")
                return
            }

            val content = viewModel.contentText.value
            if (content.isNullOrEmpty()) {
                ToastUtils.showToast(this@WZCreateActivity, "请输入内容")
                return
            }

            val realname = viewModel.contact.value
            if (realname.isNullOrEmpty()) {
                ToastUtils.showToast(this@WZCreateActivity, "请输入真实姓名")
                return
            }

            val map = linkedMapOf<String, Any>()
            // departmentId is only sent when a department was picked.
            viewModel.department.value?.let { map["departmentId"] = it.id }
            map["type"] = type
            map["title"] = title
            map["content"] = content
            map["realName"] = realname
            map["isAnonymous"] = binding.switchView.isChecked

            viewModel.publish(map, adapter.getImageList())
        }

        private fun showColumnDialog(columns: List<WZHomeColumnItem>) {
            // Every slot is overwritten with the column name at the same index, so the chosen
            // dialog index maps straight back into columns.
            val names = Array(columns.size) { "全部" }
            columns.forEachIndexed { index, item ->
                names[index] = item.name
            }
            CommonDialog.Builder(this@WZCreateActivity)
                .setPosition(CommonDialog.Position.BOTTOM)
                .setItems(names)
                .setListener(object : CommonDialog.DialogListener {
                    override fun onItemSelected(column: Int) {
                        super.onItemSelected(column)
                        viewModel.column.value = columns[column]
                    }
                })
                .build()
                .show()
            viewModel.columns.removeObservers(this@WZCreateActivity)
        }
    }

    private fun createAdapter(): AssistantAdapter {
        val adapter = AssistantAdapter()
        adapter.setItemClickListener(object : AssistantAdapter.ItemClickListener {
            override fun onItemClick(position: Int) {
                // Clicks happen after the lazy adapter is initialised, so reading the property
                // here is fine.
                val item = this@WZCreateActivity.adapter.getImageList()[position]
                if (item.isVideo) {
                    ImagePicker.previewVideo(this@WZCreateActivity, item)
                } else {
                    // Images open in a preview that returns its edited list under
                    // requestCodeVideos. Videos open in a plain preview with no result.
                    ImagePicker.previewImage(this@WZCreateActivity, this@WZCreateActivity.adapter.getImageList(), position, requestCodeVideos)
                }
            }

            override fun onAddClick() {
                openPicker()
            }
        })
        return adapter
    }

    private fun openPicker() {
        // In MODE_NORMAL only images can be picked; any other mode allows images and videos.
        val pickType = if (adapter.getMode() == AssistantAdapter.MODE_NORMAL) PickerOptions.PickType.Image else PickerOptions.PickType.All
        val pickerConfig: PickerOptions = PickerOptionsFactory.create()
                .setShowCamera(true)
                .setPickType(pickType)
                .setMultiMode(true)
                .setSelectMax(3 - adapter.getImageList().size)
                .setMaxVideoDuration(10 * 60)
        ImagePicker.openImagePicker(this, requestCodeImages, pickerConfig)
    }
}
