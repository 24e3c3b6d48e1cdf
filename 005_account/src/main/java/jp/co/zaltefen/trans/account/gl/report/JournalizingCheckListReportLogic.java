/*
 * Fills a journal check-list report and either returns it as bytes or prints it. getBinPDFData and
 * print both go through makeLayout. makeLayout builds a new JournalizingCheckListReport in the
 * layout field, copies header values from headData and column captions and conditions from
 * headWord using the key constants below, and then passes detailData to setDocument. The two entry
 * points differ only in the direct flag (false for bytes, true for printing) and in what they do
 * with the finished layout.
 */
package jp.co.zaltefen.trans.account.gl.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳確認表レポートロジック
 */
public class JournalizingCheckListReportLogic {

	/** 入力終了年月 */
	private static final String INPUT_END_YM = "InputEndYM";

	/** 入力開始年月 */
	private static final String INPUT_BEGIN_YM = "InputBeginYM";

	/** 帳票出力種別 */
	protected static final String TYOU_SYU = "TyouSyu";

	/** 更新区分 */
	private static final String UPDATE_KBN = "UpdateKbn";

	/** 基軸通貨 */
	private static final String KEY_CURRENCY = "KeyCurrency";

	/** 基軸通貨小数点桁数 */
	private static final String KEY_CURRENCY_DEC_KETA = "KeyCurrencyDecKeta";

	/** 時間 */
	private static final String TIME = "Time";

	/** 処理年月日 */
	private static final String PROCESS_DATE = "ProcessDate";

	/** 伝票入力日付（FROM-TO） */
	private static final String END_SLIP_DATE = "EndSlipDate";
	/**
	 * Key for the start of the slip-input date range; together with END_SLIP_DATE above, it feeds
	 * setDenBeginYM and setDenEndYM.
	 */
	private static final String BEGIN_SLIP_DATE = "BeginSlipDate";

	/** 会社名略称 */
	private static final String KAI_NAME = "KaiName";

	/** 相手科目コード */
	private static final String KMK_NAME_SW = "KmkNameSW";
	/**
	 * headWord key for the sub-account caption; it is read alongside KMK_NAME_SW and UKM_NAME_SW.
	 */
	private static final String HKM_NAME_SW = "HkmNameSW";
	private static final String UKM_NAME_SW = "UkmNameSW";

	/** 管理名 */
	private static final String KNR_NAME_1W = "KnrName1W";

	/**
	 * KNR_NAME_1W to KNR_NAME_6W are the headWord keys for the six management captions, and each
	 * one goes to its own setter.
	 */
	private static final String KNR_NAME_2W = "KnrName2W";

	private static final String KNR_NAME_3W = "KnrName3W";

	private static final String KNR_NAME_4W = "KnrName4W";

	private static final String KNR_NAME_5W = "KnrName5W";

	private static final String KNR_NAME_6W = "KnrName6W";

	/** 条件 */
	private static final String SWK_HM_1W = "SwkHm1W";

	/**
	 * Each condition caption key SwkHmNW pairs with a SwkHmKbnN key, for N from 1 to 3.
	 */
	private static final String SWK_HM_KBN1 = "SwkHmKbn1";

	private static final String SWK_HM_2W = "SwkHm2W";

	private static final String SWK_HM_KBN2 = "SwkHmKbn2";

	private static final String SWK_HM_3W = "SwkHm3W";

	private static final String SWK_HM_KBN3 = "SwkHmKbn3";

	/** 言語 */
	protected String lang;

	/** 帳票 */
	protected JournalizingCheckListReport layout;

	/**
	 * コンストラクター
	 * 
	 * @param lang
	 */
	public JournalizingCheckListReportLogic(String lang) {
		// Calls Object's constructor, since the class extends nothing else.
		super();
		this.lang = lang;
	}

	/**
	 * PDFデータ作成
	 * 
	 * @param headData
	 * @param headWord
	 * @param detailData
	 * @return バイナリデータ
	 * @throws TException
	 */
	public byte[] getBinPDFData(Map<String, Object> headData, Map<String, String> headWord, List<Object> detailData)
		throws TException {
		// false builds the layout for byte output; makeLayout must run first, because getBinary
		// reads the layout field that it sets.
		makeLayout(headData, headWord, detailData, false);
		return layout.getBinary();
	}

