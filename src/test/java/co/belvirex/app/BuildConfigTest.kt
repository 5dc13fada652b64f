/*
 * Under Robolectric, loads each listed module's generated BuildConfig by reflection and checks
 * that its APPLICATION_ID equals the package name of the running test application.
 */
package co.belvirex.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildConfigTest {

    /**
     * Each name is the package segment after co.belvirex.app and must match its case exactly, as
     * storeLocator does, because Class.forName is case-sensitive.
     */
    private val modules = ("account address blockspage cart checkout collectionlist dashboard loyalty notifications " +
        "onboarding order productdetails productrecommendations referral smsoptin storeLocator subscriptions ugc wishlists")
        .split(" ")

    @Test
    fun everyModuleNamesThePackageOfTheRunningApp() {
        val packageName = RuntimeEnvironment.getApplication().packageName
        for (module in modules) {
            // get(null) reads the static field; a missing class throws ClassNotFoundException and
            // fails the test.
            val id = Class.forName("co.belvirex.app.$module.BuildConfig").getField("APPLICATION_ID").get(null)
            // The module name is the failure message, so a mismatch names the module.
            assertEquals(module, packageName, id)
        }
    }
}
