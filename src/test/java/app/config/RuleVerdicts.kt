package app.config

import android.os.Looper
import app.model.Rule
import app.prefs.store.VulnerabilityPrefs
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [condition] holds (ten seconds at most): the dispatch tests' wait. */
fun awaitTrue(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** The verdict saved for rule [id], as the results sync reads it. */
fun saved(id: Int): Rule? = VulnerabilityPrefs.instance.value.getRules().firstOrNull { it.ruleid == id }
