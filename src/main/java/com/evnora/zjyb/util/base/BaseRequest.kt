package com.evnora.zjyb.util.base

/**
 * 请求体的基类
 */
open class BaseRequest
