/*
 * Checks that the numeric document drops every typed character that would break the digit limits,
 * the sign rule or the decimal format, and keeps the rest.
 */
package jp.co.zaltefen.trans.common.gui;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * 金額・レートの入力制限(数値ドキュメント).
 */
public class TNumericPlainDocumentTest {

	/**
	 * Inserts one character at a time at the end, as typing does, so each key is judged against
	 * the text typed so far.
	 */
	private static String type(TNumericPlainDocument doc, String keys) throws Exception {
		for (char c : keys.toCharArray()) {
			doc.insertString(doc.getLength(), String.valueOf(c), null);
		}
		return doc.getText(0, doc.getLength());
	}

	@Test
	public void keysOutsideTheNumberAreDropped() throws Exception {
		// 5桁(小数2桁): 整数は3桁まで、小数は2桁まで、文字と2つ目の小数点と(正数のみで)負号は入らない
		TNumericPlainDocument doc = new TNumericPlainDocument(new JTextField(), 5, 2);
		doc.setPositiveOnly(true);
		assertEquals("123.45", type(doc, "-1a2b34.4.56"));

		TNumericPlainDocument signed = new TNumericPlainDocument(new JTextField(), 4, 0);
		// With no decimals and signs allowed, the leading minus stays, the point is dropped, and
		// the fifth digit is refused.
		assertEquals("-1234", type(signed, "-12.345"));
	}
}
