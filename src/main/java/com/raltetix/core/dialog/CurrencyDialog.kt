/*
 * Shows a full-screen dialog with a title, a list of strings, and cancel and confirm buttons, and
 * reports the user's choice through a SelectionListener. The Builder creates the dialog and writes
 * its private fields. onCreate then inflates the bottom view once and reads title, confirmText and
 * items at that moment. The listener is only looked up when a click happens. Tapping a row, cancel
 * or confirm dismisses the dialog, so only one of the three callbacks fires per showing.
 */
package com.raltetix.core.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltetix.core.R

class CurrencyDialog private constructor(context: Context) :
    Dialog(context, R.style.FullDialog) {
    /**
     * When this stays null, no adapter is attached and the list shows nothing.
     */
    private var items: ArrayList<String>? = null

    private var bottomView: View? = null

    private var title: String? = null

    /**
     * Default confirm label, used unless setConfirmText replaces it before the dialog is shown.
     */
    private var confirmText = "确定"
    private var listener: SelectionListener? = null

    init {
        // Set in the constructor so the ViewStub already exists when onCreate calls
        // setupBottomView.
        setContentView(R.layout.dialog_currency)
    }

    /**
     * Values are copied into the views only here, so title, confirmText or items changed after the
     * first show do not appear. A ViewStub can be inflated only once, and this relies on onCreate
     * running once per dialog.
     */
    private fun setupBottomView() {
        val toStub = findViewById<ViewStub>(R.id.viewStubBottom)
        bottomView = toStub.inflate()
        val tvCancel = bottomView!!.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = bottomView!!.findViewById<TextView>(R.id.tv_confirm)
        bottomView!!.findViewById<TextView>(R.id.tv_title).text = title

        // Cancel and confirm notify the listener before dismissing, so the callback runs while the
        // dialog is still showing.
        tvCancel.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        tvConfirm.text = confirmText
        tvConfirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }

        if (items != null) {
            val reclerview = bottomView!!.findViewById<RecyclerView>(R.id.recyclerView)
            reclerview.layoutManager = LinearLayoutManager(context)
            reclerview.adapter = SelectAdapter(items!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBottomView()

        val inflater = LayoutInflater.from(context)
    }

    fun setClickListener(listener: SelectionListener) {
        this.listener = listener
    }

    /**
     * createDialog must come first. Until then dialog is null, each setter's safe call does
     * nothing, and build throws a NullPointerException.
     */
    class Builder {
        private var dialog: CurrencyDialog? = null

        fun createDialog(context: Context): Builder {
            dialog = CurrencyDialog(context)
            return this
        }

        fun setDialog(dialog: CurrencyDialog?) {
            this.dialog = dialog
        }

        fun getDialog(): CurrencyDialog? {
            return dialog
        }

        fun setTitle(title: String): Builder {
            dialog?.title = title
            return this
        }

        fun setItems(items: ArrayList<String>): Builder {
            dialog?.items = items
            return this
        }

        fun setConfirmText(confirmText: String): Builder {
            dialog?.confirmText = confirmText
            return this
        }

        fun setClickListener(listener: SelectionListener): Builder {
            dialog?.setClickListener(listener)
            return this
        }

        /**
         * Returns the dialog that createDialog or setDialog stored. It is not shown here.
         */
        fun build(): CurrencyDialog {
            return dialog!!
        }
    }

    inner class SelectAdapter(private val items: ArrayList<String>) :
        RecyclerView.Adapter<SelectAdapter.ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_currency_text, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]

            holder.bind(item, position)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val textView = view.findViewById<TextView>(R.id.tv_text)

            fun bind(item: String, pos: Int) {
                textView.text = item
                // pos is the adapter position captured at bind time. For example, tapping the
                // third row reports 2 after the dialog is dismissed.
                itemView.setOnClickListener {
                    dismiss()
                    listener?.onItemSelected(pos)
                }
            }
        }
    }

    /**
     * Every callback has an empty default body, so an implementer overrides only the events it
     * needs.
     */
    interface SelectionListener {
        fun onItemSelected(position: Int) {
        }

        fun onConfirm() {
        }

        fun onCancel() {
        }
    }
}
