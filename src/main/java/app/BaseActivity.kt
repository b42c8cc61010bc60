package app

import androidx.appcompat.app.AppCompatActivity

/** The base of the JW Player video screen (VideoPlayerActivityNew): an AppCompat activity, nothing more is asked of it. */
abstract class BaseActivity : AppCompatActivity()
