/*
 * Checks AboutViewModel both as the activity provides it and as built directly. Built by the
 * activity, it exposes the app version from BuildConfig and a fixed library version, and load()
 * posts the terms HTML from the app's assets while leaving the not-found value null. Built over
 * the framework's asset manager, load() posts the not-found message id instead, and the terms stay
 * null, so exactly one of the two is set.
 */
package br.com.lanranex.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModelProvider
import br.com.lanranex.AppConfig
import br.com.lanranex.BuildConfig
import br.com.lanranex.R
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutViewModelTest {

    @Test
    fun aboutGivesTheVersionsAndTheTerms() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val about = ViewModelProvider(activity)[AboutViewModel::class.java]
        assertEquals(BuildConfig.VERSION_NAME, about.versionApp.value)
        assertEquals("4.1.50.5", about.versionLib.value)
        about.load()
        // The terms arrive after load() asynchronously, hence the wait; the test checks only for
        // the heading, not the whole text.
        assertTrue(waitFor { about.getTerms().value }.contains("<h1>Termos de uso e política de privacidade</h1>"))
        assertNull(about.getTermsNotFound().value)
    }

    @Test
    fun missingTermsGiveTheMessageId() {
        // The framework's assets have no terms file
        val about = AboutViewModel(AppConfig(), "", Resources.getSystem().assets)
        about.load()
        // The value is the string resource id, not the text.
        assertEquals(R.string.not_found_terms_message, waitFor { about.getTermsNotFound().value })
        assertNull(about.getTerms().value)
    }
}
