// Stand-in for androidx.appcompat, served only as an AAR with ~20 more AARs to link.
package androidx.appcompat.app

open class AppCompatActivity : android.app.Activity()
