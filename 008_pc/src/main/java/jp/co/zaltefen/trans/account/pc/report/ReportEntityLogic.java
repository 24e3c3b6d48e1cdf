package jp.co.zaltefen.trans.account.pc.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Reportロジック
 */
public abstract class ReportEntityLogic {

	/**
	 * @param headData
	 * @param detailData
	 * @return Report
	 * @throws TException
	 */
	public abstract byte[] getReport(Map<String, Object> headData, List detailData) throws TException;

	/**
	 * @param headData
	 * @param detailData
	 * @throws TException
	 */
	public abstract void printPDF(Map<String, Object> headData, List detailData) throws TException;

}
