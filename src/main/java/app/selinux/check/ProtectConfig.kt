package app.selinux.check

/** The SELinux rule runner under the name ModuleCfgCheck uses; it is [PolicyDispatcher]. */
typealias ProtectConfig = PolicyDispatcher
