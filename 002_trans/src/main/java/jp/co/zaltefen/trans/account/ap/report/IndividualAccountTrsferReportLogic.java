package jp.co.zaltefen.trans.account.ap.report;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayInfo;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * Builds the individual transfer list PDF from a list of transfer records.
 */
public class IndividualAccountTrsferReportLogic {

	/** 言語. */
	private String lang;

	/** 帳票レイアウト. */
	private IndividualAccountTrsferReport layout;

	/**
	 * コンストラクタ.
	 * @param lang 言語
	 */
	public IndividualAccountTrsferReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * PDFデータを作成する.
	 * 
	 * @param list 振込データリスト
	 * @return PDFバイナリ.
	 * @throws TException
	 */
	public byte[] getBinPDFData(List<EmpPayInfo> list) throws TException {
		makeLayout(list);
		return layout.getBinary();
	}

	/**
	 * 振込データリストから帳票の内容を設定する.
	 * @param list 振込データリスト
	 * @throws TException
	 */
	private void makeLayout(List<EmpPayInfo> list) throws TException {
		// A new layout is built on every call, so the returned binary covers only the given list.
		layout = new IndividualAccountTrsferReport(lang, false);
		layout.setDocument(list);
	}
}
