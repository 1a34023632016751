// Stand-in for the Kakao AdFit SDK (com.kakao.adfit), an ad network that can't be had here:
// one log record.
package com.kakao.adfit.data

import com.kakao.adfit.common.matrix.MatrixLevel

class MatrixLog(val message: String?, val level: MatrixLevel?) {
    companion object {
        @JvmStatic
        fun string(message: String?, level: MatrixLevel?): MatrixLog = MatrixLog(message, level)
    }
}
