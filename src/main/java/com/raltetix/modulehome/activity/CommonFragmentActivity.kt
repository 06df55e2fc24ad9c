/*
 * Hosts a single fragment built from ARouter extras: either a protocol URI or a FuncSetting, both
 * turned into a fragment by ProtocolFragmentHelper. The URI takes precedence when both are
 * present, and with neither the container stays empty. On a URI, title and back-arrow arguments
 * are added without overwriting any the helper already set.
 */
package com.raltetix.modulehome.activity

import android.os.Bundle
import com.raltetix.core.base.BaseActivity
import com.raltetix.core.bean.FuncSetting
import com.raltetix.modulehome.R
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/home/CommonFragmentActivity")
class CommonFragmentActivity : BaseActivity() {
    @JvmField
    @Autowired(name = "INTENT_PROTOCOL_VALUE")
    var protocolValue: String? = null

    @JvmField
    @Autowired(name = "INTENT_PAGE_TITLE")
    var pageTitle: String? = null

    @JvmField
    @Autowired(name = "KEY_INTENT_FUNC_SETTING")
    var funcSetting: FuncSetting? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_fragment)
        // After recreation the fragment manager restores the earlier fragment, so adding another
        // would stack a duplicate in the container.
        if (savedInstanceState != null) return
        if (protocolValue != null) {
            val mFragment =
                ProtocolFragmentHelper.createFragmentFromProtocolUri(protocolValue!!, true, true)
            if (mFragment.arguments == null){
                val bundle = Bundle()
                bundle.putBoolean("INTENT_SHOW_TITLE", true)
                bundle.putString("INTENT_PAGE_TITLE",pageTitle)
                bundle.putBoolean("INTENT_SHOW_BACK_ARROWS", true)
                mFragment.arguments = bundle
            }else{
                val args = mFragment.arguments
                if (args != null && !args.containsKey("INTENT_SHOW_TITLE")) {
                    args.putBoolean("INTENT_SHOW_TITLE", true)
                }
                if (args != null && !args.containsKey("INTENT_PAGE_TITLE")) {
                    args.putString("INTENT_PAGE_TITLE", pageTitle)
                }
                if (args != null && !args.containsKey("INTENT_SHOW_BACK_ARROWS")) {
                    args.putBoolean("INTENT_SHOW_BACK_ARROWS", true)
                }
                mFragment.arguments = args
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.container, mFragment)
                .commit()
        } else if (funcSetting != null) {
            val mFragment =
                ProtocolFragmentHelper.createFragmentFromSetting(funcSetting!!, true, pageTitle, true)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, mFragment)
                .commit()
        }

    }

}
