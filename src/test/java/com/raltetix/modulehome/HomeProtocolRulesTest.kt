/*
 * Rule tests for ProtocolFragmentHelper. Each one builds a fragment from a protocol string or a
 * FuncSetting and checks only the fragment's class and arguments, without attaching it to an
 * activity. The two boolean flags of createFragmentFromProtocolUri choose between a standalone
 * page and an embedded list. The index page also depends on the global AppConfig, which tearDown
 * sets back to null after every test, so a config applied in one test never reaches the next.
 */
package com.raltetix.modulehome

import com.google.gson.Gson
import com.raltetix.core.bean.ConfigBean
import com.raltetix.core.bean.FuncSetting
import com.raltetix.core.utils.AppConfig
import com.raltetix.modulehome.fragment.ChengshiHomeFragment
import com.raltetix.modulehome.fragment.NewsHomeFragment
import com.raltetix.modulehome.fragment.NewsListFragment
import com.raltetix.modulehome.fragment.NotFoundFragment
import com.raltetix.modulehome.fragment.ServeFragment
import com.raltetix.modulehome.fragment.SingleColumnFragment
import com.raltetix.modulehome.fragment.WebViewFragment
import com.raltetix.modulehome.helper.ProtocolFragmentHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules by which ProtocolFragmentHelper turns a protocol or a function setting into a page. */
@RunWith(RobolectricTestRunner::class)
class HomeProtocolRulesTest {

    @After
    fun tearDown() = AppConfig.applyGlobalConfig(null)

    @Test
    fun theProtocolIsMatchedOnSchemeHostAndPathAndAnythingElseIsTheNotFoundPage() {
        // The ClassifyFunc template gives a ServeFragment: id becomes INTENT_PAGE_ID and topText
        // becomes INTENT_PAGE_TITLE.
        val serve = ProtocolFragmentHelper.createFragmentFromProtocolUri(
            "Aheading://Page/Template.ClassifyFunc?id=5&type=0&topText=服务", true, false)
        assertTrue(serve is ServeFragment)
        assertEquals("5", serve.requireArguments().getString("INTENT_PAGE_ID"))
        assertEquals("服务", serve.requireArguments().getString("INTENT_PAGE_TITLE"))
        // Each of these must give NotFoundFragment: a lower-case scheme, an unknown template path,
        // a path with no scheme, and an empty protocol. So the scheme match is case-sensitive and
        // the path must be known.
        for (other in listOf("aheading://Page/Mine", "Aheading://Page/Unknown?id=1", "Page/Mine", "")) {
            // The protocol itself is the failure message, so a failure names the string that did
            // not fall back.
            assertTrue(other, ProtocolFragmentHelper.createFragmentFromProtocolUri(other, true, false) is NotFoundFragment)
        }
    }

    @Test
    fun aSingleColumnIsItsOwnPageWithATitleBarAndAnEmbeddedListWithout() {
        // With flags (true, true) a single column becomes its own page, a SingleColumnFragment.
        // With (false, false) it becomes an embedded NewsListFragment. Both pass columnId through
        // their arguments.
        val page = ProtocolFragmentHelper.createFragmentFromProtocolUri("Aheading://Page/Template.SingleColumn?columnId=31&topText=要闻", true, true)
        val embedded = ProtocolFragmentHelper.createFragmentFromProtocolUri("Aheading://Page/Template.SingleColumn?columnId=31", false, false)
        assertTrue(page is SingleColumnFragment)
        assertTrue(embedded is NewsListFragment)
        assertEquals("31", page.requireArguments().getString("columnId"))
        assertEquals("31", embedded.requireArguments().getString("columnId"))
        // Only the page, built with the last flag true, carries INTENT_SHOW_BACK_ARROWS as true.
        assertEquals(true, page.requireArguments().getBoolean("INTENT_SHOW_BACK_ARROWS"))
    }

    @Test
    fun theIndexIsTheCityHomeOnlyWhenTheConfigEnablesTheCustomSlide() {
        // With no global config, the index is NewsHomeFragment. Applying a config whose
        // customizeHomeConfig.isEnabledCustomizeSlide is true turns the same protocol into
        // ChengshiHomeFragment.
        assertTrue(ProtocolFragmentHelper.createFragmentFromProtocolUri("Aheading://Page/Index", false, false) is NewsHomeFragment)
        AppConfig.applyGlobalConfig(Gson().fromJson("""{"customizeHomeConfig":{"isEnabledCustomizeSlide":true}}""", ConfigBean::class.java))
        assertTrue(ProtocolFragmentHelper.createFragmentFromProtocolUri("Aheading://Page/Index", false, false) is ChengshiHomeFragment)
    }

    @Test
    fun aFunctionSettingOpensAColumnOrALinkAndProtocolLinksOrUnknownTypesGiveTheNotFoundPage() {
        // A type-1 setting opens the column named by its second field, here as a
        // SingleColumnFragment carrying columnId 31.
        val column = ProtocolFragmentHelper.createFragmentFromSetting(FuncSetting(1, "31", "0"), true, "要闻", true)
        assertTrue(column is SingleColumnFragment)
        assertEquals("31", column.requireArguments().getString("columnId"))

        // A type-3 setting carries a web link, which a WebViewFragment receives as
        // INTENT_PAGE_URL.
        val link = ProtocolFragmentHelper.createFragmentFromSetting(FuncSetting(3, "https://example.org/a", ""), true, "网页", false)
        assertTrue(link is WebViewFragment)
        assertEquals("https://example.org/a", link.requireArguments().getString("INTENT_PAGE_URL"))

        // All of these fall back to NotFoundFragment: a type-3 setting whose value is a protocol
        // rather than a web link, an unknown type 9, and a null setting.
        assertTrue(ProtocolFragmentHelper.createFragmentFromSetting(FuncSetting(3, "Aheading://Page/Mine", ""), true, null, false) is NotFoundFragment)
        assertTrue(ProtocolFragmentHelper.createFragmentFromSetting(FuncSetting(9, "1", ""), true, null, false) is NotFoundFragment)
        assertTrue(ProtocolFragmentHelper.createFragmentFromSetting(null, true, null, false) is NotFoundFragment)
    }

    @Test
    fun aProtocolTypeSettingWithCategoriesOpensTheListOfItsColumn() {
        // A type-2 setting carries a protocol in its second field. For SingleColumnWithCategories,
        // the column id comes from the third field, and with the first flag false the result is an
        // embedded list.
        val list = ProtocolFragmentHelper.createFragmentFromSetting(
            FuncSetting(2, "Aheading://Page/Template.SingleColumnWithCategories", "31"), false, "分类", false)
        assertTrue(list is NewsListFragment)
        assertEquals("31", list.requireArguments().getString("columnId"))
    }
}
