/*
 * A Timber tree that writes formatted lines to rotating files through java.util.logging. The
 * constructor creates the directory and attaches a FileHandler to its logger. Each log call maps
 * the priority to a Level and formats the full line before the logger gets it. files and clear
 * rebuild the handler's file names from the same pattern.
 */
package com.vanniktech.logging

import android.util.Log.ASSERT
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import timber.log.Timber

class FileLoggingTree(
  directory: File,
  private val loggingFormatter: LoggingFormatter = DefaultLoggingFormatter(),
  private val minPriority: Int = DEBUG,
  private val maxNumberOfFiles: Int = 5,
  private val timeProvider: () -> Long = { System.currentTimeMillis() },
  fileName: String = "log-%g.txt",
  sizeLimit: Int = 500000,
  appendToFile: Boolean = true,
) : Timber.Tree() {
  interface ThrowableFormatter {
    fun format(throwable: Throwable): String?

    object Default : ThrowableFormatter {
      override fun format(throwable: Throwable) = throwable.message ?: throwable.javaClass.canonicalName
    }
  }

  interface LoggingFormatter {
    fun format(
      priority: Int,
      tag: String?,
      message: String,
      throwable: Throwable?,
      utcTime: Long,
    ): String
  }

  class DefaultLoggingFormatter(
    private val throwableFormatter: ThrowableFormatter = ThrowableFormatter.Default,
  ) : LoggingFormatter {
    override fun format(
      priority: Int,
      tag: String?,
      message: String,
      throwable: Throwable?,
      utcTime: Long,
    ): String {
      val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US)
      val calendar =
        Calendar.getInstance().apply {
          timeInMillis = utcTime
          timeZone = TimeZone.getDefault()
        }
      val priorityName =
        when (priority) {
          VERBOSE -> "V"
          DEBUG -> "D"
          INFO -> "I"
          WARN -> "W"
          ERROR -> "E"
          ASSERT -> "A"
          else -> "?"
        }
      val tagSafe = tag ?: "?"

      // The line is time, priority letter, slash, tag and message, then " -> " with any formatted
      // throwable, and it ends with a newline because the handler adds none.
      val builder = StringBuilder(sdf.format(calendar.time) + " " + priorityName + "/" + tagSafe + " " + message)

      throwable?.let { throwableFormatter.format(it) }?.let {
        builder.append(" -> $it")
      }

      return builder.toString() + "\n"
    }
  }

  // Only existing, non-empty files among indexes 0 until maxNumberOfFiles are listed.
  val files: List<File>
    get() =
      (0 until maxNumberOfFiles)
        .map { File(getFileName(it)) }
        .filter { it.exists() && it.length() > 0 }

  fun clear() {
    // The handler is closed before its files are deleted, and nothing here reopens it.
    fileHandler.close()

    // With zero files the guard keeps the do-while from running once.
    if (maxNumberOfFiles > 0) {
      var index = 0

      do {
        val currentFile = File(getFileName(index))

        if (currentFile.exists() && currentFile.isFile) {
          currentFile.delete()
        }

        ++index
      } while (index < maxNumberOfFiles)
    }
  }

  private val path: String
  private val logger: Logger
  private val fileHandler: FileHandler

  init {
    directory.mkdirs()
    path = File(directory, fileName).absolutePath
    logger = MyLogger("FileLoggingTree")
    logger.level = Level.ALL

    if (logger.handlers.isEmpty()) {
      // With log-%g.txt and 5 files, the handler rotates through log-0.txt to log-4.txt whenever a
      // file reaches sizeLimit bytes.
      fileHandler = FileHandler(path, sizeLimit, maxNumberOfFiles, appendToFile)
      fileHandler.formatter = object : Formatter() {
        // Writes the message unchanged, since LoggingFormatter has already built the whole line.
        override fun format(record: LogRecord) = record.message
      }
      logger.addHandler(fileHandler)
    } else {
      fileHandler = logger.handlers[0] as FileHandler
    }
  }

  override fun log(
    priority: Int,
    tag: String?,
    message: String,
    t: Throwable?,
  ) {
    // Priorities outside Android's six levels map to FINEST.
    val level =
      when (priority) {
        DEBUG -> Level.FINE
        VERBOSE -> Level.FINER
        INFO -> Level.INFO
        WARN -> Level.WARNING
        ERROR -> Level.SEVERE
        ASSERT -> Level.SEVERE
        else -> Level.FINEST
      }

    logger.log(level, loggingFormatter.format(priority, tag, message, t, timeProvider()))
  }

  // Timber checks this before log, so priorities below minPriority never reach the file.
  override fun isLoggable(
    tag: String?,
    priority: Int,
  ): Boolean = priority >= minPriority

  // With %g the index replaces it, so log-%g.txt and 2 give log-2.txt; otherwise a dot and the
  // index are appended.
  private fun getFileName(count: Int) =
    if (!path.contains("%g")) {
      path + "." + count
    } else {
      path.replace("%g", count.toString())
    }

  private class MyLogger(name: String) : Logger(name, null)
}
