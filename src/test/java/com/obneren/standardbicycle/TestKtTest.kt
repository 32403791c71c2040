/*
 * Runs main() with System.out swapped for an in-memory stream and restores the old stream in
 * finally, even if main throws. It expects exactly 100,000 dots and no other output.
 */
package com.obneren.standardbicycle

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class TestKtTest {

    @Test
    fun mainPrintsOneDotPerCoroutine() {
        val out = ByteArrayOutputStream()
        val saved = System.out
        System.setOut(PrintStream(out))
        try {
            main()
        } finally {
            System.setOut(saved)
        }
        assertEquals(".".repeat(100_000), out.toString())
    }
}
