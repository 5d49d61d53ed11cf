/*
 * Defines an immutable record of money amounts, date strings, day counters and integer status
 * codes, with no logic of its own.
 */
package com.tordefen.flowmall.bean

import java.math.BigDecimal

/**
 * As a data class, its equality, hashing, toString and copy use every property; the Any? fields
 * accept any value or null, so readers must check their runtime type before use.
 */
data class YstBean(
    val account: Any?,
    val cnyAmount: BigDecimal?,
    val cnyvalue: Any?,
    val content: String,
    val createDate: String,
    val day: Int,
    val dayCny: Any?,
    val delFlag: Int,
    val endTime: String,
    val hour: Int,
    val id: String,
    val idNumber: Any?,
    val mgAmount: BigDecimal,
    val mgPrice: BigDecimal,
    val min: Int,
    val nickName: Any?,
    val payTime: String,
    val profit: BigDecimal,
    val rcStatus: Int,
    val realName: Any?,
    val startTime: String,
    val status: Int,
    val surplusDay: Int,
    val type: Int,
    val updateDate: String,
    val usedDay: Int,
    val userId: String
)
