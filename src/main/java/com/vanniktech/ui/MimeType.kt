/*
 * Maps MIME type strings and file endings to enum entries, each holding one canonical type, a file
 * ending and optional alias types. Lookups scan entries in declaration order and return the first
 * match, so entries that share a type or an ending resolve to the earliest one. The companion sets
 * group entries by kind.
 */
package com.vanniktech.ui

@Suppress("MagicNumber")
public enum class MimeType(
  public val type: String,
  public val fileEnding: String,
  public val aliases: Set<String> = emptySet(),
) {
  AAC("audio/aac", "aac"),
  ALL("*/*", ""),
  CSS("text/css", "css"),
  CSV("text/csv", "csv"),
  EPUB("application/epub+zip", "epub"),
  FLV("video/x-flv", "flv"),
  GIF("image/gif", "gif"),
  HTML("text/html", "html"),
  ICS("text/calendar", "ics"),
  IMAGE_("image/*", ""),
  JPEG("image/jpeg", "jpeg"),
  JPG("image/jpg", "jpg"),
  JS("text/javascript", "js"),
  JSON("application/json", "json"),
  LOG("text/plain", "log"),
  M4A("audio/x-m4a", "m4a", setOf("audio/mp4")),
  M4V("video/x-m4v", "m4v"),
  MD("text/plain", "md"),
  MP3("audio/mp3", "mp3"),
  MP4("video/mp4", "mp4"),
  MPEG_AUDIO("audio/mpeg", "mp3"),
  MPEG_VIDEO("video/mpeg", "mpeg"),
  OGG_AUDIO("audio/ogg", "oga"),
  OGG_VIDEO("video/ogg", "ogv"),
  PDF("application/pdf", "pdf"),
  PNG("image/png", "png"),
  QUICKTIME("video/quicktime", "mov"),
  TIFF("image/tiff", "tiff"),
  TORRENT("application/x-bittorrent", "torrent"),
  TXT("text/plain", "txt"),
  WAV("audio/wav", "wav"),
  WEBP("image/webp", "webp"),
  XML("text/xml", "xml", setOf("application/xml")),
  ZIP("application/zip", "zip"),
  ;

  // Appends the fileEnding unless the name already ends with it (case-sensitive).
  public fun fileName(other: String) = other.takeIf { it.endsWith(fileEnding) } ?: "$other.$fileEnding"

  public companion object {
    public val AUDIO: Set<MimeType> = setOf(AAC, MPEG_AUDIO, MP3, OGG_AUDIO, WAV, M4A)
    public val VIDEO: Set<MimeType> = setOf(MP4, MPEG_VIDEO, OGG_VIDEO, M4V, FLV, QUICKTIME)
    public val IMAGE: Set<MimeType> = setOf(JPEG, JPG, GIF, PNG, IMAGE_, TIFF, WEBP)
    public val EBOOKS: Set<MimeType> = setOf(EPUB)
    public val DOCUMENTS: Set<MimeType> = setOf(PDF)
    public val TORRENTS: Set<MimeType> = setOf(TORRENT)
    public val PROGRAMMING: Set<MimeType> = setOf(HTML, CSS, JS, JSON, XML)

    // Checks if type or alias exists.
    // Case-insensitive.
    public fun ofString(type: String?): MimeType? {
      var mimeType = type.orEmpty()
      // For example, "text/plain; charset=utf-8" becomes "text/plain", which resolves to LOG
      // because LOG precedes MD and TXT; null becomes empty and matches nothing.
      if (mimeType.contains(";")) {
        // Remove parameters.
        mimeType = mimeType.split(";").first()
      }

      return values().firstOrNull {
        // Only the type comparison ignores case; the alias test is an exact set lookup.
        it.type.equals(mimeType, ignoreCase = true) || mimeType in it.aliases
      }
    }

    // Checks if fileEnding exists.
    // Case-insensitive.
    public fun ofFileEnding(fileEnding: String?): MimeType? = values().firstOrNull {
      // A null ending never matches, an empty one returns ALL, and "mp3" returns MP3 ahead of
      // MPEG_AUDIO.
      it.fileEnding.equals(fileEnding, ignoreCase = true)
    }

    // First checks if type or alias exists, then if fileEnding exists.
    // Case-insensitive.
    public fun ofLenient(string: String?): MimeType? = ofString(string) ?: ofFileEnding(string)

    // Retrieves the type and aliases as a string separated by ",".
    public fun acceptHeaderValue(mimeType: List<MimeType>) = mimeType.flatMap { listOf(it.type) + it.aliases }.joinToString(", ")
  }
}
