package unnamed

import java.io.FilterInputStream
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/** The XMLTV guide parser (formerly in FontTypefaceLoader's companion). */
object XmltvParser {
    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseProgrammes(
        stream: FilterInputStream,
        nowMillis: Long,
        nowPlusDays: Long,
        channelHashes: HashSet<String>,
        collector: ProgrammeCollector,
    ) {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(stream, null as String?)
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.name ==
                "programme"
            ) {
                val channelId =
                    parser.getAttributeValue(null, "channel") ?:
                    ""
                val startTime =
                    parseTimestamp(parser.getAttributeValue(null, "start"))
                val endTime =
                    parseTimestamp(parser.getAttributeValue(null, "stop"))
                val withinWindow =
                    endTime > nowMillis &&
                        startTime < nowPlusDays
                val inList =
                    channelId in channelHashes
                var found =
                    withinWindow && inList
                var title = ""
                var desc = ""
                // depth counts open elements inside the current <programme>, starting at 1;
                // the loop ends on its matching end tag, so nested content never reaches the
                // outer loop.
                var depth = 1
                while (depth > 0) {
                    val nextEvent = parser.next()
                    // A document that ends inside a programme stops the parse without adding
                    // that programme or flushing the buffer.
                    if (nextEvent == XmlPullParser.END_DOCUMENT) {
                        return
                    }
                    if (nextEvent == XmlPullParser.START_TAG) {
                        val childDepth = depth + 1
                        // Only direct children of a programme that will be kept are read; the
                        // first <title> and first <desc> win and later ones are skipped like
                        // any other element.
                        if (found && childDepth == 2) {
                            // nextText() consumes the element's end tag, so depth stays unchanged
                            when (parser.name) {
                                "title" -> if (title.isEmpty()) {
                                    title = parser.nextText()
                                    continue
                                }
                                "desc" -> if (desc.isEmpty()) {
                                    desc = parser.nextText()
                                    continue
                                }
                            }
                        }
                        depth = childDepth
                    } else if (nextEvent == XmlPullParser.END_TAG) {
                        depth--
                    }
                }
                // Programmes are only buffered, and get written in batches of 2000; fewer than
                // 2000 left at the end are not written here and stay in collector.buffer.
                if (found) {
                    collector.buffer.add(
                        Program(
                            0L,
                            collector.source.id,
                            channelId,
                            startTime,
                            endTime,
                            title,
                            desc,
                        ),
                    )
                    collector.counter.value++
                    if (collector.buffer.size >= 2000) {
                        val xmltvSource =
                            collector.holder.channelSource
                        xmltvSource.insertProgrammes(collector.buffer as List<Program>)
                        // The buffer is cleared only after the insert returns; if that
                        // throws, the batch is still in the buffer.
                        collector.buffer.clear()
                    }
                }
            }
            event = parser.next()
        }
    }

    @JvmStatic
    fun parseTimestamp(raw: String?): Long {
        // A missing or short value yields 0, the epoch; for a "stop" value this makes endTime
        // > nowMillis false, so that programme is never collected.
        if (raw == null || raw.length < 14) {
            return 0L
        }
        val year =
            parseDigits(0, 4, raw)
        val month =
            parseDigits(4, 6, raw)
        val day = parseDigits(6, 8, raw)
        val hour = parseDigits(8, 10, raw)
        val minute =
            parseDigits(10, 12, raw)
        val second =
            parseDigits(12, 14, raw)
        val tz =
            StringUtils.trim(raw.substring(14)).toString()
        var offsetMin = 0
        if (
            tz.length >= 5 &&
                (tz[0] == '+' || tz[0] == '-')
        ) {
            val tzHour =
                ((tz[1] - '0') * 10 + (tz[2] - '0')) * 60 +
                    ((tz[3] - '0') * 10) +
                    (tz[4] - '0')
            offsetMin =
                if (tz[0] == '-') -tzHour else tzHour
        }
        // days since 1970-01-01 from the civil date, years counted from March
        val adjustedYear = year - if (month <= 2) 1 else 0
        val era =
            (if (adjustedYear >= 0)
                adjustedYear
            else
                adjustedYear - 399) / 400
        val yearOfEra = adjustedYear - era * 400
        val dayOfYear =
            (153 *
                (month +
                    (if (month > 2) -3 else 9)) +
                2) / 5 +
                day -
                1
        val daysFromEpoch =
            era.toLong() * 146097 +
                (yearOfEra * 365L +
                    yearOfEra / 4 -
                    yearOfEra / 100 +
                    dayOfYear) -
                719468L
        // Subtracting the offset converts local time to UTC: "20240101120000 +0200" is 12:00
        // local, 10:00 UTC.
        return (daysFromEpoch * 86400 + hour * 3600L +
            minute * 60L +
            second -
            offsetMin * 60L) * 1000L
    }

    @JvmStatic
    fun parseDigits(start: Int, end: Int, source: String): Int =
        (start until end).fold(0) { acc, i -> acc * 10 + (source[i] - '0') }
}
