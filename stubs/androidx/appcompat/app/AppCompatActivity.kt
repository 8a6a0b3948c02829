// Stand-in for androidx.appcompat, which comes only as AARs.
package androidx.appcompat.app

/**
 * Plain Activity here, unlike the library class, which extends FragmentActivity.
 */
open class AppCompatActivity : android.app.Activity()
