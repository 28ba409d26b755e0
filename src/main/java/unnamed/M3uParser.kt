package unnamed

import java.io.BufferedReader
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap
import java.util.Locale

/** One entry of an M3U playlist as the parser hands it on. */
data class PlaylistEntry(
    val name: String,
    val url: String,
    val group: String,
    val logo: String,
    val epgId: String,
    val catchupDays: Int,
    val catchupSource: String,
    val userAgent: String?,
)

fun interface PlaylistSink {
    fun accept(entry: PlaylistEntry)
}

/** The M3U playlist parser (formerly CommonUtils.parsePlaylist). */
object M3uParser {
    @JvmStatic
    @Throws(IOException::class)
    fun parse(reader: FilterInputStream, sink: PlaylistSink) {
        val br = BufferedReader(InputStreamReader(reader, TextCharsets.DEFAULT), 65536)
        var currentAttrs: Map<String, String> = emptyMap()
        var currentRawName = ""
        var currentGroup = ""
        var currentUa: String? = null
        var parsed = false
        while (true) {
            // Reading stops at end of stream.
            var line: String? = br.readLine() ?: break
            val s = line!!
            if (s.isEmpty()) continue
            // A leading byte-order mark on any line is stripped.
            var line2 = if (s[0] == '\uFEFF') s.substring(1) else s
            val trimmed = StringUtils.trim(line2).toString()
            if (trimmed.isEmpty()) continue
            val first = trimmed[0]
            if (first == '#') {
                if (Strings.startsWith(trimmed, "#EXTINF", true)) {
                    val after = StringUtils.substringAfter(trimmed, ':', "")
                    var comma = -1
                    var inQuotes = false
                    // Commas inside quotes do not end the attribute section. The first
                    // unquoted comma separates attributes from the display name.
                    for (i in after.indices) {
                        val ch = after[i]
                        if (ch == '"') inQuotes = !inQuotes
                        else if (ch == ',' && !inQuotes) {
                            comma = i
                            break
                        }
                    }
                    val attrSection = if (comma >= 0) after.substring(0, comma) else after
                    val nameAfterComma = if (comma >= 0) StringUtils.trim(after.substring(comma + 1)).toString() else ""
                    var attrs = HashMap<String, String>(8)
                    var pos = 0
                    val attrLen = attrSection.length
                    while (pos < attrLen) {
                        var p = pos
                        while (p < attrLen && (attrSection[p] == ' ' || attrSection[p] == ',' || attrSection[p] == '\t')) p++
                        val keyStart = p
                        while (p < attrLen && attrSection[p] != '=' && attrSection[p] != ' ') p++
                        if (p < attrLen && attrSection[p] == '=') {
                            // Attribute keys are lowercased with Locale.ROOT, so the lookups
                            // below are case-insensitive.
                            val key = attrSection.substring(keyStart, p).lowercase(Locale.ROOT)
                            p++
                            val value = if (p < attrLen && attrSection[p] == '"') {
                                p++
                                val end = StringUtils.indexOf(attrSection, '"', p, 4)
                                val endIdx = if (end >= 0) end else attrLen
                                val v = attrSection.substring(p, endIdx)
                                p = endIdx + 1
                                v
                            } else {
                                val vStart = p
                                while (p < attrLen && attrSection[p] != ' ' && attrSection[p] != ',') p++
                                attrSection.substring(vStart, p)
                            }
                            if (key.isNotEmpty()) attrs[key] = value
                        } else {
                            // A token without '=' is skipped, and the scan resumes after it.
                            pos = p
                            continue
                        }
                        pos = p
                    }
                    currentAttrs = attrs
                    parsed = true
                    currentRawName = nameAfterComma
                } else if (Strings.startsWith(trimmed, "#EXTGRP:", true)) {
                    currentGroup = StringUtils.trim(trimmed.substring(8)).toString()
                } else if (Strings.startsWith(trimmed, "#EXTVLCOPT:", true)) {
                    val opt = trimmed.substring(11)
                    if (Strings.startsWith(opt, "http-user-agent=", true)) {
                        currentUa = StringUtils.trim(StringUtils.substringAfter(opt, '=', opt)).toString()
                    }
                }
            } else {
                val attrs = currentAttrs
                if (!parsed) attrs.isEmpty()
                val raw = currentRawName
                val attrMap: Map<String, String?> = attrs
                var name: String? = raw
                // Name fallback order: the text after the comma, then tvg-name, then the last
                // path segment of the URL without its query.
                if (StringUtils.isBlank(raw)) name = attrMap["tvg-name"]
                var finalName = name?.toString() ?: ""
                if (StringUtils.isBlank(finalName)) {
                    finalName = StringUtils.substringBefore(StringUtils.substringAfterLast(trimmed, '/', trimmed), '?')
                }
                val groupTitle = attrMap["group-title"]?.toString() ?: ""
                // A group-title attribute overrides any earlier #EXTGRP line.
                val group = if (StringUtils.isBlank(groupTitle)) currentGroup else groupTitle
                val logo = attrMap["tvg-logo"] ?: attrMap["logo"] ?: ""
                val epgId = attrMap["tvg-id"]?.toString().run {
                    // The EPG id falls back to tvg-name and then to the final name.
                    if (StringUtils.isBlank(this ?: "")) attrMap["tvg-name"]?.toString() ?: finalName else this ?: ""
                }
                // A missing or non-numeric catch-up value becomes 0.
                val catchupDays = (attrMap["catchup-days"] ?: attrMap["tvg-rec"])?.let { Strings.toIntOrNull(it.toString()) } ?: 0
                val catchupSource = attrMap["catchup-source"]?.toString() ?: ""
                // A #EXTVLCOPT user agent takes precedence over the attributes.
                val ua = currentUa ?: attrMap["user-agent"] ?: attrMap["http-user-agent"]
                sink.accept(
                    PlaylistEntry(
                        name = finalName,
                        url = trimmed,
                        group = group,
                        logo = logo,
                        epgId = epgId,
                        catchupDays = catchupDays,
                        catchupSource = catchupSource,
                        userAgent = ua,
                    ),
                )
                // All per-entry state is reset after each URL line, so tags never carry over
                // to the next entry.
                currentAttrs = emptyMap()
                currentRawName = ""
                currentGroup = ""
                currentUa = null
                parsed = false
            }
        }
    }
}
