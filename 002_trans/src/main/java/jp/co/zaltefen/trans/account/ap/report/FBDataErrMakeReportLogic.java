package jp.co.zaltefen.trans.account.ap.report;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.T_CAP0110;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 振込データ作成エラーリストLogic
 */
public class FBDataErrMakeReportLogic {

	/** 言語コード */
	private String lang;

	/** 帳票インスタンス */
	private FBDataErrMakeReport layout;

	/**
	 * コンストラクタ
	 *
	 * @param lang 言語
	 */
	public FBDataErrMakeReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * 帳票用バイナリを返す
	 *
	 * @param source データ
	 * @param baseCurry 基軸通貨コード
	 * @param loginCompName ログイン会社名
	 * @return 帳票用バイナリ
	 * @throws TException
	 */
	public byte[] getBinPDFData(List<T_CAP0110> source, String baseCurry, String loginCompName) throws TException {
		// The layout must be filled before getBinary is called.
		makeLayout(source, baseCurry, loginCompName);
		return layout.getBinary();
	}

	/**
	 * 帳票を設計する
	 *
	 * @param source データ
	 * @param baseCurry 基軸通貨コード
	 * @param loginCompName ログイン会社名
	 * @throws TException
	 */
	private void makeLayout(List<T_CAP0110> source, String baseCurry, String loginCompName) throws TException {
		// A new report is made on every call, so row counts and tables never carry over from an
		// earlier call. directOutput is passed as false.
		layout = new FBDataErrMakeReport(lang, false);
		layout.setDocument(source, baseCurry, loginCompName);
	}

}
