/*
 * Tests the JSON array parser by parsing text with a tokenizer, printing the resulting array back
 * and comparing against compact output with spaces dropped, or by checking the message of the
 * exception that malformed text raises.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JsonArrayTest {

	private static String reprint(String text) throws JsonException {
		return new JsonArray(new JsonTokenizer(text)).toString();
	}

	@Test
	public void parsesAndPrintsBack() throws Exception {
		assertEquals("[1,\"a b\",true,null,[2]]", reprint("[1, \"a b\", true, null, [2]]"));
		assertEquals("[]", reprint("[]"));
		assertEquals("[{\"k\":\"v\"}]", reprint("[{\"k\": \"v\"}]"));
		assertEquals("[\"q\\\"\\n\",-2.5]", reprint("[\"q\\\"\\n\", -2.5]"));
	}

	@Test
	public void semicolonSeparatesAndEmptyElementIsNull() throws Exception {
		assertEquals("[1,2]", reprint("[1;2]"));
		// A missing element before a comma is read as null, so ",1" prints as "[null,1]".
		assertEquals("[null,1]", reprint("[,1]"));
	}

	@Test
	public void malformedTextThrows() {
		// These cover an unclosed array, an unclosed string and an object key that is not a
		// string.
		String[] bad = { "[", "[\"open", "[{1:2}]" };
		for (int i = 0; i < bad.length; i++) {
			try {
				reprint(bad[i]);
				fail(bad[i]);
			} catch (JsonException e) {
				// The message must hold " at character " past its first character, meaning it
				// reports a position.
				assertTrue(e.getMessage(), e.getMessage().indexOf(" at character ") > 0);
			}
		}
	}

	@Test
	public void missingSeparatorIsNamed() {
		try {
			reprint("[1 2]");
			fail();
		} catch (JsonException e) {
			assertTrue(e.getMessage().startsWith("Expected a ',' or ']'"));
		}
	}
}
