/*
 * Checks under Robolectric that the manifest's application class is MyApp and that each number in
 * the hand-written R class matches the id the resource table gives for the same type and name.
 */
package com.evnora.zjyb

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceNumbersTest {

    @Test
    fun applicationFromTheManifestIsCreated() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApp)
    }

    @Test
    fun handWrittenRMatchesTheResourceTable() {
        val context = RuntimeEnvironment.getApplication()
        var shipped = 0
        // Walks each nested R type by reflection. styleable holds arrays and indexes, not resource
        // ids, so it is skipped.
        for (type in R::class.java.declaredClasses) {
            // aapt keeps attr as its first type, so attr numbers are not pinned
            if (type.simpleName == "styleable" || type.simpleName == "attr") continue
            for (field in type.declaredFields) {
                // Style fields use underscores where resource names use dots, so a field Theme_App
                // is looked up as Theme.App.
                val name = if (type.simpleName == "style") field.name.replace('_', '.') else field.name
                val id = context.resources.getIdentifier(name, type.simpleName, context.packageName)
                // getIdentifier gives 0 for a name the table lacks, and such fields are skipped,
                // not failed.
                if (id != 0) {
                    shipped++
                    assertEquals("${type.simpleName}/$name", field.getInt(null), id)
                }
            }
        }
        // Without this, a run where no field was found would pass with nothing checked.
        assertTrue(shipped > 0)
    }
}
