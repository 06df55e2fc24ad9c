/*
 * The view model is fetched in onCreate, before any view exists, so onCreateView can bind it at
 * once. With isShareViewModel() it comes from the activity's store, which gives sibling pages the
 * same instance. onCreateView returns the cached root view, or inflates a plain layout, or
 * inflates and binds a data-binding layout. Each of the last two paths stores its result in
 * rootView.
 */
package com.raltetix.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * A page whose view is the data-binding layout of getLayoutId(), bound to a view model of
 * getViewModelClass() (as the variable "viewModel") and to the variables that
 * getBindingVariables() gives. The view model is the page's own, or its activity's when
 * isShareViewModel() says so.
 */
abstract class BaseMVVMFragment<VM : BaseViewModel> : BaseFragment() {

    lateinit var dataBinding: ViewDataBinding

    lateinit var viewModel: VM

    /**
     * This survives between onCreateView calls, but it is reused only when shouldRetainState() is
     * true.
     */
    private var rootView: View? = null

    protected abstract fun getLayoutId(): Int

    protected abstract fun getViewModelClass(): Class<VM>

    /** The binding variables beyond the view model, BR id to value. */
    protected open fun getBindingVariables(): Map<Int, Any?>? = null

    /** Whether the view model is the activity's, shared by its pages. */
    protected open fun isShareViewModel(): Boolean = false

    /** Whether the layout is bound; a page that says no gets the plain inflated layout. */
    protected open fun useDataBinding(): Boolean = true

    /** Whether the page keeps its view, and so its state, when its view is created again. */
    protected open fun shouldRetainState(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = if (isShareViewModel()) {
            ViewModelProvider(requireActivity()).get(getViewModelClass())
        } else {
            ViewModelProvider(this).get(getViewModelClass())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val retained = rootView
        if (shouldRetainState() && retained != null) {
            (retained.parent as? ViewGroup)?.removeView(retained)
            return retained
        }
        if (!useDataBinding()) {
            return inflater.inflate(getLayoutId(), container, false).also { rootView = it }
        }
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The layout's LiveData follows the fragment's own lifecycle, and that lifecycle outlasts
        // a view kept through shouldRetainState().
        dataBinding.lifecycleOwner = this
        ViewModelBinder.bind(dataBinding, viewModel)
        getBindingVariables()?.forEach { (id, value) -> dataBinding.setVariable(id, value) }
        dataBinding.executePendingBindings()
        rootView = dataBinding.root
        return dataBinding.root
    }
}
