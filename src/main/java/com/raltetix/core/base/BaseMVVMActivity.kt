/*
 * onCreate builds the screen in a fixed order. It gets the view model from ViewModelProvider, then
 * sets the bound content view, the lifecycle owner, the view model and the extra variables. It
 * ends with executePendingBindings, so the first frame already shows the data. The view model
 * comes from ViewModelProvider, so it survives configuration changes, while the binding is made
 * anew each time.
 */
package com.raltetix.core.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

/**
 * An activity whose content view is the data-binding layout of getLayoutId(), bound to a view
 * model of getViewModelClass() (the layout's variable "viewModel") and to the variables that
 * getBindingVariables() gives.
 */
abstract class BaseMVVMActivity<VM : BaseViewModel> : BaseActivity() {

    lateinit var dataBinding: ViewDataBinding

    lateinit var viewModel: VM

    protected abstract fun getLayoutId(): Int

    protected abstract fun getViewModelClass(): Class<VM>

    /** The binding variables beyond the view model, BR id to value. */
    protected open fun getBindingVariables(): Map<Int, Any?>? = null

    /** Whether the saved state is handed on to the framework when the activity is re-created. */
    protected open fun shouldRetainState(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null when shouldRetainState() is false makes the framework restore no saved view
        // or fragment state.
        super.onCreate(if (shouldRetainState()) savedInstanceState else null)
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        dataBinding.lifecycleOwner = this
        ViewModelBinder.bind(dataBinding, viewModel)
        getBindingVariables()?.forEach { (id, value) -> dataBinding.setVariable(id, value) }
        dataBinding.executePendingBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::dataBinding.isInitialized) {
            dataBinding.unbind()
        }
    }
}
