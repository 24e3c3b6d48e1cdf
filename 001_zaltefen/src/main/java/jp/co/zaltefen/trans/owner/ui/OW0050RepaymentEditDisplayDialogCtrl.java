/*
 * Drives the repayment-method dialog for one loan: setValues fills it from a map supplied by the
 * caller, reflesh and setRate fill it from servlet lookups, checkDialog and checkRate validate it,
 * and update saves it through modify and then updateSrefundInfo. Two Vector fields hold grid rows:
 * cells feeds the lender grid, and cells1 holds the fixed repayment schedule as amount and
 * due-date pairs, which fix, reflesh and del edit and setDataList1 rebinds. Each servlet call runs
 * clearSendValues, then addSendValues with a "flag" naming the operation, then request, because
 * the send buffer is shared between calls. IS_INSERT starts true and turns false once stored
 * repayment rows are loaded or a save succeeds, and it chooses between repaymentInsert and
 * repaymentUpdate. editCtrl is assigned in setValues and is needed by the insert* navigation
 * methods, and by reflesh when stored rows exist.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Dialog;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 返済方法編集/表示
 */
public class OW0050RepaymentEditDisplayDialogCtrl extends TAppletClientBase {
	/** 通貨コード */
	protected static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();
	/** 通貨USDコード */
	protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

	/** 識別コード */
	protected static final String PROGRAM_ID = "OW0050";

	/** サーブレットコントローラ */
	protected static final String TRAGET_SERVLET = "OW0050LoansPayableMasterServlet";

	/** 返済方法/編集表示ダイアログ */
	public OW0050RepaymentEditDisplayDialog dialogRepayment;

	/** 借入れ編集/表示 */
	public OW0050EditDisplayDialogCtrl editCtrl;

	/** ローンデータ */
	protected String loanDataNo = "";

	/** 借入先マスタ */
	protected Vector<Vector> cells = new Vector<Vector>();

	/** 借入先マスタ */
	protected Vector<Vector> cells1 = new Vector<Vector>();

	/** 借入先マスタ一覧 */
	protected List list = null;

	/** 区分フラ */
	protected boolean IS_INSERT = true;

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 */
	public OW0050RepaymentEditDisplayDialogCtrl(Dialog parent) {
		// 返済方法編集/表示ダイアログ
		dialogRepayment = new OW0050RepaymentEditDisplayDialog(parent, true, this);
		// These defaults (principal-same method, floating rate, TIBOR) hold only until reflesh
		// loads stored values; reflesh's empty-result branch switches the rate kind to LIBOR.
		dialogRepayment.rdoOriginalPrincipalSame.setSelected(true);
		dialogRepayment.rdoFloating.setSelected(true);
		dialogRepayment.rdoTibor.setSelected(true);
		dialogRepayment.setSize(800, 600);
	}

	/**
	 * 画面表示
	 * 
	 * @param isEnabledCurCode
	 */
	protected void show(boolean isEnabledCurCode) {
		// The flag goes straight to setVisible, so show(false) hides the dialog; the insert*
		// methods rely on this before they open another screen.
		dialogRepayment.setVisible(isEnabledCurCode);

	}

	/**
	 * 借入れ画面*
	 */
	protected void insertLoan() {
		try {
			// insertLoan, insertCurOption, insertMemo, insertFee and insertSchedule all follow
			// this pattern: hide this dialog, then delegate to editCtrl. editCtrl is assigned only
			// in setValues, so these must run after it. Any exception, including one from an unset
			// editCtrl, is reported with W00083.
			show(false);
			editCtrl.findLoan();
		} catch (Exception e) {
			errorHandler(dialogRepayment, e, "W00083");
		}
	}

	/**
	 * 通貨/オプション画面
	 */
	protected void insertCurOption() {
		try {
			show(false);
			editCtrl.findCur();
		} catch (Exception e) {
			errorHandler(dialogRepayment, e, "W00083");
		}
	}

	/**
	 * メモ入力画面
	 */
	protected void insertMemo() {
		try {
			show(false);
			editCtrl.findMemo();
		} catch (Exception e) {
			errorHandler(dialogRepayment, e, "W00083");
		}
	}

	/**
	 * 手数料入力画面
	 */
	protected void insertFee() {
		try {
			show(false);
			editCtrl.findFee();
		} catch (Exception e) {
			errorHandler(dialogRepayment, e, "W00083");
		}
	}

	/**
	 * スケジュール画面
	 */
	protected void insertSchedule() {
		try {
			show(false);
			editCtrl.findSchedule();
		} catch (Exception e) {
			errorHandler(dialogRepayment, e, "W00083");
		}
	}

	/**
	 * 返済方法編集/表示ダイアログ*
	 * 
	 * @param map
	 */
	protected void setValues(Map map) {
		try {
			// 借入れNO設定
			dialogRepayment.ctrlLoanNo.setValue((String) map.get("loanNo"));

			// 借入れNO不可
			dialogRepayment.ctrlLoanNo.setEditable(false);

			// 借入先設定
			dialogRepayment.ctrlOwnerCompany.setValue((String) map.get("kaiCode"));

			// 借入先不可
			dialogRepayment.ctrlOwnerCompany.setEditable(false);

			// 借入先会社名設定
			dialogRepayment.txtOwnerCompanyName.setValue(map.get("kaiName_S"));

			// 船コード設定
			dialogRepayment.ctrlVessel.setValue((String) map.get("vesselCode"));

			// 船コード不可
			dialogRepayment.ctrlVessel.setEditable(false);

			// 船名省略設定
			dialogRepayment.txtVesselName.setValue(map.get("vesselNames"));

			// 取扱者設定
			dialogRepayment.ctrlAgent.setValue((String) map.get("triCode"));

			// 取扱者不可
			dialogRepayment.ctrlAgent.setEditable(false);

			// 取扱者設定名
			dialogRepayment.txtAgentName.setValue(map.get("triNames"));

			// お使い道コード設定
			dialogRepayment.ctrlPurpose.setValue((String) map.get("yotCode"));

			// お使い道不可
			dialogRepayment.ctrlPurpose.setEditable(false);

			// お使い道名設定
			dialogRepayment.txtPurpose.setValue(map.get("yotNames"));

			// アレンジャー設定
			dialogRepayment.ctrlArranger.setValue((String) map.get("arranger"));

			// アレンジャー不可
			dialogRepayment.ctrlArranger.setEditable(false);

			// データステータス設定
			if ("01".equals(map.get("statusCode"))) {
				// "01" selects contract; any other value, including a missing key, selects
				// simulation. Both radios are then disabled, so the status is display-only here.
				dialogRepayment.rdoContract.setSelected(true);
			} else {
				dialogRepayment.rdoSimulation.setSelected(true);
			}

			// データステータス選択不可
			dialogRepayment.rdoContract.setEnabled(false);

			// データステータス選択不可
			dialogRepayment.rdoSimulation.setEnabled(false);

			// 借入先一覧設定
			setDataList(cells);

			// ローンデータ初期化
			loanDataNo = (String) map.get("loanDataNo");

			// 借入れ編集/表示
			editCtrl = (OW0050EditDisplayDialogCtrl) map.get("editCtrl");

			// 借入先最大桁数設定
			dialogRepayment.ctrlOwnerCompany.setMaxLength(10);

			// 借入先一覧initialiaze
			List listtemp = (List) map.get("list");

			// "list" must be a List of Lists of Strings; a missing key or a non-String item
			// throws, and the catch below reports it. The grid was already bound once with the old
			// cells above, and it is rebound after the rebuild.
			Iterator recordIte = listtemp.iterator();

			// cells is a field that is reused across calls, and add(row, ...) inserts at an index.
			// Without this clear, the rows from an earlier call would be pushed down and still be
			// shown.
			cells.clear();

			int row = 0;

			while (recordIte.hasNext()) {
				Iterator dataIte = ((List) recordIte.next()).iterator();

				Vector<String> colum = new Vector<String>();

				int column = 0;

				while (dataIte.hasNext()) {
					// Inserting at index column, which always equals the current size, is the same
					// as appending, so the column order follows the source list.
					colum.add(column, (String) dataIte.next());
					column++;
				}

				this.cells.add(row, colum);
				row++;
			}

			// 借入先一覧設定
			setDataList(cells);

		} catch (Exception ex) {
			errorHandler(dialogRepayment, ex);
		}
	}

