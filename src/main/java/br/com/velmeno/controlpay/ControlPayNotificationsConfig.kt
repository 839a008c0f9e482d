/*
 * Holds the sender id, hub name and listen connection string for push notifications, all set
 * together by one call.
 */
package br.com.velmeno.controlpay

object ControlPayNotificationsConfig {
    lateinit var senderId: String
    lateinit var hubName: String
    lateinit var hubListenConnectionString: String

    /**
     * Must run before any property is read, since each lateinit property throws until assigned
     * here.
     */
    fun populaNotificacao() {
        senderId = "<SENDER_ID>"
        hubName = "controlpayDemo"
        hubListenConnectionString =
            "Endpoint=sb://notifications-demo.example/;SharedAccessKeyName=RootManageSharedAccessKey;SharedAccessKey=<SHARED_ACCESS_KEY>"
    }
}
