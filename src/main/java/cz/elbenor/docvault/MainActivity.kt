/*
 * On creation, seeds the database with one row, stores a PIN, caches a scan and saves a document
 * through DocRepository, then shows a plain text view.
 */
package cz.elbenor.docvault

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repo = DocRepository(this)
        val db = repo.openDb()
        db.execSQL("CREATE TABLE IF NOT EXISTS docs(id INTEGER PRIMARY KEY, name TEXT, ssn TEXT)")
        // Clearing first keeps the table at one row across launches.
        db.execSQL("DELETE FROM docs")
        db.execSQL("INSERT INTO docs(name,ssn) VALUES('Pas','9001011234 / OP123456')")
        db.close()
        repo.savePin("4242")
        repo.cacheScan("FAKE-JPG-obsah-prukazu".toByteArray())
        // Writing to external storage may fail; the error is ignored
        runCatching { repo.saveDocument("smlouva.pdf", "TAJNA SMLOUVA".toByteArray()) }
        // Padding values are raw pixels, not dp.
        val tv = TextView(this).apply { text = "DocVault"; textSize = 14f; setPadding(48, 96, 48, 48) }
        setContentView(tv)
    }
}