	/**
	 * ダイアログ画面不可視化*
	 */
	protected void disposeDialog() {
		dialogRepayment.setVisible(false);
	}

	/**
	 * チエック
	 * 
	 * @return
	 */
	protected boolean checkDialog() {
		// 金利空の場合
		if (Util.isNullOrEmpty(dialogRepayment.numRate.getValue())) {

			// 金利メッセージ出力 I00002
			super.showMessage(dialogRepayment, "I00002", new Object[] { "C01455" });

			// カーソル位置設定
			dialogRepayment.numRate.requestTextFocus();

			return false;
		}

		// The base rate and the late-interest rate are always required, whatever repayment method
		// is selected; each empty field gets its own I00002 message and the focus.
		if (Util.isNullOrEmpty(dialogRepayment.numDefaultInt.getValue())) {

			// 金利メッセージ出力 I00002
			super.showMessage(dialogRepayment, "I00002", new Object[] { "C01380" });

			// カーソル位置設定
			dialogRepayment.numDefaultInt.requestTextFocus();

			return false;
		}

		// 返済回数の場合
		if (!(dialogRepayment.rdoOriginalInterestSame.isSelected() || dialogRepayment.rdoEtcOriginalInterestSame.isSelected())
			|| !Util.isNullOrEmpty(dialogRepayment.numNoOfRepayment.getValue())) {

			// 返済額説明：
			if (!(dialogRepayment.rdoOriginalPrincipalSame.isSelected()// 元本同額返済選択時
				|| dialogRepayment.rdoEtcOriginalPrincipalSame.isSelected() || dialogRepayment.rdoEtc.isSelected())//その他の返済（要望）選択時
				|| dialogRepayment.ssRefundInfo.getNumRows() > 0) {

				// 支払開始日状態判断
				if (dialogRepayment.dtRepaymentStart.getValue() == null) {

					// 支払開始日メッセージ出力 I00002
					super.showMessage(dialogRepayment, "I00002", new Object[] { "C01459" });

					// カーソル位置設定
					dialogRepayment.dtRepaymentStart.requestTextFocus();

					return false;
				}

				// 利払開始状態判断
				if (dialogRepayment.dtInterestPaymentStart.getValue() == null) {

					// 利払開始日メッセージ出力 I00002
					super.showMessage(dialogRepayment, "I00002", new Object[] { "C01407" });

					// カーソル位置設定
					dialogRepayment.dtInterestPaymentStart.requestTextFocus();

					return false;
				}

				// 金利チェック
				if (!checkRate()) {
					// checkRate shows its own message, so only false is passed on here. It runs
					// only after both start dates are known to be present.
					return false;
				}

				// before is strict, so a repayment start equal to the interest start passes; only
				// an earlier repayment start is rejected with W00149.
				if (dialogRepayment.dtRepaymentStart.getValue().before(dialogRepayment.dtInterestPaymentStart.getValue())) {

					// 支払開始日が利払開始日より前の場合 W00149
					super.showMessage(dialogRepayment, "W00149", new Object[] { "", "C02209", "C01459" });

					dialogRepayment.dtRepaymentStart.requestTextFocus();

					return false;
				}

				// Local copies are taken because the alignment loops below move them forward; the
				// dialog's date fields stay unchanged.
				Date repStart = dialogRepayment.dtRepaymentStart.getValue();
				Date interStart = dialogRepayment.dtInterestPaymentStart.getValue();

				// チェックする利払サイクル
				if (dialogRepayment.ctrlInterestCycle.getComboBox().getSelectedIndex() == 1) {
					// 支払開始日各月最終日
					int repLastDay = DateUtil.getLastDay(DateUtil.getYear(repStart), DateUtil.getMonth(repStart));
					
					// The two characters at positions 8–9 of DateUtil's YMD string are read as the
					// day of the month and compared with that month's last day to detect month-end
					// dates.
					int repDay = Integer.parseInt(DateUtil.toYMDString(repStart).substring(8, 10));
					
					// 利払開始日各月最終日
					int interLastDay = DateUtil.getLastDay(DateUtil.getYear(interStart), DateUtil.getMonth(interStart));

					int interDay = Integer.parseInt(DateUtil.toYMDString(interStart).substring(8, 10));
					//支払開始日各月最終日とする場合、利払開始日も同様の月末とするようチェックを行う。
					if (repLastDay == repDay && interLastDay == interDay) {

						// The month-end path applies only to interest-type methods (the two
						// ...InterestSame radios). For example, a repayment start of 2024/06/30
						// and an interest start of 2024/03/31 are both month-end. After the
						// year-month round trip, the interest date steps from March to June, and
						// the months match. An interest start of 2024/04/30 steps to July instead,
						// which differs from June and gives W00227.
						if (dialogRepayment.rdoOriginalInterestSame.isSelected()//元金均等返済選択時
							|| dialogRepayment.rdoEtcOriginalInterestSame.isSelected()) {

							// Both dates are passed through DateUtil's year-month string form, so
							// the quarterly stepping below compares only year and month. A parse
							// failure is reported and counts as a failed check.
							try {
								// 利払開始日日付
								interStart = DateUtil.toYMDate(DateUtil.toYMString(interStart));

								// 支払開始日日付
								repStart = DateUtil.toYMDate(DateUtil.toYMString(repStart));
							} catch (ParseException e) {
								errorHandler(dialogRepayment, e);
								return false;
							}

							// Each pass adds three months, so the loop ends at the first quarterly
							// date that is not before repStart; if interStart is already there, no
							// step is taken.
							while (interStart.before(repStart)) {

								// 利払開始日への計算をする
								interStart = DateUtil.addMonth(interStart, 3);
							}

							// 3か月毎の利払月が支払開始月と一致しない場合
							if (DateUtil.getMonth(interStart) != DateUtil.getMonth(repStart)) {
								// W00227
								super.showMessage(dialogRepayment, "W00227");

								// カーソル位置設定
								dialogRepayment.dtRepaymentStart.requestTextFocus();

								return false;
							}
						}
					} else {

						// 利払方法が元金均等返済／元金均等払いの場合
						if ((dialogRepayment.rdoOriginalInterestSame.isSelected()||dialogRepayment.rdoEtcOriginalInterestSame.isSelected())) {

							// Off month-end, interest-type methods need the same day of month on
							// both dates (W00148), and stepping the interest start by three months
							// must land exactly on the repayment start. For example, 2024/01/15
							// reaches 2024/07/15 through 04/15, which is accepted. A start of
							// 2024/02/15 reaches 2024/08/15, which is not equal, so W00227 is
							// shown.
							String strRepStartDD = DateUtil.toYMDString(dialogRepayment.dtRepaymentStart.getValue());
							String strIntStartDD = DateUtil.toYMDString(dialogRepayment.dtInterestPaymentStart.getValue());

							// 利払開始日日付中、支払開始日日付しない場合、
							if (!strRepStartDD.substring(8, 10).equals(strIntStartDD.substring(8, 10))) {

								super.showMessage(dialogRepayment, "W00148", new Object[] { "", "C02203", "C02204"});

								dialogRepayment.dtRepaymentStart.requestTextFocus();

								return false;
							}

							// equals below compares full Date values, so any time-of-day
							// difference between the two fields also makes the check fail.
							while (interStart.before(repStart)) {

								// 利払開始日への計算をする
								interStart = DateUtil.addMonth(interStart, 3);
							}

							// 3か月毎の利払日が支払開始日と一致しない場合
							if (!(interStart.equals(repStart))) {

								// W00227
								super.showMessage(dialogRepayment, "W00227");

								dialogRepayment.dtRepaymentStart.requestTextFocus();

								return false;
							}

							// Returns at once. This gives the same result as the final return,
							// since nothing else is checked on this path.
							return true;

						}
					}
				}
			} else {
				// Reached when a principal-type method (01, 03 or 05) is selected but the schedule
				// grid has no rows; those methods need at least one fixed schedule row before they
				// can be saved.
				super.showMessage(dialogRepayment, "I00002", new Object[] { getWord("C00483") + getWord("C00291") });

				// カーソル位置設定
				dialogRepayment.numAmount.requestTextFocus();

				return false;
			}
		} else {

			// 返済回数メッセージ出力
			super.showMessage(dialogRepayment, "I00002", new Object[] { "C01431" });

			// カーソル位置設定
			dialogRepayment.numNoOfRepayment.requestTextFocus();

			// Reached when an interest-type method is selected and the repayment count is empty;
			// for those methods the count takes the place of the schedule grid.
			return false;
		}

		// Also reached when the interest cycle is not index 1, or when the method is
		// principal-type; in those cases no cycle alignment is checked.
		return true;

	}

