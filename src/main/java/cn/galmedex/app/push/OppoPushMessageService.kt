/*
 * Receives OPPO push data messages; processMessage passes each one to the base service and adds
 * nothing of its own.
 */
package cn.galmedex.app.push

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService

class OppoPushMessageService : CompatibleDataMessageCallbackService() {

    override fun processMessage(context: Context?, msg: DataMessage?) {
        super.processMessage(context, msg)
    }

}
