/*
 * Checks that SQLCreator.add writes each value as a literal in place of the first question mark
 * only, with quotes doubled, lists joined, null as NULL, and each line ending in a newline.
 */
package jp.co.zaltefen.trans2.common.db;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

public class SQLCreatorTest {

	@Test
	public void valuesReplaceTheQuestionMarkAsLiterals() {
		SQLCreator sql = new SQLCreator();
		sql.add("WHERE NAME = ?", "O'Neil");
		sql.add("AND AMOUNT_? = ?", 2);
		sql.add("AND RATE = ?", new BigDecimal("1.50"));
		sql.add("AND CODE IN (?)", Arrays.asList("A", "B"));
		sql.add("AND MEMO = ?", (Object) null);
		sql.addIntInStatement(new int[] { 2, 3 });
		assertEquals("WHERE NAME = 'O''Neil'\nAND AMOUNT_2 = ?\nAND RATE = 1.50\nAND CODE IN ('A','B')\n"
			+ "AND MEMO = NULL\n(2,3)\n", sql.toSQL());
	}
}