	/**
	 * 印刷
	 * 
	 * @param headData
	 * @param headWord
	 * @param detailData
	 * @throws TException
	 */
	public void print(Map<String, Object> headData, Map<String, String> headWord, List<Object> detailData)
		throws TException {
		// true builds the layout for direct printing, and then the document held by that layout is
		// printed.
		makeLayout(headData, headWord, detailData, true);
		layout.getDocument().print();
	}

	/**
	 * Replaces layout on every call, so the field always belongs to the latest call. headData
	 * values are cast as they stand: UpdateKbn must be a String[] and the others Strings, or a
	 * ClassCastException is thrown. Only the decimal-digit value is converted, through
	 * avoidNullAsInt. Every headWord value goes through avoidNull before it reaches the layout.
	 */
	private void makeLayout(Map<String, Object> headData, Map<String, String> headWord, List<Object> detailData,
		boolean isDirect) throws TException {
		// 帳票
		layout = new JournalizingCheckListReport(lang, isDirect);

		// 帳票出力種別
		layout.setTyouSyu((String) headData.get(TYOU_SYU));
		// 会社名略称
		layout.setKaiNameS((String) headData.get(KAI_NAME));
		// 更新区分
		layout.setUpdateKbn((String[]) headData.get(UPDATE_KBN));
		// 入力開始年月
		layout.setInputBeginYM((String) headData.get(INPUT_BEGIN_YM));
		// 入力終了年月
		layout.setInputEndYM((String) headData.get(INPUT_END_YM));
		// 伝票入力開始年月
		layout.setDenBeginYM((String) headData.get(BEGIN_SLIP_DATE));
		// 伝票入力終了年月
		layout.setDenEndYM((String) headData.get(END_SLIP_DATE));
		// 処理年月日
		layout.setProDay((String) headData.get(PROCESS_DATE));
		// 時間
		layout.setTime((String) headData.get(TIME));
		// 基軸通貨
		layout.setKeyCurrency((String) headData.get(KEY_CURRENCY));
		// 基軸通貨小数点桁数
		layout.setKeyCurrencyDecKeta(Util.avoidNullAsInt(headData.get(KEY_CURRENCY_DEC_KETA)));

		// 科目
		layout.setStrKmkNameSW(Util.avoidNull(headWord.get(KMK_NAME_SW)));
		// 補助科目
		layout.setStrHkmNameSW(Util.avoidNull(headWord.get(HKM_NAME_SW)));
		// 内訳科目
		layout.setStrUkmNameSW(Util.avoidNull(headWord.get(UKM_NAME_SW)));
		// 管理1
		layout.setStrKnrName1W(Util.avoidNull(headWord.get(KNR_NAME_1W)));
		// 管理2
		layout.setStrKnrName2W(Util.avoidNull(headWord.get(KNR_NAME_2W)));
		// 管理3
		layout.setStrKnrName3W(Util.avoidNull(headWord.get(KNR_NAME_3W)));
		// 管理4
		layout.setStrKnrName4W(Util.avoidNull(headWord.get(KNR_NAME_4W)));
		// 管理5
		layout.setStrKnrName5W(Util.avoidNull(headWord.get(KNR_NAME_5W)));
		// 管理6
		layout.setStrKnrName6W(Util.avoidNull(headWord.get(KNR_NAME_6W)));

		// The condition captions and their kind values are set in pairs 1 to 3, each read from
		// headWord.
		layout.setStrSwkHm1W(Util.avoidNull(headWord.get(SWK_HM_1W)));
		layout.setStrSwkHmKbn1(Util.avoidNull(headWord.get(SWK_HM_KBN1)));
		layout.setStrSwkHm2W(Util.avoidNull(headWord.get(SWK_HM_2W)));
		layout.setStrSwkHmKbn2(Util.avoidNull(headWord.get(SWK_HM_KBN2)));
		layout.setStrSwkHm3W(Util.avoidNull(headWord.get(SWK_HM_3W)));
		layout.setStrSwkHmKbn3(Util.avoidNull(headWord.get(SWK_HM_KBN3)));

		// 明細
		layout.setDocument(detailData);
	}

}
