/*
 * Runs the publish screen for one video. ARouter fills the upload bean from the launching intent,
 * and the screen shows that bean's cover and public setting. The click handler bound into the
 * layout copies the typed description and the switch state back into the same bean, then hands it
 * to the view model. The view model's loading LiveData drives the shared loading dialog, and its
 * result LiveData ends the flow. This screen raises the loading flag before an upload and lowers
 * it again on every result.
 */
package com.raltetix.micro.video.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.LoadingDialog
import com.raltetix.core.ui.ImageLoader
import com.raltetix.micro.video.BR
import com.raltetix.micro.video.R
import com.raltetix.micro.video.databinding.ActivityMicroVideoUploadBinding
import com.raltetix.micro.video.request.bean.MicroVideoUploadBean
import com.raltetix.micro.video.viewmodel.MicroVideoUploadViewModel

/**
 * Publishes a recorded or picked micro video ("/microvideo/MicroVideoUploadActivity", Serializable
 * extra "INTENT_DATA" = [MicroVideoUploadBean] with the local video, its duration and cover): the
 * member writes a description and chooses public or not; commit uploads cover and video and
 * publishes them, and the screen closes once the server has taken the video.
 */
@Route(path = "/microvideo/MicroVideoUploadActivity")
class MicroVideoUploadActivity : BaseMVVMActivity<MicroVideoUploadViewModel>() {

    @Autowired(name = "INTENT_DATA")
    @JvmField
    var uploadBean: MicroVideoUploadBean? = null

    private val binding get() = dataBinding as ActivityMicroVideoUploadBinding

    override fun getBindingVariables(): Map<Int, Any?> = mapOf(BR.click to UploadClickHandler())

    override fun getLayoutId(): Int = R.layout.activity_micro_video_upload

    override fun getViewModelClass(): Class<MicroVideoUploadViewModel> = MicroVideoUploadViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills uploadBean from the "INTENT_DATA" extra. It must run before the let block below,
        // which would otherwise see null and leave the cover and switch at their layout defaults.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        initView()
        // With no bean the screen still opens, but commit does nothing (see onCommitClick).
        uploadBean?.let { bean ->
            ImageLoader.loadImage(this, binding.ivCover, bean.cover)
            binding.slipPublic.setCheck(bean.isPublic)
        }
        // The dialog helper is only shown if it is not already showing, so repeated true values
        // open one dialog.
        viewModel.loadingLiveData.observe(this) { loading ->
            if (loading) LoadingDialog.showIfNotShowing(this) else LoadingDialog.dismissLoading()
        }
        viewModel.resultLiveData.observe(this) { result ->
            viewModel.loadingLiveData.value = false
            // Only code 200 closes the screen. Any other code keeps the form open with the
            // member's input, so commit can be pressed again.
            if (result.code == 200) {
                ToastUtils.showToast(this, "发布成功")
                finish()
            } else {
                // A failure whose message is null closes the dialog without any toast.
                result.message?.let { ToastUtils.showToast(this, it) }
            }
        }
    }

    inner class UploadClickHandler {
        fun onBackClick() {
            finish()
        }

        /**
         * Returns without effect when no bean arrived. The bean is changed in place, so a second
         * commit after a failure resends the same object with the latest text and switch state.
         */
        fun onCommitClick() {
            val bean = uploadBean ?: return
            bean.content = binding.etContent.text.toString()
            bean.isPublic = binding.slipPublic.isChecked
            viewModel.loadingLiveData.value = true
            viewModel.upload(bean)
        }
    }
}
