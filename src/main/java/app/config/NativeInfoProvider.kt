package app.config

import klo.yui.bnm.NativeInteractor

object NativeInfoProvider : () -> Any? {
     /**
      * Returns whatever NativeInteractor.str38 yields, which may be null.
      */
     override fun invoke(): Any? {
        val restuls = NativeInteractor.str38();
        return restuls;
    }
}
