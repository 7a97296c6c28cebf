package app.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The security library's base screen. MainActivity calls nothing of its own on it; the library
 * follows every screen through its activity-lifecycle callbacks, not through this class.
 */
open class BaseActivity : AppCompatActivity()
