/*
 * Composes a post from text carrying mention and topic spans, up to nine media items and an
 * optional location, then turns it into a JSON object for PublishViewModel. onCreate observes the
 * view model's loading, progress and result values and sets up the edit text and the horizontal
 * media list. onStart registers the four result launchers, whose callbacks feed picked media,
 * contacts, topics and locations back into the adapter, the edit text or viewModel.location.
 * ClickProxy, bound to the layout, opens those pickers and builds the publish payload, so its
 * launch calls rely on onStart having assigned the lateinit launchers first. One lazily created
 * media adapter supplies the picker limit, the list and the payload.
 */
package com.raltetix.qcquan.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.base.BaseMVVMActivity
import com.raltetix.core.commonutils.KeyboardUtils
import com.raltetix.core.commonutils.LogUtils
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.dialog.LoadingDialog
import com.raltetix.core.utils.PermissionUtils
import com.raltetix.core.widget.itemDecoration.ShadowHorizontalItemDecoration
import com.raltetix.core.widget.media.imagepicker.ui.ImageGridActivity
import com.raltetix.core.widget.media.imagepicker.ui.ImageTakeActivity
import com.raltetix.core.widget.media.imagepicker.ImagePicker
import com.raltetix.core.widget.media.imagepicker.PickerOptions.PickType
import com.raltetix.core.widget.media.imagepicker.PickerOptionsFactory
import com.raltetix.core.widget.media.model.ImageItem
import com.raltetix.qcquan.BR
import com.raltetix.qcquan.R
import com.raltetix.qcquan.adapter.PublishSelectMediaAdapter
import com.raltetix.qcquan.databinding.ActivityPublishBinding
import com.raltetix.qcquan.request.bean.ContactItem
import com.raltetix.qcquan.request.bean.LocationItem
import com.raltetix.qcquan.request.bean.TopicDetailBean
import com.raltetix.qcquan.request.bean.TopicItem
import com.raltetix.qcquan.viewmodel.PublishViewModel
import com.raltetix.qcquan.widget.AtUserForegroundColorSpan
import com.raltetix.qcquan.widget.AtUserSpanUtils
import com.raltetix.qcquan.widget.TopicEditForegroundColorSpan
import com.raltetix.qcquan.widget.TopicSpanUtils
import org.json.JSONArray
import org.json.JSONObject

class PublishActivity : BaseMVVMActivity<PublishViewModel>() {
    /**
     * Assigned in onStart; calling launch on any of these before onStart has run throws because
     * they are lateinit.
     */
    private lateinit var selectMediaLaunch: ActivityResultLauncher<Intent>
    private lateinit var selectContactLaunch: ActivityResultLauncher<Intent>
    private lateinit var selectTopicLaunch: ActivityResultLauncher<Intent>
    private lateinit var selectLocationLaunch: ActivityResultLauncher<Intent>
    /**
     * Built in onCreate and handed to the span utilities on every insert or delete; the non-null
     * assertions where it is passed rely on onCreate having set it.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Caps the number of selected media; startPicker subtracts the adapter's current count from it
     * to get the picker's remaining allowance.
     */
    private val maxMediaCount = 9
    /**
     * Created on first access, so the click handler, the RecyclerView and the publish payload all
     * share the same adapter and its media list.
     */
    private val mediaAdapterLazy =
        lazy { createMediaAdapter() }

    /**
     * Puts the options on the shared ImagePicker instance before the grid screen opens, and
     * results return through selectMediaLaunch. With 4 items already chosen, setSelectMax receives
     * 9 - 4 = 5.
     */
    private fun startPicker(pickType: PickType) {
        val imagePickerBuilder = PickerOptionsFactory.create()
            .setShowCamera(true)
            .setPickType(pickType)
            .setMultiMode(true)
            .setMaxVideoDuration(300)
            .setSelectMax(maxMediaCount - mediaAdapterLazy.value.mediaList.size)
        ImagePicker.getInstance().setOptions(imagePickerBuilder)
        val intent = Intent(this, ImageGridActivity::class.java)
        selectMediaLaunch.launch(intent)
    }