	/**
	 * チェック金利です*
	 * 
	 * @return
	 */
	protected boolean checkRate() {
		// 利率
		Double doubleRate = 0.0;
		// 経過遅
		Double doubleDef = 0.0;
		// The base rate strings are read here; the "Plus" fields hold the market rate that setRate
		// writes in.
		String strRate = dialogRepayment.numRate.getValue().toString();
		String strDef = dialogRepayment.numDefaultIntPlus.getValue().toString();

		// 利率
		if (strRate != null && !strRate.equals("")) {
			doubleRate = Double.valueOf(strRate);
		}

		// The plus fields are parsed without an empty check. If setRate left one empty,
		// Double.valueOf throws, and update's catch reports W00083.
		Double intRatePlus = Double.valueOf(dialogRepayment.numRatePlus.getValue());

		// 経過遅
		if (strDef != null && !strDef.equals("")) {
			doubleDef = Double.valueOf(dialogRepayment.numDefaultInt.getValue());
		}

		Double intDefPlus = Double.valueOf(dialogRepayment.numDefaultIntPlus.getValue());

		// 金利＋マイナス金利＜０（マイナス）
		if (doubleRate + intRatePlus < 0 || doubleDef + intDefPlus < 0) {
			// The base rate plus the market rate must not be negative, and the same holds for the
			// late-interest pair. For example, -0.5 + 0.3 = -0.2, which gives W00160.
			super.showMessage(dialogRepayment, "W00160");
			return false;
		}

		// For a fixed rate, no market rate is added (setRate writes "0"), so both base rates must
		// be given and must be non-zero; an empty value and a zero value both give W01040.
		if (dialogRepayment.rdoFix.isSelected()) {

			// 再設定する入力金利空の場合
			if (Util.isNullOrEmpty(dialogRepayment.numRate.getValue())) {
				// W01040
				super.showMessage(dialogRepayment, "W01040", new Object[] { "C01455" });

				dialogRepayment.numRate.requestTextFocus();

				return false;
			} else if (Double.valueOf(dialogRepayment.numRate.getValue()).doubleValue() == 0) {

				// 0%の金利変更情報登録する場合
				super.showMessage(dialogRepayment, "W01040", new Object[] { "C01455" });

				dialogRepayment.numRate.requestTextFocus();

				return false;
			}

			// 再設定する入力経過遅空利息の場合
			if (Util.isNullOrEmpty(dialogRepayment.numDefaultInt.getValue())) {
				// W01040
				super.showMessage(dialogRepayment, "W01040", new Object[] { "C01380" });

				dialogRepayment.numDefaultInt.requestTextFocus();

				return false;
			} else if (Double.valueOf(dialogRepayment.numDefaultInt.getValue()).doubleValue() == 0) {

				// 0%の金利変更情報登録する場合
				super.showMessage(dialogRepayment, "W01040", new Object[] { "C01380" });

				dialogRepayment.numDefaultInt.requestTextFocus();

				return false;
			}
		}

		return true;
	}

	/**
	 * 状態決済
	 * 
	 * @return
	 */
	protected boolean isSettle() {
		// The flag belongs to the dialog and is not set anywhere in this controller.
		return dialogRepayment.isSettle;
	}

	/**
	 * 登録*
	 */
	protected void update() {
		// Steps run in order: validate, confirm with Q00004, save the header through modify, then
		// save the schedule rows. A declined confirmation or a failed header save stops before any
		// schedule rows are sent.
		try {
			// チエック
			if (!checkDialog()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(dialogRepayment, "Q00004")) {
				dialogRepayment.btnSettle.requestFocus();
				return;
			}

			// 更新
			if (!modify(getDataList(), IS_INSERT)) {
				dialogRepayment.btnReturn.requestFocus();
				return;
			}
			// updateSrefundInfo handles its own errors and returns nothing, so a failed schedule
			// save does not undo the header save that already succeeded.
			updateSrefundInfo();
			dialogRepayment.btnSettle.requestFocus();
		} catch (Exception e) {
			errorHandler(dialogRepayment.getParentFrame(), e, "W00083");
		}
	}

	/**
	 * 返済情報更新・追加*
	 * 
	 * @param map
	 * @param isInsert
	 * @return
	 * @throws IOException
	 */
	protected boolean modify(Map map, boolean isInsert) throws IOException {
		// The shared send buffer is cleared first, so values from an earlier request such as
		// reflesh or setRate are not sent again here.
		super.clearSendValues();
		// 区分フラ
		super.addSendValues("flag", isInsert ? "repaymentInsert" : "repaymentUpdate");

		// ローンデータNO
		super.addSendValues("loanDataNo", (String) map.get("loanDataNo"));

		// 借入先
		super.addSendValues("kaiCode", (String) map.get("kaiCode"));

		// 返済方法
		super.addSendValues("rEPAYMENT_METHOD", (String) map.get("rEPAYMENT_METHOD"));

		// バルーン均等割
		super.addSendValues("bALLOON_PARTITION", (String) map.get("bALLOON_PARTITION"));

		// バルン通貨
		super.addSendValues("bALLOON_CUR", (String) map.get("bALLOON_CUR"));

		// バルン金額
		super.addSendValues("bALLOON_AMOUNT", (String) map.get("bALLOON_AMOUNT"));

		// 支払開始日
		super.addSendValues("rEPAYMENT_START", (String) map.get("rEPAYMENT_START"));

		// 支払サイクル
		super.addSendValues("rEPAYMENT_CYCLE", (String) map.get("rEPAYMENT_CYCLE"));

		// 支払年数
		super.addSendValues("pAYAUT_YEARS", (String) map.get("pAYAUT_YEARS"));

		// 満期年数
		super.addSendValues("mATURITY_YEARS", (String) map.get("mATURITY_YEARS"));

		// 均等回数
		super.addSendValues("iNSTALLMENTS", (String) map.get("iNSTALLMENTS"));

		// 均等金額
		super.addSendValues("iNSTALLMENTS_COUNT", (String) map.get("iNSTALLMENTS_COUNT"));

		// 返済回数
		super.addSendValues("rEPAYMENT_COUNT", (String) map.get("rEPAYMENT_COUNT"));

		// 金利設定タイプ
		super.addSendValues("rATE_TYPE", (String) map.get("rATE_TYPE"));

		// 金利設定
		super.addSendValues("rATE_KIND", (String) map.get("rATE_KIND"));

		// 金利
		super.addSendValues("iNTEREST_RATE", (String) map.get("iNTEREST_RATE"));

		// 経過遅
		super.addSendValues("dEFAULT_INT", (String) map.get("dEFAULT_INT"));

		// 利払開始日
		super.addSendValues("iNTEREST_START", (String) map.get("iNTEREST_START"));

		// 利払サイクルの設定
		super.addSendValues("iNTEREST_CYCLE", (String) map.get("iNTEREST_CYCLE"));

		// 利払方法
		super.addSendValues("rATE_KBN", (String) map.get("rATE_KBN"));

		// 端数金利計算方法設定
		super.addSendValues("fRACTION_KBN", (String) map.get("fRACTION_KBN"));

		// 基準日数
		super.addSendValues("bASE_DAYS", (String) map.get("bASE_DAYS"));

		// 識別コード
		super.addSendValues("prgID", PROGRAM_ID);

		// ログインユーザーID
		super.addSendValues("usrID", getLoginUserID());

		// On failure, E00009 is shown and IS_INSERT stays as it was, so a retry uses the same
		// insert or update flag.
		if (!request(TRAGET_SERVLET)) {
			errorHandler(dialogRepayment.getParentFrame(), "E00009");
			return false;
		}

		// After the first successful save, later saves send "repaymentUpdate" instead of
		// "repaymentInsert"; Boolean.FALSE is unboxed into the primitive field.
		IS_INSERT = Boolean.FALSE;

		return true;
	}

