package com.evnora.util

/**
 * Plain holder of one named key with its description; all three fields are mutable and non-null.
 */
data class AppKeyBean(
    //key的名称
    var keyName:String,
    //key的描述
    var keyDes:String,
    //key
    var key:String){
}
