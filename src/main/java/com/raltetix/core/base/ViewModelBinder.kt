/*
 * bind searches the binding's public methods for the first one-argument setter whose name is in
 * setterNames and whose parameter accepts this view model. It calls that setter, and does nothing
 * when the layout declares no such variable.
 */
package com.raltetix.core.base

import androidx.databinding.ViewDataBinding

/**
 * Hands the page's view model to its binding. Each module numbers its binding variables on its
 * own, so the view model goes in through the binding's generated setter of the variable
 * "viewModel" (or "vm"), whichever the layout declares for that type.
 */
internal object ViewModelBinder {
    private val setterNames = arrayOf("setViewModel", "setVm")

    fun bind(binding: ViewDataBinding, viewModel: BaseViewModel) {
        val setter = binding.javaClass.methods.firstOrNull {
            it.name in setterNames && it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(viewModel)
        } ?: return
        setter.invoke(binding, viewModel)
    }
}
