/*
 * A coroutine continuation for ApiResponse. When it is resumed, it keeps the resumed value, flags
 * label and calls owner.fetch again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scan

import android.content.Context
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation2(
    val owner: ApiResponse,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var savedOwner: ApiResponse? = null
    var appContext: Context? = null
    var result: Any? = null
    var label: Int = 0

    // Stores the resumed value and re-enters the owner's suspend function
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows a failed result here, so result only ever holds a success value.
        this.result = result.getOrThrow()
        // This sets the sign bit while keeping label's lower bits, e.g. 2 becomes Int.MIN_VALUE +
        // 2.
        this.label = label or Int.MIN_VALUE
        return owner.fetch(null, this)
    }
}
