/*
 * Runs the settlement screen: it reads the company close date, fills in defaults, checks the
 * chosen options, asks the server whether data exists and then starts the settlement or an Excel
 * export. Each server call first puts a "flag" naming the operation, plus its parameters, into the
 * send values, then calls request or download on one of two servlets. The constructor runs init,
 * which sets closeDate, strCloseDate and baseCurrencyCode; checkInput, setCurrencyRate and
 * isSlipDateGoAhead read these later. settlement and excel both call checkInput, then a
 * confirmation, then find for each selected data kind.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.account.lm.logic.journal.SettlementParam;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 決算処理
 */
public class LM0040SettlingProcessingPanelCtrl extends TPanelCtrlBase {

	/** パネル */
	protected LM0040SettlingProcessingPanel panel;

	/** 処理サーブレット1 */
	private static final String TARGET_SERVLET = "LM0040SettlingProcessingServlet";

	/** 処理サーブレット2 */
	private static final String TARGET_SERVLET2 = "LM0040SettlingProcessingServlet2";

	/** 締日(文字列型) */
	private String strCloseDate = "";

	/* 締日 */
	private Date closeDate = null;

	/* 振替データ作成判断 */
	private boolean trsferSelected = false;

	/* 支払伝票作成判断 */
	private boolean paySelected = false;

	/** 会社基軸通貨 */
	private String baseCurrencyCode = "";

