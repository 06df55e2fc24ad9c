/*
 * Hosts the micro video home screen: a row of tag tabs loaded by MicroVideoViewModel, each opening
 * a child fragment in the container, plus an upload button. Uploading first checks the member
 * verify status. One status opens a source dialog. From that dialog, recording or picking a video
 * returns through one of two result launchers registered in onCreate. Both launchers end in
 * openUploadWithCover, which saves a first-frame cover image and routes to the upload activity.
 * When the user leaves to authenticate, needRefresh makes onResume reload the verify status once.
 */
package com.raltetix.micro.video.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import com.raltetix.core.base.BaseMVVMFragment
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.manager.UserManager
import com.raltetix.core.utils.Constants
import com.raltetix.core.utils.PermissionUtils
import com.raltetix.core.widget.media.imagepicker.PickerOptionsFactory
import com.raltetix.core.widget.media.imagepicker.camera.CaptureActivity
import com.raltetix.core.widget.media.imagepicker.ui.ImageGridActivity
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.micro.video.BR
import com.raltetix.micro.video.R
import com.raltetix.micro.video.databinding.FragmentMicroVideoHomeBinding
import com.raltetix.micro.video.request.bean.MicroVideoHomeTagItem
import com.raltetix.micro.video.request.bean.MicroVideoUploadBean
import com.raltetix.micro.video.viewmodel.MicroVideoViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.raltetix.core.widget.media.imagepicker.ImagePicker
import com.raltetix.core.widget.media.imagepicker.PickerOptions
import com.raltetix.micro.video.record.CameraSizeUtils
import com.raltetix.core.utils.TimeFormatter
import java.io.File
import java.io.FileOutputStream

/**
 * 微视频首页
 */
class MicroVideoHomeFragment : BaseMVVMFragment<MicroVideoViewModel>() {
    /**
     * Receives results from the image grid and from CaptureActivity, reading picked items from the
     * "extra_result_items" extra.
     */
    private lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
    /**
     * Receives results from the recorder started by CameraSizeUtils.launchRecord, read as "path"
     * and "duration" extras.
     */
    private lateinit var startAliyunRecordLaunch: ActivityResultLauncher<Intent>
    /**
     * Set when the user is sent to identity authentication; onResume clears it and reloads the
     * verify status.
     */
    private var needRefresh = false

    private val binding get() = dataBinding as FragmentMicroVideoHomeBinding

    override fun getBindingVariables(): MutableMap<Int, Any> {
        val map = mutableMapOf<Int, Any>()
        map[BR.click] = ClickHandler()
        return map
    }

    override fun getLayoutId() = R.layout.fragment_micro_video_home

