/*
 * Robolectric tests that start MainActivity and check what it and DocRepository leave behind: a
 * database row, a stored preference value, a cached scan and files under app and public storage.
 */
package cz.elbenor.docvault

import android.database.DatabaseUtils
import android.os.Environment
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DocVaultTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repo = DocRepository(app)

    /**
     * setup() drives the activity through create, start and resume, and the check requires the
     * first content child to be a TextView reading "DocVault".
     */
    private fun launch() = assertEquals("DocVault", (Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)

    @Test
    fun launchStoresData() {
        launch()
        launch()
        // Launching twice but expecting a count of 1 shows that a relaunch must not add a second
        // row.
        assertEquals("1Pas9001011234 / OP123456",
            DatabaseUtils.stringForQuery(repo.openDb(), "SELECT count(*) || name || ssn FROM docs", null))
        assertEquals("4242", app.getSharedPreferences("v", 0).getString("pin", ""))
        assertEquals("FAKE-JPG-obsah-prukazu", File(app.cacheDir, "last_scan.jpg").readText())
        assertEquals("TAJNA SMLOUVA", File(app.getExternalFilesDir(null), "DocVault/smlouva.pdf").readText())
    }

    @Test
    fun launchSurvivesUnwritableDocument() {
        // A plain file named DocVault blocks creating that directory, so this passes only if
        // launch does not throw.
        File(app.getExternalFilesDir(null), "DocVault").writeText("")
        launch()
    }

    @Test
    fun cacheScanKeepsLatest() {
        repo.cacheScan("ab".toByteArray())
        // Expecting "c" rather than "abc" shows each call replaces the file.
        repo.cacheScan("c".toByteArray())
        assertEquals("c", File(app.cacheDir, "last_scan.jpg").readText())
    }

    @Test
    fun exportTempWritesToDownloads() {
        repo.exportTemp("PDF".toByteArray())
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertEquals("PDF", File(dir, "docvault_export.pdf").readText())
    }
}
