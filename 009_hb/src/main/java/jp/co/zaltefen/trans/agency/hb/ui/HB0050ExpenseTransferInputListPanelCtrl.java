/*
 * Runs an entry screen for transfer vouchers. A voucher has one header (appropriation date and
 * outline) and detail rows kept in the ssJournal table. getInitInfo loads company settings from
 * the servlet into shared fields: curCode, decKeta0, decKetaMesai, printKbn, printDef, strKbKbn
 * and depCode. Code fields are resolved on focus-out or through search dialogs, and setNum and
 * setTax derive the base amount and the tax. settleRow, copyRow and deleteRow rebuild the table
 * through reflesh, which also keeps the running total and the difference. searchAllDialog must
 * pick a voucher first, because it sets intFlag (1 new, 2 modify); settle reads intFlag to choose
 * insert or update and then resets the screen.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 経費振替伝票入力 コントローラ<br>
 */
public class HB0050ExpenseTransferInputListPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "HB0050";

	/** サーブレット名。 */
	private static final String TRAGET_SERVLET = "HB0050ExpenseTransferInputListServlet";

	/** サーブレット名。 */
	private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

	/** パネル */
	private HB0050ExpenseTransferInputListPanel panel;

	/**
	 * Blank value for text fields and the starting value of the code fields; convertToBigDecimal
	 * reads it as zero, and the format builders never see it.
	 */
	private static final String EMPTY = "";

	/** 為替レート有効フラグ(true：可) */
	private static final String CURRENCYCODERATE = "1";

	/** 本位貨 */
	private String curCode = EMPTY;

	/** 保存フラグ：1:新規また、2:修正再度 */
	private int intFlag = 0;

	/** 小数点端数処理桁数 */
	private int decKetaMesai = 0;

	/** 小数点端数処理桁数（本位金・合計欄に対する） */
	private int decKeta0 = 0;

	/** 会社コード */
	private String kaiCode = getLoginUserCompanyCode();

	/** ユーザコード */
	private String usrCode = getLoginUserID();

	/** 帳票必須ログイン部署が選択の場合　０：必須　１：選択 */
	String printKbn = EMPTY;

	/** 帳票選択の場合、ＯＮとＯＦＦの固定値 */
	String printDef = EMPTY;

	/** 固定部署コード */
	private String depCode = EMPTY;

	/** 伝票番号 */
	private String denNo = EMPTY;

	/** 消費税率 */
	private String taxRate = "0";

	/** 仮伝票番号 */
	private String denTmpNo = EMPTY;

	/** 更新・新規フラグ */
	private boolean bNewFlag = true;

	/** 変更行のもの */
	private int numEditRow = 0;

	/** 消費税計算の端数処理区分 0:切捨て 1:切上げ 2:四捨五入 */
	private String strKbKbn;

	/** 確認メッセージ表示フラグ */
	boolean bShowMessage = false;

	/**
	 * コンストラクタ
	 */
	public HB0050ExpenseTransferInputListPanelCtrl() {
		// The panel is created with this controller before insert() runs, because insert reads and
		// writes panel controls. bShowMessage is still false at this point, so no confirmation is
		// asked while the screen starts.
		try {
			this.panel = new HB0050ExpenseTransferInputListPanel(this);
			insert();
		} catch (Exception e) {
			// Any failure while building the screen or loading its first settings is reported
			// here, not thrown to the caller.
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * 継承元のgetPanelメソッドをオーバライドする<br>
	 * 自動画面生成後に必要な処理があれば、加えることが出来る。<br>
	 *
	 * @return TPanelBusiness
	 */
	public TPanelBusiness getPanel() {
		// Returns the single panel created in the constructor; the controller and panel refer to
		// each other for the whole life of the screen.
		return panel;
	}

	/**
	 * 追加
	 */
	void insert() {

		try {
			// The confirmation appears only while bShowMessage is true. Declining returns before
			// any field is cleared, so the voucher on screen stays as it was.
			if (bShowMessage && !showConfirmMessage(panel.getParentFrame(), "Q00018")) {
				return;
			}
			// 新規・変更フラグを「true」にする。
			bNewFlag = true;

			// 伝票部初期化
			clearAll(true);

			// getInitInfo returns 1 on success, 0 when the servlet reports an error or the
			// permission flag is "0", and -1 on an IOException. Any value other than 1 stops here.
			// By then clearAll has already blanked the header, but the totals are not reset and
			// the buttons are not locked.
			int loginflag = getInitInfo(false);
			if (loginflag != 1) {
				return;
			}
			// 明細部初期化
			panel.setDataList(new Vector());

			// The three voucher totals use decKeta0 decimal places, which getInitInfo has just
			// read. For example, a value of 2 shows the difference as 0.00.
			panel.numNowTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
			panel.numDifference.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
			panel.numTransferAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
			// A new voucher starts with a transfer amount, a running total and a difference of
			// zero. getDataList later requires the difference to be exactly zero.
			panel.numTransferAmount.setValue("0");
			panel.numNowTotal.setValue("0");
			panel.numDifference.setValue("0");
			// ボタンの使用可不可
			lockBtn();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 会社コードに合わせて、初期情報を読み込む<br>
	 *
	 * @param bFlag
	 */
	int getInitInfo(boolean bFlag) {

		// Only IOException is caught here. A non-numeric digit count makes Integer.parseInt throw,
		// and that exception goes to the caller's catch block. insert catches any Exception.
		try {
			// 会社コード
			this.addSendValues("KaiCode", kaiCode);
			// ユーザコード
			this.addSendValues("UscCode", usrCode);

			// The appropriation date, as a date string, becomes the last lookup condition. With no
			// date it stays empty.
			String keiDate = "";
			if (!"".equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
				keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
			}
			// The DAO reads these conditions by position: company, name code, code class, language
			// class, name flag and date. Reordering them changes the query.
			List<String> lstCondition = new ArrayList<String>();
			lstCondition.add(kaiCode); // 会社コード
			lstCondition.add(EMPTY); // 名称コード
			lstCondition.add(EMPTY); // コード区分
			lstCondition.add(EMPTY); // 言語区分
			lstCondition.add("0"); // 名称取得FLG(0:名称、1:略称、2:カナ名称、3:名称２)
			lstCondition.add(keiDate);

			this.addSendList(lstCondition);
			this.addSendValues("daoName", "CommonSearchDao_getNameByAgencyCode");
			// The "flag" value tells the servlet which branch to run; here it selects the
			// initial-information load.
			this.addSendValues("flag", "initInfo");

			// HB0050ServletのinitInfo関数サーブレット：代理店共通のinitを検索する
			boolean success = this.request(TRAGET_SERVLET);

			if (success) {
				Map map = getResult();

				// 会計情報、会計部署取得、代理店権限情報、部署コード取得
				String[] strAlls = Util.avoidNull(map.get("key")).split(",");
				// 帳票
				printKbn = strAlls[0];
				// 帳票選択の場合、ＯＮとＯＦＦの固定値
				printDef = strAlls[1];
				// 本位通貨
				curCode = strAlls[2];
				// 消費税計算の端数処理区分 0:切捨て 1:切上げ 2:四捨五入
				strKbKbn = strAlls[8];
				// 小数点端数処理桁数（合計金・合計欄に対する）
				if (!"".equals(strAlls[6])) {
					// The digit count drives every header-level number format. "2" gives two
					// decimal places, and an empty field gives whole numbers.
					decKeta0 = Integer.parseInt(strAlls[6]);
				} else {
					decKeta0 = 0;
				}
				// Detail precision starts equal to header precision. curCtr, a currency lookup or
				// a loaded voucher row may change decKetaMesai later.
				decKetaMesai = decKeta0;

				// Index 7 of the result is the permission flag.
				String strProFlg = strAlls[7];
				// newRow calls this method with bFlag true, which skips the permission check and
				// the print checkbox setup. A reload then only refreshes the office, the currency
				// and the number formats.
				if (!bFlag) {
					// When the permission flag is "0", a warning is shown and 0 is returned, so
					// insert stops before the detail list and the totals are reset.
					if ("0".equals(strProFlg)) {
						super.showMessage(this.panel, "W00189", "");
						return 0;
					}

					// 帳票チェックボックスの選択可不可
					if ("1".equals(printKbn)) {
						panel.chkPrintStop.setEnabled(true);
						panel.chkPrintStop.setVisible(true);
						// 選択ボックスの初期値選択、０の場合、ＯＦＦじゃない場合は、ＯＮ
						if ("0".equals(printDef)) {
							panel.chkPrintStop.setSelected(true);
						} else if ("1".equals(printDef)) {
							panel.chkPrintStop.setSelected(false);
						}
					} else {
						panel.chkPrintStop.setEnabled(false);
						panel.chkPrintStop.setVisible(false);
					}
				}
				// 伝票部署
				String[] office = Util.avoidNull(strAlls[3]).split("/");
				panel.ctrlOffice.setValue(office[0]);
				if (office.length >= 2) {
					panel.ctrlOffice.setNoticeValue(office[1]);
				}

				// The part after the slash becomes depCode, which getDataList sends as the header
				// department. Without a slash, depCode keeps its earlier value.
				String[] usrInfo = Util.avoidNull(strAlls[5]).split("/");
				if (usrInfo.length >= 2) {
					depCode = usrInfo[1];
				}
				// 通貨
				panel.ctrlCurrency.setEditable(true);
				panel.ctrlCurrency.setValue(curCode);
				panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
				panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
				panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				// The base currency always converts at rate 1, shown with four decimal places.
				panel.numCurrencyRate.setValue("1");
				panel.ctrlCurrency.setButtonEnabled(false);
				panel.ctrlCurrency.setEditable(false);

				// 通貨チェック
				curCheck();
				return 1;
			} else {
				// 基づきで、メッセージを出す
				errorHandler(panel); // 他のエラー
				return 0;
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return -1;
		}
	}

	/**
	 * 伝票部、キャッシング、ロジックをクリアする
	 */
	private void clearAll(boolean blnFlg) {
		// insert passes true, which also resets the voucher number, date, outline and detail list.
		// newRow and setHdData pass false, which clears only the detail input area and leaves the
		// header and the table alone.
		if (blnFlg) {
			// 伝票番号
			panel.ctrlNumber.setValue(EMPTY);
			// 処理計上日
			panel.dtAppropriateDate.setValue(new Date());
			// 伝票摘要
			panel.ctrlOutLine.setValue(EMPTY);
			panel.ctrlOutLine.setNoticeValue(EMPTY);
			panel.ctrlOutLine.setNoticeEnabled(true);
			panel.ctrlOutLine.setNoticeEditable(true);

			// 摘要
			panel.ctrlRemarks.setNoticeEnabled(true);
			panel.ctrlRemarks.setNoticeEditable(true);
			panel.setDataList(new Vector());
		}
		// 代理店AC
		panel.ctrlAgencyAC.setValue(EMPTY);
		panel.ctrlAgencyAC.setNoticeValue(EMPTY);
		// 発生日
		panel.dtOccurrenceDate.setValue(null);
		// 部署
		panel.ctrlOffice.setValue(EMPTY);
		panel.ctrlOffice.setNoticeValue(EMPTY);
		// 母船
		panel.ctrlMotherShip.setValue(EMPTY);
		panel.ctrlMotherShip.setNoticeValue(EMPTY);

		// VOY
		panel.txtVoy.setEditable(true);
		// 入港事由
		panel.txtEnteringPortPurpose.setEditable(true);

		panel.txtVoy.setValue(EMPTY);
		panel.txtEnteringPortPurpose.setValue(EMPTY);
		panel.txtVoy.setEditable(false);
		panel.txtEnteringPortPurpose.setEditable(false);
		panel.dtEnteringPortDay.setValue(null);
		panel.dtDepartureDay.setValue(null);

		// 通貨
		panel.ctrlCurrency.setValue(curCode);
		panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
		panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

		// 本位金
		panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

		// decKetaMesai is reset to the header precision, so a digit count chosen for the previous
		// row's currency does not carry into the next row.
		decKetaMesai = decKeta0;
		panel.numCurrencyRate.setValue("1");
		panel.numInputFragAmount.setValue("0");
		panel.numJapaneseCurrencyTranslate.setValue("0");
		// After a clear, the rate, currency, tax division and tax amount are all locked. curCtr,
		// curCheck and setTax unlock them again as the entered agency AC and currency allow.
		panel.numCurrencyRate.setEditable(false);
		panel.ctrlCurrency.setEditable(false);
		panel.ctrlCurrency.setButtonEnabled(false);

		// 課税区分
		panel.ctrlTaxDivision.setValue(EMPTY);
		panel.ctrlTaxDivision.setNoticeValue(EMPTY);
		panel.ctrlTaxDivision.setEditable(false);
		panel.ctrlTaxDivision.setButtonEnabled(false);

		panel.numConsumptionTaxAmount.setValue("0");
		panel.numConsumptionTaxAmount.setEditable(false);

		// 摘要
		panel.ctrlRemarks.setValue(EMPTY);
		panel.ctrlRemarks.setNoticeValue(EMPTY);
	}

	/**
	 * 通貨用の動き状態を決める
	 */
	private void curCtr() {
		// Asks the servlet whether the entered agency AC allows a choice of currency and of tax
		// division. It then sets those controls and the detail precision to match.
		try {
			String acCode = panel.ctrlAgencyAC.getValue();

			// 会社コード
			super.addSendValues("KaiCode", kaiCode);
			// 代理店ACコード
			super.addSendValues("hddAcCode", acCode);
			// 通貨コード
			super.addSendValues("hddCurCode", Util.avoidNull(panel.ctrlCurrency.getValue()));
			super.addSendValues("flag", "getCurInfo");

			// HB0050ServletのgetCurInfo関数サーブレット：代理店科目から、通貨・課税区分の選択可否を取得する
			boolean success = this.request(TRAGET_SERVLET);
			if (success) {
				Map map = getResult();

				// 戻り値はnullじゃない時
				if (!"".equals(Util.avoidNull(map.get("key")))) {
					// The answer is split on backticks. Field 0 is "1" when the currency is
					// selectable, field 1 is "1" when the tax division is selectable, and the
					// optional field 2 is a digit count. For example, "1`0`3" unlocks the
					// currency, locks the tax division and sets decKetaMesai to 3. An answer
					// without a second field throws, and the catch block below reports it.
					String[] mcrHdFlg = Util.avoidNull(map.get("key")).split("`");
					// 通貨選択
					if ("1".equals(mcrHdFlg[0])) {
						// 通貨を選択可
						panel.ctrlCurrency.setButtonEnabled(true);
						panel.ctrlCurrency.setEditable(true);

						// 本位通貨だし、為替レートを編輯不可
						if (curCode.equals(panel.ctrlCurrency.getValue())) {
							panel.numCurrencyRate.setEditable(false);
						}
						// 外貨の場合、為替レートを編輯可能
						else {
							panel.numCurrencyRate.setEditable(true);
						}

						// 小数点端数処理桁数
						decKetaMesai = decKeta0;
						// 小数点端数処理桁数
						if (mcrHdFlg.length > 2) {
							if (!"".equals(Util.avoidNull(mcrHdFlg[2]))) {
								decKetaMesai = Integer.parseInt(mcrHdFlg[2]);
							} else {
								decKetaMesai = 0;
							}
						}
						// 為替レート
						panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
						// 入金額
						panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
						// 本位通貨金
						panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
						// 消費税額
						panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
					}
					// 通貨選択できない場合
					else {
						panel.ctrlCurrency.setButtonEnabled(false);
						panel.ctrlCurrency.setEditable(false);
						panel.ctrlCurrency.setValue(curCode);
						panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
						panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
						panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
						panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

						panel.numCurrencyRate.setValue("1");
						panel.numCurrencyRate.setEditable(false);
						panel.numJapaneseCurrencyTranslate.setEditable(false);
						// 本位金金 = 入金額
						panel.numJapaneseCurrencyTranslate.setValue(panel.numInputFragAmount.getValue());
						decKetaMesai = decKeta0;
					}

					// 課税区分選択
					if ("1".equals(mcrHdFlg[1])) {
						panel.ctrlTaxDivision.setButtonEnabled(true);
						panel.ctrlTaxDivision.setEditable(true);
					} else {
						// 消費税を選択不可
						panel.ctrlTaxDivision.setButtonEnabled(false);
						panel.ctrlTaxDivision.setEditable(false);
						panel.ctrlTaxDivision.setValue("");
						panel.ctrlTaxDivision.setNoticeValue("");
						// 消費税額
						panel.numConsumptionTaxAmount.setValue("0");
						taxRate = "0";

					}
				}
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * 初期化動き
	 */
	private void initByBtnRow() {
		// 複写
		panel.btnRowCopy.setEnabled(false);
		// 削除
		panel.btnRowDelete.setEnabled(false);
		// 一覧
		panel.ssJournal.setRowSelection(-999, 0);
		// 最初のコントールをfocusさせる
		panel.dtAppropriateDate.requestTextFocus();
	}

	/**
	 * ボタン操作可否決める
	 */
	private void lockBtn() {

		// 削除ボタンを使えない
		panel.btnDelete.setEnabled(false);
		// 確定ボタンを使えない
		panel.btnSettle.setEnabled(false);
		// 明細行コピー
		panel.btnRowCopy.setEnabled(false);
		// 明細行削除
		panel.btnRowDelete.setEnabled(false);
		// Voy編輯可不可
		panel.txtVoy.setEditable(false);
		// 入港事由編輯可不可
		panel.txtEnteringPortPurpose.setEditable(false);
		// 本位通貨金編輯可不可
		panel.numJapaneseCurrencyTranslate.setEditable(false);
		// 消費税編輯可不可
		panel.numConsumptionTaxAmount.setEditable(false);
		// 一覧行選択
		panel.ssJournal.setRowSelection(-999, 0);
		// 最初のコントールをfocusさせる
		panel.dtAppropriateDate.requestTextFocus();
	}

	/**
	 * 削除を押す
	 */
	void delete() {
		// Deletion asks for confirmation and then sends the company code and denNo with the
		// "delete" flag. Only a successful request resets the screen.
		try {
			// 削除しますか？
			if (!showConfirmMessage(panel.getParentFrame(), "Q00016")) {
				return;
			}
			// 会社コード
			super.addSendValues("hdhKaiCode", kaiCode);
			// 伝票番号
			super.addSendValues("hdhDenNo", denNo);
			super.addSendValues("flag", "delete");

			// On failure, the servlet's message is shown and the voucher stays on screen, so the
			// user can retry.
			if (!super.request(TRAGET_SERVLET)) {
				// 基づきで、メッセージを出す
				errorHandler(panel);
				return;
			}

			// insert clears the deleted voucher from the screen. Its own confirmation appears only
			// when bShowMessage is true.
			insert();
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00018");
		}

	}

	/**
	 * ボタン動き状態を戻る
	 */
	void unlockBtn() {
		// 削除
		panel.btnDelete.setEnabled(true);
		// 明細行コピー
		panel.btnRowCopy.setEnabled(true);
		// 明細行削除
		panel.btnRowDelete.setEnabled(true);
	}

	/**
	 * 確定ボタンを押す
	 */
	void settle() {
		// Steps run in a fixed order: check the header, confirm, send an insert or update chosen
		// by intFlag, store the returned voucher number, print, then reset. Each failing step
		// returns before the later ones run.
		try {

			// 必須情報をチェック
			boolean bFlg = disposePanel();
			if (!bFlg) {
				return;
			}

			// 確定しますか(登録しますか)
			if (!showConfirmMessage(panel.getParentFrame(), "Q00004")) {
				return;
			}

			// 新規
			if (intFlag == 1) {
				// データ内容取得
				boolean bTmpFlg = getDataList(true);
				if (!bTmpFlg) {
					return;
				}
				// getResult is read only after getDataList returned true, which means the insert
				// or update request succeeded.
				Map map = getResult();
				String strAlls = Util.avoidNull(map.get("DenNo"));
				// 登録失敗と判断する
				if ("".equals(strAlls)) {
					// 登録失敗しました。
					super.showMessage(panel, "E00016");
					return;
				}
				denNo = strAlls;
				panel.ctrlNumber.setValue(denNo);
			}
			// 変更
			else if (intFlag == 2) {
				// データ内容取得
				boolean bTmpFlg = getDataList(false);
				if (!bTmpFlg) {
					return;
				}

				Map map = getResult();
				String strAlls = Util.avoidNull(map.get("DenNo"));
				// 登録失敗と判断する
				if ("".equals(strAlls)) {
					// 更新失敗しました。
					super.showMessage(panel, "E00017");
					return;
				}
				denNo = strAlls;
				panel.ctrlNumber.setValue(denNo);
			}

			// 修正フラグ「2」をセットする
			intFlag = 2;

			// 削除ボタン可
			panel.btnDelete.setEnabled(true);

			// The report is produced before insert runs. outputPDF reads the appropriation date,
			// outline and currency from the screen, and insert would clear them.
			if (printKbn.equals("1")) {
				if (!panel.chkPrintStop.isSelected()) {
					// 帳票出力処理
					outputPDF();
				}
			}

			// 代理店ACが設定された場合、通貨の状態を決めてから、画面の初期化
			if (!"".equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
				curCtr();
			}
			insert();
		} catch (Exception e) {
			// The error message is picked by intFlag. A failure before the flag is changed to 2
			// reports the message for the mode that was being saved.
			if (intFlag == 1) {
				errorHandler(panel.getParentFrame(), e, "E00016");
			} else {
				errorHandler(panel.getParentFrame(), e, "E00017");
			}
		}
	}

	/**
	 * データ内容取得
	 */
	private boolean getDataList(boolean isInsert) throws IOException {
		// 伝票番号
		String hdhDenNo = EMPTY;
		// 計上年月日
		String strData = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
		// 会社コード
		String hdhKaiCode = kaiCode;
		// 計上年月日
		String hdhDate = strData;
		// 摘要コード
		String hdhTekCode = panel.ctrlOutLine.getValue();
		// 摘要
		String hdhTek = panel.ctrlOutLine.getNoticeValue();
		// 伝票番号の設定
		if (intFlag == 1) {
			hdhDenNo = EMPTY;
		} else if (intFlag == 2) {
			hdhDenNo = denNo;
		}
		// 現在の行数を取得する
		String ddGyoNo = String.valueOf(panel.ssJournal.getDataSource().getNumRows());
		TableDataModel model = panel.ssJournal.getDataSource();

		// Builds "0." followed by decKeta0 zeros, so decKeta0 = 2 gives "0.00". BigDecimal.equals
		// compares scale as well as value, so the zero must carry the same number of decimals as
		// the formatted difference. With decKeta0 = 0 the string is "0.", which parses as 0 with
		// scale 0.
		String strDeci = "0.";

		for (int i = 0; i < decKeta0; i++) {
			strDeci += "0";
		}

		int nomRows = panel.ssJournal.getDataSource().getNumRows();

		// 明細の入力されるチェック
		if (nomRows == 0) {
			// 入力されていません
			super.showMessage(panel, "I00002", "C01766");
			return false;
		}

		// 新しい伝票合計が差引が0になるかどうかをチェック
		BigDecimal defrence = convertToBigDecimal(panel.numDifference.getValue());
		BigDecimal num = convertToBigDecimal(strDeci);
		if (!defrence.equals(num)) {
			// 明細金額をチェックしてください。
			super.showMessage(panel, "W00271", "");
			return false;
		}

		String[] kaicode = new String[nomRows];
		String[] dddenNo = new String[nomRows];
		String[] gyoNo = new String[nomRows];
		String[] officeCode = new String[nomRows];
		String[] shipCode = new String[nomRows];
		String[] acCode = new String[nomRows];
		String[] curCode1 = new String[nomRows];
		String[] curRate = new String[nomRows];
		String[] inKin = new String[nomRows];
		String[] kin = new String[nomRows];
		String[] zeiCode = new String[nomRows];
		String[] zeiRate = new String[nomRows];
		String[] zeiKin = new String[nomRows];
		String[] zeiBaseKin = new String[nomRows];
		String[] dealDate = new String[nomRows];
		String[] gtekCode = new String[nomRows];
		String[] gtek = new String[nomRows];

		// 明細行表示
		for (int i = 0; i < nomRows; i++) {
			// 会社コード
			kaicode[i] = kaiCode;
			// 伝票番号
			dddenNo[i] = hdhDenNo;
			// 行番号
			gyoNo[i] = ddGyoNo;
			// 部署コード
			officeCode[i] = Util.avoidNull(model.getTableDataItem(i, 2));
			// 母船コード
			shipCode[i] = Util.avoidNull(model.getTableDataItem(i, 4));
			// 代理AC
			acCode[i] = Util.avoidNull(model.getTableDataItem(i, 0));

			// 通貨コード
			curCode1[i] = Util.avoidNull(model.getTableDataItem(i, 11));
			// 為替レート
			curRate[i] = Util.avoidNull(String.valueOf(convertToBigDecimal((model.getTableDataItem(i, 12)).toString())));
			// 入金額
			inKin[i] = Util.avoidNull(String.valueOf(convertToBigDecimal((model.getTableDataItem(i, 13)).toString())));
			// 本位通貨金
			kin[i] = Util.avoidNull(String.valueOf(convertToBigDecimal((model.getTableDataItem(i, 14)).toString())));

			// When a tax code is present, the rate comes from hidden column 20. A zero rate sends
			// zero for both tax amounts. Any other rate sends the column 17 amount and converts it
			// to the base currency with convertToBaseCurrency, which costs one servlet call per
			// taxed row.
			zeiCode[i] = Util.avoidNull(model.getTableDataItem(i, 15));
			if (!"".equals(zeiCode[i])) {
				zeiRate[i] = Util.avoidNull(model.getTableDataItem(i, 20));
				BigDecimal num1 = new BigDecimal(0);
				if (convertToBigDecimal(zeiRate[i]).compareTo(num1) == 0) {
					zeiKin[i] = "0";
					zeiBaseKin[i] = "0";
				} else {
					// 入力消費税
					zeiKin[i] = Util
							.avoidNull(String.valueOf(convertToBigDecimal((model.getTableDataItem(i, 17)).toString())));
					// 本位通貨消費税
					zeiBaseKin[i] = convertToBaseCurrency(zeiKin[i], curRate[i], curCode1[i]);
				}
			} else {
				// 空の場合
				zeiCode[i] = EMPTY;
				zeiRate[i] = "0";
				zeiKin[i] = "0";
				zeiBaseKin[i] = "0";
			}

			// 発生日
			dealDate[i] = Util.avoidNull(model.getTableDataItem(i, 10));
			gtekCode[i] = Util.avoidNull(model.getTableDataItem(i, 18));
			gtek[i] = Util.avoidNull(model.getTableDataItem(i, 19));
		}

		// Every detail array has nomRows elements, and all of them are filled in the same order.
		// The servlet can therefore match the nth element of each value to the nth row.
		String hddKaiCode = StringUtil.toHTMLEscapeString(kaicode);
		String hddDenNo = StringUtil.toHTMLEscapeString(dddenNo);
		String hddGyoNo = StringUtil.toHTMLEscapeString(gyoNo);
		String hddOfficeCode = StringUtil.toHTMLEscapeString(officeCode);
		String hddShipCode = StringUtil.toHTMLEscapeString(shipCode);
		String hddAcCode = StringUtil.toHTMLEscapeString(acCode);
		String hddCurCode = StringUtil.toHTMLEscapeString(curCode1);
		String hddCurRate = StringUtil.toHTMLEscapeString(curRate);
		String hddInKin = StringUtil.toHTMLEscapeString(inKin);
		String hddKin = StringUtil.toHTMLEscapeString(kin);
		String hddZeiCode = StringUtil.toHTMLEscapeString(zeiCode);
		String hddZeiRate = StringUtil.toHTMLEscapeString(zeiRate);
		String hddZeiKin = StringUtil.toHTMLEscapeString(zeiKin);
		String hddZeiBaseKin = StringUtil.toHTMLEscapeString(zeiBaseKin);
		String hddDealDate = StringUtil.toHTMLEscapeString(dealDate);
		String hddGtekCode = StringUtil.toHTMLEscapeString(gtekCode);
		String hddGtek = StringUtil.toHTMLEscapeString(gtek);

		// データ登録動き
		super.addSendValues("flag", isInsert ? "insert" : "update");
		super.addSendValues("hdhKaiCode", hdhKaiCode);
		super.addSendValues("hdhDenNo", hdhDenNo);
		super.addSendValues("hdhDepCode", depCode);
		super.addSendValues("hdhEmpCode", usrCode);
		super.addSendValues("hdhTekCode", hdhTekCode);
		super.addSendValues("hdhTek", hdhTek);
		super.addSendValues("hdhDate", hdhDate);
		super.addSendValues("hdhPrgId", "HB0050");
		super.addSendValues("hdhUsrId", usrCode);
		// denTmpNo is set only by picking a voucher with btnNewTransfer, and until then it is
		// empty.
		super.addSendValues("hdhTmpNo", denTmpNo);
		super.addSendValues("hddKaiCode", hddKaiCode);
		super.addSendValues("hddDenNo", hddDenNo);
		super.addSendValues("hddGyoNo", hddGyoNo);
		super.addSendValues("hddOfficeCode", hddOfficeCode);
		super.addSendValues("hddShipCode", hddShipCode);
		super.addSendValues("hddAcCode", hddAcCode);
		super.addSendValues("hddCurCode", hddCurCode);
		super.addSendValues("hddCurRate", hddCurRate);
		super.addSendValues("hddInKin", hddInKin);
		super.addSendValues("hddKin", hddKin);
		super.addSendValues("hddZeiCode", hddZeiCode);
		super.addSendValues("hddZeiRate", hddZeiRate);
		super.addSendValues("hddZeiKin", hddZeiKin);
		super.addSendValues("hddZeiBaseKin", hddZeiBaseKin);
		super.addSendValues("hddDealDate", hddDealDate);
		super.addSendValues("hddGtekCode", hddGtekCode);
		super.addSendValues("hddGtek", hddGtek);
		super.addSendValues("hddPrgId", "HB0050");
		super.addSendValues("hddUsrId", usrCode);

		// 登録・更新サーブレット
		boolean success = this.request(TRAGET_SERVLET);
		// On failure the servlet's message is shown and false is returned, so settle never reads a
		// result from a failed request.
		if (!success) {
			// 基づきで、メッセージを出す
			this.errorHandler(panel);
			return false;
		}
		return true;
	}

	/**
	 * パネル内容をチェック
	 */
	boolean disposePanel() {

		// 処理計上日
		if (panel.dtAppropriateDate.getValue() == null) {
			// 処理計上日を入力して下さい。
			super.showMessage(panel, "W00034", "C00598");
			panel.dtAppropriateDate.requestTextFocus();
			return false;
		}
		// 伝票摘要
		else if (Util.isNullOrEmpty(panel.ctrlOutLine.getNoticeValue())) {
			// 摘要を入力して下さい。
			super.showMessage(panel, "I00002", "C00384");
			panel.ctrlOutLine.getNotice().requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 詳細画面に
	 *
	 */
	void getHeaderInfo(boolean bEditFlag) {
		// Loads one voucher by denNo, sent both as a header key and as a detail key. The "key"
		// result is comma-separated: element 0 is the header and each later element is one detail
		// row. setHdData unpacks it.
		try {
			// 会社コード
			super.addSendValues("hdhKaiCode", kaiCode);
			// 伝票番号
			super.addSendValues("hdhDenNo", denNo);
			super.addSendValues("hddKaiCode", kaiCode);
			// 伝票番号
			super.addSendValues("hddDenNo", denNo);

			super.addSendValues("flag", "getHeaderInfo");

			// HB0050ServletのgetHeaderInfo関数サーブレット：伝票番号から内容を取得して、ロジックに動く
			boolean success = this.request(TRAGET_SERVLET);
			if (success) {
				Map map = getResult();
				String[] strAlls = Util.avoidNull(map.get("key")).split(",");
				// bEditFlag is passed through unchanged. It decides in setHdData whether all rows
				// are shown or only the flagged ones.
				setHdData(strAlls, bEditFlag);
			} else {
				// 基づきで、メッセージを出す
				errorHandler(panel);
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 取得した伝票データを画面に表示し、金額を計算する
	 *
	 * @param allData
	 * @param bEditFlag
	 */
	private void setHdData(String[] allData, boolean bEditFlag) {

		// clearAll(false) empties the detail input area but keeps the table. The table is replaced
		// wholesale at the end of this method.
		clearAll(false);

		int dataSize = allData.length;
		// ヘダー内容を取得し、表示する
		String[] hdData = Util.avoidNull(allData[0]).split("'");
		try {
			panel.dtAppropriateDate.setValue(DateUtil.toYMDDate(hdData[2]));
		} catch (ParseException e) {
			panel.dtAppropriateDate.setValue(new Date());
		}
		panel.ctrlOutLine.setValue(hdData[9]);
		panel.ctrlOutLine.setNoticeValue(hdData[10]);

		// Totals the base amounts of the rows that are shown; the total becomes both the transfer
		// amount and the running total.
		BigDecimal dblSumKin = new BigDecimal(0);
		Vector<Vector> cells = new Vector<Vector>();

		// 明細を表示
		for (int row = 1; row < dataSize; row++) {
			// Each row vector takes one entry more than the model reports columns. shtData holds
			// 21 entries, and the last is the tax rate that editRow and getDataList read back as
			// column 20.
			int columns = panel.ssJournal.getDataSource().getNumColumns() + 1;
			Vector<String> colum = new Vector<String>();
			String strName;
			String[] dlData = Util.avoidNull(allData[row]).split("'");
			// Every row is shown in edit mode, which is how modify loads vouchers. Otherwise only
			// rows whose field 34 is "9" are shown.
			if ("9".equals(Util.avoidNull(dlData[34])) || bEditFlag) {
				// Field 33 sets decKetaMesai for this row's amounts. After the loop, the last
				// shown row's digit count stays in effect for the input area.
				if (!"".equals(Util.avoidNull(dlData[33]))) {
					decKetaMesai = Integer.parseInt(dlData[33]);
				} else {
					decKetaMesai = 0;
				}

				if (!"".equals(dlData[31])) {
					strName = Util.avoidNull(dlData[31]);
				} else {
					strName = "";
				}
				// taxRate is overwritten for each shown row, so the last shown row's rate remains
				// afterward.
				taxRate = Util.avoidNull(dlData[9]);

				// Maps server fields to table columns. Column 0 comes from field 3, column 4 from
				// field 2 and column 11 from field 4. Column 12 is the rate with four decimals,
				// column 13 is field 6 with decKetaMesai decimals, column 14 is field 7 with
				// decKeta0 decimals, and column 20 repeats field 9, the tax rate.
				String[] shtData = { Util.avoidNull(dlData[3]), Util.avoidNull(dlData[19]),
						Util.avoidNull(dlData[29]), Util.avoidNull(dlData[30]), Util.avoidNull(dlData[2]),
						Util.avoidNull(dlData[28]), Util.avoidNull(dlData[24]), Util.avoidNull(dlData[25]),
						Util.avoidNull(dlData[26]), Util.avoidNull(dlData[27]), Util.avoidNull(dlData[12]),
						Util.avoidNull(dlData[4]),
						NumberFormatUtil.formatNumber(dlData[5], 4),
						NumberFormatUtil.formatNumber(dlData[6], decKetaMesai),
						NumberFormatUtil.formatNumber(dlData[7], decKeta0), Util.avoidNull(dlData[8]),
						strName, NumberFormatUtil.formatNumber(dlData[10], decKetaMesai),
						Util.avoidNull(dlData[13]), Util.avoidNull(dlData[14]), Util.avoidNull(dlData[9]) };

				// The raw field 7 value is added before any formatting, so the total keeps the
				// server's precision.
				dblSumKin = dblSumKin.add(convertToBigDecimal(dlData[7]));

				for (int column = 0; column < columns; column++) {
					colum.add(column, shtData[column]);
				}
				cells.add(colum);
			}
		}

		// Both the transfer amount and the running total start at the sum of the shown rows, so
		// the difference is zero. A save stays possible until a row changes.
		panel.numTransferAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		panel.numNowTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		panel.numDifference.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		panel.numTransferAmount.setValue(Util.avoidNull(dblSumKin));
		panel.numNowTotal.setValue(Util.avoidNull(dblSumKin));
		panel.numDifference.setValue(Util.avoidNull(0));
		panel.setDataList(cells);
	}

	/**
	 * 金額をBigDecimalになる
	 *
	 * @param strValue
	 * @return 金額BigDecimal
	 */
	private BigDecimal convertToBigDecimal(String strValue) {
		// Null and empty text count as zero. Commas are removed before parsing, so "1,234.5"
		// becomes 1234.5, and any other non-numeric text throws NumberFormatException.
		if (strValue == null || EMPTY.equals(strValue)) {
			return new BigDecimal(0);
		}
		return new BigDecimal(strValue.replaceAll(",", ""));
	}

	/**
	 * ボタンとチェックボタンなどフォーカスアウトの状態で、 使うようにしろ
	 *
	 */
	public boolean lostFocus(TButtonField bfield, String bfieldName) {

		// Resolves the code typed into a lookup field when it loses focus. The conditions sent to
		// SEARCH_SERVLET depend on the field name. A failed request or a code with no match clears
		// the dependent fields and returns focus to the field, returning false; a match fills the
		// name and updates the fields that depend on it. Every other path returns true, including
		// an IOException.
		try {
			// 表示したい部品からコード項目を取得する初期化
			String code = bfield.getValue();
			// key値：条件
			String keiDate = "";

			// The appropriation date, when set, limits lookups to codes valid on that date.
			if (!"".equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
				keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
			}

			// コードは空じゃない場合
			if (!Util.isNullOrEmpty(code)) {
				// Each branch adds its conditions in the exact order its DAO expects.
				List<String> lstCondition = new ArrayList<String>();
				// 代理店
				if ("ctrlAgencyAC".equals(bfieldName)) {
					lstCondition.add(kaiCode); 	// 会社コード
					lstCondition.add(code);	// 名称コード
					lstCondition.add(EMPTY); 	// コード区分
					lstCondition.add(EMPTY); 	// 言語区分
					lstCondition.add("0");	// 名称取得FLG(0:名称、1:略称、2:カナ名称、3:名称２)
					lstCondition.add(keiDate); 	// 計上日
					this.addSendList(lstCondition);

					this.addSendValues("daoName", "CommonSearchDao_getNameByAgencyCode");
				}
				// 部署
				else if ("ctrlOffice".equals(bfieldName)) {
					lstCondition.add(kaiCode); 		// 会社コード
					lstCondition.add(usrCode);			// ユーザコード
					lstCondition.add(code);// 部署コード
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					this.addSendList(lstCondition);

					this.addSendValues("daoName", "CommonSearchDao_getNameByOfficeMlti");
				}
				// 母船
				else if ("ctrlMotherShip".equals(bfieldName)) {
					lstCondition.add(kaiCode); 		// 会社コード
					lstCondition.add(code);		// 母船コード
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add(Util.avoidNull(panel.ctrlOffice.getValue()));// 部署コード
					this.addSendList(lstCondition);

					this.addSendValues("daoName", "MotherShipInfoDao_getNameByMotherShipInfo");
				}
				// 課税区分
				else if ("ctrlTaxDivision".equals(bfieldName)) {
					lstCondition.add(kaiCode); 		// 会社コード
					lstCondition.add(code);	// 名称コード
					lstCondition.add(EMPTY); 		// 言語区分
					lstCondition.add(EMPTY); 		// コード区分
					lstCondition.add("2");	// 名称取得FLG(0:名称、1:略称、2:カナ名称、3:名称２)
					lstCondition.add(keiDate);// 計上日

					this.addSendList(lstCondition);

					this.addSendValues("daoName", "SZEI_MSTDao_getNameByTaxDivision");
				}

				// 摘要
				else if ("ctrlOutLine".equals(bfieldName)) {
					panel.ctrlOutLine.setNoticeValue("");
					lstCondition.add(kaiCode); 		// 会社コード
					lstCondition.add(code);		// 名称コード
					lstCondition.add(EMPTY);			// 言語区分
					lstCondition.add(EMPTY); 		// コード区分
					lstCondition.add("0");
					lstCondition.add("13");// 摘要コード区分
					lstCondition.add(keiDate);// 計上日
					this.addSendList(lstCondition);

					this.addSendValues("daoName", "CommonSearchDao_getNameByOutLine");
				}

				// 行摘要
				else if ("ctrlRemarks".equals(bfieldName)) {
					panel.ctrlRemarks.setNoticeValue("");
					lstCondition.add(kaiCode); 		// 会社コード
					lstCondition.add(code);		// 名称コード
					lstCondition.add(EMPTY);			// 言語区分
					lstCondition.add(EMPTY); 		// コード区分
					lstCondition.add("1");
					lstCondition.add("13");// 摘要コード区分
					lstCondition.add(keiDate);// 計上日
					this.addSendList(lstCondition);
					this.addSendValues("daoName", "CommonSearchDao_getNameByOutLine");
				}

				// 通貨
				if ("ctrlCurrency".equals(bfieldName)) {
					String sysdate = DateUtil.toYMDString(Util.getCurrentDate());
					lstCondition.add(kaiCode); 		// 会社コード
					lstCondition.add(code);			// 通貨コード
					lstCondition.add(EMPTY); 		// 言語区分
					lstCondition.add(EMPTY); 		// コード区分
					lstCondition.add(sysdate);// システム日付
					lstCondition.add(keiDate);// 計上日
					this.addSendList(lstCondition);
					this.addSendValues("daoName", "CUR_RATE_MSTDao_getNameByCurrency");
				}
				// Tells the search servlet that this request comes from a focus-out check.
				this.addSendValues("lostFocus", "1");

				// サーブレット
				boolean success = this.request(SEARCH_SERVLET);

				// When the request fails, the name is cleared and any tax rate is reset. The typed
				// text is then cleared and focus returns, so the user must enter a valid code
				// before moving on.
				if (!success) {
					if ("ctrlTaxDivision".equals(bfieldName)) {
						taxRate = "0";
					}

					bfield.setNoticeValue("");
					// 基づきで、メッセージを出す
					errorHandler(panel);

					// 再度入力させる
					bfield.clearOldText();
					bfield.requestTextFocus();
					return false;
				}

				// 取得件数
				List<List<String>> list = getResultList();

				// 該当無しの場合
				if (list.size() <= 0) {
					bfield.setNoticeValue("");
					if ("ctrlOffice".equals(bfieldName)) {
						panel.ctrlMotherShip.setNoticeValue("");
						panel.txtVoy.setEditable(true);
						panel.txtEnteringPortPurpose.setEditable(true);
						panel.txtVoy.setValue("");
						panel.txtEnteringPortPurpose.setValue("");
						panel.txtVoy.setEditable(false);
						panel.txtEnteringPortPurpose.setEditable(false);
						panel.dtEnteringPortDay.setValue(null);
						panel.dtDepartureDay.setValue(null);

					}

					if ("ctrlMotherShip".equals(bfieldName)) {
						panel.ctrlMotherShip.setNoticeValue("");
						panel.txtVoy.setEditable(true);
						panel.txtEnteringPortPurpose.setEditable(true);
						panel.txtVoy.setValue("");
						panel.txtEnteringPortPurpose.setValue("");
						panel.txtVoy.setEditable(false);
						panel.txtEnteringPortPurpose.setEditable(false);
						panel.dtEnteringPortDay.setValue(null);
						panel.dtDepartureDay.setValue(null);
					}

					// An unknown agency AC sends the row back to the base currency at rate 1 with
					// header precision. setNum recomputes the amounts, and the tax division is
					// locked with a rate of zero.
					if ("ctrlAgencyAC".equals(bfieldName)) {
						panel.ctrlCurrency.setValue(curCode);
						panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
						panel.numCurrencyRate.setValue("1");
						panel.ctrlCurrency.setButtonEnabled(false);
						panel.ctrlCurrency.setEditable(false);
						panel.numCurrencyRate.setEditable(false);
						decKetaMesai = decKeta0;

						panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
						panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
						panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
						panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

						if (!"".equals(panel.numCurrencyRate.getValue())) {
							this.setNum();
						}

						panel.ctrlTaxDivision.setButtonEnabled(false);
						panel.ctrlTaxDivision.setEditable(false);
						panel.ctrlTaxDivision.setValue("");
						panel.ctrlTaxDivision.setNoticeValue("");
						taxRate = "0";
					}

					if ("ctrlTaxDivision".equals(bfieldName)) {
						taxRate = "0";
					}

					if ("ctrlOutLine".equals(bfieldName)) {
						panel.ctrlOutLine.setNoticeValue("");
					} else if ("ctrlRemarks".equals(bfieldName)) {
						panel.ctrlRemarks.setNoticeValue("");
					} else if ("ctrlCurrency".equals(bfieldName)) {
						panel.numCurrencyRate.setValue("0");
						panel.numJapaneseCurrencyTranslate.setValue("0");
						panel.numCurrencyRate.setEditable(false);
						panel.numJapaneseCurrencyTranslate.setEditable(false);
					}
					super.showMessage(panel, "W00081", code);
					bfield.clearOldText();
					bfield.requestTextFocus();
					return false;
				}

				// コード存在の場合
				List<String> record = list.get(0);

				bfield.setNoticeValue(record.get(1));
				// 母船
				if ("ctrlMotherShip".equals(bfieldName)) {
					panel.txtVoy.setEditable(true);
					panel.txtEnteringPortPurpose.setEditable(true);
					panel.txtVoy.setValue(record.get(3));
					panel.txtEnteringPortPurpose.setValue(record.get(4));
					panel.txtVoy.setEditable(false);
					panel.txtEnteringPortPurpose.setEditable(false);
					if (!"".equals(Util.avoidNull(record.get(5)))) {
						try {
							panel.dtEnteringPortDay.setValue(DateUtil.toYMDDate(record.get(5)));
						} catch (ParseException e) {
							panel.dtEnteringPortDay.setValue(null);
						}
					} else {
						panel.dtEnteringPortDay.setValue(null);
					}
					if (!"".equals(Util.avoidNull(record.get(6)))) {
						try {
							panel.dtDepartureDay.setValue(DateUtil.toYMDDate(record.get(6)));
						} catch (ParseException e) {
							panel.dtDepartureDay.setValue(null);
						}
					} else {
						panel.dtDepartureDay.setValue(null);
					}
				}

				// 部署
				if ("ctrlOffice".equals(bfieldName)) {
					panel.ctrlMotherShip.setValue("");
					panel.ctrlMotherShip.setNoticeValue("");
					panel.txtVoy.setEditable(true);
					panel.txtEnteringPortPurpose.setEditable(true);
					panel.txtVoy.setValue("");
					panel.txtEnteringPortPurpose.setValue("");
					panel.txtVoy.setEditable(false);
					panel.txtEnteringPortPurpose.setEditable(false);
					panel.dtEnteringPortDay.setValue(null);
					panel.dtDepartureDay.setValue(null);
				}

				// 課税区分
				if ("ctrlTaxDivision".equals(bfieldName)) {
					if (record.size() >= 4) {
						taxRate = record.get(3);
					} else {
						taxRate = "0";
					}
				}

				// A resolved agency AC asks the servlet, through curCtr and shipCheck, whether the
				// currency, the tax division and the ship may be chosen.
				if ("ctrlAgencyAC".equals(bfieldName)) {
					if (!"".equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
						curCtr();

						// 母船動き
						shipCheck();
					}

				}
				// 為替が設定される場合
				if (!"".equals(panel.numCurrencyRate.getValue())) {
					this.setNum();
				}

				// 伝票摘要
				if ("ctrlOutLine".equals(bfieldName)) {
					panel.ctrlOutLine.setNoticeValue(record.get(1));
				}
				// 摘要
				else if ("ctrlRemarks".equals(bfieldName)) {
					panel.ctrlRemarks.setNoticeValue(record.get(1));
				}
				// 通貨
				else if ("ctrlCurrency".equals(bfieldName)) {
					panel.ctrlCurrency.setValue(record.get(0));
					if (!"".equals(Util.avoidNull((record.get(3))))) {
						decKetaMesai = Integer.parseInt(record.get(3));
					} else {
						decKetaMesai = 0;
					}
					panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
					panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
					panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
					panel.numCurrencyRate.setValue(record.get(4));
					if (!"".equals(panel.numCurrencyRate.getValue())) {
						this.setNum();
					}
				}

				// CTRLで直接通貨コードを入力した時の場合
				if ("ctrlCurrency".equals(bfieldName)) {
					curCheck();
				}

			} else {
				// コードが空の場合
				if (!"ctrlOutLine".equals(bfieldName) && !"ctrlRemarks".equals(bfieldName)) {
					bfield.setNoticeValue("");
				}

				// 数値クリア
				if ("ctrlOffice".equals(bfieldName)) {
					panel.ctrlMotherShip.setValue("");
					panel.ctrlMotherShip.setNoticeValue("");
					panel.txtVoy.setEditable(true);
					panel.txtEnteringPortPurpose.setEditable(true);
					panel.txtVoy.setValue("");
					panel.txtEnteringPortPurpose.setValue("");
					panel.txtVoy.setEditable(false);
					panel.txtEnteringPortPurpose.setEditable(false);
					panel.dtEnteringPortDay.setValue(null);
					panel.dtDepartureDay.setValue(null);
				}
				if ("ctrlMotherShip".equals(bfieldName)) {
					panel.ctrlMotherShip.setValue("");
					panel.ctrlMotherShip.setNoticeValue("");
					panel.txtVoy.setEditable(true);
					panel.txtEnteringPortPurpose.setEditable(true);
					panel.txtVoy.setValue("");
					panel.txtEnteringPortPurpose.setValue("");
					panel.txtVoy.setEditable(false);
					panel.txtEnteringPortPurpose.setEditable(false);
					panel.dtEnteringPortDay.setValue(null);
					panel.dtDepartureDay.setValue(null);
				}
				// Clearing the agency AC returns the row to the base-currency, untaxed state, the
				// same as an unknown agency AC.
				if ("ctrlAgencyAC".equals(bfieldName)) {
					panel.ctrlCurrency.setValue(curCode);
					panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numCurrencyRate.setValue("1");
					panel.ctrlCurrency.setButtonEnabled(false);
					panel.ctrlCurrency.setEditable(false);
					panel.numCurrencyRate.setEditable(false);
					decKetaMesai = decKeta0;
					panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
					panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
					panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
					if (!"".equals(panel.numCurrencyRate.getValue())) {
						this.setNum();
					}
					panel.ctrlTaxDivision.setValue("");
					panel.ctrlTaxDivision.setNoticeValue("");
					panel.ctrlTaxDivision.setButtonEnabled(false);
					panel.ctrlTaxDivision.setEditable(false);
					taxRate = "0";
				}
				if ("ctrlTaxDivision".equals(bfieldName)) {
					taxRate = "0";
				}
				// Clearing the currency leaves the rate and the base amount at zero and locked.
				// rowDisposePanel then refuses the row until a currency is chosen.
				if ("ctrlCurrency".equals(bfieldName)) {
					panel.ctrlCurrency.setValue("");
					panel.numCurrencyRate.setValue("0");
					panel.numJapaneseCurrencyTranslate.setValue("0");
					panel.numCurrencyRate.setEditable(false);
					panel.numJapaneseCurrencyTranslate.setEditable(false);
				}
			}

			// 課税区分の場合、消費税を計算
			if ("ctrlTaxDivision".equals(bfieldName)) {
				setTax();
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		// 数値系項目ではないためnormalを返却
		return true;
	}

	/**
	 * ボタンを押した時に、解釈する
	 */
	void searchDialog(TButtonField bfield, String buttonName) {

		// Opens a search dialog for the pressed button and writes the chosen code and name into
		// bfield. The title, DAO, column headings, conditions and setFlags all depend on the
		// button name. The dialog's conditions follow the same DAO order as the focus-out lookups,
		// and setFlags has one entry per condition.
		try {
			// 画面に表示のタイトル
			String titleName = EMPTY;

			// 取得したDAO名
			String daoName = EMPTY;

			// dialog内部のコラム表示の名称
			String[] colNames = null;

			// dialogに表示された内容条件
			String[] conditions = null;

			// 中の内容取得
			boolean[] setFlags = null;

			// 表示したい部品からコード項目を取得する初期化
			String code = bfield.getValue();

			// key値：条件
			String keiDate = "";
			if (!"".equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
				keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
			}

			// 代理店コード
			if ("agencyAC".equals(buttonName)) {
				titleName = "C01726";
				daoName = "CommonSearchDao_getNameByAgencyCode";
				colNames = new String[] { "C00592", "C00594", "C00595" };
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY, "0", keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false };

			}
			// 部署
			else if ("office".equals(buttonName)) {
				titleName = "C01716";
				daoName = "CommonSearchDao_getNameByOfficeMlti";
				colNames = new String[] { "C00580", "C00210", "C00582" };
				conditions = new String[] { kaiCode, usrCode, code, EMPTY, EMPTY };
				setFlags = new boolean[] { true, false, true, true, true };

			}
			// 母船
			else if ("motherShip".equals(buttonName)) {
				// The ship dialog's third heading joins four words with the word for C01339 placed
				// between them.
				titleName = "C01717";
				daoName = "MotherShipInfoDao_getNameByMotherShipInfo";
				// 列名を区切り文字で連結する
				String str1 = getWord("C01702");
				String str2 = getWord("C00420");
				String str3 = getWord("C00421");
				String str4 = getWord("C00265");
				String str5 = getWord("C01339");
				String str = str1 + str5 + str2 + str5 + str3 + str5 + str4;
				colNames = new String[] { "C00662", "C00325", str };
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY, Util.avoidNull(panel.ctrlOffice.getValue()) };
				setFlags = new boolean[] { true, true, true, true, false };
			}
			// 課税区分
			else if ("taxDivision".equals(buttonName)) {
				titleName = "C01730";
				daoName = "SZEI_MSTDao_getNameByTaxDivision";
				colNames = new String[] { "C00573", "C00774", "C00775" };
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY, "2", keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false };

			}
			// 摘要コード
			else if ("OutLine".equals(buttonName)) {
				String codeB = panel.ctrlOutLine.getValue();
				titleName = "C01725";
				daoName = "CommonSearchDao_getNameByOutLine";
				colNames = new String[] { "C00564", "C01741", "C00566" };
				conditions = new String[] { kaiCode, codeB, EMPTY, EMPTY, "0", "13", keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false, false };
			}

			// 行摘要
			else if ("Remarks".equals(buttonName)) {
				String codeB = panel.ctrlOutLine.getValue();
				titleName = "C01727";
				daoName = "CommonSearchDao_getNameByOutLine";
				colNames = new String[] { "C01602", "C01791", "C01792" };
				conditions = new String[] { kaiCode, codeB, EMPTY, EMPTY, "1", "13", keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false, false };
			}
			// 通貨コード
			else if ("Currency".equals(buttonName)) {
				// The currency dialog starts from the code already in ctrlCurrency and limits
				// rates by today's date and the appropriation date.
				String codeB = panel.ctrlCurrency.getValue();
				String sysdate = DateUtil.toYMDString(Util.getCurrentDate());
				titleName = "C01724";
				daoName = "CUR_RATE_MSTDao_getNameByCurrency";
				colNames = new String[] { "C00665", "C00881", "C00882" };
				conditions = new String[] { kaiCode, codeB, EMPTY, EMPTY, sysdate, keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false };
			}

			// 検索ダイアログを表示
			REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), titleName, daoName,
					colNames, conditions, setFlags);

			dialog.show();

			// Results are read only when isSettle reports a confirmed choice. A cancelled dialog
			// changes nothing but the focus.
			if (dialog.isSettle()) {
				// info[0] is the code and info[1] the name. Further indexes depend on the DAO: for
				// a currency, 3 is the digit count and 4 the rate; for a ship, 3 to 6 hold the
				// voyage data; for a tax division, 3 is the rate.
				String[] info = dialog.getNameInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

				// 摘要コード
				if ("btnOutLine".equals(buttonName)) {
					panel.ctrlOutLine.setValue(info[0]);
					panel.ctrlOutLine.setNoticeValue(info[1]);
				}
				// 行摘要
				else if ("btnRemarks".equals(buttonName)) {
					panel.ctrlRemarks.setValue(info[0]);
					panel.ctrlRemarks.setNoticeValue(info[1]);
				}
				// 通貨コード
				else if ("Currency".equals(buttonName)) {

					panel.ctrlCurrency.setValue(info[0]);

					// The rate and the digit count come from the chosen currency row, and setNum
					// reconverts the amount at that rate.
					panel.numCurrencyRate.setValue(info[4]);
					if (!"".equals(Util.avoidNull(info[3]))) {
						decKetaMesai = Integer.parseInt(info[3]);
					} else {
						decKetaMesai = 0;
					}
					if (!"".equals(panel.numCurrencyRate.getValue())) {
						setNum();
					}
				}

				// curCheck then locks or unlocks the rate and base amount depending on whether the
				// chosen currency is the base one.
				if ("Currency".equals(buttonName)) {
					// 通貨場合
					curCheck();
				}

				// The voyage data from the chosen ship is written through the same unlock-set-lock
				// sequence. Unparsable dates become empty.
				if ("motherShip".equals(buttonName)) {
					panel.txtVoy.setEditable(true);
					panel.txtEnteringPortPurpose.setEditable(true);
					panel.txtVoy.setValue(info[3]);
					panel.txtEnteringPortPurpose.setValue(info[4]);

					if (!"".equals(Util.avoidNull(info[5]))) {
						try {
							panel.dtEnteringPortDay.setValue(DateUtil.toYMDDate(info[5]));
						} catch (ParseException e) {
							panel.dtEnteringPortDay.setValue(null);
						}
					} else {
						panel.dtEnteringPortDay.setValue(null);
					}
					if (!"".equals(Util.avoidNull(info[6]))) {
						try {
							panel.dtDepartureDay.setValue(DateUtil.toYMDDate(info[6]));
						} catch (ParseException e) {
							panel.dtDepartureDay.setValue(null);
						}
					} else {
						panel.dtDepartureDay.setValue(null);
					}
					panel.txtVoy.setEditable(false);
					panel.txtEnteringPortPurpose.setEditable(false);
				}

				// 部署
				if ("office".equals(buttonName)) {
					panel.ctrlMotherShip.setValue("");
					panel.ctrlMotherShip.setNoticeValue("");
					panel.txtVoy.setEditable(true);
					panel.txtEnteringPortPurpose.setEditable(true);
					panel.txtVoy.setValue("");
					panel.txtEnteringPortPurpose.setValue("");
					panel.txtVoy.setEditable(false);
					panel.txtEnteringPortPurpose.setEditable(false);
					panel.dtEnteringPortDay.setValue(null);
					panel.dtDepartureDay.setValue(null);
				}

				// 課税区分
				if ("taxDivision".equals(buttonName)) {
					if (info.length >= 4) {
						taxRate = info[3];
					} else {
						taxRate = "0";
					}
					setTax();
				}

				// With no office chosen, the ship field is enabled and made editable.
				if (Util.isNullOrEmpty(panel.ctrlOffice.getValue())) {
					panel.ctrlMotherShip.setEnabled(true);
					panel.ctrlMotherShip.getField().setEnabled(true);
					panel.ctrlMotherShip.getField().setEditable(true);
				}
				// 代理店ACが設定された場合、通貨・母船の状態を決める
				if ("agencyAC".equals(buttonName)) {
					if (!"".equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
						curCtr();
						// 母船動き
						shipCheck();
					}

				}
				// 為替が設定される場合
				if (!"".equals(panel.numCurrencyRate.getValue())) {
					this.setNum();
				}
			}

			// 呼ぶ時に、フォーカスを戻り
			bfield.requestTextFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * ボタンを押した時に、解釈する
	 */
	void searchDialog(String buttonName) {
		// Handles the header-level search buttons, which have no TButtonField of their own. The
		// chosen code and name are written straight into the outline, remarks or currency
		// controls.
		try {

			// 画面に表示のタイトル
			String titleName = EMPTY;

			// 取得したDAO名
			String daoName = EMPTY;

			// dialog内部のコラム表示の名称
			String[] colNames = null;

			// dialogに表示された内容条件
			String[] conditions = null;

			// 中の内容取得
			boolean[] setFlags = null;

			// key値：条件
			String keiDate = "";
			if (!"".equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
				keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
			}

			if ("btnOutLine".equals(buttonName)) {
				String code = panel.ctrlOutLine.getValue();
				titleName = "C01725";
				daoName = "CommonSearchDao_getNameByOutLine";
				colNames = new String[] { "C00564", "C01741", "C00566" };
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY, "0", "13", keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false, false };
			}
			// 行摘要
			else if ("btnRemarks".equals(buttonName)) {
				String code = panel.ctrlOutLine.getValue();
				titleName = "C01727";
				daoName = "CommonSearchDao_getNameByOutLine";
				colNames = new String[] { "C01602", "C01791", "C01792" };
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY, "1", "13", keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false, false };
			}
			// 通貨コード
			else if ("Currency".equals(buttonName)) {
				String code = panel.ctrlCurrency.getValue();
				String sysdate = DateUtil.toYMDString(Util.getCurrentDate());
				titleName = "C01724";
				daoName = "CUR_RATE_MSTDao_getNameByCurrency";
				colNames = new String[] { "C00665", "C00881", "C00882" };
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY, sysdate, keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false };
			}

			// 検索ダイアログを表示
			REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), titleName, daoName,
					colNames, conditions, setFlags);

			dialog.show();

			// A cancelled dialog skips every assignment; only the focus handling below runs.
			if (dialog.isSettle()) {
				String[] info = dialog.getNameInfo();
				// 摘要コード
				if ("btnOutLine".equals(buttonName)) {
					panel.ctrlOutLine.setValue(info[0]);
					panel.ctrlOutLine.setNoticeValue(info[1]);
					panel.ctrlOutLine.requestTextFocus();
				}
				// 行摘要
				else if ("btnRemarks".equals(buttonName)) {
					panel.ctrlRemarks.setValue(info[0]);
					panel.ctrlRemarks.setNoticeValue(info[1]);
					panel.ctrlRemarks.requestTextFocus();
				}
				// 通貨コード
				else if ("Currency".equals(buttonName)) {

					panel.ctrlCurrency.setValue(info[0]);

					// The currency choice sets the rate from info[4] and the detail digit count
					// from info[3], and setNum then reconverts the amount.
					panel.numCurrencyRate.setValue(info[4]);
					if (!"".equals(Util.avoidNull(info[3]))) {
						decKetaMesai = Integer.parseInt(info[3]);
					} else {
						decKetaMesai = 0;
					}
					if (!"".equals(panel.numCurrencyRate.getValue())) {
						setNum();
					}
					panel.ctrlCurrency.requestTextFocus();
				}

				if ("Currency".equals(buttonName)) {
					// 通貨場合
					curCheck();
				}

			}

			// 摘要コード
			if ("OutLine".equals(buttonName)) {
				panel.ctrlOutLine.requestTextFocus();
			} else if ("Currency".equals(buttonName)) {
				panel.ctrlCurrency.requestTextFocus();
			} else if ("Remarks".equals(buttonName)) {
				panel.ctrlRemarks.requestTextFocus();
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * 数字やTCalendarなど、フォーカスアウトの状態で、 使うようにしろ
	 *
	 */
	public boolean lostFocus(String bfieldName) {

		// 入金額の時
		if ("numInputFragAmount".equals(bfieldName) && !"".equals(panel.numCurrencyRate.getValue())) {
			// When the input amount leaves focus and a rate is set, setNum's result is returned.
			// false means the base amount went over the limit and was zeroed.
			return setNum();
		}

		// The rate is reformatted to four decimals and written back, so the display takes the new
		// format before setNum uses it.
		if ("numCurrencyRate".equals(bfieldName)) {
			panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
			panel.numCurrencyRate.setValue(panel.numCurrencyRate.getValue());
			// 為替が設定される場合
			if (!"".equals(panel.numCurrencyRate.getValue())) {
				this.setNum();
			}
		}

		if ("numConsumptionTaxAmount".equals(bfieldName)) {
			// 消費税額の未入力時
			if (panel.numConsumptionTaxAmount.getValue().equals("")) {
				panel.numConsumptionTaxAmount.setValue("0");
			}
		}

		return true;
	}

	/**
	 * 明細に本位通貨を計算
	 *
	 */
	boolean setNum() {
		// Converts the input amount into the base amount, then recomputes the tax. In the base
		// currency the base amount is a plain copy; a foreign amount is converted on the server at
		// the entered rate.
		if (!"".equals(panel.numInputFragAmount.getValue())) {
			panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
			// The value is written back after the format changes, so the display shows
			// decKetaMesai decimal places.
			panel.numInputFragAmount.setValue(panel.numInputFragAmount.getValue());

			if (curCode.equals(panel.ctrlCurrency.getValue())) {
				panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
				panel.numJapaneseCurrencyTranslate.setValue(panel.numInputFragAmount.getValue());
			} else {
				panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
				// convertToBaseCurrency makes a servlet call. A zero amount or rate returns "0"
				// without any call.
				panel.numJapaneseCurrencyTranslate.setValue(convertToBaseCurrency(panel.numInputFragAmount.getValue(),
						panel.numCurrencyRate.getValue(), String.valueOf(panel.ctrlCurrency.getValue())));
			}
			// 明細消費税を計算
			setTax();
		} else {
			// A blank input amount sets the amount, the base amount and the tax amount all to
			// zero.
			panel.numInputFragAmount.setValue("0");
			panel.numJapaneseCurrencyTranslate.setValue("0");
			panel.numConsumptionTaxAmount.setValue("0");
		}

		// Util.isOverAmount checks the converted base amount. When it is over, all three amounts
		// are zeroed, focus returns to the input amount and false is returned.
		if (Util.isOverAmount(panel.numJapaneseCurrencyTranslate.getValue())) {
			showMessage(panel, "W00211", "");
			panel.numInputFragAmount.setValue("0");
			panel.numConsumptionTaxAmount.setValue("0");
			panel.numJapaneseCurrencyTranslate.setValue("0");
			panel.numInputFragAmount.requestFocus();
			return false;
		}
		return true;

	}

	/**
	 * 消費税と計算
	 *
	 */
	boolean setTax() {

		// Tax is worked out only when both a tax code and an input amount are present. It uses the
		// input amount, not the base amount, and treats taxRate as a percentage already included
		// in that amount: amount × rate ÷ (100 + rate). For example, 1,080 at rate 8 gives 8,640 ÷
		// 108 = 80.
		if (!"".equals(panel.ctrlTaxDivision.getValue()) && !"".equals(panel.numInputFragAmount.getValue())) {
			BigDecimal num = new BigDecimal(0);

			// A zero or empty taxRate skips the calculation and locks the tax amount at zero.
			if (convertToBigDecimal(taxRate).compareTo(num) != 0) {
				BigDecimal dblKin = convertToBigDecimal(panel.numInputFragAmount.getValue());
				BigDecimal dblTaxRate = convertToBigDecimal(taxRate);
				BigDecimal bigTax = new BigDecimal("0");
				BigDecimal multiplyValue = dblKin.multiply(dblTaxRate);
				BigDecimal addValue = new BigDecimal(100).add(dblTaxRate);

				// The division keeps the scale of the product. For "2" and "1" it uses rounding
				// mode 0, which rounds away from zero, and for truncation it rounds toward zero.
				// Only then is the result brought to decKetaMesai digits by strKbKbn: "2" rounds,
				// "1" rounds up, and anything else, null included, truncates. When amount and rate
				// have no decimals the quotient is already whole: 1,000 at rate 8 gives 8,000 ÷
				// 108, which becomes 75 rounded up and 74 truncated.
				if ("2".equals(strKbKbn)) {
					// 消費税計算の端数処理区分：2:四捨五入
					bigTax = DecimalUtil.roundNum(multiplyValue.divide(addValue, multiplyValue.scale(), 0),
							decKetaMesai);
				} else if ("1".equals(strKbKbn)) {
					// 消費税計算の端数処理区分：1:切上げ
					bigTax = DecimalUtil.ceilingNum(multiplyValue.divide(addValue, multiplyValue.scale(), 0),
							decKetaMesai);
				} else {
					// 消費税計算の端数処理区分：0:切捨て
					bigTax = DecimalUtil.truncateNum(multiplyValue.divide(addValue, multiplyValue.scale(), BigDecimal.ROUND_DOWN),
							decKetaMesai);
				}
				// A computed tax is shown with decKetaMesai decimals and left editable, so the
				// user can override it. lostFocus only puts "0" in when it is left blank.
				panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numConsumptionTaxAmount.setValue(Util.avoidNull(bigTax));
				panel.numConsumptionTaxAmount.setEditable(true);
			}
			// 消費税率0の場合
			else {
				panel.numConsumptionTaxAmount.setValue("0");
				panel.numConsumptionTaxAmount.setEditable(false);
			}
		} else {
			// 課税区分または入金額が未入力の場合
			panel.numConsumptionTaxAmount.setValue("0");
			panel.numConsumptionTaxAmount.setEditable(false);
		}

		return true;
	}

	/**
	 * 全体ボタンを押した時に、解釈する
	 *
	 */
	void searchAllDialog(String buttonName) {
		// Lets the user pick a voucher to work on. btnNewTransfer lists transactions and loads the
		// chosen one as a new voucher (intFlag 1); btnTransferModify lists existing vouchers and
		// loads the chosen one for modification (intFlag 2). Both then load the rows, restore the
		// office and agency AC, and reset the detail input area.
		try {

			// 画面に表示のタイトル
			String titleName = EMPTY;

			// 取得したDAO名
			String daoName = EMPTY;

			// dialog内部のコラム表示の名称
			String[] colNames = null;

			// dialogに表示された内容条件
			String[] conditions = null;

			String strOfficeCode;
			String strOfficeName;
			String strAgencyAc;
			String strAgencyAcNAme;

			// 中の内容取得
			boolean[] setFlags = null;

			// The office and agency AC in the input area are read before the dialog and written
			// back after the voucher is loaded.
			strOfficeCode = panel.ctrlOffice.getValue();
			strOfficeName = panel.ctrlOffice.getNoticeValue();

			strAgencyAc = panel.ctrlAgencyAC.getValue();
			strAgencyAcNAme = panel.ctrlAgencyAC.getNoticeValue();

			// 新規
			if ("btnNewTransfer".equals(buttonName)) {
				// Only a new transfer asks for the confirmation, and only while bShowMessage is
				// true.
				if (bShowMessage && !showConfirmMessage(panel.getParentFrame(), "Q00018")) {
					return;
				}
				titleName = "C01795";
				daoName = "TransactionInfoSearchDao_getTransactionInfo";
				colNames = new String[] { "C00410", "C00598", "C01531", "C00787", "C01246" };
				conditions = new String[] { kaiCode, usrCode, "", "", "", "", "", "2" };
				setFlags = new boolean[] { true, false, true, true, true, true, true, false };
			}

			// 修正
			if ("btnTransferModify".equals(buttonName)) {
				titleName = "C01796";
				daoName = "TransactionInfoSearchDao_getTransactionInfoByUpdKen";
				colNames = new String[] { "C00410", "C00598", "C01531", "C00787", "C01246" };
				conditions = new String[] { kaiCode, usrCode, "", "", "", "", "", "9", "0" };
				setFlags = new boolean[] { true, false, true, true, true, true, true, false, false };
			}

			REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), titleName, daoName,
					colNames, conditions, setFlags);

			dialog.show();

			if (dialog.isSettle()) {
				String[] info = dialog.getNameInfo();

				if ("btnNewTransfer".equals(buttonName)) {
					// The picked number becomes both denNo and denTmpNo; getDataList sends
					// denTmpNo as hdhTmpNo. The number field is left blank, because settle takes
					// the real number from the insert response.
					denNo = info[0];
					denTmpNo = info[0];

					try {
						panel.dtAppropriateDate.setValue(DateUtil.toYMDDate(info[1]));
					} catch (ParseException e) {
						panel.dtAppropriateDate.setValue(new Date());
					}

					// 詳細情報を取得
					getHeaderInfo(false);
					// フラグを変更
					intFlag = 1;
					// 伝票番号
					panel.ctrlNumber.setValue(EMPTY);

					panel.btnDelete.setEnabled(false);
					panel.btnSettle.setEnabled(true);
				}
				// The modified voucher's number is shown through the unlock-set-lock sequence.
				// getHeaderInfo(true) loads every row.
				if ("btnTransferModify".equals(buttonName)) {
					panel.ctrlNumber.setEditable(true);
					// 伝票番号
					panel.ctrlNumber.setValue(info[0]);

					panel.ctrlNumber.setEditable(false);
					denNo = info[0];
					try {
						panel.dtAppropriateDate.setValue(DateUtil.toYMDDate(info[1]));
					} catch (ParseException e) {
						panel.dtAppropriateDate.setValue(new Date());
					}
					// 詳細部取得
					getHeaderInfo(true);
					// フラグを変更
					intFlag = 2;

					panel.btnSettle.setEnabled(true);
					panel.btnDelete.setEnabled(true);
				}

				// 選択された後、同じ状態動き
				// 部署
				panel.ctrlOffice.setValue(strOfficeCode);
				panel.ctrlOffice.setNoticeValue(strOfficeName);

				panel.ctrlAgencyAC.setValue(strAgencyAc);
				panel.ctrlAgencyAC.setNoticeValue(strAgencyAcNAme);

				// 代理店ACが未設定の場合、通貨・母船の状態を決める
				if ("".equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
					curCtr();
					// 母船動き
					shipCheck();
				}

				// 通貨チェック 画面全体
				curCheck();
				// 画面の初期から、伝票情報を取得して、表示する
				newRow();
				initByBtnRow();
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * 通貨をチェックして、編集可否を設定する
	 */
	void curCheck() {

		// Locks the rate and the base amount for the base currency and unlocks them for a foreign
		// one. Each value is written back after its format is rebuilt, so the display uses the
		// current digit counts; the amounts are reformatted only when an input amount is present.
		if (curCode.equals(panel.ctrlCurrency.getValue())) {
			panel.numCurrencyRate.setEditable(false);
			panel.numJapaneseCurrencyTranslate.setEditable(false);

			panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
			panel.numCurrencyRate.setValue(panel.numCurrencyRate.getValue());

			if (!"".equals(panel.numInputFragAmount.getValue())) {
				panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
				panel.numJapaneseCurrencyTranslate.setValue(panel.numJapaneseCurrencyTranslate.getValue());

				panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numInputFragAmount.setValue(panel.numInputFragAmount.getValue());
			}
		} else {
			panel.numCurrencyRate.setEditable(true);
			panel.numJapaneseCurrencyTranslate.setEditable(true);

			panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
			panel.numCurrencyRate.setValue(panel.numCurrencyRate.getValue());

			if (!"".equals(panel.numInputFragAmount.getValue())) {
				panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
				panel.numJapaneseCurrencyTranslate.setValue(panel.numJapaneseCurrencyTranslate.getValue());

				panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numInputFragAmount.setValue(panel.numInputFragAmount.getValue());
			}

		}
	}

	/**
	 * 追加
	 */
	void newRow() {

		// Prepares the input area for a new row. getInitInfo's return value is ignored here, and
		// the permission check is skipped. bNewFlag true makes the next settleRow append.
		try {
			// 詳細追加時の初期化
			clearAll(false);
			getInitInfo(true);
			// 追加動きフラグで変更
			bNewFlag = true;
			// 初期状態動き
			initByBtnRow();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "W00007", "C01744");
		}

	}

	/**
	 * 複写
	 */
	void copyRow() {
		// Copying validates the input area and appends it as a new row, even while an existing row
		// is being edited; that row stays unchanged.
		try {

			// パネル内容をチェック
			boolean bFlg = rowDisposePanel();
			if (!bFlg) {
				return;
			}

			reflesh(-1, false);
			// 詳細追加時の初期化
			newRow();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "W00007", "C01746");
		}

	}

	/**
	 * 明細編集
	 */
	void editRow() {
		// Loads the selected table row into the input area, reading columns by the same layout
		// reflesh writes. It stores the row index in numEditRow for settleRow and the hidden
		// column 20 rate in taxRate.
		try {

			// 一覧選定してある行を取得
			int nomRow = panel.ssJournal.getCurrentRow();
			numEditRow = nomRow;
			TableDataModel model = panel.ssJournal.getDataSource();
			String acCode = Util.avoidNull(model.getTableDataItem(nomRow, 0));
			String acName = Util.avoidNull(model.getTableDataItem(nomRow, 1));
			String officeCode = Util.avoidNull(model.getTableDataItem(nomRow, 2));
			String officeName = Util.avoidNull(model.getTableDataItem(nomRow, 3));
			String shipCode = Util.avoidNull(model.getTableDataItem(nomRow, 4));
			String shipName = Util.avoidNull(model.getTableDataItem(nomRow, 5));
			String shipVoyage = Util.avoidNull(model.getTableDataItem(nomRow, 6));
			String enteringPortPurpose = Util.avoidNull(model.getTableDataItem(nomRow, 7));
			String enteringPortDay = Util.avoidNull(model.getTableDataItem(nomRow, 8));
			String departureDay = Util.avoidNull(model.getTableDataItem(nomRow, 9));
			String occurrenceDate = Util.avoidNull(model.getTableDataItem(nomRow, 10));
			String curCode2 = Util.avoidNull(model.getTableDataItem(nomRow, 11));
			String curRate = Util.avoidNull(model.getTableDataItem(nomRow, 12));
			String inKin = Util.avoidNull(model.getTableDataItem(nomRow, 13));
			String kin = Util.avoidNull(model.getTableDataItem(nomRow, 14));
			String taxDivision = Util.avoidNull(model.getTableDataItem(nomRow, 15));
			String taxDivisionName = Util.avoidNull(model.getTableDataItem(nomRow, 16));
			String taxAmount = Util.avoidNull(model.getTableDataItem(nomRow, 17));
			String gtekCode = Util.avoidNull(model.getTableDataItem(nomRow, 18));
			String gtek = Util.avoidNull(model.getTableDataItem(nomRow, 19));
			taxRate = Util.avoidNull(model.getTableDataItem(nomRow, 20));

			panel.ctrlAgencyAC.setValue(acCode);
			panel.ctrlAgencyAC.setNoticeValue(acName);
			panel.ctrlOffice.setValue(officeCode);
			panel.ctrlOffice.setNoticeValue(officeName);
			panel.ctrlMotherShip.setValue(shipCode);
			panel.ctrlMotherShip.setNoticeValue(shipName);
			panel.txtVoy.setEditable(true);
			panel.txtVoy.setValue(shipVoyage);
			panel.txtVoy.setEditable(false);
			panel.txtEnteringPortPurpose.setEditable(true);
			panel.txtEnteringPortPurpose.setValue(enteringPortPurpose);
			panel.txtEnteringPortPurpose.setEditable(false);

			if (!"".equals(Util.avoidNull(enteringPortDay))) {
				try {
					panel.dtEnteringPortDay.setValue(DateUtil.toYMDDate(enteringPortDay));
				} catch (ParseException e) {

					panel.dtEnteringPortDay.setValue(null);
				}
			} else {
				panel.dtEnteringPortDay.setValue(null);
			}
			if (!"".equals(Util.avoidNull(departureDay))) {
				try {
					panel.dtDepartureDay.setValue(DateUtil.toYMDDate(departureDay));
				} catch (ParseException e) {

					panel.dtDepartureDay.setValue(null);
				}
			} else {
				panel.dtDepartureDay.setValue(null);
			}
			if (!"".equals(Util.avoidNull(occurrenceDate))) {
				try {
					panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(occurrenceDate));
				} catch (ParseException e) {

					panel.dtOccurrenceDate.setValue(null);
				}
			} else {
				panel.dtOccurrenceDate.setValue(null);
			}

			panel.ctrlCurrency.setEditable(true);
			// The row's currency is set before curCtr runs. When the agency does not allow a
			// currency choice, curCtr replaces it with the base currency.
			panel.ctrlCurrency.setValue(curCode2);
			panel.ctrlCurrency.setEditable(false);

			if (!"".equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
				curCtr();
				// 母船チェック
				shipCheck();
			}

			// The rate, amounts and tax are written after curCtr and shipCheck. The row's own
			// values therefore stay, even where those calls reset the rate, the tax code or the
			// tax amount.
			panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
			panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
			panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
			panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
			panel.numCurrencyRate.setValue(Util.avoidNull(convertToBigDecimal(curRate)));
			panel.numInputFragAmount.setValue(Util.avoidNull(convertToBigDecimal(inKin)));
			panel.numJapaneseCurrencyTranslate.setValue(Util.avoidNull(convertToBigDecimal(kin)));
			panel.ctrlTaxDivision.setValue(taxDivision);
			panel.ctrlTaxDivision.setNoticeValue(taxDivisionName);
			panel.numConsumptionTaxAmount.setValue(Util.avoidNull(convertToBigDecimal(taxAmount)));

			double dTaxAmount = Double.parseDouble(panel.numConsumptionTaxAmount.getValue());

			// A zero tax amount keeps the tax field locked; any other amount may be edited.
			if (dTaxAmount == 0) {
				panel.numConsumptionTaxAmount.setEditable(false);
			} else {
				panel.numConsumptionTaxAmount.setEditable(true);
			}

			panel.ctrlRemarks.setValue(gtekCode);
			panel.ctrlRemarks.setNoticeValue(gtek);

			curCheck();

			// 複写
			panel.btnRowCopy.setEnabled(true);
			// 削除
			panel.btnRowDelete.setEnabled(true);

			// bNewFlag false makes settleRow replace row numEditRow instead of appending.
			bNewFlag = false;
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "W00007", "C01745");
		}

	}

	/**
	 * 削除
	 */
	void deleteRow() {
		try {
			// 一覧選定してある行を取得
			int nomRow = panel.ssJournal.getCurrentRow();
			// 削除しますか？
			if (!showConfirmMessage(panel.getParentFrame(), "Q00016")) {
				return;
			}

			// reflesh drops the selected row and subtracts its base amount from the running total.
			reflesh(nomRow, false);
			// 詳細追加時の初期化
			newRow();
			// 初期状態動き
			initByBtnRow();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "W00007", "C01071");
		}

	}

	/**
	 * 確定
	 */
	void settleRow() {
		try {
			// パネル内容をチェック
			boolean bFlg = rowDisposePanel();
			if (!bFlg) {
				return;
			}

			// A new row is appended. An edited row replaces row numEditRow, and the total changes
			// by the difference between its new and old base amounts.
			if (bNewFlag) {
				reflesh(-1, false);
			} else {
				reflesh(numEditRow, true);
			}

			// 詳細追加時の初期化
			newRow();
			// 初期状態動き
			initByBtnRow();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "W00007", "C01746");
		}

	}

	/**
	 * 詳細情報の書き込む前、画面動き状態をチェックする
	 *
	 * @return チェック結果
	 */
	boolean rowDisposePanel() {
		// 代理店
		if (Util.isNullOrEmpty(panel.ctrlAgencyAC.getValue())) {
			// 代理店AC
			super.showMessage(panel, "I00002", "C00668");
			panel.ctrlAgencyAC.requestTextFocus();
			return false;
		}
		// 発生日
		else if (panel.dtOccurrenceDate.getValue() == null) {
			// 発生日を入力して下さい。
			super.showMessage(panel, "W00034", "C00431");
			panel.dtOccurrenceDate.requestTextFocus();
			return false;
		}
		// 部署
		else if (Util.isNullOrEmpty(panel.ctrlOffice.getValue())) {
			// 部署
			super.showMessage(panel, "I00002", "C00580");
			panel.ctrlOffice.requestTextFocus();
			return false;
		}
		// 母船
		else if (panel.ctrlMotherShip.isEditable() && Util.isNullOrEmpty(panel.ctrlMotherShip.getValue())) {
			// 母船
			super.showMessage(panel, "I00002", "C00662");
			panel.ctrlMotherShip.requestTextFocus();
			return false;
		}

		// 通貨
		String strCurCd;
		// When the currency field is locked, it is briefly made editable while its value is read,
		// the same sequence used when it is set.
		if (!panel.ctrlCurrency.isEditable()) {
			panel.ctrlCurrency.setEditable(true);

			strCurCd = Util.avoidNull(panel.ctrlCurrency.getValue());

			panel.ctrlCurrency.setEditable(false);
		} else {
			strCurCd = Util.avoidNull(panel.ctrlCurrency.getValue());
		}

		if (Util.isNullOrEmpty(strCurCd)) {
			// 通貨
			super.showMessage(panel, "I00002", "C00665");
			panel.ctrlCurrency.requestFocus();
			return false;
		}

		// 為替レート
		if (Util.isNullOrEmpty(panel.numCurrencyRate.getValue())) {
			// 為替レート
			super.showMessage(panel, "I00002", "C00556");
			panel.numCurrencyRate.requestTextFocus();
			return false;
		}
		// 入金額
		else if (Util.isNullOrEmpty(panel.numInputFragAmount.getValue())) {
			// 入金額
			super.showMessage(panel, "I00002", "C00574");
			panel.numInputFragAmount.requestTextFocus();
			return false;
		}
		// 本位通貨金
		else if (Util.isNullOrEmpty(panel.numJapaneseCurrencyTranslate.getValue())) {
			// 本位通貨金
			super.showMessage(panel, "I00002", "C00667");
			panel.numJapaneseCurrencyTranslate.requestTextFocus();
			return false;
		}
		// 課税区分
		else if (panel.ctrlTaxDivision.isEditable() && Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
			// 課税区分
			super.showMessage(panel, "I00002", "C00673");
			panel.ctrlTaxDivision.requestTextFocus();
			return false;
		}
		// 摘要
		else if (Util.isNullOrEmpty(panel.ctrlRemarks.getNoticeValue())) {
			super.showMessage(panel, "I00002", "C00443");
			panel.ctrlRemarks.getNotice().requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * データの明細表示
	 *
	 * @param delRow
	 *            指定した一覧行を削除する
	 *
	 * @param bEditFlag
	 */
	private void reflesh(int delRow, boolean bEditFlag) {
		// Rebuilds the whole table and adjusts the totals. Every row is copied except delRow. With
		// bEditFlag, delRow is replaced by the input area; without it, delRow is dropped. A delRow
		// of -1 appends the input area. dblTmp holds the change to the running total: the negated
		// old base amount for a delete, new minus old for an edit, and the new base amount for an
		// append.
		Vector<Vector> cells = new Vector<Vector>();
		// 金額を更改する
		BigDecimal dblTmp = new BigDecimal(0);

		int rows = panel.ssJournal.getDataSource().getNumRows();

		Vector<String> addColum = new Vector<String>();

		for (int row = 0; row < rows; row++) {
			// 削除行
			if (row == delRow && !bEditFlag) {
				// A deleted row is not added to cells. Its base amount from column 14 is negated,
				// so 3,000 becomes -3,000.
				dblTmp = new BigDecimal(-1).multiply(convertToBigDecimal(
						panel.ssJournal.getDataSource().getTableDataItem(row, 14).toString()));
			}
			// 修正行
			else if (row == delRow && bEditFlag) {
				// An edited row is rebuilt from the input area in the same 21-column layout, and
				// the change is new base minus old base. Editing 3,000 to 2,500 gives -500.
				dblTmp = convertToBigDecimal(panel.ssJournal.getDataSource().getTableDataItem(row, 14).toString());

				addColum.add(0, panel.ctrlAgencyAC.getValue());
				addColum.add(1, panel.ctrlAgencyAC.getNoticeValue());
				addColum.add(2, panel.ctrlOffice.getValue());
				addColum.add(3, panel.ctrlOffice.getNoticeValue());
				addColum.add(4, panel.ctrlMotherShip.getValue());
				addColum.add(5, panel.ctrlMotherShip.getNoticeValue());
				addColum.add(6, panel.txtVoy.getValue().toString());
				addColum.add(7, panel.txtEnteringPortPurpose.getValue().toString());
				if (panel.dtEnteringPortDay.getValue() != null) {
					addColum.add(8, DateUtil.toYMDString(panel.dtEnteringPortDay.getValue()));
				} else {
					addColum.add(8, EMPTY);
				}

				if (panel.dtDepartureDay.getValue() != null) {
					addColum.add(9, DateUtil.toYMDString(panel.dtDepartureDay.getValue()));
				} else {
					addColum.add(9, EMPTY);
				}

				if (panel.dtOccurrenceDate.getValue() != null) {
					addColum.add(10, DateUtil.toYMDString(panel.dtOccurrenceDate.getValue()));
				} else {
					addColum.add(10, EMPTY);
				}

				addColum.add(11, panel.ctrlCurrency.getValue());
				addColum.add(12, NumberFormatUtil.formatNumber(panel.numCurrencyRate.getValue(), 4));
				addColum.add(13, NumberFormatUtil.formatNumber(panel.numInputFragAmount.getValue(), decKetaMesai));
				addColum.add(14, NumberFormatUtil.formatNumber(panel.numJapaneseCurrencyTranslate.getValue(), decKeta0));
				addColum.add(15, panel.ctrlTaxDivision.getValue());
				addColum.add(16, panel.ctrlTaxDivision.getNoticeValue());
				addColum.add(17, NumberFormatUtil.formatNumber(panel.numConsumptionTaxAmount.getValue(), decKetaMesai));
				addColum.add(18, panel.ctrlRemarks.getValue());
				addColum.add(19, panel.ctrlRemarks.getNoticeValue());
				addColum.add(20, taxRate);

				cells.add(addColum);

				dblTmp = convertToBigDecimal(panel.numJapaneseCurrencyTranslate.getValue()).subtract(dblTmp);
			} else {
				// Untouched rows are copied one entry more than the model reports columns, which
				// keeps the hidden tax rate.
				int columns = panel.ssJournal.getDataSource().getNumColumns() + 1;
				Vector<String> colum = new Vector<String>();

				for (int column = 0; column < columns; column++) {
					colum.add(column, panel.ssJournal.getDataSource().getTableDataItem(row, column).toString());
				}
				cells.add(colum);
				continue;
			}
		}
		// 追加
		if (delRow == -1) {
			addColum.add(0, panel.ctrlAgencyAC.getValue());
			addColum.add(1, panel.ctrlAgencyAC.getNoticeValue());
			addColum.add(2, panel.ctrlOffice.getValue());
			addColum.add(3, panel.ctrlOffice.getNoticeValue());
			addColum.add(4, panel.ctrlMotherShip.getValue());
			addColum.add(5, panel.ctrlMotherShip.getNoticeValue());
			addColum.add(6, panel.txtVoy.getValue().toString());
			addColum.add(7, panel.txtEnteringPortPurpose.getValue().toString());
			if (panel.dtEnteringPortDay.getValue() != null) {
				addColum.add(8, DateUtil.toYMDString(panel.dtEnteringPortDay.getValue()));
			} else {
				addColum.add(8, EMPTY);
			}

			if (panel.dtDepartureDay.getValue() != null) {
				addColum.add(9, DateUtil.toYMDString(panel.dtDepartureDay.getValue()));
			} else {
				addColum.add(9, EMPTY);
			}

			if (panel.dtOccurrenceDate.getValue() != null) {
				addColum.add(10, DateUtil.toYMDString(panel.dtOccurrenceDate.getValue()));
			} else {
				addColum.add(10, EMPTY);
			}

			addColum.add(11, panel.ctrlCurrency.getValue());
			addColum.add(12, NumberFormatUtil.formatNumber(panel.numCurrencyRate.getValue(), 4));
			addColum.add(13, NumberFormatUtil.formatNumber(panel.numInputFragAmount.getValue(), decKetaMesai));
			addColum.add(14, NumberFormatUtil.formatNumber(panel.numJapaneseCurrencyTranslate.getValue(), decKeta0));
			addColum.add(15, panel.ctrlTaxDivision.getValue());
			addColum.add(16, panel.ctrlTaxDivision.getNoticeValue());
			addColum.add(17, NumberFormatUtil.formatNumber(panel.numConsumptionTaxAmount.getValue(), decKetaMesai));
			addColum.add(18, panel.ctrlRemarks.getValue());
			addColum.add(19, panel.ctrlRemarks.getNoticeValue());
			addColum.add(20, taxRate);

			cells.add(addColum);

			dblTmp = convertToBigDecimal(panel.numJapaneseCurrencyTranslate.getValue());
		}

		panel.numNowTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		// The running total takes the change, and the difference becomes the transfer amount minus
		// the running total. With a transfer amount of 10,000, a total of 10,000 and an edit of
		// -500, the total becomes 9,500 and the difference 500, so getDataList refuses to save.
		panel.numNowTotal.setValue(Util.avoidNull(convertToBigDecimal(panel.numNowTotal.getValue()).add(dblTmp)));
		panel.numDifference.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		panel.numDifference.setValue(Util.avoidNull(convertToBigDecimal(panel.numTransferAmount.getValue()).subtract(convertToBigDecimal(panel.numNowTotal.getValue()))));
		panel.setDataList(cells);

	}

	/**
	 * 帳票はじまる
	 */
	public void outputPDF() {
		// 計上年月日
		String opritateDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
		// ヘダー摘要
		String strHeadOutLineId = Util.avoidNull(panel.ctrlOutLine.getValue());
		// 伝票通貨
		String strCurrencyCode = Util.avoidNull(panel.ctrlCurrency.getValue());

		// The "report" flag selects the servlet's report branch. download sends these values
		// together with denNo, which settle has just stored.
		String flg = "report";

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("flag", flg);
		map.put("KaiCode", kaiCode);
		map.put("opritateDate", opritateDate);
		map.put("hdhDenNo", denNo);
		map.put("HeadOutLineId", strHeadOutLineId);
		map.put("CurrencyCode", strCurrencyCode);

		// サーブレットから結果取得
		download(panel, TRAGET_SERVLET, map);
	}

	/**
	 * 本位通貨に変換
	 *
	 * @param money 金額
	 * @param rate レート
	 * @param foreignCurCode 外貨コード
	 * @return 本位通貨金額
	 */
	private String convertToBaseCurrency(String money, String rate, String foreignCurCode) {
		// Returns the base-currency amount as text. A zero amount or rate returns "0" without a
		// servlet call. The raw strings, commas included, are what the servlet receives; only the
		// zero test strips commas. A failed request or an empty value gives "0".
		BigDecimal bigValue = new BigDecimal(0);
		try {
			if (convertToBigDecimal(money).compareTo(BigDecimal.ZERO) == 0
					|| convertToBigDecimal(rate).compareTo(BigDecimal.ZERO) == 0) {
				return "0";
			}

			List<String> lstCondition = new ArrayList<String>();
			lstCondition.add(money); 	// 金額
			lstCondition.add(rate); 	// レート
			lstCondition.add(kaiCode);		// 会社コード
			lstCondition.add(curCode); 		// 本位通貨
			lstCondition.add(foreignCurCode);			// 外貨コード
			this.addSendList(lstCondition);

			this.addSendValues("daoName", "convert_ToBaseCurrency");

			boolean success = this.request(SEARCH_SERVLET);
			if (success) {
				Map map = getResult();
				// The converted amount comes back under the key "value" and is passed through
				// BigDecimal, so the returned text is always a plain number.
				String value = map.get("value").toString();
				if (!"".equals(Util.avoidNull(value))) {
					bigValue = new BigDecimal(value);
				}
			}
			return bigValue.toString();
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return bigValue.toString();
		}
	}

	/**
	 * 代理店動き状態処理
	 */
	void shipCheck() {

		// Asks the servlet whether the entered agency AC allows a ship. "0" unlocks the ship
		// field. "9" locks it and clears the ship and its voyage data, so rowDisposePanel then
		// skips the ship check. Any other answer leaves the ship field as it was.
		try {
			String acCode = panel.ctrlAgencyAC.getValue();

			// 会社コード
			super.addSendValues("KaiCode", kaiCode);
			// 代理店ACコード
			super.addSendValues("hddAcCode", acCode);
			super.addSendValues("flag", "getShipInfo");

			// HB0050ServletのgetShipInfo関数サーブレット：代理店科目から、母船編輯可不可状態を決める
			boolean success = this.request(TRAGET_SERVLET);
			if (success) {
				Map map = getResult();

				// 戻り値はnullじゃない時
				if (!"".equals(Util.avoidNull(map.get("key")))) {
					// 母船を選択
					if ("0".equals(Util.avoidNull(map.get("key")))) {
						panel.ctrlMotherShip.setButtonEnabled(true);
						panel.ctrlMotherShip.setEditable(true);
					}
					// 母船選択不可
					else if ("9".equals(Util.avoidNull(map.get("key")))) {
						panel.ctrlMotherShip.setButtonEnabled(false);
						panel.ctrlMotherShip.setEditable(false);

						panel.ctrlMotherShip.setValue("");
						panel.ctrlMotherShip.setNoticeValue("");
						panel.txtVoy.setEditable(true);
						panel.txtEnteringPortPurpose.setEditable(true);
						panel.txtVoy.setValue("");
						panel.txtEnteringPortPurpose.setValue("");
						panel.txtVoy.setEditable(false);
						panel.txtEnteringPortPurpose.setEditable(false);
						panel.dtEnteringPortDay.setValue(null);
						panel.dtDepartureDay.setValue(null);
					}
				}
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

}
