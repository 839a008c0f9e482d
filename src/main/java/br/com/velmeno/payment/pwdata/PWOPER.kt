/*
 * Each operation carries its numeric code in byte, which differs from both ordinal and declaration
 * order; NULL carries 0, the lowest code.
 */
package br.com.velmeno.payment.pwdata

/**
 * Operations of the payment library: administrative ones below 64, financial ones from 64.
 */
enum class PWOPER(val byte: Byte) {
    SALE(64),
    SALEVOID(65),
    PREAUTH(66),
    CHECKINQ(67),
    PREAUTVOID(68),
    CASHWDRWL(69),
    PREPAID(70),
    INSTALL(16),
    REPRINT(32),
    SETTLEMNT(33),
    ADMIN(48),
    RPTTRUNC(34),
    RPTDETAIL(35),
    RPTSUMMARY(36),
    NULL(0),
    SHOWPDC(17),
    VERSION(18),
    CONFIG(19),
    MAINTENANCE(20)
}
