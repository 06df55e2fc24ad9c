/*
 * A dialog on the FullDialog style that its Builder configures and that lays itself out in one of
 * two modes when first created. The Builder makes the dialog at once and writes its private
 * fields. onCreate then reads them to inflate either the center stub (title, message, optional
 * input, confirm and cancel) or the bottom stub (item list and cancel), so settings must be made
 * before the first show. Taps go to DialogListener, and every button or item also dismisses the
 * dialog.
 */
package com.raltetix.core.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.R

class CommonDialog private constructor(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {

    private constructor(context: Context) : this(context, R.style.FullDialog)

    /**
     * Holds the inflated stub of the chosen mode; it stays null until onCreate runs.
     */
    private var contentView: View? = null
    private var position = Position.CENTER
    private var listener: DialogListener? = null

    private var title: String? = null
    private var message: String? = null
    private var messageSize = 0f
    private var hasInput = false
    private var inputHint = "请输入"
    private var hideCancel = false
    private var confirmText = "确定"

    @ColorInt
    private var confirmTextColor: Int? = null

    private var items: Array<String>? = null

    /**
     * The shared dialog_common layout is set here so that both view stubs can be found in
     * onCreate.
     */
    init {
        setContentView(R.layout.dialog_common)
        Log.d("Logger", "constructor")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("Logger", "onCreate")
        // Mode and fields are read here only once, before the first show, so later changes are not
        // applied; the listener is the exception, because it is read on each tap.
        when (position) {
            Position.CENTER -> setupCenterLayout()
            Position.BOTTOM -> setupBottomLayout()
        }
    }

    // =========================================================================
    //  底部模式
    // =========================================================================

    private fun setupBottomLayout() {
        // Bottom mode uses only hideCancel and items; title, message, confirm text and input
        // settings have no effect here.
        contentView = findViewById<ViewStub>(R.id.viewStubBottom).inflate()
        val tvCancel: TextView = contentView!!.findViewById(R.id.tv_cancel)
        tvCancel.setOnClickListener { onBottomCancelClick(it) }
        if (hideCancel) tvCancel.visibility = View.GONE
        val items = this.items
        // Without items the list gets no adapter and shows nothing.
        if (items != null) {
            val recyclerView: RecyclerView = contentView!!.findViewById(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = SelectAdapter(items)
        }
    }

    private fun onBottomCancelClick(v: View) {
        listener?.onCancel()
        dismiss()
    }

    // =========================================================================
    //  居中模式
    // =========================================================================

    private fun setupCenterLayout() {
        contentView = findViewById<ViewStub>(R.id.viewStubCenter).inflate()
        val tvCancel: TextView = contentView!!.findViewById(R.id.tv_cancel)
        val tvConfirm: TextView = contentView!!.findViewById(R.id.tv_confirm)
        val etInput: AppCompatEditText = contentView!!.findViewById(R.id.et_input)
        val tvTitle: TextView = contentView!!.findViewById(R.id.tv_title)
        val tvMessage: TextView = contentView!!.findViewById(R.id.tv_message)

        // When no color is set, the confirm text keeps the layout's color.
        confirmTextColor?.let { tvConfirm.setTextColor(it) }

        tvCancel.setOnClickListener { onCenterCancelClick(it) }
        // Hiding cancel also hides the view with id line, which leaves only the confirm button.
        if (hideCancel) {
            tvCancel.visibility = View.GONE
            contentView!!.findViewById<View>(R.id.line).visibility = View.GONE
        }
        tvConfirm.text = confirmText
        tvConfirm.setOnClickListener { onCenterConfirmClick(etInput, it) }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }

        if (!TextUtils.isEmpty(message)) {
            tvMessage.visibility = View.VISIBLE
            // A size of 0 means the layout's default text size; any other value is applied in sp,
            // so 18f gives 18sp text.
            if (messageSize == 0f) tvMessage.text = message
            else {
                tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSize)
                tvMessage.text = message
            }
        }

        // The hint comes from inputHint, which enableInputWithHint can replace.
        if (hasInput) {
            etInput.visibility = View.VISIBLE
            etInput.hint = inputHint
        } else {
            etInput.visibility = View.GONE
        }
    }

    private fun onCenterCancelClick(v: View) {
        listener?.onCancel()
        dismiss()
    }

    private fun onCenterConfirmClick(etInput: AppCompatEditText, v: View) {
        // The field's text is passed even when input is hidden, and the listener runs before
        // dismiss.
        listener?.onConfirm(etInput.text.toString())
        dismiss()
    }

    fun setClickListener(listener: DialogListener) {
        this.listener = listener
    }

    // =========================================================================
    //  Builder
    // =========================================================================

    class Builder(val mContext: Context) {

        /**
         * The dialog is created together with the Builder, and every setter writes straight into
         * it; build returns that same instance, so calling build twice yields one dialog.
         */
        var dialog: CommonDialog = CommonDialog(mContext)

        fun setPosition(model: Position): Builder {
            dialog.position = model
            return this
        }

        fun hideCancel(): Builder {
            dialog.hideCancel = true
            return this
        }

        fun setConfirmTextColor(@ColorInt color: Int): Builder {
            dialog.confirmTextColor = color
            return this
        }

        fun setItems(strings: Array<String>): Builder {
            dialog.items = strings
            return this
        }

        fun setConfirmText(text: String): Builder {
            dialog.confirmText = text
            return this
        }

        fun setListener(listener: DialogListener): Builder {
            dialog.setClickListener(listener)
            return this
        }

        fun build(): CommonDialog = dialog

        fun setMessage(msg: String): Builder = apply { dialog.message = msg }

        fun setMessageWithSize(msg: String, textSize: Float): Builder = apply {
            dialog.message = msg
            dialog.messageSize = textSize
        }

        fun setDialogTitle(title: String): Builder = apply { dialog.title = title }

        fun enableInput(): Builder = apply { dialog.hasInput = true }

        fun enableInputWithHint(hint: String): Builder = apply {
            dialog.hasInput = true
            dialog.inputHint = hint
        }
    }

    enum class Position { CENTER, BOTTOM }

    /**
     * Every callback has an empty default, so callers override only what their mode uses:
     * onConfirm and onCancel in center mode, onItemSelected and onCancel in bottom mode.
     */
    interface DialogListener {
        fun onItemSelected(index: Int) = Unit
        fun onConfirm(text: String?) = Unit
        fun onCancel() = Unit
    }

    /**
     * Builds each row in code: onCreateViewHolder makes an empty vertical LinearLayout of dp_50
     * height, and onBindViewHolder fills it. As an inner class it reaches the dialog's context and
     * listener.
     */
    inner class SelectAdapter(
        private val items: Array<String>
    ) : RecyclerView.Adapter<SelectAdapter.ItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val height = context.resources.getDimensionPixelSize(R.dimen.dp_50)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height
            ).apply { gravity = Gravity.CENTER }

            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setLayoutParams(layoutParams)
            }
            return ItemViewHolder(layout)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val rootView = holder.itemView as ViewGroup
            // Rows are recycled, so old children are cleared before the text and line are added
            // again.
            rootView.removeAllViews()

            // 文字
            val textParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0
            ).apply { weight = 1f }
            // Zero height with weight 1 lets the text take whatever row height the line below it
            // leaves.
            val tvText = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#333333"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                text = items[position]
                layoutParams = textParams
            }
            rootView.addView(tvText)

            // 分割线（最后一项不加）
            if (position != items.size - 1) {
                // With three items, rows 0 and 1 get this dp_1 line and row 2 does not.
                val lineHeight = context.resources.getDimensionPixelSize(R.dimen.dp_1)
                val lineParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, lineHeight
                )
                val line = View(context).apply {
                    setBackgroundColor(Color.parseColor("#eeeeee"))
                    layoutParams = lineParams
                }
                rootView.addView(line)
            }

            // The position is captured at each bind, so a recycled row reports the item it now
            // shows.
            rootView.setOnClickListener { onItemClicked(position, it) }
        }

        private fun onItemClicked(index: Int, v: View) {
            // Here the dialog is dismissed before onItemSelected runs, the reverse of the order
            // used by center-mode confirm.
            this@CommonDialog.dismiss()
            this@CommonDialog.listener?.onItemSelected(index)
        }

        override fun getItemCount(): Int = items.size

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}
