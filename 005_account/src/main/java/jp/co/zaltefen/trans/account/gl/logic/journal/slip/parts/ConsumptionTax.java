/*
 * Declares insert and insertPattern, each taking a company code, slip date and slip number.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts;

import java.util.Date;

/**
 * 消費税プロセスの共通クラス
 */
public interface ConsumptionTax {

	public void insert(String kaiCode, Date denDate, String denNo);

	public void insertPattern(String kaiCode, Date denDate, String denNo);
}
