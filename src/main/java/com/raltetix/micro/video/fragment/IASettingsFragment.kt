/*
 * Collects a name, an ID number and photos of both sides of an ID card, then asks the shared
 * IdentityAuthenticationViewModel to submit them. imageSide records which side the user tapped.
 * showPickDialog offers camera or album, and both choices configure the ImagePicker singleton for
 * one image and launch through imagePickerLauncher. Its callback writes the returned path into the
 * view model and the preview for that side. Submit validates the inputs in order, raises
 * loadingLiveData and calls submitAuthentication; observers then show or hide the loading dialog
 * and, on a 200 response, call switchFragment(1) on the host.
 */
package com.raltetix.micro.video.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.LoadingDialog
import com.raltetix.core.widget.media.imagepicker.ImagePicker
import com.raltetix.core.widget.media.imagepicker.ui.ImageGridActivity
import com.raltetix.core.widget.media.imagepicker.ui.ImageTakeActivity
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.micro.video.BR
import com.raltetix.micro.video.R
import com.raltetix.micro.video.activity.IdentityAuthenticationActivity
import com.raltetix.micro.video.databinding.FragmentIdentityAuthenticationSettingsBinding
import com.raltetix.micro.video.viewmodel.IdentityAuthenticationViewModel
import com.raltetix.core.widget.media.imagepicker.PickerOptions
import com.raltetix.core.widget.media.imagepicker.PickerOptionsFactory

class IASettingsFragment : BaseMVVMFragment<IdentityAuthenticationViewModel>() {
    private val binding: FragmentIdentityAuthenticationSettingsBinding
        get() = dataBinding as FragmentIdentityAuthenticationSettingsBinding
    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * is started; registering later throws, which is why the launcher is lateinit rather than
     * built on demand.
     */
    private lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int {
        return R.layout.fragment_identity_authentication_settings
    }

    override fun isShareViewModel(): Boolean {
        return true
    }

    override fun getViewModelClass(): Class<IdentityAuthenticationViewModel> {
        return IdentityAuthenticationViewModel::class.java
    }

    override fun getBindingVariables(): Map<Int, Any> {
        val bindVars: MutableMap<Int, Any> = LinkedHashMap()
        bindVars[BR.clickHandler] = ClickHandler()
        return bindVars
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // The picker returns its selection as a serializable list under
                // extra_result_items; only the first item is read, matching the single-image limit
                // set before launch.
                val list = data?.getSerializableExtra("extra_result_items") as ArrayList<*>?
                if (!list.isNullOrEmpty()) {
                    val imageItem = list[0] as ImageItem
                    val path = imageItem.path
                    // imageSide is read when the result arrives, so it still holds the value set
                    // by the click that opened the picker: 0 stores the front path, and any other
                    // value stores the back path.
                    if (imageSide == 0) {
                        viewModel.frontImagePath = path
                        binding.ivFrontOfIdCard.setImageURI(Uri.parse(path))
                    } else {
                        viewModel.backImagePath = path
                        binding.ivReverseOfIdCard.setImageURI(Uri.parse(path))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.title.value = "实名认证"
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                LoadingDialog.showIfNotShowing(requireContext())
            } else {
                LoadingDialog.dismissLoading()
            }
        }
        // A non-200 response shows its message only when that message is non-null; on 200 the
        // loading flag is cleared before switchFragment(1) is called.
        viewModel.responseLiveData.observe(viewLifecycleOwner) { response ->
            if (response.code != 200) {
                response.message?.let { message ->
                    ToastUtils.showToast(requireContext(), message)
                }
            } else {
                viewModel.loadingLiveData.value = false
                (activity as IdentityAuthenticationActivity).switchFragment(1)
            }
        }
    }

    /**
     * Bound to the layout through BR.clickHandler; as an inner class it reaches binding, viewModel
     * and imageSide. Casting activity assumes the host is IdentityAuthenticationActivity and
     * throws ClassCastException otherwise.
     */
    inner class ClickHandler {
        fun onBackClick() {
            (activity as IdentityAuthenticationActivity).switchFragment(0)
        }

        fun onFrontPhotoClick() {
            imageSide = 0
            showPickDialog()
        }

        fun onBackPhotoClick() {
            imageSide = 1
            showPickDialog()
        }

        /**
         * Checks run in a fixed order and stop at the first failure: name, ID number, front photo,
         * back photo. Only when all pass is loading shown and the request sent.
         */
        fun onSubmitClick() {
            val name = binding.etName.text.toString()
            if (name.isNotEmpty()) {
                val idNum = binding.etIdNum.text.toString()
                if (!idNum.isValidIdNumber()) {
                    ToastUtils.showToast(requireContext(), "请输入正确的身份证号码！")
                    return
                }
                if (viewModel.frontImagePath.isNullOrEmpty()) {
                    ToastUtils.showToast(requireContext(), "请拍摄身份证正面照！")
                    return
                }
                if (viewModel.backImagePath.isNullOrEmpty()) {
                    ToastUtils.showToast(requireContext(), "请拍摄身份证反面照！")
                    return
                }
                viewModel.loadingLiveData.value = true
                viewModel.submitAuthentication(name, idNum)
            } else {
                ToastUtils.showToast(requireContext(), "请输入姓名！")
            }
        }
    }

    /**
     * 0 means front and 1 means back; it defaults to front and keeps the last side tapped.
     */
    private var imageSide = 0

    private fun showPickDialog() {
        val context = requireContext()
        // Item positions follow the array: 0 takes a photo, and any other index opens the album.
        CommonDialog.Builder(context)
            .setPosition(CommonDialog.Position.BOTTOM)
            .setItems(arrayOf("拍照", "相册"))
            .setListener(object : CommonDialog.DialogListener { override fun onItemSelected(position: Int) {
                super.onItemSelected(position)
                if (position == 0) {
                    launchCamera()
                } else {
                    launchPicker()
                }
            }
            }).build().show()
    }

    private fun launchCamera() {
        val options = PickerOptionsFactory.create()
            .setShowCamera(true) // 打开相机时显示相机按钮
            .setPickType(PickerOptions.PickType.Image)
            .setMultiMode(false) // 单选
            .setSelectMax(1) // 选择1张
        // Options go on the ImagePicker singleton, not on the intent, so they must be set before
        // launch and apply to whichever picker screen opens next.
        ImagePicker.getInstance().setOptions(options)
        val intent = Intent(activity, ImageTakeActivity::class.java)
        imagePickerLauncher.launch(intent)
    }

    private fun launchPicker() {
        val options = PickerOptionsFactory.create()
            .setShowCamera(true) // 在打开相册时也显示相机按钮
            .setPickType(PickerOptions.PickType.Image)
            .setMultiMode(false) // 单选
            .setSelectMax(1) // 选择1张
        ImagePicker.getInstance().setOptions(options)
        val intent = Intent(activity, ImageGridActivity::class.java)
        imagePickerLauncher.launch(intent)
    }

    private fun String.isValidIdNumber(): Boolean {
        // matches needs the whole string to fit one alternative: "12345678901234567X" passes as 17
        // digits plus a final character, "123456789012345" passes as 15 digits, and a 16-digit
        // string fails both.
        return "\\d{17}[\\d|X]|\\d{15}".toRegex().matches(this)
    }
}
