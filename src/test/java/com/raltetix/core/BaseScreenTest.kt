/*
 * Opens LoadingActivity through its create step only and checks what its base activity built from
 * it. The subclass's data-binding layout is the content view, its view model is a
 * LoadingViewModel, and its binding variables set the pager's adapter.
 */
package com.raltetix.core

import com.raltetix.moduleguide.activity.LoadingActivity
import com.raltetix.moduleguide.databinding.ActivityLoadingBinding
import com.raltetix.moduleguide.viewmodel.LoadingViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseScreenTest {

    @get:Rule
    val screens = Screens()

    @Test
    fun baseActivityCarriesTheSubclassLayoutViewModelAndVariables() {
        // Only create() is run: the binding and view model already exist once onCreate returns.
        val activity = screens.open(LoadingActivity::class.java).create().get()

        // the subclass's layout is the content view, bound through its generated binding
        val binding = activity.dataBinding as ActivityLoadingBinding
        assertSame(binding.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertTrue(activity.viewModel is LoadingViewModel)
        // the subclass's binding variables reached the binding, and through it the views
        assertNotNull(binding.adapter)
        // The same adapter object sits in the binding variable and on the view pager, so the
        // variable reached the view through the layout.
        assertSame(binding.adapter, binding.viewPager.adapter)
    }
}