	/**
	 * 固定*
	 */
	protected void fix() {
		// A new row Vector is built for each call and stored in cells1 by exactly one of the three
		// branches below.
		Vector<String> colum = new Vector<String>();

		// 同じ返済期日の行または挿入位置があったか
		boolean ExistYear = false;

		try {
			// 返済金額未入力の場合
			if (Util.isNullOrEmpty(dialogRepayment.numAmount.getValue())) {
				// メッセージ
				super.showMessage(dialogRepayment, "I00002", new Object[] { "C01347" });
				// カーソル位置設定
				dialogRepayment.numAmount.requestTextFocus();
				// This early return and the one below also skip the grid rebind at the end, so the
				// table stays as it was.
				return;
			} else if (dialogRepayment.dtTermEnd.getValue() == null) {

				// 返済期日未入力の場合
				// メッセージ
				super.showMessage(dialogRepayment, "I00002", new Object[] { "C01474" });

				// カーソル位置設定
				dialogRepayment.dtTermEnd.requestTextFocus();

				return;
			}

			// 値を取得する
			String amount = toSpreadData(dialogRepayment.numAmount.getValue(), dialogRepayment.ctrlBalloonCurrency.getComboBox().getSelectedIndex() == 0 ? 2 : 0);

			// date
			String termend = toYMDDateStr(dialogRepayment.dtTermEnd.getValue());

			// テーブル
			int RowCount = cells1.size();

			// テーブル行数
			for (int row = 0; row < RowCount; row++) {
				// 画面表示のテーブル値に取得する
				Vector RowDate = cells1.get(row);
				// cells1 is kept in ascending order of its due-date string. A row with the same
				// date is replaced, and otherwise the new row goes in before the first later date.
				// For example, with rows dated 2024/03/31 and 2024/09/30, a new 2024/06/30 row is
				// inserted at index 1.
				if (RowDate.get(1).equals(termend)) {
					colum.add(0, amount);
					colum.add(1, termend);
					ExistYear = true;
					// 返済金額と返済期日を上書きする
					cells1.set(row, colum);
					break;

				}

				// 画面表示の返済期日を比較する
				else if (((String) RowDate.get(1)).compareTo(termend) > 0) {
					colum.add(0, amount);
					colum.add(1, termend);
					ExistYear = true;
					// テーブル行を追加する
					cells1.add(row, colum);
					break;
				}
			}

			// 新規追加
			if (!ExistYear) {
				colum.add(0, amount);
				colum.add(1, termend);
				// No row had an equal or later date, so the new row is added at the end, as the
				// latest date.
				cells1.add(cells1.size(), colum);
			}
			// 返済金額と返済期日を空白に変更する
			clearTxt();

		} catch (Exception e) {
			// After an exception, the error is reported and execution still reaches the rebind
			// below, so the grid shows whatever cells1 holds at that point.
			errorHandler(dialogRepayment.getParentFrame(), e, "W00083");
		}
		// データを表示する
		setDataList1(cells1);
	}

	/**
	 * スプレットシート用のデータ編集です*
	 * 
	 * @param data
	 * @param digit
	 * @return
	 */
	protected String toSpreadData(String data, int digit) {
		// Formats with thousands separators; amount cells use this form.
		return toSpreadData(data, digit, true);
	}

	/**
	 * スプレットシート用のデータ編集*
	 * 
	 * @param data
	 * @param digit
	 * @return
	 */
	protected String toSpreadDataNonComma(String data, int digit) {
		// Same as toSpreadData, but without separators; reflesh uses it for rate fields, with six
		// decimals.
		return toSpreadData(data, digit, false);
	}

	/**
	 * スプレットシート用のデータ編集
	 * 
	 * @param data
	 * @param digit
	 * @param hasCommma
	 * @return
	 */
	protected String toSpreadData(String data, int digit, boolean hasCommma) {
		// Empty input becomes "", a numeric string is formatted with digit decimals, and any other
		// text is returned unchanged.
		if (Util.isNullOrEmpty(data)) {
			return "";
		} else if (Util.isNumber(data)) {
			// 数値の場合
			return hasCommma ? NumberFormatUtil.formatNumber(data, digit) : NumberFormatUtil.formatNumberNonComma(data, digit);
		}
		return data;
	}

	/**
	 * 画面入力空変更
	 */
	protected void clearTxt() {
		// Clears the amount and due-date inputs after fix has stored them as a row.
		dialogRepayment.numAmount.setValue("");
		dialogRepayment.dtTermEnd.setValue(null);
	}

	/**
	 * 返済情報削除*
	 */
	protected void del() {

		// 選択される一行番号
		int nomRow = dialogRepayment.ssRefundInfo.getCurrentRow();

		// テーブル該当行削除
		this.cells1.remove(nomRow);

		// データを表示する
		setDataList1(cells1);

		// 画面表示のテーブルを未選択状態に変更する
		dialogRepayment.ssRefundInfo.clearSelectedCells();

		// 選択クリアにする（列に -997 を指定）
		dialogRepayment.ssRefundInfo.setCurrentCell(0, -997);
	}