	/**
	 * コンストラクタ
	 */
	public LM0040SettlingProcessingPanelCtrl() {
		// The panel must exist before init, because init writes to its controls and the error
		// handler needs it.
		panel = new LM0040SettlingProcessingPanel(this);

		// 初期化
		try {
			init();
		} catch (Exception e) {
			// Any failure in init, such as a close date that cannot be parsed, is reported under
			// E00010.
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * 初期化
	 * 
	 * @throws ParseException
	 */
	private void init() throws ParseException {
		// 締日取得
		strCloseDate = getCloseDate();
		// closeDate is the lower bound that checkInput checks the processing date against.
		closeDate = DateUtil.toYMDDate(strCloseDate);

		// The processing date defaults to the month after the close date, so a close date in month
		// M shows month M+1.
		panel.ctrlDate.setValue(DateUtil.addMonth(DateUtil.toYMDate(strCloseDate), 1));

		// Must run after ctrlDate is set, since it sends ctrlDate's year-month to the server.
		getSimksnkbnDate();

		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

		// 会社基本通貨取得
		baseCurrencyCode = compInfo.getBaseCurrencyCode();
	}

	/**
	 * 締め日付取得
	 * 
	 * @return 締め日付
	 */
	private String getCloseDate() {

		try {
			super.addSendValues("flag", "CloseDate");
			if (request(TARGET_SERVLET2) == false) {
				errorHandler(panel);
				// On failure null is returned, and init then passes it on to the date parser.
				return null;
			}
			Map<String, String> map = getResult();

			return map.get("CloseDate");
		} catch (IOException e) {
			errorHandler(panel, e);
		}
		return null;
	}

	/**
	 * 通貨選択事のレート表示
	 */
	protected void setCurrencyRate() {

		try {
			// 通貨が選択されていない場合、レートクリア
			if (Util.isNullOrEmpty(panel.ctrlCurrency.getValue())) {
				panel.ctrlRate.setValue("");
			} else {
				// 選択有無
				if (baseCurrencyCode.equals(panel.ctrlCurrency.getValue())) {
					// The base currency always shows rate 1 without asking the server.
					panel.ctrlRate.setValue("1");
				} else {
					super.addSendValues("flag", "CurrencyRate");
					// The rate is looked up as of the last day of the processing month.
					super.addSendValues("processDate", toLastDateString());
					super.addSendValues("curCode", panel.ctrlCurrency.getValue());
					if (request(TARGET_SERVLET) == false) {
						errorHandler(panel);
					}
					Map map = getResult();
					String rate = (String) map.get("CurrencyRate");

					// A returned "-1.0" clears the field instead of showing a rate.
					if (rate.equals("-1.0")) {
						panel.ctrlRate.setValue("");
					} else {
						panel.ctrlRate.setValue(rate);
					}
				}
			}
		} catch (IOException e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 入力チェック
	 * 
	 * @param kbn 決定ボタンクリック：settlement エクセルボタンクリック:excel
	 * @return boolean true：OK false:NG
	 */
	protected boolean checkInput(String kbn) {
		try {
			// 作成データ検証
			if (!panel.chkLongShortTrsfer.isSelected() && !panel.chkPayProcess.isSelected()) {
				showMessage(panel, "W00012", "C02830");// 作成データを選択して下さい
				// 長短区分振替データ作成
				panel.chkLongShortTrsfer.requestFocus();
				return false;
			}

			// Excel export skips the processing-type check, so only the data-kind check applies to
			// it.
			if (!kbn.equals("excel") && !panel.chkDetailsPrint.isSelected() && !panel.chkDateTrayCase.isSelected()) {
				showMessage(panel, "W00012", "C02829");// 処理の種類を選択して下さい
				// 伝票日付処理
				panel.chkDetailsPrint.requestFocus();
				return false;
			}

			// 伝票日付処理
			if (!panel.chkDateTrayCase.isSelected()) {
				// Without slip-date processing there are no date or journal checks, and the input
				// passes.
				return true;
			}

			// 伝票日付処理場合のみ、指定された処理日付＜＝会社プロファイルの締め日付、
			if (panel.chkDivision.isSelected()) {
				// With the division box set, the processing month must be a settlement month and
				// its last day must not be before closeDate; a date equal to closeDate passes.
				if (!isSettlementMonth()) {
					showMessage(panel, "W00140");// 決算月ではありません
					panel.ctrlDate.requestTextFocus();
					return false;
				}

				if (getLastDate().before(closeDate)) {
					showMessage(panel, "W00237");// 決算後の日付ではありません
					panel.ctrlDate.requestTextFocus();
					return false;
				}
			} else {
				if (Util.isSmallerThenByYMD(getLastDate(), closeDate)) {
					showMessage(panel, "W00237");// 決算後の日付ではありません
					panel.ctrlDate.requestTextFocus();
					return false;
				}
			}

			// Slip-date processing also needs journal data between the close date and the last day
			// of the processing month, as judged by BizUtil.
			if (!isSlipDateGoAhead()) {
				showMessage(panel, "W00138");// 選択された期間に仕訳日記帳データが存在しません！
				panel.ctrlDate.requestTextFocus();
				return false;
			}

		} catch (Exception e) {
			errorHandler(panel, e);
			return false;
		}

		return true;
	}

	/**
	 * 決算月判断
	 * 
	 * @return 決算月→true
	 * @throws TRequestException
	 * @throws IOException
	 */
	private boolean isSettlementMonth() throws TRequestException, IOException {
		addSendValues("flag", "isSettlementMonth");
		addSendObject("date", getLastDate());
		// サーブレット通信
		if (!request(TARGET_SERVLET)) {
			// A failed request becomes TRequestException, which checkInput catches, reports and
			// turns into false.
			throw new TRequestException();
		}
		return getResultBoolean();
	}

	/**
	 * 決算
	 * 
	 */
	protected void settlement() {
		try {
			// 入力内容検証
			if (!checkInput("settlement")) {
				return;
			}

			// 確認メッセージ表示
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}
			// Both flags are reset so a result from an earlier run cannot count as found data.
			trsferSelected = false;
			paySelected = false;
			// まず存在判定
			// 未確定長短首ばかり振替データ
			if (panel.chkLongShortTrsfer.isSelected()) {
				trsferSelected = find("trsfer");
			}
			// 未払伝票データ
			if (panel.chkPayProcess.isSelected()) {
				paySelected = find("pay");
			}

			if (!trsferSelected && !paySelected) {
				showMessage(panel, "W00100");// データが存在しません。
				return;
			}

			// サーブレットをcall
			addSendValues("flag", "settlement");
			// With detail printing on, the response is downloaded as a file; otherwise a plain
			// request is made.
			if (panel.chkDetailsPrint.isSelected()) {
				if (download(panel, TARGET_SERVLET)) {
					showMessage(panel, "I00008"); // 確定しました。
				}
			} else if (request(TARGET_SERVLET)) {
				showMessage(panel, "I00008"); // 確定しました。
			} else {
				errorHandler(panel);
			}

		} catch (Exception e) {
			errorHandler(panel);
			return;
		}
	}

	/**
	 * エクセル作成
	 */
	protected void excel() {

		try {
			// 入力内容検証
			if (!checkInput("excel")) {
				return;
			}
			// 確認メッセージ表示
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}
			// 未確定長短首ばかり振替データ
			if (panel.chkLongShortTrsfer.isSelected()) {
				// Each kind that has data gets its own download, so two kinds can give two files.
				trsferSelected = find("trsfer");
				if (trsferSelected) {
					addSendValues("flag", "excel");
					if (download(panel, TARGET_SERVLET) == false) {
						errorHandler(panel);
						return;
					}
				}
			}

			// 未払伝票データ
			if (panel.chkPayProcess.isSelected()) {
				paySelected = find("pay");
				if (paySelected) {
					addSendValues("flag", "excel");
					if (download(panel, TARGET_SERVLET) == false) {
						errorHandler(panel);
						return;
					}
				}
			}

			if (!trsferSelected && !paySelected) {
				showMessage(panel, "W00100");// データが存在しません。
			}
		} catch (Exception e) {
			errorHandler(panel);
		}

	}

	/**
	 * データ有無判定
	 * 
	 * @param process 処理
	 * @return データ有無
	 * @throws Exception
	 */
	private boolean find(String process) throws Exception {
		// Sends the flag, the loan DTO and the "settle" DTO for one kind ("trsfer" or "pay") to
		// servlet 2.
		addSendValues("flag", "find");

		// プロセス
		addSendLoanParam(process);

		addSendSettleParam(process);

		// サーブレット通信
		if (!request(TARGET_SERVLET2)) {
			// The server's error code goes into a TException, which the caller's catch reports.
			throw (new TException(getErrorCode()));
		}
		// Only a result equal to Boolean false means no data; any other value counts as data
		// present.
		if (getResultObject().equals(false)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 決算パラメータ送信設定
	 * 
	 * @param process 処理
	 */
	private void addSendSettleParam(String process) {
		SettlementParam param = new SettlementParam();
		// The base date is the last day of the processing month, the same date used by every
		// check.
		param.setBaseDate(getLastDate());
		// 伝票日付で処理
		param.setOutPutFlg(panel.chkDateTrayCase.isSelected());
		// 決算明細印字
		param.setPrintFlg(panel.chkDetailsPrint.isSelected());
		// 処理が長短種振替の場合
		if (process.equals("trsfer")) {
			// 長短首ばかりの自動振替
			param.setLongShortTrsfer(panel.chkLongShortTrsfer.isSelected());
		} else {
			// 支払仕訳作成
			param.setPayProcess(panel.chkPayProcess.isSelected());
		}
		// 決算区分
		param.setSettlementStage(panel.numSettleLevel.getInt());

		addSendDto("settle", param);
	}

	/**
	 * 借入パラメータ送信設定
	 * 
	 * @param flg 処理
	 */
	private void addSendLoanParam(String flg) {
		// For "trsfer" the end date is the last day of the month twelve months after the
		// processing date, so processing month M gives month M+12; any other value than "trsfer"
		// or "pay" sends no loan DTO.
		if (flg.equals("trsfer")) {
			LoanParam loanParam = new LoanParam();
			// 資本区分
			loanParam.setLMD_CAPITAL_KBN(LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL);
			// 1：負債
			loanParam.setLMD_OUT_KBN(1);
			// 偿還計画年度
			loanParam.setLMD_BNK_DATE_END(DateUtil
					.getLastDate(DateUtil.addMonth(panel.ctrlDate.getValue(), 12)));
			// 入金携帯区分
			loanParam.setOutputKbn(3);
			// 残存期間区分
			loanParam.setTermKbn(1);
			// 作成
			addSendDto(loanParam);
		} else if (flg.equals("pay")) {
			// For "pay" the unpaid-term date is the last day of the processing month.
			LoanParam loanParam = new LoanParam();
			// 計算区分
			loanParam.setLMD_INTEREST_KBN(1);
			// 算出日付
			loanParam.setUnpaidTermDate(getLastDate());
			// 入金携帯区分
			loanParam.setOutputKbn(4);
			// 作成
			addSendDto(loanParam);
		}
	}

	/**
	 * 
	 * @return 処理日付
	 */
	private Date getLastDate() {

		// Any day chosen in ctrlDate becomes the last day of its month.
		return DateUtil.getLastDate(panel.ctrlDate.getValue());
	}

	/**
	 * 
	 * @return 処理日付
	 */
	private String toLastDateString() {
		return DateUtil.toYMDString(getLastDate());
	}

	/**
	 * 仕訳日付処理判断
	 * 
	 * @return 伝票日付処理可能→true 不可能→false
	 * @throws ParseException
	 */
	private boolean isSlipDateGoAhead() throws ParseException {

		return BizUtil.isSlipDateGoAhead(toLastDateString(), strCloseDate);
	}

	/**
	 * パネル取得
	 * 
	 * @return パネルオブジェクトを戻します。
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 決算対象期の何段階目決算を取得
	 */
	protected void getSimksnkbnDate() {
		// The default "1" never reaches the panel; numSettleLevel is set only in the else branch.
		String KSND = "1";

		try {
			super.addSendValues("flag", "findAccountStage");

			// 対象期(年月)
			super.addSendValues("siyoriDate", DateUtil.toYMString(panel.ctrlDate.getValue()));

			// サーブレット通信
			if (request(TARGET_SERVLET2) == false) {
				errorHandler(panel);
			}

			Map<String, String> map = getResult();

			int strAccountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));

			int strMaxAccountStage = Util.avoidNullAsInt(map.get("KSD_KBN"));

			// If the maximum stage is 0, the division checkbox is disabled.
			if (strMaxAccountStage == 0) {
				panel.chkDivision.setEnabled(false);
			}

			// Stage 3 with maximum 2 warns with W00139, while stage 2 with maximum 2 sets the
			// level field to "2". When the maximum is 0, a higher stage gives no warning.
			if (strMaxAccountStage < strAccountStage) {
				// 排除決算
				if (strMaxAccountStage != 0) {
					// 指定された日付以降には決算日付が存在しません
					showMessage(panel, "W00139");
					panel.ctrlDate.requestTextFocus();
				}
			} else {
				KSND = String.valueOf(strAccountStage);
				panel.numSettleLevel.setValue(KSND);
			}

		} catch (IOException e) {
			errorHandler(panel, e);
		}

	}
}
