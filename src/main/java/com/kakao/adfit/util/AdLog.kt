/*
 * Routes every log call through two sinks. Each public level method hands its message to a private
 * print overload. That overload first records it with the matrix logger, which wraps it in a
 * MatrixLog entry for LogDispatcher, and then passes it to the current console printer. The
 * console printer starts as one that writes only INFO, WARN and ERROR to Logcat. updatePrinter may
 * swap it once for a printer that writes all five levels and prefixes the caller's file and line,
 * so it should run before the logs that need the fuller output.
 */
package com.kakao.adfit.util

import android.content.Context
import android.util.Log
import com.kakao.adfit.common.matrix.MatrixLevel
import com.kakao.adfit.matrix.LogDispatcher
import com.kakao.adfit.data.MatrixLog

object AdLog {

    private const val TAG = "AdFit3.12.6"

    /**
     * Set by the first updatePrinter call; every later call returns at once, so the printer is
     * chosen only once for the life of this object, even if a different Context is passed.
     */
    private var initialized: Boolean = false
    /**
     * Starts as the Logcat printer that drops VERBOSE and DEBUG.
     */
    private var printer: LogPrinter = AndroidLogPrinter()
    /**
     * Receives every message at every level, whichever console printer is active.
     */
    private val matrixLogger: MatrixLogger = MatrixLogPrinter()

    @JvmStatic
    fun error(message: String, throwable: Throwable?) {
        print(Log.ERROR, message, throwable)
    }

    @JvmStatic
    fun warn(message: String, throwable: Throwable?) {
        print(Log.WARN, message, throwable)
    }

    @JvmStatic
    fun info(message: String) {
        print(Log.INFO, message)
    }

    @JvmStatic
    fun error(message: String) {
        print(Log.ERROR, message)
    }

    @JvmStatic
    fun debug(message: String) {
        print(Log.DEBUG, message)
    }

    @JvmStatic
    fun debug(message: String, throwable: Throwable?) {
        print(Log.DEBUG, message, throwable)
    }

    @JvmStatic
    fun verbose(message: String) {
        print(Log.VERBOSE, message)
    }

    @JvmStatic
    fun warn(message: String) {
        print(Log.WARN, message)
    }

    /**
     * Switches to DebugLogPrinter only when isQaLibraryInstalled returns true; otherwise the
     * current printer is kept. Either way initialized is set, so the package check is not
     * repeated.
     */
    fun updatePrinter(context: Context) {
        if (initialized) {
            return
        }
        var newPrinter = printer
        if (isQaLibraryInstalled(context) && printer !is DebugLogPrinter) {
            newPrinter = DebugLogPrinter()
        }
        printer = newPrinter
        initialized = true
    }

    private fun print(priority: Int, message: String) {
        // The matrix logger runs before the console printer, so a message is recorded even when
        // the console printer drops its level.
        matrixLogger.print(priority, TAG, message)
        printer.print(priority, TAG, message)
    }

    private fun print(priority: Int, message: String, throwable: Throwable?) {
        // Same order as the overload above: the matrix record first, then the console output.
        matrixLogger.print(priority, TAG, message, throwable)
        printer.print(priority, TAG, message, throwable)
    }

    /**
     * Compares the hash that PackageChecker reports for the named package with a fixed value; the
     * result is true only on an exact match.
     */
    private fun isQaLibraryInstalled(context: Context): Boolean {
        val checksum = PackageChecker.getPackageHash(context, "com.kakao.adfit.libraryqa")
        return checksum == -325445849
    }

    private interface LogPrinter {
        fun print(priority: Int, tag: String, message: String)
        fun print(priority: Int, tag: String, message: String, throwable: Throwable?)
    }

    private interface MatrixLogger {
        fun print(priority: Int, tag: String, message: String?)
        fun print(priority: Int, tag: String, message: String?, throwable: Throwable?)
    }

    /**
     * Writes all five Logcat levels, each message prefixed with "(File.kt:line) " of the code that
     * called AdLog.
     */
    private class DebugLogPrinter : LogPrinter {

        override fun print(priority: Int, tag: String, message: String) {
            // Index 3 skips this method, AdLog's private print and the public level method,
            // leaving the frame of the code that called AdLog; adding another call layer between
            // them would shift the frame.
            val stackTrace = Throwable().stackTrace[3]
            val output = StringBuilder()
                    .append('(')
                    .append(stackTrace.fileName)
                    .append(':')
                    .append(stackTrace.lineNumber)
                    .append(')')
                    .append(' ')
                    .append(message)
                    .toString()
            // Priorities other than the five handled levels are dropped silently.
            when (priority) {
                Log.VERBOSE -> Log.v(tag, output)
                Log.DEBUG -> Log.d(tag, output)
                Log.INFO -> Log.i(tag, output)
                Log.WARN -> Log.w(tag, output)
                Log.ERROR -> Log.e(tag, output)
            }
        }

        override fun print(priority: Int, tag: String, message: String, throwable: Throwable?) {
            val stackTrace = Throwable().stackTrace[3]
            val output = StringBuilder()
                    .append('(')
                    .append(stackTrace.fileName)
                    .append(':')
                    .append(stackTrace.lineNumber)
                    .append(')')
                    .append(' ')
                    .append(message)
                    .toString()
            when (priority) {
                Log.VERBOSE -> Log.v(tag, output, throwable)
                Log.DEBUG -> Log.d(tag, output, throwable)
                Log.INFO -> Log.i(tag, output, throwable)
                Log.WARN -> Log.w(tag, output, throwable)
                Log.ERROR -> Log.e(tag, output, throwable)
            }
        }
    }

    /**
     * Writes only INFO, WARN and ERROR; VERBOSE and DEBUG calls still reach the matrix logger but
     * not Logcat.
     */
    private class AndroidLogPrinter : LogPrinter {

        override fun print(priority: Int, tag: String, message: String) {
            when (priority) {
                Log.INFO -> Log.i(tag, message)
                Log.WARN -> Log.w(tag, message)
                Log.ERROR -> Log.e(tag, message)
            }
        }

        override fun print(priority: Int, tag: String, message: String, throwable: Throwable?) {
            when (priority) {
                Log.INFO -> Log.i(tag, message, throwable)
                Log.WARN -> Log.w(tag, message, throwable)
                Log.ERROR -> Log.e(tag, message, throwable)
            }
        }
    }

    private class MatrixLogPrinter : MatrixLogger {

        override fun print(priority: Int, tag: String, message: String?) {
            val matrixLogLevel = priority.toMatrixLevel()
            val log = MatrixLog.string(
                    message,
                    level = matrixLogLevel
            )
            LogDispatcher.addLog(log)
        }

        override fun print(priority: Int, tag: String, message: String?, throwable: Throwable?) {
            val matrixLogLevel = priority.toMatrixLevel()
            // The throwable is added through its toString on a new line, so a null throwable puts
            // the text "null" after the message.
            val log = MatrixLog.string(
                    "$message\n$throwable",
                    level = matrixLogLevel
            )
            LogDispatcher.addLog(log)
        }

        /**
         * Maps the Android priority constants to matrix levels; any other value gives a null
         * level.
         */
        private fun Int.toMatrixLevel(): MatrixLevel? =
                when (this) {
                    Log.VERBOSE -> MatrixLevel.LOG
                    Log.DEBUG -> MatrixLevel.DEBUG
                    Log.INFO -> MatrixLevel.INFO
                    Log.WARN -> MatrixLevel.WARNING
                    Log.ERROR -> MatrixLevel.ERROR
                    else -> null
                }
    }
}
