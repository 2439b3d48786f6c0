/*
 * Writes a stream to a file path and reports failure as null instead of throwing.
 */
package com.evnora.zjyb.util.retrofit.download

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtil {

    /**
     * 把输入流写到 path（覆盖已有文件），失败返回 null
     */
    fun writeFile(path: String, input: InputStream): File? {
        val file = File(path)
        return try {
            // If the directories cannot be made, opening the output stream throws an IOException
            // and the method returns null.
            file.parentFile?.mkdirs()
            // use closes both streams even on error. The input stream is closed here, not by the
            // caller.
            input.use { inputStream ->
                FileOutputStream(file).use { inputStream.copyTo(it) }
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
