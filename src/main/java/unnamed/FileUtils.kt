package unnamed

import java.io.File

/** File helpers under the name the code calls them by. */
object FileUtils {
    /** Writes [text] as UTF-8, replacing the file. */
    @JvmStatic
    fun writeText(file: File, text: String) = file.writeText(text)
}