    /**
     * Captures exactly one item of any type through ImageTakeActivity. It shares
     * selectMediaLaunch, so the shot is appended just like picker results.
     */
    private fun openCamera() {
        val imagePickerBuilder = PickerOptionsFactory.create()
            .setShowCamera(true)
            .setPickType(PickType.All)
            .setMultiMode(false)
            .setSelectMax(1)
        ImagePicker.getInstance().setOptions(imagePickerBuilder)
        val intent = Intent(this, ImageTakeActivity::class.java)
        selectMediaLaunch.launch(intent)
    }

    private fun createMediaAdapter() =
        PublishSelectMediaAdapter(this).apply {
            // With exactly one adapter item, a bottom dialog lets the user choose: position 0
            // opens the camera and position 1 opens the picker for any type. With more items, the
            // picker opens directly, limited to images.
            addItemClickListener = View.OnClickListener {
                if (itemCount == 1) {
                    CommonDialog.Builder(this@PublishActivity)
                        .setPosition(CommonDialog.Position.BOTTOM)
                        .setItems(arrayOf("拍照", "相册"))
                        .setListener(object : CommonDialog.DialogListener {
                            override fun onItemSelected(pos: Int) {
                                super.onItemSelected(pos)
                                if (pos == 0) {
                                    openCamera()
                                } else {
                                    startPicker(PickType.All)
                                }
                            }
                        })
                        .build().show()
                } else {
                    startPicker(PickType.Image)
                }
            }
        }

    /**
     * A cast of the base class's dataBinding. It is valid only after the base has inflated
     * R.layout.activity_publish.
     */
    private val binding: ActivityPublishBinding
        get() = dataBinding as ActivityPublishBinding

    override fun getLayoutId(): Int =
        R.layout.activity_publish

    override fun getViewModelClass(): Class<PublishViewModel> =
        PublishViewModel::class.java

    /**
     * Exposes ClickProxy to the layout under BR.clickHandler so its methods serve as click handlers.
     */
    override fun getBindingVariables(): Map<Int, Any> =
        LinkedHashMap<Int, Any>().apply { put(BR.clickHandler, ClickProxy()) }