	/**
	 * 返済金額*
	 */
	protected void fillText() {

		try {
			// 選択した一行値を取得する
			int nomRow = dialogRepayment.ssRefundInfo.getCurrentRow();
			// Values are read from the grid's data source, not from cells1. Commas are removed so
			// the numeric field accepts the amount, and the date is parsed back into a Date. A
			// failure in either is reported as E00009.
			TableDataModel model = dialogRepayment.ssRefundInfo.getDataSource();

			// 返済金額
			dialogRepayment.numAmount.setValue(toNumberStr((String) model.getTableDataItem(nomRow, 0)));

			// 返済期日
			dialogRepayment.dtTermEnd.setValue(DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 1)));
		} catch (Exception e) {
			errorHandler(dialogRepayment.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 画面返済情報表示
	 * 
	 * @throws ParseException
	 */
	public void reflesh() throws IOException, ParseException {
		// 借入先情報取得
		String kaiCode = dialogRepayment.ctrlOwnerCompany.getValue().trim();

		// First lookup: the stored repayment header. The loan data number and the lender code are
		// sent with avoidNull, so null values go out as Util.avoidNull renders them.
		super.clearSendValues();
		// 返済情報検索のフラッグ
		this.addSendValues("flag", "findRepayment");

		// ローンデータNO
		this.addSendValues("loanDataNo", Util.avoidNull(loanDataNo));

		// 借入先
		this.addSendValues("kaiCode", Util.avoidNull(kaiCode));

		// リクエストサーブレット
		boolean success = request(TRAGET_SERVLET);

		// A failed request is reported, but processing goes on and reads whatever result list the
		// base class holds.
		if (!success) {
			super.errorHandler(dialogRepayment.getParentFrame(), "E00009");
		}

		// 検索結果
		List list_ = getResultList();

		// 返済スケジュール情報があるかの場合
		if (list_.size() != 0) {

			// Each result row carries the full header (columns 0–9 and 12–21) plus one amount and
			// due date (10 and 11). Scalar fields are overwritten on each pass, so the last row's
			// header values are the ones shown.
			Iterator recordIte = list_.iterator();

			// 返済方法
			String rEPAYMENT_METHOD = "";
			// バルーン均等割
			String bALLOON_PARTITION = "";
			// バルン通貨
			String bALLOON_CUR = "";
			// バルン金額
			String bALLOON_AMOUNT = "";
			// 支払開始日
			String rEPAYMENT_START = "";
			// 支払サイクル
			String rEPAYMENT_CYCLE = "";
			// 支払年数
			String pAYAUT_YEARS = "";
			// 満期年数
			String mATURITY_YEARS = "";
			// 均等回数
			String iNSTALLMENTS = "";
			// 均等金額
			String iNSTALLMENTS_COUNT = "";
			// 返済金額
			ArrayList arrREPAYMENT_AMOUNT = new ArrayList();
			// 返済期日
			ArrayList arrREPAYMENT_TERM_END = new ArrayList();
			// 返済回数
			String rEPAYMENT_COUNT = "";
			// 金利設定タイプ
			String rATE_TYPE = "";
			// 金利設定
			String rATE_KIND = "";
			// 金利
			String iNTEREST_RATE = "";
			// 経過遅
			String dEFAULT_INT = "";
			// 利払いサイクル
			String iNTEREST_CYCLE = "";
			// 利払い方法
			String rATE_KBN = "";
			// 端数金利計算方法
			String fRACTION_KBN = "";
			// 基準日数
			String bASE_DAYS = "";
			// 利払開始日
			String iNTEREST_START = "";

			int row = 0;
			// ループ明細毎
			while (recordIte.hasNext()) {
				// 確定フラッグ、区分フラ
				IS_INSERT = false;
				// Any stored row puts the dialog in update mode and clears
				// editCtrl.repayment_Flag, so editCtrl must already be assigned by setValues.
				editCtrl.repayment_Flag = false;

				// 明細内容一覧
				List dataList = (List) recordIte.next();

				// 返済方法設定
				rEPAYMENT_METHOD = (String) dataList.get(0);

				// バルーン均等割設定
				bALLOON_PARTITION = (String) dataList.get(1);

				// バルン通貨設定
				bALLOON_CUR = (String) dataList.get(2);

				// バルン金額設定
				bALLOON_AMOUNT = (String) dataList.get(3);

				// 支払開始日の場合
				if (!Util.isNullOrEmpty(dataList.get(4))) {
					// The date is parsed and formatted again, so the stored value comes out in
					// DateUtil's YMD string form; an unparseable value throws ParseException out
					// of reflesh.
					rEPAYMENT_START = DateUtil.toYMDString(DateUtil.toYMDDate((String) dataList.get(4)));
				}

				// 支払サイクル
				rEPAYMENT_CYCLE = (String) dataList.get(5);

				// 支払年数
				pAYAUT_YEARS = (String) dataList.get(6);

				// 満期年数
				mATURITY_YEARS = (String) dataList.get(7);

				// 均等回数
				iNSTALLMENTS = (String) dataList.get(8);

				// 均等金額
				iNSTALLMENTS_COUNT = (String) dataList.get(9);

				arrREPAYMENT_AMOUNT.add(dataList.get(10));

				arrREPAYMENT_TERM_END.add(dataList.get(11));

				// 返済回数
				rEPAYMENT_COUNT = (String) dataList.get(12);

				// 金利設定タイプ
				rATE_TYPE = (String) dataList.get(13);

				// 金利設定
				rATE_KIND = (String) dataList.get(14);

				// 金利
				iNTEREST_RATE = (String) dataList.get(15);

				// 遅経過
				dEFAULT_INT = (String) dataList.get(16);

				// 利払いサイクル
				iNTEREST_CYCLE = (String) dataList.get(17);

				// 利払い方法
				rATE_KBN = (String) dataList.get(18);

				// 端数金利計算方法
				fRACTION_KBN = (String) dataList.get(19);

				// 基準日数
				bASE_DAYS = (String) dataList.get(20);

				// 利払開始日
				if (!Util.isNullOrEmpty(dataList.get(21))) {
					iNTEREST_START = DateUtil.toYMDString(DateUtil.toYMDDate((String) dataList.get(21)));
				}

				row++;
			}

			// 返済方法設定
			if ("01".equals(rEPAYMENT_METHOD)) {
				// 元金均等返済選択設定
				dialogRepayment.rdoOriginalPrincipalSame.setSelected(true);
			} else if ("02".equals(rEPAYMENT_METHOD)) {
				// 元金均等払い選択設定
				dialogRepayment.rdoOriginalInterestSame.setSelected(true);
			} else if ("03".equals(rEPAYMENT_METHOD)) {
				// その他返済１（要望）選択設定
				dialogRepayment.rdoEtcOriginalPrincipalSame.setSelected(true);
			} else if ("04".equals(rEPAYMENT_METHOD)) {
				// その他返済２（要望）選択設定
				dialogRepayment.rdoEtcOriginalInterestSame.setSelected(true);
			} else if ("05".equals(rEPAYMENT_METHOD)) {
				// その他の返済（要望）選択設定
				dialogRepayment.rdoEtc.setSelected(true);
			}

			// バルーン均等割
			dialogRepayment.numBalloon.setValue(bALLOON_PARTITION);

			// Only "JPY" selects index 1; every other currency code, including an empty one,
			// selects index 0, which getDataList writes back as USD.
			if (JPY.equals(bALLOON_CUR)) {
				// バルン通貨JPY選択
				dialogRepayment.ctrlBalloonCurrency.getComboBox().setSelectedIndex(1);
			} else {
				// バルン通貨USD選択
				dialogRepayment.ctrlBalloonCurrency.getComboBox().setSelectedIndex(0);
			}

			// バルン金額
			dialogRepayment.numBalloonAmount.setValue(bALLOON_AMOUNT);
			// 支払開始日の場合
			if (Util.avoidNull(rEPAYMENT_START).equals("")) {
				dialogRepayment.dtRepaymentStart.setValue(null);
			} else {
				// 支払開始日の設定
				dialogRepayment.dtRepaymentStart.setValue(DateUtil.toYMDDate(Util.avoidNull(rEPAYMENT_START)));
			}

			// isItemSetFlag is held true only while the repayment cycle combo is set from stored
			// values, and it is reset right after; the same bracket is used for the interest cycle
			// below.
			dialogRepayment.isItemSetFlag = true;

			// 支払うサイクルの設定
			if ("01".equals(rEPAYMENT_CYCLE)) {
				// 毎年選択
				dialogRepayment.ctrlRepaymentCycle.getComboBox().setSelectedIndex(0);
			} else {
				// 月一選択
				dialogRepayment.ctrlRepaymentCycle.getComboBox().setSelectedIndex(1);
			}

			dialogRepayment.isItemSetFlag = false;

			// 支払年数
			dialogRepayment.numPayout.setValue(pAYAUT_YEARS);

			// 満期年数
			dialogRepayment.numMaturity.setValue(mATURITY_YEARS);

			// 均等回数
			dialogRepayment.numInstrallments.setValue(iNSTALLMENTS);

			// 均等金額
			dialogRepayment.numLoan.setValue(iNSTALLMENTS_COUNT);

			// 返済回数
			dialogRepayment.numNoOfRepayment.setValue(rEPAYMENT_COUNT);

			// Codes other than "01" and "02" leave the rate-type radios as they were.
			if ("01".equals(rATE_TYPE)) {
				// 変動金利選択
				dialogRepayment.rdoFloating.setSelected(true);
			} else if ("02".equals(rATE_TYPE)) {
				// 固定金利選択
				dialogRepayment.rdoFix.setSelected(true);
			}

			// "03" selects TIBOR and "04" selects LTPR; anything else, including the "02" that
			// getDataList writes for LIBOR, selects LIBOR.
			if ("03".equals(rATE_KIND)) {
				// TIBOR選択
				dialogRepayment.rdoTibor.setSelected(true);
			} else if ("04".equals(rATE_KIND)) {
				// LTPR選択
				dialogRepayment.rdoLtpr.setSelected(true);
			} else {
				// LIBOR選択
				dialogRepayment.rdoLibor.setSelected(true);
			}

			// 金利
			dialogRepayment.numRate.setValue(toSpreadDataNonComma(iNTEREST_RATE, 6));

			// 経過遅設定
			dialogRepayment.numDefaultInt.setValue(toSpreadDataNonComma(dEFAULT_INT, 6));

			dialogRepayment.isItemSetFlag = true;

			// 利払のサイクルの設定
			if ("01".equals(iNTEREST_CYCLE)) {
				// 毎年選択
				dialogRepayment.ctrlInterestCycle.getComboBox().setSelectedIndex(0);
			} else {
				// ３か月毎選択
				dialogRepayment.ctrlInterestCycle.getComboBox().setSelectedIndex(1);
			}

			dialogRepayment.isItemSetFlag = false;

			// Only "02" selects pay-later; any other code selects pay-first, which matches
			// getDataList writing "01" for pay-first.
			if ("02".equals(rATE_KBN)) {
				// 後払い選択
				dialogRepayment.rdoPayLater.setSelected(true);
			} else {
				// 前払い選択
				dialogRepayment.rdoPayFirst.setSelected(true);
			}

			// Unknown codes leave the rounding radios unchanged; getDataList writes "03" whenever
			// neither round-down nor round-up is selected.
			if ("01".equals(fRACTION_KBN)) {
				// 切り下げ選択
				dialogRepayment.rdoRoundDown.setSelected(true);
			} else if ("02".equals(fRACTION_KBN)) {
				// 切り上げ選択
				dialogRepayment.rdoRoundUp.setSelected(true);
			} else if ("03".equals(fRACTION_KBN)) {
				// 四捨五入選択
				dialogRepayment.rdoHalfAdjust.setSelected(true);
			}

			if ("01".equals(bASE_DAYS)) {
				// /365選択
				dialogRepayment.rdoDays365.setSelected(true);
			} else {
				// /360選択
				dialogRepayment.rdoDays360.setSelected(true);
			}

			// 利払開始日の場合
			if (Util.avoidNull(iNTEREST_START).equals("")) {
				// dtInterestPaymentStartValue is kept equal to the date field here, both null or
				// both the parsed stored date, and the dialog reads it.
				dialogRepayment.dtInterestPaymentStart.setValue(null);
				dialogRepayment.dtInterestPaymentStartValue = null;
			} else {
				// 利払開始日の設定
				dialogRepayment.dtInterestPaymentStart.setValue(DateUtil.toYMDDate(Util.avoidNull(iNTEREST_START)));

				dialogRepayment.dtInterestPaymentStartValue = DateUtil.toYMDDate(Util.avoidNull(iNTEREST_START));
			}

			// 返済期日空
			dialogRepayment.dtTermEnd.setValue(null);

			// setRate must run after the interest start date is set, because that date gives the
			// fiscal year for the market-rate lookup.
			setRate();

		} else {
			// 利払開始日値設定空
			dialogRepayment.dtInterestPaymentStart.setValue(null);

			// 支払開始日の設定空
			dialogRepayment.dtRepaymentStart.setValue(null);

			// 返済期日空
			dialogRepayment.dtTermEnd.setValue(null);

			// When no rows are stored, both cycles are set to index 1 and the rate kind to LIBOR,
			// under the same isItemSetFlag bracket as above.
			dialogRepayment.isItemSetFlag = true;

			// 支払サイクル、利払サイクル設定
			dialogRepayment.ctrlInterestCycle.getComboBox().setSelectedIndex(1);
			dialogRepayment.ctrlRepaymentCycle.getComboBox().setSelectedIndex(1);

			dialogRepayment.isItemSetFlag = false;

			// LIBOR金利選択設定
			dialogRepayment.rdoLibor.setSelected(true);
		}

		// Second lookup: the fixed schedule rows, which are loaded in both branches above.
		super.clearSendValues();
		// 返済明細：固定でテーブル内容取得
		// 動作フラッグ
		addSendValues("flag", "findssrefundInfofix");

		// ローンデータNO
		addSendValues("loanDataNo", Util.avoidNull(loanDataNo));

		// 借入先
		addSendValues("kaiCode", Util.avoidNull(kaiCode));

		// リクエストサーブレット
		boolean success1 = request(TRAGET_SERVLET);

		// As with the first lookup, a failure is reported but the result list is still read.
		if (!success1) {
			super.errorHandler(dialogRepayment.getParentFrame(), "E00009");
		}

		Iterator recordIte1 = getResultList().iterator();

		// 検索結果
		list_ = getResultList();

		// 借入先一覧集合をクリアする
		cells1.clear();

		int row = 0;

		// ループ明細毎
		while (recordIte1.hasNext()) {
			// 明細内容一覧
			Iterator dataIte1 = ((List) recordIte1.next()).iterator();

			Vector<String> colum = new Vector<String>();

			int column = 0;

			// ループリスト毎
			while (dataIte1.hasNext()) {
				// 返済金額の場合
				if (column == 0) {
					String strValue = (String) dataIte1.next();
					// Column 0 is the amount, formatted with two decimals when the currency combo
					// is at index 0 (USD) and none otherwise. Other columns have "-" replaced by
					// "/", so "2024-06-30" becomes "2024/06/30", which fix's string ordering
					// compares against.
					colum.add(column, (toSpreadData(strValue, (dialogRepayment.ctrlBalloonCurrency.getComboBox().getSelectedIndex() == 0 ? 2 : 0))));
				} else
					// 返済期日の場合
					colum.add(column, dataIte1.next().toString().replace("-", "/"));

				column++;
			}

			// 借入先集合追加
			this.cells1.add(row, colum);
			row++;
		}

		// 分割払い明細表内容設定
		setDataList1(cells1);

		// Interest-type methods use the repayment count instead of the schedule, so the schedule
		// inputs are cleared and locked; the repeated setEditable calls have no further effect.
		if (!(dialogRepayment.rdoOriginalPrincipalSame.isSelected() || dialogRepayment.rdoEtcOriginalPrincipalSame.isSelected() || dialogRepayment.rdoEtc.isSelected())) {
			// 支払年数空
			dialogRepayment.numPayout.setValue("");

			// 編集不可
			dialogRepayment.numPayout.setEditable(false);
			dialogRepayment.numPayout.setEditable(false);

			// 満期年数空
			dialogRepayment.numMaturity.setValue("");

			// 編集不可
			dialogRepayment.numMaturity.setEditable(false);
			dialogRepayment.numMaturity.setEditable(false);

			// 均等回数空
			dialogRepayment.numInstrallments.setValue("");

			// 編集不可
			dialogRepayment.numInstrallments.setEditable(false);
			dialogRepayment.numInstrallments.setEditable(false);

			// 均等金額空
			dialogRepayment.numLoan.setValue("");

			// 編集不可
			dialogRepayment.numLoan.setEditable(false);
			dialogRepayment.numLoan.setEditable(false);

			// 返済金額空
			dialogRepayment.numAmount.setValue("");

			// 編集不可
			dialogRepayment.numAmount.setEditable(false);
			dialogRepayment.numAmount.setEditable(false);

			// 返済期日編集不可
			dialogRepayment.dtTermEnd.setEditable(false);
			dialogRepayment.dtTermEnd.setEditable(false);

			// 固定ボタン＼削除ボタン＼スケジュール編集不可
			dialogRepayment.btnFix.setEnabled(false);
			dialogRepayment.btnDel.setEnabled(false);
			dialogRepayment.ssRefundInfo.setEnabled(false);
		} else {
			// 返済回数空
			dialogRepayment.numNoOfRepayment.setValue("");

			// 編集不可
			dialogRepayment.numNoOfRepayment.setEditable(false);
			// Principal-type methods: the repayment count is cleared and locked, and the market
			// rate is looked up again.
			setRate();

		}

		// setValEnable applies the same editability rules again, and it also turns the repayment
		// count field back to editable for interest-type methods.
		setValEnable();
	}

	/**
	 * 返済方法による入力項目の編集可否設定
	 */
	public void setValEnable() {
		// Principal-type methods (01, 03, 05) use the schedule inputs, and the others use the
		// repayment count. This split matches the two gates in checkDialog. Switching to an
		// interest-type method clears the schedule inputs, but not the rows already in cells1.
		if (!(dialogRepayment.rdoOriginalPrincipalSame.isSelected() || dialogRepayment.rdoEtcOriginalPrincipalSame.isSelected() || dialogRepayment.rdoEtc.isSelected())) {
			// 支払年数空
			dialogRepayment.numPayout.setValue("");

			// 編集不可
			dialogRepayment.numPayout.setEditable(false);

			// 満期年数空
			dialogRepayment.numMaturity.setValue("");

			// 編集不可
			dialogRepayment.numMaturity.setEditable(false);

			// 均等回数空
			dialogRepayment.numInstrallments.setValue("");

			// 編集不可
			dialogRepayment.numInstrallments.setEditable(false);

			// 均等金額空
			dialogRepayment.numLoan.setValue("");

			// 編集不可
			dialogRepayment.numLoan.setEditable(false);

			// 返済金額空
			dialogRepayment.numAmount.setValue("");

			// 編集不可
			dialogRepayment.numAmount.setEditable(false);

			// 編集不可
			dialogRepayment.dtTermEnd.setEditable(false);

			// 固定ボタン＼スケジュール編集不可
			dialogRepayment.btnFix.setEnabled(false);

			// 固定ボタン＼スケジュール編集不可
			dialogRepayment.btnDel.setEnabled(false);

			// 固定ボタン＼スケジュール編集不可
			dialogRepayment.ssRefundInfo.setEnabled(false);

			// 返済回数編集可
			dialogRepayment.numNoOfRepayment.setEditable(true);

		} else {
			// btnDel is enabled only when the grid already has rows; it is not disabled here, and
			// setDataList1 sets it by row count.
			dialogRepayment.numNoOfRepayment.setValue("");

			// 編集不可
			dialogRepayment.numNoOfRepayment.setEditable(false);
			// 編集可
			dialogRepayment.numPayout.setEditable(true);
			// 編集可
			dialogRepayment.numMaturity.setEditable(true);
			// 編集可
			dialogRepayment.numInstrallments.setEditable(true);

			// 編集可
			dialogRepayment.numLoan.setEditable(true);
			// 編集可
			dialogRepayment.numAmount.setEditable(true);
			// 編集可
			dialogRepayment.dtTermEnd.setEditable(true);
			// 編集可
			dialogRepayment.btnFix.setEnabled(true);

			// スケジュールがある場合
			if (dialogRepayment.ssRefundInfo.getNumRows() > 0) {
				// 編集可
				dialogRepayment.btnDel.setEnabled(true);
			}
			// 編集可
			dialogRepayment.ssRefundInfo.setEnabled(true);
		}
	}

	/**
	 * 金利取得*
	 * 
	 * @throws IOException
	 */
	public void setRate() throws IOException {
		// 空白への初期化
		String rate = "";
		// rateType stays null for a fixed rate, since no market-rate lookup is made then.
		String rateType = null;
		// 固定を選択される場合
		if (dialogRepayment.rdoFix.isSelected()) {
			// 金利種別選択不可能
			dialogRepayment.rdoLibor.setEnabled(false);
			dialogRepayment.rdoTibor.setEnabled(false);
			dialogRepayment.rdoLtpr.setEnabled(false);

			// A fixed rate has no market component, so "0" is written to both plus fields below.
			rate = "0";
		} else {
			dialogRepayment.rdoLibor.setEnabled(true);
			dialogRepayment.rdoTibor.setEnabled(true);
			dialogRepayment.rdoLtpr.setEnabled(true);
			if (dialogRepayment.rdoLibor.isSelected()) {
				// These codes match the rATE_KIND values that getDataList writes for the same
				// radios.
				rateType = "02";
			} else if (dialogRepayment.rdoTibor.isSelected()) {
				rateType = "03";
			} else {
				rateType = "04";
			}

			String intersstStart = Util.avoidNull(dialogRepayment.dtInterestPaymentStart.getValue());

			// 処理会計年の初期化
			String fiscalYear_temp = null;

			// 利払開始日空
			if (Util.isNullOrEmpty(intersstStart)) {
				// Without an interest start date there is no fiscal year to look up, so the market
				// rate is taken as "0".
				rate = "0";
			} else {
				Map map = null;

				// 利払開始の日付
				fiscalYear_temp = DateUtil.toYMDHMSString(dialogRepayment.dtInterestPaymentStart.getValue());

				// 会計年
				String fiscalYear = fiscalYear_temp.substring(0, 4);
				// The fiscal year is the first four characters of the interest start date's
				// timestamp string.
				super.clearSendValues();
				addSendValues("flag", "findRepaymentRate");

				// 金利タイプの設定
				addSendValues("rateType", Util.avoidNull(rateType));

				// 会計年
				addSendValues("fiscalYear", Util.avoidNull(fiscalYear));

				// リクエストサーブレット
				boolean success = request(TRAGET_SERVLET);

				if (success) {
					map = getResult();

					// 金利マスタに対象年があるかの場合
					if (map == null) {
						// No rate found for that year gives "0" rather than an empty field.
						rate = "0";
					} else {
						// 金利値設定
						rate = (String) map.get("rate");
					}

				} else {
					// On a failed request, rate keeps its initial "", and that empty value is what
					// both plus fields receive.
					errorHandler(dialogRepayment.getParentFrame(), "E00009");
				}
			}
		}

		// The rate and the late-interest rate both get the same market rate, which checkRate adds
		// to each base rate.
		dialogRepayment.numRatePlus.setValue(rate);
		dialogRepayment.numDefaultIntPlus.setValue(rate);
	}

	/**
	 * 返済情報一覧取得します*
	 * 
	 * @return
	 */
	protected Map getDataList() {

		// A TreeMap keyed by the server field names; modify reads each key back by the same name.
		Map<String, Object> map = new TreeMap<String, Object>();

		// ローンデータNO
		map.put("loanDataNo", loanDataNo);

		// 借入先
		map.put("kaiCode", dialogRepayment.ctrlOwnerCompany.getValue());

		// 返済方法選択しました
		if (dialogRepayment.rdoOriginalPrincipalSame.isSelected()) {
			// RADIOボタン値設定
			map.put("rEPAYMENT_METHOD", "01");

		} else if (dialogRepayment.rdoOriginalInterestSame.isSelected()) {
			// RADIOボタン値設定
			map.put("rEPAYMENT_METHOD", "02");

		} else if (dialogRepayment.rdoEtcOriginalPrincipalSame.isSelected()) {
			// RADIOボタン値設定
			map.put("rEPAYMENT_METHOD", "03");

		} else if (dialogRepayment.rdoEtcOriginalInterestSame.isSelected()) {
			// RADIOボタン値設定
			map.put("rEPAYMENT_METHOD", "04");

		} else if (dialogRepayment.rdoEtc.isSelected()) {
			// RADIOボタン値設定
			map.put("rEPAYMENT_METHOD", "05");

		}

		// バルーン均等割
		map.put("bALLOON_PARTITION", dialogRepayment.numBalloon.getValue());

		// バルン通貨
		if (dialogRepayment.ctrlBalloonCurrency.getComboBox().getSelectedIndex() == 0) {
			// USD選択
			map.put("bALLOON_CUR", USD);
		} else {
			// JPY選択
			map.put("bALLOON_CUR", JPY);

		}

		// バルン金額
		map.put("bALLOON_AMOUNT", dialogRepayment.numBalloonAmount.getValue());

		// 支払開始日
		String rEPAYMENT_START = toYMDDateStr(dialogRepayment.dtRepaymentStart.getValue());

		// 利払開始日
		String iNTEREST_START = toYMDDateStr(dialogRepayment.dtInterestPaymentStart.getValue());

		// 支払開始日値設定
		map.put("rEPAYMENT_START", rEPAYMENT_START);

		// 支払サイクル設定
		if (dialogRepayment.ctrlRepaymentCycle.getComboBox().getSelectedIndex() == 0) {
			// 毎年選択の場合
			map.put("rEPAYMENT_CYCLE", "01");

		} else {
			// ３か月毎選択の場合
			map.put("rEPAYMENT_CYCLE", "02");

		}

		// 支払年数設定
		map.put("pAYAUT_YEARS", dialogRepayment.numPayout.getValue());

		// 満期年数設定
		map.put("mATURITY_YEARS", dialogRepayment.numMaturity.getValue());

		// 均等回数設定
		map.put("iNSTALLMENTS", dialogRepayment.numInstrallments.getValue());

		// 均等金額
		map.put("iNSTALLMENTS_COUNT", dialogRepayment.numLoan.getValue());

		// 返済回数
		map.put("rEPAYMENT_COUNT", dialogRepayment.numNoOfRepayment.getValue());

		// 金利設定タイプ
		if (dialogRepayment.rdoFloating.isSelected()) {
			// Any rate type other than floating is saved as fixed, "02".
			map.put("rATE_TYPE", "01");
		} else {
			map.put("rATE_TYPE", "02");
		}

		// 金利設定
		if (dialogRepayment.rdoLibor.isSelected()) {
			// The codes "02"/"03"/"04" match those reflesh reads back, except that reflesh maps
			// any unknown code to LIBOR.
			map.put("rATE_KIND", "02");
		} else if (dialogRepayment.rdoTibor.isSelected()) {
			map.put("rATE_KIND", "03");

		} else {
			map.put("rATE_KIND", "04");
		}

		// 金利設定
		map.put("iNTEREST_RATE", dialogRepayment.numRate.getValue());

		// 経過遅設定
		map.put("dEFAULT_INT", dialogRepayment.numDefaultInt.getValue());

		// Index 0 is saved as "01", and every other index as "02", the pair reflesh maps back to
		// indexes 0 and 1.
		if (dialogRepayment.ctrlInterestCycle.getComboBox().getSelectedIndex() == 0) {
			// 毎年選択の場合
			map.put("iNTEREST_CYCLE", "01");

		} else {
			// ３か月毎選択の場合
			map.put("iNTEREST_CYCLE", "02");

		}

		// 利払開始日設定
		map.put("iNTEREST_START", iNTEREST_START);

		// 利払方法
		if (dialogRepayment.rdoPayFirst.isSelected()) {
			// 前払い選択したの場合
			map.put("rATE_KBN", "01");

		} else {
			// 後払い選択したの場合
			map.put("rATE_KBN", "02");

		}

		// 端数金利計算方法
		if (dialogRepayment.rdoRoundDown.isSelected()) {
			// If neither round-down nor round-up is selected, "03" is saved, so a load with no
			// rounding radio selected still sends a value.
			map.put("fRACTION_KBN", "01");

		} else if (dialogRepayment.rdoRoundUp.isSelected()) {
			map.put("fRACTION_KBN", "02");

		} else {
			map.put("fRACTION_KBN", "03");
		}

		// 基準日数
		if (dialogRepayment.rdoDays365.isSelected()) {

			// Only 365 days is saved as "01"; anything else is saved as "02", which reflesh shows
			// as 360.
			map.put("bASE_DAYS", "01");
		} else {

			map.put("bASE_DAYS", "02");
		}

		// The map holds only the header fields; the schedule rows in cells1 are sent separately by
		// updateSrefundInfo.
		return map;
	}

	/**
	 * 返済明細（固定）更新
	 */
	protected void updateSrefundInfo() {
		try {
		
			super.clearSendValues();
			
			super.addSendValues("flag", "updateSrefundInfo");
			
			super.addSendValues("kaiCODE", dialogRepayment.ctrlOwnerCompany.getValue());
			
			super.addSendValues("loanDataNO", loanDataNo);
			
			super.addSendValues("prgID", PROGRAM_ID);
			
			super.addSendValues("usrID", getLoginUserID());

			// One value per schedule row is added under the same "updateSrefundInfo" key, in
			// cells1 order, which is ascending by date.
			for (int i = 0; i < cells1.size(); i++) {
				super.addSendValues("updateSrefundInfo", setStringDate(cells1, i));
			}

			// A failed request is reported with E00009; callers get no result back, because the
			// method returns nothing.
			if (!super.request(TRAGET_SERVLET)) {
				super.errorHandler(dialogRepayment.getParentFrame(), "E00009");
			}

		} catch (Exception e) {
			super.errorHandler(dialogRepayment.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 数値表示方法変換
	 * 
	 * @param strNumber
	 * @return
	 */
	protected String toNumberStr(String strNumber) {

		// Trims the text and removes commas, so " 1,234.50 " becomes "1234.50"; null becomes "".
		if (strNumber == null) {
			return "";
		} else {
			String temp = strNumber.trim();
			temp = temp.replace(",", "");
			return temp;
		}
	}

	/**
	 * 設定日付の形に変更になる
	 * 
	 * @param dtDate
	 * @return
	 */
	protected String toYMDDateStr(Date dtDate) {
		String returnDate = "";

		// A null date gives "", so getDataList sends an empty string when a start date is not set.
		if (Util.isNullOrEmpty(dtDate)) {

			returnDate = "";
		} else {
			returnDate = DateUtil.toYMDString(dtDate);
		}
		return returnDate;

	}

	/**
	 * 借入先一覧の内容設定
	 * 
	 * @param cells
	 */
	protected void setDataList(Vector cells) {
		// The lender grid shows the given Vector directly; the row count is set from its size, and
		// the first row is then selected.
		dialogRepayment.ssLendersds.setCells(cells);

		dialogRepayment.ssLendersds.setNumRows(cells.size());
		dialogRepayment.ssLenders.setDataSource(dialogRepayment.ssLendersds);
		dialogRepayment.ssLenders.setRowSelection(0, 0);
		dialogRepayment.ssLenders.setCurrentCell(0, 0);
	}

	/**
	 * 画面返済分割払い明細表内容設定*
	 */
	protected void setDataList1(Vector cells1) {
		// 行数を抜き取る
		dialogRepayment.ds.setCells(cells1);

		// データを表示する
		dialogRepayment.ds.setNumRows(cells1.size());
		dialogRepayment.ssRefundInfo.setDataSource(dialogRepayment.ds);
		dialogRepayment.ssRefundInfo.setRowSelection(0, 0);
		dialogRepayment.ssRefundInfo.setCurrentCell(0, 0);

		// btnDel follows the row count after each rebind, so it is disabled once the last schedule
		// row is gone.
		if (dialogRepayment.ds.getNumRows() != 0) {
			dialogRepayment.btnDel.setEnabled(true);
		} else {
			dialogRepayment.btnDel.setEnabled(false);
		}

	}

	/**
	 * スケジュールの形式です*
	 * 
	 * @param cellTemp
	 * @param i
	 * @return
	 */
	protected String setStringDate(Vector<Vector> cellTemp, int i) {

		// Commas are removed from the amount, and the row is sent as amount, due date and a
		// literal "end" marker, passed through toHTMLEscapeString.
		String[] strTemp = new String[] { ((String) cellTemp.get(i).get(0)).replace(",", ""), (String) cellTemp.get(i).get(1), "end" };

		return StringUtil.toHTMLEscapeString(strTemp);
	}

	/**
	 * 支払いサイクル連动利払いサイクル*
	 */
	public void doRepaymentCycleChange() {
		// Choosing index 0 (yearly) for repayment also sets the interest cycle to index 0; setting
		// it to 0 does not trigger the reverse rule below.
		if (dialogRepayment.ctrlRepaymentCycle.getComboBox().getSelectedIndex() == 0) {
			dialogRepayment.ctrlInterestCycle.getComboBox().setSelectedIndex(0);
		}
	}

	/**
	 * 利払いサイクル連动指払いサイクル*
	 */
	public void doInterestCycleChange() {
		// Choosing index 1 for interest also sets repayment to index 1. Together with the rule
		// above, this keeps repayment from staying yearly while interest is at index 1.
		if (dialogRepayment.ctrlInterestCycle.getComboBox().getSelectedIndex() == 1) {
			dialogRepayment.ctrlRepaymentCycle.getComboBox().setSelectedIndex(1);
		}
	}

	/**
	 * バルーン通貨変动による返済金額と固定登録金額小数点数を変わる
	 */
	public void doComboBoxctrlCurAction() {
		// Index 0 (USD) gets two-decimal formats and JPY gets whole numbers, matching the digit
		// choice in fix and reflesh.
		if (dialogRepayment.ctrlBalloonCurrency.getComboBox().getSelectedIndex() == 0) {
			dialogRepayment.numBalloonAmount.setNumericFormat("#,##0.00");
			dialogRepayment.numAmount.setNumericFormat("#,##0.00");
		} else {
			dialogRepayment.numBalloonAmount.setNumericFormat("#,##0");
			dialogRepayment.numAmount.setNumericFormat("#,##0");
		}

		// テーブルモデルを返します
		TableDataModel model = dialogRepayment.ssRefundInfo.getDataSource();
		for (int i = 0; i < model.getNumRows(); i++) {
			if (!Util.isNullOrEmpty(model.getTableDataItem(i, 0))) {
				// Existing amounts are reformatted in place: "1,234" becomes "1234" and is then
				// formatted with two decimals or none. Empty cells are skipped.
				String strAmount = model.getTableDataItem(i, 0).toString().replace(",", "");

				if (dialogRepayment.ctrlBalloonCurrency.getComboBox().getSelectedIndex() == 0) {
					dialogRepayment.ds.setCell(i, 0, toSpreadData(strAmount, 2));
				} else {
					dialogRepayment.ds.setCell(i, 0, toSpreadData(strAmount, 0));
				}
			}
		}
	}
}
