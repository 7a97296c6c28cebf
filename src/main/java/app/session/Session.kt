package app.session

/** Set while re-authentication must not be retried (a token request is already under way). */
@Volatile
var authRetryBlocked = false
