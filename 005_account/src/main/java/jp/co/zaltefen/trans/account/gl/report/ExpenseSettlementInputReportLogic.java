package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * 経費精算入力レポート用Logic
 */
public class ExpenseSettlementInputReportLogic {

	/** 言語 */
	private String lang;

	/** レイアウトクラス */
	private ExpenseSettlementInputReport layout;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public ExpenseSettlementInputReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * @param lst プリントアウトリスト
	 * @param kmkNames 科目群
	 * @param nonAccountingDetailDivs 検索対象から除外する明細区分群
	 * @return PDFデータ
	 * @throws TException PDF作成に失敗した場合
	 * @throws EndOfFrameException レイアウトの作成に失敗した場合
	 */
	public byte[] getReport(List<ApSlipUnit> lst, String kmkNames, int[] nonAccountingDetailDivs) throws TException,
		EndOfFrameException {

		// A new layout is made for each report. setDocument must run before getBinary.
		layout = new ExpenseSettlementInputReport(lang);

		layout.setDocument(lst, kmkNames, nonAccountingDetailDivs);

		return layout.getBinary();
	}

}
