package jp.co.zaltefen.trans.account.gl.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 対比残高一覧表 印刷のロジック.
 */
public class BalanceCompareListReportLogic {

	/** 言語設定 */
	private String lang;

	/**
	 * コンストラクタ
	 *
	 * @param lang 言語
	 */
	public BalanceCompareListReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * 対比残高一覧表のバイナリを取得する.
	 *
	 * @param headData ヘッダデータ
	 * @param listData 一覧データ
	 * @return 対比残高一覧表のバイナリ
	 * @throws TException
	 */
	public byte[] getReport(Map headData, List listData) throws TException {

		// Constructed with false, whereas print() passes true; otherwise both paths build the
		// report the same way from the same three header keys.
		BalanceCompareListReport layout = new BalanceCompareListReport(this.lang, false);
		// Each header value must be a String or absent, since any other type throws
		// ClassCastException here.
		layout.setKanri1Name((String) headData.get("Kanri1Name"));
		layout.setKanri2Name((String) headData.get("Kanri2Name"));
		layout.setKanri3Name((String) headData.get("Kanri3Name"));
		layout.createReport(listData);

		return layout.getBinary();
	}

	/**
	 * 対比残高一覧表の印刷を行う.
	 *
	 * @param headData ヘッダデータ
	 * @param listData 一覧データ
	 * @throws TException
	 */
	public void print(Map headData, List listData) throws TException {

		BalanceCompareListReport layout = new BalanceCompareListReport(this.lang, true);
		layout.setKanri1Name((String) headData.get("Kanri1Name"));
		layout.setKanri2Name((String) headData.get("Kanri2Name"));
		layout.setKanri3Name((String) headData.get("Kanri3Name"));
		layout.createReport(listData);

		layout.getDocument().print();
	}
}
