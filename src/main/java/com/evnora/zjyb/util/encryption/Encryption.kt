package com.evnora.zjyb.util.encryption

/**
 * st 的明文，字段名即 JSON 的键
 */
class Encryption {
    /**
     * The property names become JSON keys, so renaming one changes what the server receives.
     */
    var uid: Int = 0
    var time: Long = 0
}
