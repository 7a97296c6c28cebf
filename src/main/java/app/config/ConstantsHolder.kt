package app.config

/** The rule action the touch filter treats as silent: the track-only action AppConstants holds. */
object ConstantsHolder {
    val silentRuleAction: Lazy<Any?> get() = AppConstants.ignoredAction
}