    /**
     * initView runs before the observers are attached and before the edit text and list are
     * configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Shows the loading dialog only if it is not already visible. False or null dismisses it.
        viewModel.loading.observe(this) {
            val tag = TAG
            LogUtils.logInfoTagged(tag, "showLoading=" + it)
            if (it == true) LoadingDialog.showIfNotShowing(this@PublishActivity)
            else LoadingDialog.dismissLoading()
        }
        // Progress updates change the dialog text only while loading is true, so a late progress
        // value cannot reopen a dismissed dialog.
        viewModel.progress.observe(this) {
            if (viewModel.loading.value == true) {
                val tag = TAG
                LogUtils.logInfoTagged(tag, "loadingProgress.progress=" + it)
                // Treats the value as a fraction. For example, 0.456 becomes "45.6", and null
                // counts as 0, giving "0.0".
                val percentage = String.format("%.1f", (it ?: 0.0) * 100)
                LoadingDialog.showWithText(this@PublishActivity, "上传进度：$percentage%")
            }
        }
        // Loading is cleared before the code is checked, so the dialog closes on success and
        // failure alike. Only code 200 shows the success toast and closes the screen; otherwise
        // the server message is shown, or a fallback if there is none.
        viewModel.result.observe(this) {
            viewModel.loading.value = false
            if (it?.code == 200) {
                ToastUtils.showToast(this, "动态发布成功")
                finish()
            } else {
                ToastUtils.showToast(this, it?.message ?: "上传失败")
            }
        }
        // Copies the text and the selection range before each change and the text after it.
        // afterTextChanged does nothing.
        textWatcher = object : TextWatcher {
            private var ssb1: SpannableStringBuilder? = null
            private var ssb2: SpannableStringBuilder? = null
            private var selectStart = 0
            private var selectEnd = 0
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                ssb1 = SpannableStringBuilder(charSequence)
                selectStart = binding.editText.selectionStart
                selectEnd = binding.editText.selectionEnd
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                ssb2 = SpannableStringBuilder(charSequence)
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        }
        binding.editText.addTextChangedListener(textWatcher)
        // Returning false lets the delete key still reach the EditText's own handling after the
        // span helpers have run.
        binding.editText.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_DEL
            ) {
                // 删除键：@用户未处理时交给话题处理
                if (!AtUserSpanUtils.handleDelete(binding.editText, textWatcher!!)) {
                    TopicSpanUtils.deleteTopicAtSelectionSafely(binding.editText, textWatcher)
                }
            }
            false
        }
        AtUserSpanUtils.setup(binding.editText)
        binding.recyclerView.addItemDecoration(
            ShadowHorizontalItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.dp_15),
                resources.getDimensionPixelOffset(R.dimen.dp_15),
                resources.getDimensionPixelOffset(R.dimen.dp_6)
            )
        )
        // Media thumbnails scroll horizontally, and the decoration adds the 15/15/6 dp offsets
        // between them.
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = mediaAdapterLazy.value

        // API 33 and above use the typed getSerializableExtra overload, and older versions cast
        // the untyped result. A missing "topic" extra gives null, so no topic is pre-filled.
        val topic: TopicDetailBean? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra("topic", TopicDetailBean::class.java) else intent.getSerializableExtra("topic") as TopicDetailBean?
        topic?.let {
            TopicSpanUtils.appendTopic(
                binding.editText, it.name, it.id.toString(), textWatcher,
                ContextCompat.getColor(this, R.color.color_618bde)
            )
            // Waits 600 ms before focusing and opening the keyboard, after the topic has been
            // appended.
            binding.editText.postDelayed({
                binding.editText.requestFocus()
                KeyboardUtils.showKeyboard(binding.editText, this@PublishActivity)
            }, 600)
        }
    }

    /**
     * All four launchers are registered here, so each onStart registers a fresh set and reassigns
     * the fields.
     */
    override fun onStart() {
        super.onStart()
        selectMediaLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = it.data
                    // Reads the list under "extra_result_items". A null or empty result leaves the
                    // adapter unchanged.
                    val selectedImg =
                        data?.getSerializableExtra("extra_result_items")
                            .let { medias -> medias as ArrayList<ImageItem>? }
                    if (!selectedImg.isNullOrEmpty()) {
                        // The picked items are added after those already chosen.
                        mediaAdapterLazy.value.addItems(selectedImg)
                    }
                }
            }

        selectContactLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The contact comes back under "INTENT_DATA". insertAtUser places a coloured
                // mention span that carries the contact's id as a string.
                val contact =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.data?.getSerializableExtra(
                        "INTENT_DATA",
                        ContactItem::class.java
                    ) else it.data?.getSerializableExtra("INTENT_DATA") as ContactItem
                if (contact != null) {
                    AtUserSpanUtils.insertAtUser(
                        binding.editText, contact.nickName, contact.id.toString(), textWatcher!!,
                        ContextCompat.getColor(this, R.color.color_618bde)
                    )
                }
            }
        }
        selectTopicLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The selected topic, also under "INTENT_DATA", is appended as a coloured span
                // that carries its id.
                val topic =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.data?.getSerializableExtra(
                        "INTENT_DATA",
                        TopicItem::class.java
                    ) else it.data?.getSerializableExtra("INTENT_DATA") as TopicItem
                if (topic != null) {
                    TopicSpanUtils.appendTopic(
                        binding.editText,
                        topic.name,
                        topic.id.toString(),
                        textWatcher,
                        ContextCompat.getColor(this, R.color.color_618bde)
                    )
                }
            }
        }

        selectLocationLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The result is stored in the view model and shown in locationView. A null
                // location clears both.
                val locationSelected =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.data?.getSerializableExtra(
                        "INTENT_DATA",
                        LocationItem::class.java
                    ) else it.data?.getSerializableExtra("INTENT_DATA") as LocationItem?
                viewModel.location.value = locationSelected
                binding.locationView.text = locationSelected?.name

            }
        }
    }

    /**
     * Its methods are reached from the layout through BR.clickHandler, set in getBindingVariables.
     */
    inner class ClickProxy {
        fun onCloseClick() {
            finish()
        }

        fun onPublishClick() {
            // Works on a copy made by the default Editable factory, which is a
            // SpannableStringBuilder. Replacing spans with raw text therefore leaves the visible
            // edit text unchanged.
            val finalInputStr = Editable.Factory.getInstance().newEditable(binding.editText.text)
            val jsonObj = JSONObject()
            if (finalInputStr != null && finalInputStr.isNotEmpty()) {
                if (finalInputStr is SpannableStringBuilder) {
                    val ssb: SpannableStringBuilder = finalInputStr
                    // Each mention span is swapped for its rawText, and its userId is added to
                    // mentionMemberIds. The key is written even when there are no mentions, as an
                    // empty array.
                    val atSpans = ssb.getSpans(
                        0, ssb.length,
                        AtUserForegroundColorSpan::class.java
                    )
                    val idArray = JSONArray()
                    for (atSpan in atSpans) {
                        val atStart = ssb.getSpanStart(atSpan)
                        val atEnd = ssb.getSpanEnd(atSpan)
                        finalInputStr.replace(atStart, atEnd, atSpan.rawText)
                        idArray.put(atSpan.userId)
                    }
                    jsonObj.put("mentionMemberIds", idArray)

                    val topicEditForegroundColorSpans = ssb.getSpans(
                        0, ssb.length,
                        TopicEditForegroundColorSpan::class.java
                    )

                    // Every topic span is replaced by its rawText, but each put overwrites
                    // topicId, so only the id of the last span iterated is kept.
                    for (topicEditForegroundColorSpan in topicEditForegroundColorSpans) {
                        val atStart = ssb.getSpanStart(topicEditForegroundColorSpan)
                        val atEnd = ssb.getSpanEnd(topicEditForegroundColorSpan)
                        finalInputStr.replace(atStart, atEnd, topicEditForegroundColorSpan.rawText)
                        jsonObj.put("topicId", topicEditForegroundColorSpan.topicId)
                    }
                    // content is the copy after all span replacements, so it holds raw text rather
                    // than display text.
                    jsonObj.put("content", finalInputStr)
                }
            }
            // Only non-empty text adds keys, so an empty edit text blocks publishing even when
            // media are attached.
            if (jsonObj.length() == 0) {
                ToastUtils.showToast(this@PublishActivity, "发布内容不能为空！")
                return
            }
            if (viewModel.location.value != null) {
                // Only the location's name goes into the payload.
                jsonObj.put("location", viewModel.location.value?.name)
            }
            // mediaType is decided by the first item alone: "2" if it is a video, otherwise "1".
            // With no media it is "0" and the JSON is submitted directly.
            if (!mediaAdapterLazy.value.items.isNullOrEmpty()) {
                val mediaType = if (mediaAdapterLazy.value.getItem(0).isVideo) "2" else "1"
                jsonObj.put("mediaType", mediaType)
                // With media present the view model receives both the JSON and the adapter's
                // items. Its loading and progress values drive the dialog set up in onCreate.
                viewModel.publishMedias(jsonObj, mediaAdapterLazy.value.items)
            } else {
                jsonObj.put("mediaType", "0")
                viewModel.submitPublish(jsonObj)
            }
            val tag = TAG
            Log.i(tag, "clickPublish.publishJson=$jsonObj")
        }

        /**
         * Asks for fine and coarse location together. The location picker opens only when the
         * callback reports granted, and nothing happens on denial.
         */
        fun onLocationClick() {
            PermissionUtils.requestPermissions(
                this@PublishActivity,
                maxMediaCount,
                { granted ->
                    if (granted) {
                        val intent = Intent(this@PublishActivity, SelectLocationActivity::class.java)
                        selectLocationLaunch.launch(intent)
                    }
                },
                PermissionUtils.FINE_LOCATION, PermissionUtils.COARSE_LOCATION
            )

        }

        /**
         * The chosen contact returns through selectContactLaunch and becomes a mention span.
         */
        fun onContactClick() {
            val intent = Intent(this@PublishActivity, SelectContactActivity::class.java)
            selectContactLaunch.launch(intent)
        }

        /**
         * The chosen topic returns through selectTopicLaunch and is appended as a topic span.
         */
        fun onTopicClick() {
            val intent = Intent(this@PublishActivity, SelectTopicActivity::class.java)
            selectTopicLaunch.launch(intent)
        }
    }
}
