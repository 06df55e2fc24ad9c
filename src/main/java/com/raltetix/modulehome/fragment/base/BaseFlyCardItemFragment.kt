/*
 * Base class for fly card child fragments. It inflates the subclass's layout with data binding,
 * then in onViewCreated calls initView, reads the FlyCardItem passed under INTENT_DATA, and hands
 * that item to bindItem. The item is kept in flyCardItem for onResume, which posts it to the
 * default EventBus.
 */
package com.raltetix.modulehome.fragment.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.raltetix.core.base.BaseFragment
import com.raltetix.request.bean.FlyCardItem
import org.greenrobot.eventbus.EventBus

/**
 *flycard子类fragment的基类
 */
abstract class BaseFlyCardItemFragment : BaseFragment() {

    protected lateinit var dataBinding: ViewDataBinding
    /**
     * Null until onViewCreated runs, and it stays null when no item was passed.
     */
    var flyCardItem:FlyCardItem? = null

    abstract val layoutId: Int

    abstract fun initView()
    abstract fun bindItem(item: FlyCardItem)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned root itself.
        dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before bindItem, so views exist before the item is bound.
        initView()
        // API 33 and later use the typed getSerializable; older versions cast the untyped result.
        val scannResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("INTENT_DATA", FlyCardItem::class.java)
        } else {
            arguments?.getSerializable("INTENT_DATA") as FlyCardItem?
        }
        flyCardItem = scannResult
        if (scannResult != null) {
            bindItem(scannResult)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Posts the current item on every resume, when an item was passed.
        flyCardItem?.let { EventBus.getDefault().post(it) }
    }
}
