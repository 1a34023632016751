// Stand-in for the Kakao AdFit SDK (com.kakao.adfit), an ad network that can't be had here:
// the SDK's log collector keeps the records in memory.
package com.kakao.adfit.matrix

import com.kakao.adfit.data.MatrixLog

object LogDispatcher {
    val logs = mutableListOf<MatrixLog>()

    @JvmStatic
    fun addLog(log: MatrixLog) {
        logs.add(log)
    }
}
