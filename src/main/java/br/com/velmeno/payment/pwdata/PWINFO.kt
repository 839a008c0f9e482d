/*
 * Each constant carries its numeric id in short; the ids are not contiguous, so they cannot be
 * derived from the ordinal.
 */
package br.com.velmeno.payment.pwdata

/**
 * Ids of the values exchanged with the payment library, as parameters and as results.
 */
enum class PWINFO(val short: Short) {
    OPERATION(2),
    TOTAMNT(5),
    TRNORIGDATE(7),
    TRNORIGNSU(8),
    MERCHNAMEPDC(9),
    MERCHCNPJCPF(10),
    RESULTMSG(11),
    REQNUM(50),
    AUTHSYST(53),
    VIRTMERCH(54),
    AUTLOCREF(68),
    AUTEXTREF(69),
    RCPTMERCH(80),
    RCPTFULL(81)
}
