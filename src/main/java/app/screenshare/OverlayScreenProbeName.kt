package app.screenshare

/** The screen-share probe of rule 12 (OverlayScreenProbe.kt declares it as ScreenSharePreventionUtils). */
typealias OverlayScreenProbe = ScreenSharePreventionUtils
