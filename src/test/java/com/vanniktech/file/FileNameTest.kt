/*
 * fileName keeps the last path segment and drops the query, even a query that holds slashes.
 */
package com.vanniktech.file

import org.junit.Assert.assertEquals
import org.junit.Test

class FileNameTest {
  @Test fun fileNameIsTheLastPathSegmentWithoutTheQuery() {
    assertEquals("rules.pdf", "https://example.com/docs/rules.pdf?redirect=/home".fileName())
  }
}
