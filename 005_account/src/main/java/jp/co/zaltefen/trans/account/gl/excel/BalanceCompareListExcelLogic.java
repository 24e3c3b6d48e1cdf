/*
 * Wraps BalanceCompareListExcel for one report. The caller first sets the header map with
 * setHeadData. getReport then copies the labels and display level from the first data entry, and
 * the management item names from that map, onto the layout, builds the sheet and returns the
 * workbook bytes.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.BalanceCompareList;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 残高比較表
 */
public class BalanceCompareListExcelLogic {

	/**
	 * 詳細レイアウト
	 */
	private BalanceCompareListExcel layout;

	/**
	 * 残高比較表の情報
	 */
	private Map headData;

	/**
	 * コンストラクター <BR>
	 * 印刷を開始
	 * 
	 * @param lang 言語
	 */
	public BalanceCompareListExcelLogic(final String lang) {
		// The layout is created once per instance and keeps the label state that getReport sets on
		// it.
		layout = new BalanceCompareListExcel(lang);
	}

	/**
	 * ヘッダ部用データの設定
	 * 
	 * @param headData
	 */
	public void setHeadData(final Map headData) {
		// Must be called before getReport, which reads the keys Kanri1Name to Kanri3Name from this
		// map.
		this.headData = headData;
	}

	/**
	 * エクセルイメージを取得する。
	 * 
	 * @param listData 残高比較表データのリスト
	 * @param argValue 管理項目1～3の出力有無（0:出力しない）
	 * @return EXCELイメージ
	 * @throws TException
	 */
	public byte[] getReport(final List listData, final String[] argValue)
			throws TException {

		try {
			// Labels and display level come only from element 0; later entries are not consulted
			// for them. An empty list makes get(0) throw IndexOutOfBoundsException, which is not
			// caught here.
			BalanceCompareList bcList = (BalanceCompareList) listData.get(0);
			layout.setDetailKmtName(bcList.getDET_KMT_NAME());
			layout.setDetailHkmName(bcList.getDET_HKM_NAME());
			layout.setDetailUkmName(bcList.getDET_UKM_NAME());
			layout.setDispLevel2(bcList.getDISP_LVL2());

			// A null headData makes these lookups throw NullPointerException, and a missing key
			// leaves that name null.
			layout.setKanri1Name((String) headData.get("Kanri1Name"));
			layout.setKanri2Name((String) headData.get("Kanri2Name"));
			layout.setKanri3Name((String) headData.get("Kanri3Name"));

			// The setters above must come first, since createReport fixes the header and widths
			// from them.
			layout.createReport(listData, argValue);

			return layout.getBinary();

		} catch (IOException ex) {
			// Only an IOException from getBinary is wrapped, as TException with message ID W00112
			// and no arguments.
			throw new TException(ex, "W00112", new Object[0]);
		}

	}

}
