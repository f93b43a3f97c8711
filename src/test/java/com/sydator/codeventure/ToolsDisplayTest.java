/*
 * Plain JUnit check that formatCode turns each *n__ into a newline, so two in a row make a blank
 * line, and that len counts three lines.
 */
package com.sydator.codeventure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ToolsDisplayTest {
    @Test
    public void formatCodeKeepsAndCountsBlankLines() {
        ToolsDisplay code = new ToolsDisplay().formatCode("a*n__*n__b");
        assertEquals("a\n\nb", code.str);
        assertEquals(3, code.len);
    }
}
