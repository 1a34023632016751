// Stand-in for the Kakao AdFit SDK (com.kakao.adfit), an ad network that can't be had here:
// the levels of its log records.
package com.kakao.adfit.common.matrix

enum class MatrixLevel { LOG, DEBUG, INFO, WARNING, ERROR }