    override fun getViewModelClass() = MicroVideoViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers must be registered in onCreate, before the fragment is started. Only the first
        // picked item is used, and only if it is a video.
        startActivityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val images = (data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?)
                    if (!images.isNullOrEmpty()) {
                        val item = images[0]
                        if (item.isVideo) {
                            val duration = item.duration
                            val path = item.path
                            // The item duration is narrowed to Int before formatting.
                            openUploadWithCover(path, duration.toInt())
                        }
                    }
                }
            }
        }

        startAliyunRecordLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                LogUtils.logInfoTagged(
                    logTag,
                    "startAliyunRecordLaunch.code=${result.resultCode} ,intent=${result.data}"
                )
                if (result.resultCode == Activity.RESULT_OK) {
                    val path = result.data?.getStringExtra("path")
                    // Falls back to 0 when the extra is missing or no intent came back. An empty
                    // or missing path skips the upload entirely.
                    val duration = result.data?.getIntExtra("duration", 0) ?: 0
                    if (!path.isNullOrEmpty()) {
                        openUploadWithCover(path, duration)
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first, so each authentication trip triggers only one reload.
        if (needRefresh) {
            needRefresh = false
            viewModel.loadMemberVerify()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments. The title
        // defaults to shown and the back arrows to hidden.
        val showTitle = requireArguments().getBoolean("INTENT_SHOW_TITLE", true)
        val backArrows = requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS", false)
        if (showTitle)
            setupTopView(R.id.top_view)
        viewModel.showBackArrows.value = backArrows
        // Each emission appends tag views and selects the first tag, so the list is expected to be
        // non-empty.
        viewModel.tagItems.observe(viewLifecycleOwner) {
            addTagViews(it)
            showTab(it[0])
        }
        // Verify status is only fetched with a login token, while tags always load.
        if (UserManager.getToken() != null) viewModel.loadMemberVerify()
        viewModel.loadTags()
    }

    private var currentFragment: Fragment? = null
    /**
     * Switches tabs by hiding the current child and showing or adding the tag's fragment in one
     * transaction. A null fragment means the type has no tab. In that case type 5 instead opens
     * the personal home page for the logged-in user, and tabs and colors stay unchanged.
     */
    private fun showTab(item: MicroVideoHomeTagItem) {
        // displayName serves as the fragment tag and as the text matched in updateTagColors, so
        // tags with equal names would share one fragment.
        var fragment = childFragmentManager.findFragmentByTag(item.displayName)
        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (fragment == null) {
            fragment = createTabFragment(item.type)
        }
        if (fragment != null) {
            currentFragment?.let { fragmentTransaction.hide(it) }
            if (fragment.isAdded) {
                // commitAllowingStateLoss lets the switch go through even after state is saved, at
                // the cost of losing it on restore.
                fragmentTransaction.show(fragment).commitAllowingStateLoss()
            } else {
                fragmentTransaction
                    .add(R.id.container, fragment, item.displayName)
                    .show(fragment)
                    .commitAllowingStateLoss()
            }
            currentFragment = fragment
            updateTagColors(item)
        } else {
            if (item.type == 5) {
                if (UserManager.ensureLoggedIn()) {
                    ARouter.getInstance().build("/microvideo/PersonalHomeActivity")
                        .withInt("INTENT_MEMBER_ID", UserManager.getUserInfo()!!.id).navigation(requireContext())
                }
            }
        }
    }

    /**
     * Types 1, 2 and 3 share MicroVideoListFragment and are told apart by INTENT_KEY_TYPE. Unknown
     * types return null.
     */
    private fun createTabFragment(type: Int): Fragment? {
        return when (type) {
            1, 2, 3 -> {
                MicroVideoListFragment().apply {
                    val bundle = Bundle()
                    bundle.putInt("INTENT_KEY_TYPE", type)
                    arguments = bundle
                }
            }
            //6-看过的微视频
            6 -> {
                HaveSeenFragment()
            }
            //4是是我的关注
            4 -> {
                // When ensureLoggedIn returns false this yields null, so showTab changes nothing
                // for type 4.
                if (UserManager.ensureLoggedIn()) {
                    val bundle = Bundle()
                    bundle.putBoolean("INTENT_SHOW_TITLE", false)
                    MyInterestFragment().apply {
                        arguments = bundle
                    }
                } else null
            }
            else -> null
        }
    }

    private fun updateTagColors(item: MicroVideoHomeTagItem) {
        binding.llColumnTag.let { ll ->
            for (i in 0 until ll.childCount) {
                val tv = ll[i] as TextView
                // Matching is by visible text, so only views whose text equals displayName get the
                // dark color.
                if (tv.text.toString() == item.displayName)
                    tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                else tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
            }
        }
    }

    /**
     * Limits the grid to one video of up to 300 in setMaxVideoDuration. The choice comes back to
     * startActivityLaunch.
     */
    private fun openImagePicker() {
        val options = PickerOptionsFactory.create()
            .setShowCamera(true)//否显示拍摄
            .setPickType(PickerOptions.PickType.Video)//设置选取类型(图片or视频)
            .setMaxVideoDuration(300)//选取视频时的最大允许录制时间
            .setMultiMode(true)//是否多选
            .setSelectMax(1)//可选择图片的数量
        // The options go on the shared ImagePicker instance before the grid activity is launched.
        ImagePicker.getInstance().setOptions(options)
        val intent = Intent(activity, ImageGridActivity::class.java)
        startActivityLaunch.launch(intent)
    }

    private fun showSourceDialog() {
        CommonDialog.Builder(requireContext())
            .setPosition(CommonDialog.Position.BOTTOM)
            .setItems(arrayOf("拍摄", "从相册选择"))
            .setListener(object : CommonDialog.DialogListener {
                override fun onItemSelected(position: Int) {
                    super.onItemSelected(position)
                    // Position 0 is the first item, "拍摄"; any other position opens the picker.
                    if (position == 0) startAliyunRecord()
                    else openImagePicker()
                }
            })
            .build()
            .show()
    }

    private fun startAliyunRecord() {
        // With a camera, recording goes to startAliyunRecordLaunch. Without one, the CAMERA
        // permission is requested (request code 2), and only on grant is CaptureActivity launched,
        // with its result read by startActivityLaunch.
        if (CameraSizeUtils.hasCamera()) {
            CameraSizeUtils.launchRecord(requireContext(), startAliyunRecordLaunch)
        } else {
            PermissionUtils.requestPermissions(activity, 2, { hasPermission ->
                if (hasPermission) {
                    // 有访问相机权限
                    startActivityLaunch.launch(Intent(context, CaptureActivity::class.java))
                }
            }, Manifest.permission.CAMERA)
        }
    }

    /**
     * The frame at time 0 becomes the cover. It is written to a fixed file name, so each call
     * replaces the previous cover. The video path, formatted duration and cover path are then sent
     * in one bean to the upload activity.
     */
    private fun openUploadWithCover(videoPath: String, videoDurationMillis: Int) {
        var coverTempPath: String
        val durationStr = TimeFormatter.format(videoDurationMillis)
        val media = MediaMetadataRetriever()
        // setDataSource and getFrameAtTime run outside the try block, so a failure here propagates
        // out of the result callback.
        media.setDataSource(videoPath)
        val bitmap = media.getFrameAtTime(0L)
        // The retriever is released right after the frame is taken, because the Bitmap does not
        // depend on it.
        media.release()
        val file =
            File((Constants.cachedUserId), "micro_video_cover_temp_image.jpg")
        try {
            // An old file is deleted, while a first run creates the parent directories instead;
            // FileOutputStream then creates the file anew.
            if (!file.exists()) {
                file.parentFile?.mkdirs()
            } else {
                file.delete()
            }
            val out = FileOutputStream(file)
            // If no frame was returned, compression is skipped and an empty file is left behind.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
        } catch (e: Exception) {
            // Write errors are only printed; the bean below still carries this path.
            e.printStackTrace()
        }
        coverTempPath = file.path
        val bean = MicroVideoUploadBean(videoPath, durationStr, coverTempPath)
        ARouter.getInstance().build("/microvideo/MicroVideoUploadActivity").withSerializable("INTENT_DATA", bean)
            .navigation()
    }

    private fun addTagViews(tagItems: List<MicroVideoHomeTagItem>) {
        for (item in tagItems) {
            // Equal weight with WRAP_CONTENT spreads leftover width evenly across the tabs in the
            // row.
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            lp.weight = 1f
            lp.gravity = Gravity.CENTER
            val tv = TextView(requireContext())
            tv.layoutParams = lp
            tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tv.gravity = Gravity.CENTER
            tv.text = item.displayName
            // Each listener keeps its own item, so a tap switches directly to that tag.
            tv.setOnClickListener {
                showTab(item)
            }
            binding.llColumnTag.addView(tv)
        }
    }

    /**
     * Bound to the layout as BR.click. It is an inner class so it can reach the fragment's view
     * model and needRefresh.
     */
    inner class ClickHandler {
        fun onBackClick() {
            requireActivity().finish()
        }

        fun onUploadClick() {
            if (UserManager.ensureLoggedIn()) {
                // Reads the last loaded verify status. If nothing has loaded yet, status is null
                // and the final branch applies.
                val value = this@MicroVideoHomeFragment.viewModel.memberVerify.value
                val status = value?.status
                if (status == 1) {
                    ARouter.getInstance().build("/microvideo/IdentityAuthenticationActivity").withInt(
                        "INTENT_TYPE",
                        1
                    ).navigation(this@MicroVideoHomeFragment.context)
                } else if (status == 2) {
                    showSourceDialog()
                } else {
                    // Set before navigating, so returning to this screen reloads the verify status
                    // through onResume.
                    needRefresh = true
                    ARouter.getInstance().build("/microvideo/IdentityAuthenticationActivity").withInt(
                        "INTENT_TYPE",
                        0
                    ).navigation(this@MicroVideoHomeFragment.context)
                }
            }
        }
    }
}
