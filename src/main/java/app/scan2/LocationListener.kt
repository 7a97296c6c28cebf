package app.scan2

import android.location.Location
import android.os.Build
import app.model.Rule
import app.scan.RuleStore

/**
 * The mock-location rule's listener (1044, 1066): a location from a mock provider is the finding
 * (its provider and place); a real one, and the rule is clean.
 */
class LocationListener(private val rule: Rule) : android.location.LocationListener {
    override fun onLocationChanged(location: Location) {
        val mock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else {
            @Suppress("DEPRECATION")
            location.isFromMockProvider
        }
        if (mock) {
            RuleStore.reportDetected(rule, "${location.provider}|${location.latitude},${location.longitude}")
        } else {
            RuleStore.reportPassed(rule.ruleid, rule)
        }
    }
}
