/*
 * Lets the user edit two debug settings, a tenement ID and a city code, which are kept in an
 * ACache under the companion keys. onCreate fills the inputs from the stored values. clickSave and
 * clickClearConfig then write or remove those values, and both end in the same dialog whose
 * confirm button finishes every activity in ActivityStack.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.raltetix.core.base.BaseActivity
import com.raltetix.core.commonutils.ACache
import com.raltetix.core.commonutils.ToastUtils
import com.raltetix.core.dialog.CommonDialog
import com.raltetix.core.manager.ActivityStack
import com.raltetix.core.utils.Constants
import com.raltetix.modulehome.R
import com.raltetix.modulehome.databinding.ActivityDebugConfigBinding

class DebugActivity : BaseActivity() {

    /**
     * The first access inflates the layout through DataBindingUtil and sets it as the content
     * view, so onCreate must touch binding before any input is read.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityDebugConfigBinding>(this, R.layout.activity_debug_config)
    }

    companion object {
        const val tenementIdKey: String = "TYPE_DEBUG_CONFIG_TENEMENT_ID"
        const val cityCodeKey: String = "TYPE_DEBUG_CONFIG_CITY_CODE"
    }

    val prefs = ACache()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // When nothing is stored, the input falls back to Constants.CURRENT_CONFIG_ID, so the
        // field is never blank on open.
        val tenementId = prefs.getInt(tenementIdKey, Constants.CURRENT_CONFIG_ID)

        binding.tenementIdInput.text =
            Editable.Factory.getInstance().newEditable(tenementId.toString())

        val cityCode = prefs.getString(cityCodeKey)
        // An empty or missing city code leaves the input untouched rather than showing an empty
        // string.
        if (!TextUtils.isEmpty(cityCode)) {
            binding.cityCodeInput.text = Editable.Factory.getInstance().newEditable(cityCode)
        }
    }

    /**
     * An empty input leaves the stored value unchanged. A tenement ID such as "12a" fails
     * parseInt, shows a toast and returns, so the city code is not saved and no dialog appears.
     */
    fun clickSave(view: View) {
        if (!TextUtils.isEmpty(binding.tenementIdInput.text)) {
            try {
                val id = Integer.parseInt(binding.tenementIdInput.text.toString())

                prefs.putInt(tenementIdKey, id)
            } catch (e: Exception) {
                ToastUtils.showToast(this, "租户ID错误")
                return
            }
        }

        if (!TextUtils.isEmpty(binding.cityCodeInput.text)) {
            prefs.putString(cityCodeKey, binding.cityCodeInput.text.toString())
        }
        showRestartDialog()
    }

    private fun showRestartDialog() {
        CommonDialog.Builder(this)
            .setPosition(CommonDialog.Position.CENTER)
            .setMessage("设置成功，重启生效")
            .hideCancel()
            .setListener(RestartDialogListener())
            .build()
            .show()
    }

    /**
     * Removing both keys means the next onCreate shows Constants.CURRENT_CONFIG_ID again for the
     * tenement ID and an empty city code.
     */
    fun clickClearConfig(view: View) {
        prefs.remove(tenementIdKey)
        prefs.remove(cityCodeKey)

        binding.tenementIdInput.text = Editable.Factory.getInstance().newEditable("")
        binding.cityCodeInput.text = Editable.Factory.getInstance().newEditable("")

        showRestartDialog()
    }

    /**
     * The dialog hides its cancel button, so confirm is the only path the user can take, and the
     * other callbacks only defer to their defaults.
     */
    class RestartDialogListener : CommonDialog.DialogListener {
        override fun onCancel() {
            super.onCancel()
        }

        override fun onConfirm(content: String?) {
            super.onConfirm(content)

            // Closes every activity so the new config applies on the next start
            ActivityStack.getInstance().finishAll()
        }

        override fun onItemSelected(code: Int) {
            super.onItemSelected(code)
        }
    }
}
