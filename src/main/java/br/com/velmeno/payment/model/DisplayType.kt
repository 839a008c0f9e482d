/*
 * Screen states for a displayed message, such as processing, printing, success, failure, insert
 * and remove.
 */
package br.com.velmeno.payment.model

enum class DisplayType {
    NONE,
    PROCESSING,
    PROCESSING_HORIZONTAL,
    PRINTING,
    SUCCESS,
    SMS_SUCCESS,
    PAIRING_SUCCESS,
    SELECTED,
    FAIL,
    INSERT,
    REMOVE,
    TEST_SIM_CARD
}
