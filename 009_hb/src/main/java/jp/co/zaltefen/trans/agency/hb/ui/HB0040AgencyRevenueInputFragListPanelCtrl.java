/*
 * Drives an agency revenue voucher entry screen made of a header (posting date, header outline),
 * an input area for one detail line, and the ssJournal grid that holds the detail lines. insert()
 * clears the screen and loads company defaults from HB0040AgencyRevenueInputFragServlet. Codes are
 * checked through REF0000CommonSearchServlet on focus loss or picked in search dialogs, and setNum
 * and setTax recompute the base-currency and tax amounts. settleRow, copyRow and deleteRow rebuild
 * the grid through reflesh, which also keeps the running total, and settle sends the grid as an
 * insert or an update depending on intFlag. Server calls queue values with addSendValues or
 * addSendList, then call request, then read getResult or getResultList.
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
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * (解析)エージェント収入伝票入力クラス
 */
public class HB0040AgencyRevenueInputFragListPanelCtrl extends TPanelCtrlBase {

	/** プログラムＩＤ */
	private static final String PROGRAM_ID = "HB0040";

	/** サーブレット */
	private static final String TRAGET_SERVLET = "HB0040AgencyRevenueInputFragServlet";

	/** 検索用サーブレット */
	private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

	/** Panel */
	private HB0040AgencyRevenueInputFragListPanel panel;

	/** 1 */
	private static final String CURRENCYCODERATE = "1";

	private static final String EMPTY = "";

	/** 通貨コード */
	private String curCode = EMPTY;

	/** flag */
	private int intFlag = 0;

	/** 金額小数点桁数 */
	private int decKetaMesai = 0;

	/** 金額小数点桁数 */
	private int decKeta0 = 0;

	/** 会社コード */
	private String kaiCode = getLoginUserCompanyCode();

	/** ユーザーコード */
	private String usrCode = getLoginUserID();

	/**
	 * Preview setting taken from the first field of the init reply; when it is "1" the stop-print
	 * box is shown and settle may call outputPDF after saving.
	 */
	String printKbn = EMPTY;
	/**
	 * Second field of the init reply, used only while printKbn is "1": "0" pre-checks the
	 * stop-print box so no report is produced by default, and "1" leaves it unchecked so settle
	 * produces the report.
	 */
	String printDef = EMPTY;

	/** Header情報　部門・番号　 */
	private String depCode = EMPTY;
	/**
	 * Number of the voucher that was loaded or saved; delete, getHeaderInfo, the update request
	 * and outputPDF all send it. searchAllDialog sets it for both edit and copy, and settle
	 * replaces it with the number the server returns.
	 */
	private String denNo = EMPTY;
	/**
	 * Rate of the tax division now in the input area, kept as text; reflesh stores it in grid
	 * column 20 and setTax reads it. Failed or empty lookups and a disabled tax division set it to
	 * "0".
	 */
	private String taxRate = "0";

	/**
	 * True while the input area holds a new line, so settleRow appends it; editRow sets it false
	 * so settleRow overwrites row numEditRow instead, and newRow sets it back.
	 */
	private boolean bNewFlag = true;

	/**
	 * Grid row index loaded by editRow; settleRow reads it only while bNewFlag is false.
	 */
	private int numEditRow = 0;

	/**
	 * Rounding kind from the ninth field of the init reply; setTax uses DecimalUtil.roundNum for
	 * "2", ceilingNum for "1" and truncateNum for any other value, including null.
	 */
	private String strKuKbn;

	/**
	 * When true, insert() asks for confirmation first and stops if the user declines; it starts
	 * out false.
	 */
	boolean bShowMessage = false;

	/**
	 * コントローラ群の初期化を実行する
	 */
	public HB0040AgencyRevenueInputFragListPanelCtrl() {
		// The panel must exist before insert() runs, because insert reads and writes its
		// components; insert catches its own exceptions, so this handler only sees what escapes
		// it.
		panel = new HB0040AgencyRevenueInputFragListPanel(this);
		// 画面初期化
		try {
			insert();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010", new Object[] {});
		}
	}

	/**
	 * 継承先のパネルを返す
	 *
	 * @return 継承先のパネル
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 新規
	 */
	void insert() {

		// Resets the screen for a new voucher: it clears the header, the input area and the grid,
		// reloads company defaults, zeroes the total and sets intFlag to 1 so the next settle
		// inserts. If getInitInfo returns anything but 1 (a failed request, the stop value in the
		// reply, or an I/O error), the method returns right after the clear and leaves intFlag and
		// the buttons as they were.
		try {
			// 確認メッセージを表示し、値を取得する。
			if (bShowMessage) {
				if (!showConfirmMessage(panel.getParentFrame(), "Q00018", new Object[] {})) { // 作業中にはクリアしますか？
					return;
				}
			}

			// 画面の明細、ヘッダークリア
			clearAll(true);
			// 初期情報
			int loginflag = getInitInfo(false);
			if (loginflag != 1) {
				return;
			}
			// データーリスト入力ボード
			panel.setDataList(new Vector<Vector>());

			// The total is formatted with decKeta0, the base-currency decimals just loaded,
			// because it sums base-currency amounts from grid column 14.
			panel.numDetailTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
			panel.numDetailTotal.setValue("0");
			intFlag = 1;
			// A fresh voucher has no saved number and no selected row, so delete and the row
			// buttons start disabled; searchAllDialog enables delete again for an edited voucher.
			lockBtn();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
		}
	}

	/**
	 * Asks the voucher servlet (flag "initInfo") for company and user defaults and applies them to
	 * the input area. It returns 1 on success. It returns 0 when the request fails, or when bFlag
	 * is false and the eighth reply field is "0" (a warning is shown). It returns -1 on an I/O
	 * error. bFlag false is the full load from insert and also sets up the stop-print box; newRow
	 * passes true to reload only the defaults. Other exceptions, such as a short reply or a
	 * non-numeric decimals field, are not caught here.
	 */
	int getInitInfo(boolean bFlag) {
		try {
			addSendValues("KaiCode", kaiCode);
			addSendValues("UscCode", usrCode);

			String keiDate = "";
			// The posting date goes in as the last search condition; when the date field yields
			// empty text, that condition is sent empty.
			if (!"".equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
				keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
			}

			// メイン会社コードの取得
			List<String> lstCondition = new ArrayList<String>();
			lstCondition.add(kaiCode); // 会社コード
			lstCondition.add(""); // コード
			lstCondition.add(""); // 名称
			lstCondition.add(""); // 名称
			lstCondition.add(CURRENCYCODERATE); // flag
			lstCondition.add(keiDate); // 経過サフィックス

			addSendList(lstCondition);
			// 検索条件
			addSendValues("daoName", "CommonSearchDao_getNameByAgencyCode");

			addSendValues("flag", "initInfo");
			boolean success = request(TRAGET_SERVLET);

			// リクエスト処理
			if (success) {
				Map map = getResult();
				// The reply is one comma-separated string. Position 0 is printKbn, 1 printDef, 2
				// the base currency code, 3 the office as "code/name", 4 the agency AC as
				// "code/name", 5 user info whose second slash part is the department, 6 the
				// base-currency decimals, 7 the stop field checked below and 8 the tax rounding
				// kind. A reply with fewer than nine parts throws ArrayIndexOutOfBoundsException,
				// which this method does not catch.
				String[] strAlls = Util.avoidNull(map.get("key")).split(",");

				this.printKbn = strAlls[0];// 伝票保存時プレビュー状態　[status value:0:default非表示、1:default表示]
				this.printDef = strAlls[1];// 伝票保存時プレビュー状態　[status value:0:非表示、1:表示]
				this.curCode = strAlls[2];
				this.strKuKbn = strAlls[8];

				// An empty decimals field means 0 places; a non-numeric one throws
				// NumberFormatException.
				if (!"".equals(Util.avoidNull(strAlls[6]))) {
					this.decKeta0 = Integer.parseInt(strAlls[6]);
				} else {
					this.decKeta0 = 0;
				}

				// Detail amount decimals start equal to the base-currency decimals; curCtr or a
				// currency lookup may change them later.
				this.decKetaMesai = decKeta0;
				String strProFlg = strAlls[7];

				if (!bFlag) {
					// Only the full load (bFlag false) stops on this field; insert then leaves the
					// cleared screen with intFlag unchanged.
					if ("0".equals(strProFlg)) {
						super.showMessage(panel, "W00189", new Object[] { "" });
						return 0;
					} else {
						// 初期値0：非表示(能否チェックボック表示)
						if ("1".equals(printKbn)) {
							panel.chkPrintStop.setEnabled(true);
							panel.chkPrintStop.setVisible(true);
							// 初期表示値　0：非チェック表状態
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
				}

				// Splitting on "/" lets "code/name" fill both the value and the notice. A part
				// without "/" sets only the code, and the notice keeps what clearAll left. An
				// empty part splits into one empty element, so office[0] always exists.
				String[] office = Util.avoidNull(strAlls[3]).split("/");
				panel.ctrlOffice.setValue(office[0]);
				if (office.length >= 2) {
					panel.ctrlOffice.setNoticeValue(office[1]);
				}

				// 部門コード
				String[] usrInfo = Util.avoidNull(strAlls[5]).split("/");
				// The department is taken only when the part has two pieces; otherwise depCode
				// keeps its previous value.
				if (usrInfo.length >= 2) {
					this.depCode = usrInfo[1];
				}

				String[] acInfo = Util.avoidNull(strAlls[4]).split("/");
				panel.ctrlAgencyAC.setValue(acInfo[0]);
				if (acInfo.length >= 2) {
					panel.ctrlAgencyAC.setNoticeValue(acInfo[1]);
				}

				// 通貨
				panel.ctrlCurrency.getButton().setEnabled(true);
				panel.ctrlCurrency.getField().setEnabled(true);
				panel.ctrlCurrency.getField().setEditable(true);
				panel.ctrlCurrency.getField().setValue(curCode);

				// 数値フォーマット
				panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
				panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
				panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

				// レート
				panel.numCurrencyRate.setValue(CURRENCYCODERATE);

				if (!"".equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
					// 勘定科目の小数点桁数、編集など
					curCtr();
				} else {
					panel.ctrlCurrency.getButton().setEnabled(false);
					panel.ctrlCurrency.getField().setEnabled(true);
					panel.ctrlCurrency.getField().setEditable(false);
				}

				// 外貨変更チェック
				curCheck();

				// taxDivisionCtrl runs after curCtr, so the company-level tax flag it reads
				// overrides the tax-division state that curCtr set from the account reply.
				taxDivisionCtrl();
				return 1;
			} else {
				errorHandler(panel);
				return 0;
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
			// -1 separates an I/O failure from the 0 of a refused load; insert treats both as a
			// stop.
			return -1;
		}
	}

	/**
	 * 消費税コントロール
	 * @throws IOException
	 */
	private void taxDivisionCtrl() throws IOException {
		// 会社コード
		super.addSendValues("KaiCode", kaiCode);
		// Asks for the company tax setting (flag "getTaxDivisionInfo"). A reply of "1" opens the
		// tax division input. Any other non-empty reply locks and clears it and zeroes the tax
		// amount and taxRate. An empty reply or a failed request leaves the tax controls as they
		// were, and I/O errors go to the caller.
		super.addSendValues("flag", "getTaxDivisionInfo");
		boolean success = request(TRAGET_SERVLET);

		// リクエスト処理
		if (success) {
			Map map = getResult();
			if (!"".equals(Util.avoidNull(map.get("key")))) {
				String sirZeiFlg = Util.avoidNull(map.get("key"));
				if ("1".equals(sirZeiFlg)) {
					panel.ctrlTaxDivision.setButtonEnabled(true);
					panel.ctrlTaxDivision.setEditable(true);
				} else {
					panel.ctrlTaxDivision.setButtonEnabled(false);
					panel.ctrlTaxDivision.setEditable(false);
					panel.ctrlTaxDivision.setValue("");
					panel.ctrlTaxDivision.setNoticeValue("");

					panel.numConsumptionTaxAmount.setValue("0");
					taxRate = "0";
				}
			}
		}
	}

	/**
	 * 全項目クリア
	 * @param blnFlg 全項目クリア：true
	 *               明細クリア：false
	 */
	private void clearAll(boolean blnFlg) {
		// With blnFlg true (from insert), the voucher number, the posting date (reset to today),
		// the header outline and the grid are cleared as well. With false (from setHdData and
		// newRow), only the detail input area below is reset, so the grid and its total survive.
		if (blnFlg) {
			panel.ctrlNumber.setValue(""); // 番号
			panel.dtAppropriateDate.setValue(new Date()); // 日付
			panel.ctrlOutLine.getField().setValue(""); // ヘッダー摘要コード
			panel.ctrlOutLine.getNotice().setValue(""); // ヘッダー摘要
			panel.ctrlOutLine.setNoticeEnabled(true);
			panel.ctrlOutLine.setNoticeEditable(true);
			panel.ctrlRemarks.setNoticeEnabled(true);
			panel.ctrlRemarks.setNoticeEditable(true);

			panel.setDataList(new Vector<Vector>());
		}

		panel.ctrlAgencyAC.setValue(""); // エージェントAC
		panel.ctrlAgencyAC.setNoticeValue(""); // エージェントAC
		panel.dtOccurrenceDate.setValue(null); // 発生日付
		panel.ctrlOffice.setValue(""); // 営業所
		panel.ctrlOffice.setNoticeValue(""); // 営業所
		panel.ctrlMotherShip.setValue(""); // 母船
		panel.ctrlMotherShip.setNoticeValue(""); // 母船

		// The voyage and port-purpose fields end read-only; they are made editable only around
		// setValue calls, and otherwise their values come from the mother-ship lookup, the search
		// dialog or editRow.
		panel.txtVoy.setEditable(true);
		panel.txtEnteringPortPurpose.setEditable(true);
		panel.txtVoy.setValue(""); // 母船VOY.NO.
		panel.txtEnteringPortPurpose.setValue(""); // 入港目的
		panel.txtVoy.setEditable(false);
		panel.txtEnteringPortPurpose.setEditable(false);
		panel.dtEnteringPortDay.setValue(null); // 入港日
		panel.dtDepartureDay.setValue(null); // 出港日
		// curCode is the base currency from the last getInitInfo. The rate returns to "1" and the
		// amounts are formatted to the base decimals, so a cleared line starts as a base-currency
		// line with the currency input locked.
		panel.ctrlCurrency.getField().setValue(curCode); // 通貨
		panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
		panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		this.decKetaMesai = decKeta0;
		panel.numCurrencyRate.setValue(CURRENCYCODERATE); // レート
		panel.numInputFragAmount.setValue("0"); // 金額
		panel.numJapaneseCurrencyTranslate.setValue("0"); // 本邦通貨換算額
		panel.numCurrencyRate.setEditable(false);
		panel.ctrlCurrency.getField().setEnabled(true);
		panel.ctrlCurrency.getField().setEditable(false);

		panel.ctrlCurrency.getButton().setEnabled(false);
		panel.ctrlTaxDivision.setValue(""); // 消費税区分
		panel.ctrlTaxDivision.setNoticeValue("");
		panel.ctrlTaxDivision.setEditable(false);
		panel.ctrlTaxDivision.setButtonEnabled(false);
		panel.numConsumptionTaxAmount.setValue("0"); // 消費税額
		panel.numConsumptionTaxAmount.setEditable(false);
		panel.ctrlRemarks.getField().setValue(""); // 但し書き発生摘要
		panel.ctrlRemarks.getNotice().setValue(""); // 但し書き発生摘要 通知欄
	}

	/**
	 * コントロール　Enabled true 
	 */
	private void curCtr() {
		// Asks the voucher servlet (flag "getCurInfo") how the entered agency AC handles currency
		// and tax. The reply is split on backticks: part 0 "1" allows foreign currency, part 1 "1"
		// opens the tax division, and an optional part 2 gives the amount decimals. For example,
		// "1`0`2" opens the currency input, locks the tax division and formats amounts to 2
		// places. An empty reply or failed request changes nothing. A reply without a backtick
		// throws when part 1 is read, after the currency settings are applied, and the catch below
		// reports it.
		try {
			String acCode = panel.ctrlAgencyAC.getValue();
			super.addSendValues("KaiCode", kaiCode);
			super.addSendValues("hddAcCode", acCode);
			super.addSendValues("hddCurCode", Util.avoidNull(panel.ctrlCurrency.getField().getValue()));
			super.addSendValues("flag", "getCurInfo");
			boolean success = request(TRAGET_SERVLET);

			// リクエスト処理
			if (success) {
				Map map = getResult();
				if (!"".equals(Util.avoidNull(map.get("key")))) {
					String[] mcrHdFlg = Util.avoidNull(map.get("key")).split("`");

					if ("1".equals(mcrHdFlg[0])) {
						panel.ctrlCurrency.getButton().setEnabled(true);
						panel.ctrlCurrency.getField().setEnabled(true);
						panel.ctrlCurrency.getField().setEditable(true);
						// The rate stays read-only while the field still holds the base currency;
						// a different code already in the field opens it for typing.
						if (this.curCode.equals(panel.ctrlCurrency.getField().getValue())) {
							panel.numCurrencyRate.setEditable(false);
						} else {
							panel.numCurrencyRate.setEditable(true);
						}

						// Without a third part, the amount decimals fall back to the base
						// decimals; an empty third part means 0 places.
						this.decKetaMesai = decKeta0;
						if (mcrHdFlg.length > 2) {
							if (!"".equals(Util.avoidNull(mcrHdFlg[2]))) {
								decKetaMesai = Integer.parseInt(mcrHdFlg[2]);
							} else {
								decKetaMesai = 0;
							}
						}
						panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
						panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
						panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
						panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
					} else {
						// Base currency only: the code, the rate "1" and the formats are forced
						// back, and the base amount is copied from the amount because no
						// conversion applies.
						panel.ctrlCurrency.getButton().setEnabled(false);
						panel.ctrlCurrency.getField().setEnabled(true);
						panel.ctrlCurrency.getField().setEditable(false);
						panel.ctrlCurrency.getField().setValue(curCode);

						panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
						panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
						panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
						panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
						panel.numCurrencyRate.setValue(CURRENCYCODERATE);
						panel.numCurrencyRate.setEditable(false);
						panel.numJapaneseCurrencyTranslate.setEditable(false);
						panel.numJapaneseCurrencyTranslate.setValue(panel.numInputFragAmount.getValue());

						this.decKetaMesai = decKeta0;
					}

					// Closing the tax division also clears its code, name, tax amount and taxRate,
					// so the next grid row built by reflesh carries no tax from before.
					if ("1".equals(mcrHdFlg[1])) {
						panel.ctrlTaxDivision.setButtonEnabled(true);
						panel.ctrlTaxDivision.setEditable(true);
					} else {
						panel.ctrlTaxDivision.setButtonEnabled(false);
						panel.ctrlTaxDivision.setEditable(false);
						panel.ctrlTaxDivision.setValue("");
						panel.ctrlTaxDivision.setNoticeValue("");

						panel.numConsumptionTaxAmount.setValue("0");
						taxRate = "0";
					}
				}
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
		}

	}

	/**
	 * メイン部分で使われるボタンの有効化
	 */
	private void initByBtnRow() {
		// Runs after a grid change or a voucher load: no row is being edited, so row copy and row
		// delete are disabled and focus goes to the agency AC for the next line.
		this.panel.btnRowCopy.setEnabled(false);
		this.panel.btnRowDelete.setEnabled(false);
		this.panel.ssJournal.setRowSelection(-999, 0);
		this.panel.ctrlAgencyAC.requestTextFocus();
	}

	/**
	 * メイン部分で使われるボタンの無効化
	 */
	private void lockBtn() {
		// Puts a new voucher into its starting state: delete and the row buttons are off; the
		// number, voyage, port purpose, base amount and tax amount are read-only; and focus goes
		// to the posting date.
		this.panel.btnDelete.setEnabled(false);
		this.panel.btnRowCopy.setEnabled(false);
		this.panel.btnRowDelete.setEnabled(false);
		this.panel.ctrlNumber.setEditable(false);
		this.panel.txtVoy.setEditable(false);
		this.panel.txtEnteringPortPurpose.setEditable(false);
		this.panel.numJapaneseCurrencyTranslate.setEditable(false);
		this.panel.numConsumptionTaxAmount.setEditable(false);
		this.panel.ssJournal.setRowSelection(-999, 0);
		this.panel.dtAppropriateDate.requestTextFocus();
	}

	/**
	 * 削除
	 */
	void delete() {
		try {
			// Deletes voucher denNo after confirmation (flag "delete"). insert() runs whether or
			// not the request succeeded, so the screen is reset in both cases; insert asks again
			// only when bShowMessage is true.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00016", new Object[] {})) {
				return;
			}
			super.addSendValues("hdhKaiCode", kaiCode);
			super.addSendValues("hdhDenNo", denNo);
			super.addSendValues("flag", "delete");
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
			}
			insert();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00018", new Object[] {});// 削除に失敗しました。
		}
	}

	/**
	 * メイン部分で使われるボタンの有効化
	 */
	void unlockBtn() {
		// Counterpart of lockBtn for the delete and row buttons.
		this.panel.btnDelete.setEnabled(true);
		this.panel.btnRowCopy.setEnabled(true);
		this.panel.btnRowDelete.setEnabled(true);
	}

	/**
	 * 登録
	 */
	void settle() {
		try {

			// Saves the voucher. The header checks run before the confirmation, so an incomplete
			// header is reported without asking first. intFlag 1 sends an insert and 2 an update.
			// In both cases the server must return a non-empty DenNo, which becomes denNo and is
			// shown in the number field.
			boolean bFlg = disposePanel();
			if (!bFlg) {
				return;
			}
			if (!showConfirmMessage(panel.getParentFrame(), "Q00004", new Object[] {})) {
				return;
			}

			if (intFlag == 1) {
				bFlg = getDataList(true);
				if (!bFlg) {
					return;
				}
				// getResult reads the reply to the request getDataList just sent; an empty DenNo
				// counts as a failure even though the request itself succeeded.
				Map map = getResult();
				String strAlls = Util.avoidNull(map.get("DenNo"));
				if ("".equals(strAlls)) {
					super.showMessage(panel, "E00016", new Object[] {}); // データの登録に失敗しました。
					return;
				}
				this.denNo = strAlls;
				panel.ctrlNumber.setValue(denNo);
			} else if (intFlag == 2) {
				bFlg = getDataList(false);
				if (!bFlg) {
					return;
				}
				Map map = getResult();
				String strAlls = Util.avoidNull(map.get("DenNo"));
				if ("".equals(strAlls)) {
					super.showMessage(panel, "E00017", new Object[] {}); // データの更新に失敗しました。
					return;
				}
				this.denNo = strAlls;
				panel.ctrlNumber.setValue(denNo);
			}
			// After a successful save the voucher counts as existing (intFlag 2); insert() at the
			// end sets it back to 1 when its reload succeeds.
			this.intFlag = 2;
			panel.btnDelete.setEnabled(true);

			// The report is produced only when preview is enabled (printKbn "1") and the stop box
			// is unchecked. It must run before insert(), which clears the date, header outline and
			// currency fields that outputPDF reads.
			if (printKbn.equals("1")) {
				if (!panel.chkPrintStop.isSelected()) {
					outputPDF();
				}
			}

			// 再取得
			if (!"".equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
				curCtr();
			}

			this.insert();
		} catch (Exception e) {
			// intFlag tells which save was attempted and picks the insert or the update failure
			// message; once a save has succeeded it is already 2, so a failure in the report or
			// reload steps gets the update message.
			if (intFlag == 1) {
				errorHandler(panel.getParentFrame(), e, "E00016", new Object[] {});
			} else {
				errorHandler(panel.getParentFrame(), e, "E00017", new Object[] {});
			}
		}
	}

	/**
	 * データをDBに登録
	 *
	 * @return boolean
	 */
	private boolean getDataList(boolean isInsert) throws IOException {

		// Sends the whole grid plus the header as one insert or update request; isInsert picks the
		// flag. hdhDenNo is empty for a new voucher (intFlag 1) and denNo for an existing one
		// (intFlag 2). It returns false for an empty grid (with a message) or a failed request; on
		// success the reply is left for settle to read, and I/O errors go to settle.
		String hdhDenNo = "";
		String strData = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
		String hdhKaiCode = kaiCode;
		String hdhDate = strData;
		String hdhTekCode = panel.ctrlOutLine.getField().getValue().toString(); // ヘッダー摘要
		String hdhTek = panel.ctrlOutLine.getNotice().getValue().toString(); // ヘッダー摘要 通知欄

		if (intFlag == 1) {
			hdhDenNo = "";
		} else if (intFlag == 2) {
			hdhDenNo = denNo;
		}

		// 明細部
		String ddGyoNo = String.valueOf(panel.ssJournal.getDataSource().getNumRows());

		TableDataModel model = panel.ssJournal.getDataSource();
		int nomRows = panel.ssJournal.getDataSource().getNumRows();
		if (nomRows == 0) {
			super.showMessage(panel, "I00002", new Object[] { "C01766" }); // {0}は入力を少なくとも一つ以上入力してください。// 明細
			return false;
		}
		String[] kaicode = new String[nomRows];
		String[] dddenNo = new String[nomRows];
		String[] gyoNo = new String[nomRows];
		String[] shipCode = new String[nomRows];
		String[] officeCode = new String[nomRows];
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

		// Each row is read by grid column: 0 agency AC, 2 office, 4 mother ship, 10 occurrence
		// date, 11 currency, 12 rate, 13 amount, 14 base amount, 15 tax code, 17 tax amount, 18
		// and 19 remarks code and name, and 20 tax rate. Numeric cells pass through
		// convertToBigDecimal, which strips the display commas, so "1,234.50" becomes "1234.50".
		for (int i = 0; i < nomRows; i++) {
			kaicode[i] = kaiCode; // 会社コード
			dddenNo[i] = hdhDenNo;
			gyoNo[i] = ddGyoNo;
			officeCode[i] = Util.avoidNull(model.getTableDataItem(i, 2));
			shipCode[i] = Util.avoidNull(model.getTableDataItem(i, 4));
			acCode[i] = Util.avoidNull(model.getTableDataItem(i, 0)); // エージェントAC
			curCode1[i] = Util.avoidNull(model.getTableDataItem(i, 11)); // 通貨
			curRate[i] = Util.avoidNull(String.valueOf(convertToBigDecimal(model.getTableDataItem(i, 12).toString())));
			inKin[i] = Util.avoidNull(String.valueOf(convertToBigDecimal(model.getTableDataItem(i, 13).toString())));
			kin[i] = Util.avoidNull(String.valueOf(convertToBigDecimal(model.getTableDataItem(i, 14).toString())));
			zeiCode[i] = Util.avoidNull(model.getTableDataItem(i, 15));
			// A row without a tax code sends zero rate and tax, and a code whose stored rate is
			// zero sends zero tax. Otherwise the tax in column 17 is sent and also converted to
			// base currency through convertToBaseCurrency, with at most one server call per row.
			if (!"".equals(zeiCode[i])) {
				zeiRate[i] = Util.avoidNull(model.getTableDataItem(i, 20));
				if (convertToBigDecimal(zeiRate[i]).compareTo(new BigDecimal(0)) == 0) {
					zeiKin[i] = "0";
					zeiBaseKin[i] = "0";
				} else {
					zeiKin[i] = Util.avoidNull(String.valueOf(convertToBigDecimal(model.getTableDataItem(i, 17).toString())));
					zeiBaseKin[i] = convertToBaseCurrency(zeiKin[i], curRate[i], curCode1[i]);// 消費税本邦通貨換算額
				}
			} else {
				zeiCode[i] = "";
				zeiRate[i] = "0";
				zeiKin[i] = "0";
				zeiBaseKin[i] = "0";
			}
			dealDate[i] = Util.avoidNull(model.getTableDataItem(i, 10)); // 発生日付
			gtekCode[i] = Util.avoidNull(model.getTableDataItem(i, 18)); // 但し書き発生摘要
			gtek[i] = Util.avoidNull(model.getTableDataItem(i, 19));
		}

		// Each column array is turned into a single string, so the detail part of the request has
		// one parameter per column rather than one per row.
		String hddKaiCode = StringUtil.toHTMLEscapeString(kaicode);
		String hddDenNo = StringUtil.toHTMLEscapeString(dddenNo);
		String hddGyoNo = StringUtil.toHTMLEscapeString(gyoNo);

		String hddShipCode = StringUtil.toHTMLEscapeString(shipCode);
		String hddOfficeCode = StringUtil.toHTMLEscapeString(officeCode);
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

		// リクエスト処理 Headre
		super.addSendValues("flag", isInsert ? "insert" : "update");

		super.addSendValues("hdhKaiCode", hdhKaiCode);
		super.addSendValues("hdhDenNo", hdhDenNo);
		super.addSendValues("hdhDepCode", depCode);
		super.addSendValues("hdhEmpCode", usrCode);
		super.addSendValues("hdhTekCode", hdhTekCode);
		super.addSendValues("hdhTek", hdhTek);
		super.addSendValues("hdhDate", hdhDate);
		super.addSendValues("hdhPrgId", PROGRAM_ID); // ＰＧＩＤ
		super.addSendValues("hdhUsrId", usrCode); // ユーザーＩＤ

		// リクエスト処理 明細部
		super.addSendValues("hddKaiCode", hddKaiCode);
		super.addSendValues("hddDenNo", hddDenNo);
		super.addSendValues("hddGyoNo", hddGyoNo);
		super.addSendValues("hddShipCode", hddShipCode);
		super.addSendValues("hddOfficeCode", hddOfficeCode);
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

		super.addSendValues("hddPrgId", PROGRAM_ID);
		super.addSendValues("hddUsrId", usrCode);

		if (!request(TRAGET_SERVLET)) {
			errorHandler(panel);
			return false;
		}
		return true;
	}

	/**
	 * 登録チェック
	 *
	 * @return 登録チェック ture：OK false：NG
	 */
	boolean disposePanel() {

		// 年月日
		if (panel.dtAppropriateDate.getValue() == null) {
			// Header check for settle: a posting date and a header outline name are required. On
			// the first missing item a message is shown, focus moves to that field and false is
			// returned.
			super.showMessage(panel, "W00034", new Object[] { "C00598" }); // {0}を入力してください。// 年月日
			panel.dtAppropriateDate.requestTextFocus();
			return false;
		}

		// ヘッダー摘要
		if (Util.isNullOrEmpty(panel.ctrlOutLine.getNotice().getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00384" });// {0}は入力を少なくとも一つ以上入力してください。// ヘッダー摘要
			panel.ctrlOutLine.getNotice().requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * Header情報の取得
	 */
	void getHeaderInfo() {
		try {
			// Loads voucher denNo (flag "getHeaderInfo"); the header and detail keys carry the
			// same company and number. The reply is a comma-separated string whose first part is
			// the header and each further part one detail row, and setHdData parses it.
			super.addSendValues("hdhKaiCode", kaiCode);
			super.addSendValues("hdhDenNo", denNo);
			super.addSendValues("hddKaiCode", kaiCode);
			super.addSendValues("hddDenNo", denNo);
			super.addSendValues("flag", "getHeaderInfo");
			boolean success = request(TRAGET_SERVLET);

			// リクエスト処理
			if (success) {
				Map map = getResult();
				String[] strAlls = Util.avoidNull(map.get("key")).split(",");

				setHdData(strAlls);
			} else {
				errorHandler(panel);
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
		}
	}

	/**
	 * 取得データを画面にセット
	 *
	 * @param allData 取得データ
	 */
	private void setHdData(String[] allData) {

		// 画面クリア
		clearAll(false);
		// clearAll(false) resets only the input area; the header date and outline are overwritten
		// from the reply, and setDataList replaces the grid at the end.
		int dataSize = allData.length;

		// Header and row records are split on apostrophes. The header uses part 2 as the posting
		// date, falling back to today when it cannot be parsed, and parts 9 and 10 as the outline
		// code and name.
		String[] hdData = Util.avoidNull(allData[0]).split("'");
		try {
			panel.dtAppropriateDate.setValue(DateUtil.toYMDDate(hdData[2])); // 年月日
		} catch (ParseException e) {
			panel.dtAppropriateDate.setValue(new Date()); // 年月日
		}
		panel.ctrlOutLine.getField().setValue(hdData[9]); // ヘッダー摘要
		panel.ctrlOutLine.getNotice().setValue(hdData[10]); // ヘッダー摘要

		// 合計金額
		BigDecimal dblSumKin = new BigDecimal(0);
		Vector<Vector> cells = new Vector<Vector>();
		// Row records start at index 1, and each needs at least 34 parts because part 33 holds
		// that row's amount decimals. decKetaMesai and taxRate are overwritten per row, so after
		// the loop they hold the last row's values, or keep their earlier values when there are no
		// rows.
		for (int row = 1; row < dataSize; ++row) {
			int columns = panel.ssJournal.getDataSource().getNumColumns() + 1;
			Vector<String> colum = new Vector<String>();
			String[] dlData = Util.avoidNull(allData[row]).split("'");

			if (!"".equals(Util.avoidNull(dlData[33]))) {
				decKetaMesai = Integer.parseInt(dlData[33]);
			} else {
				decKetaMesai = 0;
			}
			taxRate = Util.avoidNull(dlData[9]);

			String strName;
			if (!"".equals(dlData[31])) {
				strName = Util.avoidNull(dlData[31]);
			} else {
				strName = "";
			}

			// shtData is laid out in grid column order 0 to 20, the same indexes that editRow,
			// reflesh and getDataList read; index 20 repeats part 9, the tax rate.
			String[] shtData = { Util.avoidNull(dlData[3]),// AGENT AC
					Util.avoidNull(dlData[19]),// AGENT AC
					Util.avoidNull(dlData[29]),// 営業所コード
					Util.avoidNull(dlData[30]),// 営業所名称
					Util.avoidNull(dlData[2]),// Vessels AC
					Util.avoidNull(dlData[28]),// Vessels AC
					Util.avoidNull(dlData[24]),// VOYAGE No.
					Util.avoidNull(dlData[25]),// 入港目的
					Util.avoidNull(dlData[26]),// 入港日
					Util.avoidNull(dlData[27]),// 出港日

					Util.avoidNull(dlData[12]),// 発生日付
					Util.avoidNull(dlData[4]),// 通貨
					NumberFormatUtil.formatNumber(dlData[5], 4),// レート
					NumberFormatUtil.formatNumber(dlData[6], decKetaMesai),// 金額
					NumberFormatUtil.formatNumber(dlData[7], decKeta0),// 本邦通貨換算額

					Util.avoidNull(dlData[8]),// 消費税区分
					strName,// 消費税区分
					NumberFormatUtil.formatNumber(dlData[10], decKetaMesai),// 消費税本邦通貨換算額
					Util.avoidNull(dlData[13]),// 但し書き発生摘要
					Util.avoidNull(dlData[14]),// 但し書き発生摘要
					Util.avoidNull(dlData[9]) };

			// The total sums part 7, the base-currency amount; for example, rows of "1,000" and
			// "250" give 1250. reflesh later adjusts this figure step by step.
			dblSumKin = dblSumKin.add(convertToBigDecimal(dlData[7]));

			// getNumColumns()+1 values are copied, and shtData has 21, so a data source reporting
			// more than 20 columns would run past its end.
			for (int column = 0; column < columns; ++column) {
				colum.add(column, shtData[column]);
			}

			cells.add(colum);
		}

		panel.numDetailTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		panel.numDetailTotal.setValue(Util.avoidNull(dblSumKin));
		panel.setDataList(cells);

	}

	/**
	 * @param strValue 変換文字列
	 * @return 変換後BigDecimal
	 */
	private BigDecimal convertToBigDecimal(String strValue) {
		// Treats null and empty text as zero and drops thousands commas, so "12,345.67" gives
		// 12345.67; any other non-numeric text throws NumberFormatException.
		if (strValue == null || "".equals(strValue)) {
			return new BigDecimal(0);
		}

		return new BigDecimal(strValue.replaceAll(",", ""));
	}

	/**
	 * ボタン(コンポーネント)からフォーカスが抜け出た時に呼び出される。
	 *
	 * @param bfield ボタン情報
	 * @param bfieldName ボタンの種類
	 * @return true: 成功
	 */
	public boolean lostFocus(TButtonField bfield, String bfieldName) {
		// Checks a code typed into the agency AC, office, mother ship or tax division field by
		// looking it up in REF0000CommonSearchServlet, then fills the name and the dependent
		// fields. It returns false when the request fails or the code is not found, after clearing
		// the name and putting focus back. It returns true otherwise, including for an empty code
		// (which only clears dependants) and after an I/O error.
		try {
			String code = bfield.getValue();
			String keiDate = "";
			if (!"".equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
				keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
			}

			if (!Util.isNullOrEmpty(code)) {

				List<String> lstCondition = new ArrayList<String>();
				// The condition lists match those that searchDialog builds for the same fields, so
				// typing a code and picking it from the dialog query the same data.
				if ("ctrlAgencyAC".equals(bfieldName)) {
					lstCondition.add(kaiCode); // 会社コード
					lstCondition.add(code); //
					lstCondition.add(""); //
					lstCondition.add(""); //
					lstCondition.add(CURRENCYCODERATE); // flag
					lstCondition.add(keiDate); // 経過サフィックス
					addSendList(lstCondition);

					// 検索条件
					addSendValues("daoName", "CommonSearchDao_getNameByAgencyCode");
				} else if ("ctrlOffice".equals(bfieldName)) {

					lstCondition.add(kaiCode);
					lstCondition.add(usrCode);
					lstCondition.add(code);
					lstCondition.add("");
					lstCondition.add("");
					addSendList(lstCondition);

					// 検索条件
					addSendValues("daoName", "CommonSearchDao_getNameByOfficeMlti");

				} else if ("ctrlMotherShip".equals(bfieldName)) {

					// The mother ship query is filtered by the office code in its last condition;
					// the office branches below clear the ship whenever an office is found, not
					// found or emptied.
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add("");
					lstCondition.add("");
					lstCondition.add(Util.avoidNull(panel.ctrlOffice.getValue()));
					addSendList(lstCondition);

					// 検索条件
					addSendValues("daoName", "MotherShipInfoDao_getNameByMotherShipInfo");

				} else if ("ctrlTaxDivision".equals(bfieldName)) {

					lstCondition.add(kaiCode); // 会社コード
					lstCondition.add(code); //
					lstCondition.add(""); //
					lstCondition.add(""); //
					lstCondition.add(CURRENCYCODERATE); // flag
					lstCondition.add(keiDate); // 経過サフィックス
					addSendList(lstCondition);

					// 検索条件
					addSendValues("daoName", "SZEI_MSTDao_getNameByTaxDivision");
				}

				addSendValues("lostFocus", "1");

				// リクエスト処理
				boolean success = request(SEARCH_SERVLET);

				// On a failed request a tax division lookup also drops taxRate to "0", so later
				// tax calculations do not reuse the previous division's rate.
				if (!success) {
					if ("ctrlTaxDivision".equals(bfieldName)) {
						taxRate = "0";
					}
					bfield.setNoticeValue("");
					errorHandler(panel);
					bfield.clearOldText();
					bfield.requestTextFocus();
					return false;
				}

				List<List<String>> list = getResultList();
				// Not found: the name is cleared and dependants are reset per field. For the
				// agency AC, the currency returns to the base currency with rate "1" and base
				// decimals, and setNum runs when the rate is non-empty.
				if (list.size() <= 0) {
					bfield.setNoticeValue("");

					if ("ctrlOffice".equals(bfieldName)) {
						// 母船所属に変更すると、母船VOY.NO.と、入港目的をクリア
						panel.ctrlMotherShip.setNoticeValue("");
						// 母船VOY.NO.
						panel.txtVoy.setEditable(true);
						panel.txtEnteringPortPurpose.setEditable(true);
						panel.txtVoy.setValue(""); // 母船VOY.NO.
						panel.txtEnteringPortPurpose.setValue(""); // 入港目的
						panel.txtVoy.setEditable(false);
						panel.txtEnteringPortPurpose.setEditable(false);

						// 入港
						panel.dtEnteringPortDay.setValue(null);
						// 出港
						panel.dtDepartureDay.setValue(null);
					}
					if ("ctrlMotherShip".equals(bfieldName)) {
						panel.ctrlMotherShip.setNoticeValue("");
						// 母船VOY.NO.
						panel.txtVoy.setEditable(true);
						panel.txtEnteringPortPurpose.setEditable(true);
						panel.txtVoy.setValue(""); // 母船VOY.NO.
						panel.txtEnteringPortPurpose.setValue(""); // 入港目的
						panel.txtVoy.setEditable(false);
						panel.txtEnteringPortPurpose.setEditable(false);
						// 入港
						panel.dtEnteringPortDay.setValue(null);
						// 出港
						panel.dtDepartureDay.setValue(null);
					}
					if ("ctrlAgencyAC".equals(bfieldName)) {

						panel.ctrlCurrency.getField().setValue(curCode); // 通貨
						panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
						panel.numCurrencyRate.setValue(CURRENCYCODERATE); // レート
						panel.ctrlCurrency.getButton().setEnabled(false);
						panel.ctrlCurrency.getField().setEnabled(true);
						panel.ctrlCurrency.getField().setEditable(false);
						panel.numCurrencyRate.setEditable(false);

						this.decKetaMesai = decKeta0;
						panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
						panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
						panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
						panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

						if (!"".equals(panel.numCurrencyRate.getValue())) {
							setNum();
						}
					}
					if ("ctrlTaxDivision".equals(bfieldName)) {
						taxRate = "0";
					}

					// {0}は存在しません。
					super.showMessage(panel, "W00081", new Object[] { code });
					bfield.clearOldText();
					bfield.requestTextFocus();
					return false;
				} else {
					// Found: the name is the second column of the first record. For a mother ship,
					// columns 3 to 6 give the voyage, port purpose, entering date and departure
					// date; an empty or unparseable date leaves its field empty.
					bfield.setNoticeValue(list.get(0).get(1).toString());

					if ("ctrlMotherShip".equals(bfieldName)) {

						List<String> record = list.get(0);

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

					if ("ctrlOffice".equals(bfieldName)) {
						// 母船VOY.NO.と、入港目的をクリア
						panel.ctrlMotherShip.setValue("");
						panel.ctrlMotherShip.setNoticeValue("");

						panel.txtVoy.setEditable(true);
						panel.txtEnteringPortPurpose.setEditable(true);
						panel.txtVoy.setValue(""); // 母船VOY.NO.
						panel.txtEnteringPortPurpose.setValue(""); // 入港目的
						panel.txtVoy.setEditable(false);
						panel.txtEnteringPortPurpose.setEditable(false);

						// 入港
						panel.dtEnteringPortDay.setValue(null);
						// 出港
						panel.dtDepartureDay.setValue(null);
					}

					if ("ctrlTaxDivision".equals(bfieldName)) {

						List<String> record = list.get(0);
						// The tax rate is the fourth column when present, otherwise "0".
						if (record.size() >= 4) {
							taxRate = record.get(3);
						} else {
							taxRate = "0";
						}
					}

					// A valid agency AC may change the currency handling and decimals, so curCtr
					// runs before setNum recomputes the amounts with the new formats.
					if ("ctrlAgencyAC".equals(bfieldName) && !"".equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
						curCtr();
					}
					if (!"".equals(panel.numCurrencyRate.getValue())) {
						setNum();
					}

				}
			} else {
				// Empty code: the name and dependants are cleared without a server call, and the
				// method goes on to return true.
				bfield.setNoticeValue("");

				if ("ctrlOffice".equals(bfieldName)) {
					// 母船VOY.NO.と、入港目的をクリア
					panel.ctrlMotherShip.setValue("");
					panel.ctrlMotherShip.setNoticeValue("");

					panel.txtVoy.setEditable(true);
					panel.txtEnteringPortPurpose.setEditable(true);
					panel.txtVoy.setValue(""); // 母船VOY.NO.
					panel.txtEnteringPortPurpose.setValue(""); // 入港目的
					panel.txtVoy.setEditable(false);
					panel.txtEnteringPortPurpose.setEditable(false);

					// 入港
					panel.dtEnteringPortDay.setValue(null);
					// 出港
					panel.dtDepartureDay.setValue(null);
				}
				if ("ctrlMotherShip".equals(bfieldName)) {
					// 母船VOY.NO.と、入港目的をクリア
					panel.ctrlMotherShip.setValue("");
					panel.ctrlMotherShip.setNoticeValue("");

					// 母船VOY.NO.
					panel.txtVoy.setEditable(true);
					panel.txtEnteringPortPurpose.setEditable(true);
					panel.txtVoy.setValue(""); // 母船VOY.NO.
					panel.txtEnteringPortPurpose.setValue(""); // 入港目的
					panel.txtVoy.setEditable(false);
					panel.txtEnteringPortPurpose.setEditable(false);

					// 入港
					panel.dtEnteringPortDay.setValue(null);
					// 出港
					panel.dtDepartureDay.setValue(null);
				}

				if ("ctrlAgencyAC".equals(bfieldName)) {

					panel.ctrlCurrency.getField().setValue(curCode); // 通貨
					panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numCurrencyRate.setValue(CURRENCYCODERATE); // レート
					panel.ctrlCurrency.getButton().setEnabled(false);
					panel.ctrlCurrency.getField().setEnabled(true);
					panel.ctrlCurrency.getField().setEditable(false);
					panel.numCurrencyRate.setEditable(false);

					this.decKetaMesai = decKeta0;
					panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
					panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
					panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

					if (!"".equals(panel.numCurrencyRate.getValue())) {
						setNum();
					}
				}
				if ("ctrlTaxDivision".equals(bfieldName)) {
					taxRate = "0";
				}

			}

			// setTax runs for the tax division on the found and empty-code paths, after taxRate
			// has been settled above; the not-found and failure paths return before reaching it.
			if ("ctrlTaxDivision".equals(bfieldName)) {
				setTax();
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
		}
		return true;
	}

	/**
	 * 検索ボタンクリック、検索ダイアログボックス起動
	 *
	 * @param bfield
	 * @param buttonName 表示されたダイアログタイトル名と検索条件 初期データ
	 */
	void searchDialog(TButtonField bfield, String buttonName) {
		try {
			// ダイアログ表示の引数
			String titleName = "";
			String daoName = "";
			String[] colNames = null;
			String[] conditions = null;
			boolean[] setFlags = null;
			String code = bfield.getValue();
			String keiDate = "";
			if (!"".equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
				keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
			}
			if ("agencyAC".equals(buttonName)) {
				titleName = "C01726";
				daoName = "CommonSearchDao_getNameByAgencyCode";
				colNames = new String[] { "C00592", "C00594", "C00595" }; // C00592【計上AC】// C00594【取引先】// C00595【取引先略称】
				conditions = new String[] { kaiCode, code, "", // 会社コード、コード、名称
						"", // 名称
						CURRENCYCODERATE, // flag
						keiDate // 経過サフィックス
				};
				setFlags = new boolean[] { true, true, true, true, false, false }; // 標準でtrue、詳細検索でfalse
			} else if ("office".equals(buttonName)) {
				titleName = "C01716";
				daoName = "CommonSearchDao_getNameByOfficeMlti";
				colNames = new String[] { "C00580", "C00210", "C00582" }; // C00580【営業所】// C00210【部門】// C00582【営業所名】
				conditions = new String[] { kaiCode, usrCode, code, "", "" };
				setFlags = new boolean[] { true, false, true, true, true }; // 標準でtrue、詳細検索でfalse
			} else if ("motherShip".equals(buttonName)) {
				titleName = "C01717";
				daoName = "MotherShipInfoDao_getNameByMotherShipInfo";
				// C01702 【母船所属】
				String str1 = getWord("C01702");
				// C00420 【入】
				String str2 = getWord("C00420");
				// C00421 【出】
				String str3 = getWord("C00421");
				// C00265 【港】
				String str4 = getWord("C00265");
				// C01339 【・】
				String str5 = getWord("C01339");
				// The heading joins four words with the separator word between each pair; words A,
				// B, C and D with separator S give "ASBSCSD".
				String str = str1 + str5 + str2 + str5 + str3 + str5 + str4;
				colNames = new String[] { "C00662", "C00325", str }; // C00662【母船】// C00325【船コード（船舶AC）】
				conditions = new String[] { kaiCode, code, "", "", Util.avoidNull(panel.ctrlOffice.getValue()) };
				setFlags = new boolean[] { true, true, true, true, false }; // 標準でtrue、詳細検索でfalse
			} else if ("taxDivision".equals(buttonName)) {
				titleName = "C01730";
				daoName = "SZEI_MSTDao_getNameByTaxDivision";
				colNames = new String[] { "C00573", "C00774", "C00775" }; // C00573【消費税区分】// C00774【名称】// C00775【率】
				conditions = new String[] { kaiCode, code, "", // 会社コード、コード、
						"", // 名称
						CURRENCYCODERATE, // flag
						keiDate // 経過サフィックス
				};

				setFlags = new boolean[] { true, true, true, true, false, false }; // 標準でtrue、詳細検索でfalse
			}

			// ダイアログ起動
			REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), titleName, daoName, colNames, conditions, setFlags);

			dialog.show();

			if (dialog.isSettle()) { // 「確定」ボタンが押された場合
				// ダイアログより取得した名称の取得
				String[] info = dialog.getNameInfo();

				// 取得名称を画面に設定
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

				// info columns 3 to 6 hold the voyage, port purpose and the two dates, in the same
				// layout as the lostFocus lookup record.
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

				if ("office".equals(buttonName)) {
					// 母船所属に変更すると、母船VOY.NO.と、入港目的をクリア
					panel.ctrlMotherShip.setValue("");
					panel.ctrlMotherShip.setNoticeValue("");

					panel.txtVoy.setEditable(true);
					panel.txtEnteringPortPurpose.setEditable(true);
					panel.txtVoy.setValue(""); // 母船VOY.NO.
					panel.txtEnteringPortPurpose.setValue(""); // 入港目的
					panel.txtVoy.setEditable(false);
					panel.txtEnteringPortPurpose.setEditable(false);

					// 入港
					panel.dtEnteringPortDay.setValue(null);
					// 出港
					panel.dtDepartureDay.setValue(null);
				}

				if ("taxDivision".equals(buttonName)) {
					if (info.length >= 4) {
						taxRate = info[3];
					} else {
						taxRate = "0";
					}
				}
				// With no office chosen, the mother ship field is enabled again after any
				// confirmed pick.
				if (Util.isNullOrEmpty(panel.ctrlOffice.getValue())) {
					panel.ctrlMotherShip.setEnabled(true);
					panel.ctrlMotherShip.getField().setEnabled(true);
					panel.ctrlMotherShip.getField().setEditable(true);
				}

				// curCtr runs before setNum so the amounts are reformatted with the agency's
				// decimals; for a tax division pick, setTax runs after taxRate is updated above.
				if ("agencyAC".equals(buttonName) && !"".equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
					// 勘定科目の小数点桁数、編集など
					curCtr();
				}

				if ("taxDivision".equals(buttonName)) {
					setTax();
				}

				if (!"".equals(panel.numCurrencyRate.getValue())) {
					setNum();
				}
			}

			// フォーカスを移す
			bfield.requestTextFocus();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
		}
	}

	/**
	 * ボタン(コンポーネント)からフォーカスが抜け出た時に呼び出される。
	 *
	 * @param ttfield テキストフィールド情報
	 * @param bfieldName テキストフィールドの種類
	 * @return true: 成功
	 */
	public boolean lostFocus(TTextField ttfield, String bfieldName) {
		try {
			// Checks the header outline, remarks or currency code typed into a plain text field.
			// An empty code needs no lookup; for currency it also empties and locks the rate and
			// base amount. It returns false only when the code is not found.
			String code = ttfield.getValue().toString();
			String keiDate = "";
			if (!"".equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
				keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
			}
			if (Util.isNullOrEmpty(code)) {
				if ("ctrlCurrency".equals(bfieldName)) {
					panel.ctrlCurrency.getField().setValue(""); // 通貨
					panel.numCurrencyRate.setValue(""); // レート
					panel.numJapaneseCurrencyTranslate.setValue(""); // 本邦通貨換算額
					panel.numCurrencyRate.setEditable(false);
					panel.numJapaneseCurrencyTranslate.setEditable(false);
				}
				return true;
			}

			List<String> lstCondition = new ArrayList<String>();

			// The header outline and remarks use the same DAO with different flag values ("0" and
			// "1"). The old name is cleared before the lookup, so a failed lookup leaves no name
			// from before.
			if ("ctrlOutLine".equals(bfieldName)) {
				panel.ctrlOutLine.getNotice().setValue("");
				lstCondition.add(kaiCode); // 会社コード
				lstCondition.add(code); // コード
				lstCondition.add(""); // 名称
				lstCondition.add(""); // 名称
				lstCondition.add("0"); // flag
				lstCondition.add("13"); // flags
				lstCondition.add(keiDate); // 経過サフィックス

				addSendList(lstCondition);
				// 検索条件
				addSendValues("daoName", "CommonSearchDao_getNameByOutLine");
			} else if ("ctrlRemarks".equals(bfieldName)) {
				panel.ctrlRemarks.getNotice().setValue("");
				lstCondition.add(kaiCode); // 会社コード
				lstCondition.add(code); // コード
				lstCondition.add(""); // 名称
				lstCondition.add(""); // 名称
				lstCondition.add(CURRENCYCODERATE); // flag
				lstCondition.add("13");
				lstCondition.add(keiDate); // 経過サフィックス

				addSendList(lstCondition);
				// 検索条件
				addSendValues("daoName", "CommonSearchDao_getNameByOutLine");
			}

			// The currency lookup passes today's date and the posting date as its last two
			// conditions.
			if ("ctrlCurrency".equals(bfieldName)) {
				String sysdate = DateUtil.toYMDString(Util.getCurrentDate());
				lstCondition.add(kaiCode); // 会社コード
				lstCondition.add(code); // コード
				lstCondition.add(""); // 名称
				lstCondition.add(""); // 名称
				lstCondition.add(sysdate); // 経過サフィックス
				lstCondition.add(keiDate); // 経過サフィックス
				addSendList(lstCondition);
				// 検索条件
				addSendValues("daoName", "CUR_RATE_MSTDao_getNameByCurrency");
			}

			addSendValues("lostFocus", "1");
			// リクエスト処理
			boolean success = request(SEARCH_SERVLET);

			// On a failed request the field is reset and focus is restored, and the method returns
			// true.
			if (!success) {
				errorHandler(panel);
				ttfield.clearOldText();
				ttfield.requestFocus();
				return true;
			}

			List<List<String>> list = getResultList();
			if (list.size() > 0) {
				List<String> record = list.get(0);

				if ("ctrlOutLine".equals(bfieldName)) {
					panel.ctrlOutLine.getNotice().setValue(record.get(1));
				} else if ("ctrlRemarks".equals(bfieldName)) {
					panel.ctrlRemarks.getNotice().setValue(record.get(1));
				} else if ("ctrlCurrency".equals(bfieldName)) {

					// Found currency: record column 0 is the code, 3 the amount decimals (empty
					// means 0) and 4 the rate. The formats are rebuilt before the rate is set;
					// setNum then recomputes the amounts and curCheck opens or locks the rate and
					// base amount for the new currency.
					panel.ctrlCurrency.getField().setValue(record.get(0));

					if (!"".equals(Util.avoidNull(record.get(3)))) {
						decKetaMesai = Integer.parseInt(record.get(3));
					} else {
						decKetaMesai = 0;
					}
					// 数値フォーマット
					panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
					panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
					panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

					panel.numCurrencyRate.setValue(record.get(4));

					if (!"".equals(panel.numCurrencyRate.getValue())) {
						setNum();
					}
				}

				// 外貨変更チェック
				if ("ctrlCurrency".equals(bfieldName)) {
					curCheck();
				}

				return true;
			} else {
				if ("ctrlOutLine".equals(bfieldName)) {
					panel.ctrlOutLine.getNotice().setValue("");
				} else if ("ctrlRemarks".equals(bfieldName)) {
					panel.ctrlRemarks.getNotice().setValue("");
				} else if ("ctrlCurrency".equals(bfieldName)) {
					// Unknown currency: the rate and base amount are emptied and locked, and
					// rowDisposePanel then rejects the line until a valid currency gives a rate.
					panel.numCurrencyRate.setValue("");
					panel.numJapaneseCurrencyTranslate.setValue("");
					panel.numCurrencyRate.setEditable(false);
					panel.numJapaneseCurrencyTranslate.setEditable(false);
				}

				// {0}は存在しません。
				super.showMessage(panel, "W00081", new Object[] { code });
				ttfield.requestFocus();
				return false;
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
		}
		return true;
	}

	/**
	 * フォーカスが移る際に起動
	 *
	 * @param bfieldName フィールドの種類 numCurrencyRate：レート
	 */
	public boolean lostFocus(String bfieldName) {

		// Focus-loss handler for the numeric fields. Leaving the amount or the rate calls setNum
		// when a rate is present and returns its result, so false means the amount was over the
		// limit and has been zeroed. Leaving an emptied tax amount puts "0" back. Every other case
		// returns true.
		if ("numInputFragAmount".equals(bfieldName) && !"".equals(panel.numCurrencyRate.getValue())) {
			return setNum();
		}

		if ("numCurrencyRate".equals(bfieldName)) {

			panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
			// Writing the value back after the format changes makes the field show it in the
			// 4-place format.
			panel.numCurrencyRate.setValue(panel.numCurrencyRate.getValue()); // レート

			if (!"".equals(panel.numCurrencyRate.getValue())) {
				return setNum();
			}
		}

		if ("numConsumptionTaxAmount".equals(bfieldName) && panel.numConsumptionTaxAmount.getValue().equals("")) {
			panel.numConsumptionTaxAmount.setValue("0");
		}

		return true;
	}

	/**
	 * 金額、本邦通貨換算額、消費税額の設定
	 *
	 * @return true: 正常 false: 金額オーバー
	 */
	boolean setNum() {

		// Recomputes the line amounts from the amount field. A base-currency line copies the
		// amount as the base amount; a foreign line asks the server to convert it at the current
		// rate; setTax then recomputes the tax. An empty amount becomes "0" together with the base
		// amount and tax. Last, Util.isOverAmount checks the amount; if it is over, all three are
		// zeroed, a warning is shown, focus returns and false is returned.
		if (!"".equals(panel.numInputFragAmount.getValue())) {
			// 数値フォーマット
			panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
			panel.numInputFragAmount.setValue(panel.numInputFragAmount.getValue()); // 金額

			// Comparing the currency field with curCode decides whether a conversion is needed.
			if (this.curCode.equals(panel.ctrlCurrency.getField().getValue())) {
				panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
				panel.numJapaneseCurrencyTranslate.setValue(panel.numInputFragAmount.getValue()); // 本邦通貨換算額
			} else {
				panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
				panel.numJapaneseCurrencyTranslate.setValue(convertToBaseCurrency(panel.numInputFragAmount.getValue(),// 金額
						panel.numCurrencyRate.getValue(),// レート
						String.valueOf(panel.ctrlCurrency.getField().getValue())));// 通貨
			}

			setTax();

		} else {
			panel.numInputFragAmount.setValue("0"); // 金額
			panel.numJapaneseCurrencyTranslate.setValue("0"); // 本邦通貨換算額
			panel.numConsumptionTaxAmount.setValue("0"); // 消費税額
		}

		if (Util.isOverAmount(panel.numInputFragAmount.getValue())) {
			showMessage(panel, "W00211", new Object[] { "" });

			panel.numInputFragAmount.setValue("0"); // 金額
			panel.numJapaneseCurrencyTranslate.setValue("0"); // 本邦通貨換算額
			panel.numConsumptionTaxAmount.setValue("0"); // 消費税額
			panel.numInputFragAmount.requestFocus();

			return false;
		}

		return true;
	}

	/**
	 * 消費税額の計算
	 */
	void setTax() {

		// 消費税額の取得
		if (!"".equals(panel.ctrlTaxDivision.getValue()) && !"".equals(panel.numInputFragAmount.getValue())) {
			// Tax is computed only when a tax division and an amount are present and taxRate is
			// non-zero. The amount is treated as tax-included: 1080 at rate 8 gives 1080×8 = 8640,
			// and 8640 divided by 100+8 = 108 gives 80. A computed tax leaves the field editable.
			if (convertToBigDecimal(taxRate).compareTo(new BigDecimal(0)) != 0) {
				// 金額の取得
				BigDecimal dblKin = convertToBigDecimal(panel.numInputFragAmount.getValue());
				// 消費税率の取得
				BigDecimal dblTaxRate = convertToBigDecimal(taxRate);
				/*
				 * 消費税計算（税込の計算） 消費税額 = 消費税率／(100+消費税率)*(消費税対象額)
				 */
				BigDecimal multiplyValue = dblKin.multiply(dblTaxRate);
				BigDecimal addValue = new BigDecimal(100).add(dblTaxRate);
				BigDecimal bigTax = new BigDecimal("0");

				// The division first rounds at the scale of multiplyValue, which is the
				// decimals written in the amount plus those in the rate: up before rounding
				// ("2") or rounding up ("1"), down before truncation (any other strKuKbn). Only
				// then is the result brought to decKetaMesai places. E.g. amount "1000" at rate
				// "8": 8000/108 truncates to 74 at scale 0. Amount "1000.00" first gives 74.07
				// and truncates to 74.
				if ("2".equals(strKuKbn)) {
					bigTax = DecimalUtil.roundNum(multiplyValue.divide(addValue, multiplyValue.scale(), BigDecimal.ROUND_UP), decKetaMesai);
				} else if ("1".equals(strKuKbn)) {
					bigTax = DecimalUtil.ceilingNum(multiplyValue.divide(addValue, multiplyValue.scale(), BigDecimal.ROUND_UP), decKetaMesai);
				} else {
					bigTax = DecimalUtil.truncateNum(multiplyValue.divide(addValue, multiplyValue.scale(), BigDecimal.ROUND_DOWN), decKetaMesai); // default
				}
				panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numConsumptionTaxAmount.setValue(Util.avoidNull(bigTax)); // 消費税額

				panel.numConsumptionTaxAmount.setEditable(true);
			} else {
				// A zero rate writes taxRate itself, a zero value, into the field and locks it.
				panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numConsumptionTaxAmount.setValue(taxRate); // 消費税額
				panel.numConsumptionTaxAmount.setEditable(false);
			}
		} else {
			// With no tax division or no amount, the field receives taxRate and is locked.
			panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
			panel.numConsumptionTaxAmount.setValue(taxRate); // 消費税額
			panel.numConsumptionTaxAmount.setEditable(false);
		}
	}

	/**
	 * 検索ボタンクリック、検索ダイアログボックス起動
	 *
	 * @param buttonName 表示されたダイアログタイトル名と検索条件 初期データ
	 */
	void searchDialog(String buttonName) {
		try {
			// ダイアログ表示の引数
			String titleName = "";
			String daoName = "";
			String[] colNames = null;
			String[] conditions = null;
			boolean[] setFlags = null;
			String keiDate = "", code;
			if (!"".equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
				keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
			}

			if ("OutLine".equals(buttonName)) {// ヘッダー摘要
				code = panel.ctrlOutLine.getField().getValue().toString();
				titleName = "C01725";
				daoName = "CommonSearchDao_getNameByOutLine";
				colNames = new String[] { "C00564", "C01741", "C00566" }; //
				conditions = new String[] { kaiCode, code, // 会社コード、コード、
						"", // 名称
						"", // 名称
						"0", // flag
						"13", keiDate // 経過サフィックス
				};

				setFlags = new boolean[] { true, true, true, true, false, false, false }; // 標準でtrue、詳細検索でfalse
			} else if ("Remarks".equals(buttonName)) {// 但し書き発生摘要
				code = panel.ctrlOutLine.getField().getValue().toString();
				titleName = "C01727";
				daoName = "CommonSearchDao_getNameByOutLine";

				colNames = new String[] { "C01602", "C01791", "C01792" };
				conditions = new String[] { kaiCode, code, // 会社コード、コード、
						"", // 名称
						"", // 名称
						"1", // flag
						"13", keiDate // 経過サフィックス
				};
				setFlags = new boolean[] { true, true, true, true, false, false, false }; // 標準でtrue、詳細検索でfalse
			} else if ("Currency".equals(buttonName)) {
				code = panel.ctrlCurrency.getField().getValue().toString();
				String sysdate = DateUtil.toYMDString(Util.getCurrentDate());
				// 通貨
				titleName = "C01724";
				daoName = "CUR_RATE_MSTDao_getNameByCurrency";

				colNames = new String[] { "C00665", "C00881", "C00882" };
				conditions = new String[] { kaiCode, code, // 会社コード、コード、
						"", // 名称
						"", // 名称
						sysdate, // flag
						keiDate // 経過サフィックス
				};

				setFlags = new boolean[] { true, true, true, true, false, false }; // 標準でtrue、詳細検索でfalse
			}

			// ダイアログ起動
			REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), titleName, daoName, colNames, conditions, setFlags);

			dialog.show();

			if (dialog.isSettle()) { // 「確定」ボタンが押された場合
				// ダイアログより取得した名称の取得
				String[] info = dialog.getNameInfo();

				// 取得名称を画面に設定
				if ("OutLine".equals(buttonName)) {
					panel.ctrlOutLine.getField().setValue(info[0]);
					panel.ctrlOutLine.getNotice().setValue(info[1]);
				} else if ("Remarks".equals(buttonName)) {
					panel.ctrlRemarks.getField().setValue(info[0]);
					panel.ctrlRemarks.getNotice().setValue(info[1]);
				} else if ("Currency".equals(buttonName)) {
					panel.ctrlCurrency.getField().setValue(info[0]);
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

				// 外貨変更チェック
				if ("Currency".equals(buttonName)) {
					curCheck();
				}
			}

			// フォーカスを移す
			if ("OutLine".equals(buttonName)) {
				panel.ctrlOutLine.requestTextFocus();
			} else if ("Currency".equals(buttonName)) {
				panel.ctrlCurrency.requestTextFocus();
			} else if ("Remarks".equals(buttonName)) {
				panel.ctrlRemarks.requestTextFocus();
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
		}
	}

	/**
	 * 検索ボタンクリック、全項目検索ダイアログボックス起動
	 *
	 * @param buttonName 表示されたダイアログタイトル名と検索条件 初期データ
	 */
	void searchAllDialog(String buttonName) {
		try {
			// ダイアログ表示の引数
			String titleName = "";
			String daoName = "";
			String[] colNames = null;
			String[] conditions = null;
			// 表示ダイアログからの検索条件の取りうる状態
			// true：表示ダイアログで設定した検索条件を変えることができる
			// false：表示ダイアログで設定した検索条件を変えることができない
			// index 0：コードの検索エリア
			// 1：名称 or 名称（カナ） の選択欄
			// 2：名称の検索エリア
			// 3：名称（カナ）の検索エリア
			// 4：部門選択 or 事業部選択
			boolean[] setFlags = null;
			// The office and agency values are captured before the load because getHeaderInfo
			// clears the input area through clearAll(false); they are put back after it.
			String strOfficeCode = panel.ctrlOffice.getValue();
			String strOfficeName = panel.ctrlOffice.getNoticeValue();
			String strAgencyAc = panel.ctrlAgencyAC.getValue();
			String strAgencyAcNAme = panel.ctrlAgencyAC.getNoticeValue();
			if ("btnEdit".equals(buttonName)) {
				titleName = "C02388"; // C02388 エージェント収入伝票
				daoName = "TransactionInfoSearchDao_getTransactionInfoByUpdKen";
				colNames = new String[] { "C00410", "C00598", "C01531", "C00787", "C01246" };
				// C00410【伝票番号】// C00598【年月日】// C01531【トランザクショ】// C00787【入力日】// C01246【計上会社】
				conditions = new String[] { kaiCode, // 会社コード、
						usrCode, // 部門コード
						"", // コード
						"", // コード
						"", // コード
						"", // コード
						"", // コード
						"2", // 番号
						"0" // flag flag = 0:メイン会社、flag=1：マルチ会社
				};
				setFlags = new boolean[] { true, false, true, true, true, true, true, false, false }; // 標準でtrue、詳細検索でfalse
			}
			if ("btnCopy".equals(buttonName)) {
				titleName = "C02388"; // C02388 エージェント収入伝票
				daoName = "TransactionInfoSearchDao_getTransactionInfoByUpdKen";
				colNames = new String[] { "C00410", "C00598", "C01531", "C00787", "C01246" };
				// C00410【伝票番号】// C00598【年月日】// C01531【トランザクショ】// C00787【入力日】// C01246【計上会社】
				conditions = new String[] { kaiCode, // 会社コード、
						usrCode, // 部門コード
						"", // コード
						"", // コード
						"", // コード
						"", // コード
						"", // コード
						"2", "1" // flag = 0:メイン会社、flag=1：マルチ会社
				};
				setFlags = new boolean[] { true, false, true, true, true, true, true, false, false }; // 標準でtrue、詳細検索でfalse
			}
			// ダイアログ起動
			REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), titleName, daoName, colNames, conditions, setFlags);

			dialog.show();

			if (dialog.isSettle()) { // 「確定」ボタンが押された場合
				// ダイアログより取得した名称の取得
				String[] info = dialog.getNameInfo();

				// 取得名称を画面に設定
				// 編集の場合
				if ("btnEdit".equals(buttonName)) {

					// 番号
					panel.ctrlNumber.setEditable(true);
					panel.ctrlNumber.setValue(info[0]);
					panel.ctrlNumber.setEditable(false);
					this.denNo = info[0];

					// 年月日
					try {
						panel.dtAppropriateDate.setValue(DateUtil.toYMDDate(info[1]));
					} catch (ParseException e) {
						panel.dtAppropriateDate.setValue(new Date());
					}
					// 獲得ヘッダー,明細
					getHeaderInfo();

					this.intFlag = 2;
					panel.btnDelete.setEnabled(true);
				}

				// 新規
				if ("btnCopy".equals(buttonName)) {

					// 番号
					panel.ctrlNumber.setEditable(true);
					panel.ctrlNumber.setValue("");
					panel.ctrlNumber.setEditable(false);
					this.denNo = info[0];

					// 年月日
					try {
						panel.dtAppropriateDate.setValue(DateUtil.toYMDDate(info[1]));
					} catch (ParseException e) {
						panel.dtAppropriateDate.setValue(new Date());
					}
					// 獲得ヘッダー,明細
					getHeaderInfo();
					// 新規フラグ
					this.intFlag = 1;
					panel.btnDelete.setEnabled(false);
				}

				panel.ctrlOffice.setValue(strOfficeCode);
				panel.ctrlOffice.setNoticeValue(strOfficeName);

				panel.ctrlAgencyAC.setValue(strAgencyAc);
				panel.ctrlAgencyAC.setNoticeValue(strAgencyAcNAme);

				if ("".equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
					curCtr();
				}

				// After the load, curCheck and newRow prepare the input area for a fresh line;
				// newRow reloads the defaults through getInitInfo(true), and initByBtnRow disables
				// the row buttons.
				curCheck();
				newRow();

				// メイン部分で使われるボタンの有効化
				initByBtnRow();
			}

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
		}

	}

	/**
	 * 外貨変更チェック
	 */
	void curCheck() {
		// Sets the editability of the rate and base amount from the currency: both are read-only
		// when it equals curCode, and both can be typed otherwise. In both cases the values are
		// written back after their formats are rebuilt, so they redisplay with 4 places for the
		// rate, decKeta0 for the base amount and decKetaMesai for the amount.
		if (this.curCode.equals(panel.ctrlCurrency.getField().getValue())) {
			panel.numCurrencyRate.setEditable(false);
			panel.numJapaneseCurrencyTranslate.setEditable(false);

			panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
			panel.numCurrencyRate.setValue(panel.numCurrencyRate.getValue()); // レート
			if (!"".equals(panel.numInputFragAmount.getValue())) {

				panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
				panel.numJapaneseCurrencyTranslate.setValue(panel.numJapaneseCurrencyTranslate.getValue()); // 本邦通貨換算額
				panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numInputFragAmount.setValue(panel.numInputFragAmount.getValue());
			}
		} else {
			panel.numCurrencyRate.setEditable(true);
			panel.numJapaneseCurrencyTranslate.setEditable(true);
			panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
			panel.numCurrencyRate.setValue(panel.numCurrencyRate.getValue()); // レート
			if (!"".equals(panel.numInputFragAmount.getValue())) {

				panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
				panel.numJapaneseCurrencyTranslate.setValue(panel.numJapaneseCurrencyTranslate.getValue()); // 本邦通貨換算額
				panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numInputFragAmount.setValue(panel.numInputFragAmount.getValue());// 金額
			}
		}

	}

	/**
	 * 明細行追加
	 */
	void newRow() {
		// Starts a new detail line: the input area is cleared, defaults are reloaded with
		// getInitInfo(true), which skips the eighth-field check and the stop-print box setup, and
		// bNewFlag is set so settleRow appends. The grid and total are untouched, and the init
		// result is not checked.
		try {
			// 画面の明細クリア
			clearAll(false);
			// 初期情報
			getInitInfo(true);
			this.bNewFlag = true;
			// メイン部分で使われるボタンの有効化
			initByBtnRow();
		} catch (Exception e) {
			// {0}に失敗しました。
			errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01744" });
		}

	}

	/**
	 * 行複写
	 */
	void copyRow() {
		try {

			// Appends the current input as a new grid row after the row checks, whatever bNewFlag
			// holds; when a row was being edited, that row stays unchanged and the copy is added
			// at the end. newRow then clears the input.
			boolean bFlg = rowDisposePanel();
			if (!bFlg) {
				return;
			}
			reflesh(-1, false);
			// メイン部分で使われるボタンの有効化
			newRow();
		} catch (Exception e) {
			// {0}に失敗しました。
			errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01746" });
		}

	}

	/**
	 * 行編集
	 */
	void editRow() {
		try {
			// Loads the selected grid row into the input area for change. numEditRow remembers the
			// row and bNewFlag becomes false, so settleRow replaces this row, and the row copy and
			// delete buttons are enabled. Columns 0 to 20 are read in the same layout that reflesh
			// writes.
			int nomRow = this.panel.ssJournal.getCurrentRow();

			this.numEditRow = nomRow;
			TableDataModel model = panel.ssJournal.getDataSource();
			String acCode = Util.avoidNull(model.getTableDataItem(nomRow, 0)); // agency AC
			String acName = Util.avoidNull(model.getTableDataItem(nomRow, 1)); // agency AC
			String officeCode = Util.avoidNull(model.getTableDataItem(nomRow, 2)); // 営業所
			String officeName = Util.avoidNull(model.getTableDataItem(nomRow, 3)); // 営業所
			String shipCode = Util.avoidNull(model.getTableDataItem(nomRow, 4)); // vessels AC
			String shipName = Util.avoidNull(model.getTableDataItem(nomRow, 5)); // vessels AC
			String shipVoyage = Util.avoidNull(model.getTableDataItem(nomRow, 6)); // Voyage no.
			String enteringPortPurpose = Util.avoidNull(model.getTableDataItem(nomRow, 7)); // 入港目的
			String enteringPortDay = Util.avoidNull(model.getTableDataItem(nomRow, 8)); // 入港日
			String departureDay = Util.avoidNull(model.getTableDataItem(nomRow, 9)); // 出港日

			String occurrenceDate = Util.avoidNull(model.getTableDataItem(nomRow, 10)); // 発生日付
			String curCode2 = Util.avoidNull(model.getTableDataItem(nomRow, 11));
			String curRate = Util.avoidNull(model.getTableDataItem(nomRow, 12));
			String inKin = Util.avoidNull(model.getTableDataItem(nomRow, 13));
			String kin = Util.avoidNull(model.getTableDataItem(nomRow, 14));
			String taxDivision = Util.avoidNull(model.getTableDataItem(nomRow, 15));
			String taxDivisionName = Util.avoidNull(model.getTableDataItem(nomRow, 16));
			String taxAmount = Util.avoidNull(model.getTableDataItem(nomRow, 17));
			String gtekCode = Util.avoidNull(model.getTableDataItem(nomRow, 18));
			String gtek = Util.avoidNull(model.getTableDataItem(nomRow, 19));

			// taxRate is taken from column 20, so setTax uses the row's own rate if the amount is
			// changed.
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

			// The currency is set while the field is editable for the moment and then locked;
			// curCtr below may reopen it if the agency AC allows foreign currency.
			panel.ctrlCurrency.getField().setEditable(true);
			panel.ctrlCurrency.getField().setValue(curCode2);
			panel.ctrlCurrency.getField().setEditable(false);

			if (!"".equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
				// 勘定科目の小数点桁数、編集など
				curCtr();
			}

			// 数値フォーマット
			panel.numCurrencyRate.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
			// The formats are rebuilt after curCtr, which may have changed decKetaMesai, and
			// before the values are set.
			panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
			panel.numJapaneseCurrencyTranslate.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
			panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

			panel.numCurrencyRate.setValue(Util.avoidNull(convertToBigDecimal(curRate))); // レート
			panel.numInputFragAmount.setValue(Util.avoidNull(convertToBigDecimal(inKin))); // 金額
			panel.numJapaneseCurrencyTranslate.setValue(Util.avoidNull(convertToBigDecimal(kin))); // 本邦通貨換算額
			panel.ctrlTaxDivision.setValue(taxDivision); // 消費税区分
			panel.ctrlTaxDivision.setNoticeValue(taxDivisionName); // 消費税区分

			panel.numConsumptionTaxAmount.setValue(Util.avoidNull(convertToBigDecimal(taxAmount)));// 消費税額
			// The tax amount field is editable only for a non-zero tax, in line with setTax, which
			// leaves a computed tax editable and a zero one locked.
			double dTaxAmount = Double.parseDouble(panel.numConsumptionTaxAmount.getValue());

			if (dTaxAmount == 0) {
				panel.numConsumptionTaxAmount.setEditable(false);
			} else {
				panel.numConsumptionTaxAmount.setEditable(true);
			}
			panel.ctrlRemarks.getField().setValue(gtekCode); // 但し書き発生摘要
			panel.ctrlRemarks.getNotice().setValue(gtek); // 但し書き発生摘要 通知欄

			curCheck();

			panel.btnRowCopy.setEnabled(true);
			panel.btnRowDelete.setEnabled(true);

			this.bNewFlag = false;
		} catch (Exception e) {
			// {0}に失敗しました。
			errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01745" });
		}
	}

	/**
	 * 行削除
	 */
	void deleteRow() {
		try {
			// Removes the selected row after confirmation: reflesh(row, false) leaves it out of
			// the rebuilt grid and subtracts its base amount from the total, and newRow then
			// clears the input area.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00016", new Object[] {})) {
				return;
			}

			int nomRow = this.panel.ssJournal.getCurrentRow();
			reflesh(nomRow, false);
			// メイン部分で使われるボタンの有効化
			newRow();
			initByBtnRow();
		} catch (Exception e) {
			// {0}に失敗しました。
			errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01071" });
		}

	}

	/**
	 * 行登録
	 */
	void settleRow() {
		try {
			// Stores the input line after the row checks, appended for a new line or written over
			// row numEditRow when editRow loaded it; newRow then prepares the next line.
			boolean bFlg = rowDisposePanel();
			if (!bFlg) {
				return;
			}
			if (this.bNewFlag) {
				reflesh(-1, false);
			} else {
				reflesh(this.numEditRow, true);
			}
			newRow();
			// メイン部分で使われるボタンの有効化
			initByBtnRow();
		} catch (Exception e) {
			// {0}に失敗しました。
			errorHandler(panel.getParentFrame(), e, "W00007", new Object[] { "C01746" });
		}

	}

	/**
	 * 登録チェック
	 *
	 * @return 登録チェック ture：OK false：NG
	 */
	boolean rowDisposePanel() {

		// agency AC
		if (Util.isNullOrEmpty(panel.ctrlAgencyAC.getValue())) {
			// Row checks run in this order: agency AC, occurrence date, office, mother ship (only
			// while its field is editable), currency, rate, amount, base amount, tax division
			// (only while editable) and remarks name. The first failure shows a message, moves
			// focus there and returns false.
			super.showMessage(panel, "I00002", new Object[] { "C00668" });// {0}は入力を少なくとも一つ以上入力してください。// agency AC
			panel.ctrlAgencyAC.requestTextFocus();
			return false;
		}

		// 発生日付
		if (panel.dtOccurrenceDate.getValue() == null) {
			super.showMessage(panel, "W00034", new Object[] { "C00431" }); // {0}を入力してください。// 発生日付
			panel.dtOccurrenceDate.requestTextFocus();
			return false;
		}
		// 営業所
		if (Util.isNullOrEmpty(panel.ctrlOffice.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00580" });// {0}は入力を少なくとも一つ以上入力してください。// 営業所
			panel.ctrlOffice.requestTextFocus();
			return false;
		}

		// 母船
		if ((panel.ctrlMotherShip.isEditable() && Util.isNullOrEmpty(panel.ctrlMotherShip.getValue()))) {
			super.showMessage(panel, "I00002", new Object[] { "C00662" });// {0}は入力を少なくとも一つ以上入力してください。// 母船
			panel.ctrlMotherShip.requestTextFocus();
			return false;
		}

		// 通貨
		String strCurCd;
		// A locked currency field is made editable only to read its value and is locked again, so
		// its editability after the check is the same as before.
		if (!panel.ctrlCurrency.getField().isEditable()) {
			panel.ctrlCurrency.getField().setEditable(true);
			strCurCd = Util.avoidNull(panel.ctrlCurrency.getField().getValue());
			panel.ctrlCurrency.getField().setEditable(false);
		} else {
			strCurCd = Util.avoidNull(panel.ctrlCurrency.getField().getValue());
		}
		if (Util.isNullOrEmpty(strCurCd)) {
			super.showMessage(panel, "I00002", new Object[] { "C00665" });// {0}は入力を少なくとも一つ以上入力してください。// 通貨
			panel.ctrlCurrency.getField().requestFocus();
			return false;
		}

		// レート
		if (Util.isNullOrEmpty(panel.numCurrencyRate.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00556" });// {0}は入力を少なくとも一つ以上入力してください。// レート
			panel.numCurrencyRate.requestTextFocus();
			return false;
		}

		// 金額
		if (Util.isNullOrEmpty(panel.numInputFragAmount.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00574" });// {0}は入力を少なくとも一つ以上入力してください。// 金額
			panel.numInputFragAmount.requestTextFocus();
			return false;
		}

		// 本邦通貨換算額
		if (Util.isNullOrEmpty(panel.numJapaneseCurrencyTranslate.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00667" });// {0}は入力を少なくとも一つ以上入力してください。// 本邦通貨換算額
			panel.numJapaneseCurrencyTranslate.requestTextFocus();
			return false;
		}

		if ((panel.ctrlTaxDivision.isEditable() && Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue()))) {
			super.showMessage(panel, "I00002", new Object[] { "C00673" });// {0}は入力を少なくとも一つ以上入力してください。// 消費税コード
			panel.ctrlTaxDivision.requestTextFocus();
			return false;
		}

		// 但し書き発生摘要
		if (Util.isNullOrEmpty(panel.ctrlRemarks.getNotice().getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00443" });// {0}は入力を少なくとも一つ以上入力してください。// 但し書き発生摘要
			panel.ctrlRemarks.getNotice().requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * テーブルの計算及び金額、リストの初期化
	 * 
	 * @param delRow
	 * @param bEditFlag
	 */
	private void reflesh(int delRow, boolean bEditFlag) {
		// Rebuilds the grid and adjusts the total. delRow -1 appends the input line; delRow with
		// bEditFlag false drops that row; delRow with bEditFlag true replaces that row by the
		// input line. dblTmp is the change to the total in base amounts (column 14). With a total
		// of 1500, replacing a row of 500 by 800 adds 300 (1800), dropping it subtracts 500
		// (1000), and appending 200 gives 1700.
		Vector<Vector> cells = new Vector<Vector>();
		BigDecimal dblTmp = new BigDecimal(0);
		int rows = panel.ssJournal.getDataSource().getNumRows();
		Vector<String> addColum = new Vector<String>();
		for (int row = 0; row < rows; ++row) {

			if (row == delRow && !bEditFlag) {
				dblTmp = new BigDecimal(-1)
						.multiply(convertToBigDecimal(panel.ssJournal.getDataSource().getTableDataItem(row, 14).toString()));
			} else if (row == delRow && bEditFlag) {
				dblTmp = convertToBigDecimal(panel.ssJournal.getDataSource().getTableDataItem(row, 14).toString());
				// AGENT AC
				addColum.add(0, panel.ctrlAgencyAC.getValue());
				addColum.add(1, panel.ctrlAgencyAC.getNoticeValue());

				addColum.add(2, panel.ctrlOffice.getValue());
				addColum.add(3, panel.ctrlOffice.getNoticeValue());
				// Vessels AC
				addColum.add(4, panel.ctrlMotherShip.getValue());
				addColum.add(5, panel.ctrlMotherShip.getNoticeValue());

				addColum.add(6, panel.txtVoy.getValue().toString()); // VOYAGE NO.
				addColum.add(7, panel.txtEnteringPortPurpose.getValue().toString()); // 入港目的

				if (panel.dtEnteringPortDay.getValue() != null) {
					addColum.add(8, DateUtil.toYMDString(panel.dtEnteringPortDay.getValue())); // 入港日
				} else {
					addColum.add(8, ""); // 入港日
				}
				if (panel.dtDepartureDay.getValue() != null) {
					addColum.add(9, DateUtil.toYMDString(panel.dtDepartureDay.getValue())); // 出港日
				} else {
					addColum.add(9, ""); // 出港日
				}

				if (panel.dtOccurrenceDate.getValue() != null) {
					addColum.add(10, DateUtil.toYMDString(panel.dtOccurrenceDate.getValue())); // 発生日付
				} else {
					addColum.add(10, ""); // 発生日付
				}

				addColum.add(11, panel.ctrlCurrency.getField().getValue().toString());
				addColum.add(12, NumberFormatUtil.formatNumber(panel.numCurrencyRate.getValue(), 4));
				addColum.add(13, NumberFormatUtil.formatNumber(panel.numInputFragAmount.getValue(), decKetaMesai));
				addColum.add(14, NumberFormatUtil.formatNumber(panel.numJapaneseCurrencyTranslate.getValue(), decKeta0));
				addColum.add(15, panel.ctrlTaxDivision.getValue()); // 消費税区分
				addColum.add(16, panel.ctrlTaxDivision.getNoticeValue()); //

				addColum.add(17, NumberFormatUtil.formatNumber(panel.numConsumptionTaxAmount.getValue(), decKetaMesai)); // 消費税本邦通貨換算額
				addColum.add(18, panel.ctrlRemarks.getField().getValue().toString()); // 但し書き発生摘要
				addColum.add(19, panel.ctrlRemarks.getNotice().getValue().toString()); // 但し書き発生摘要 通知欄

				addColum.add(20, taxRate);

				cells.add(addColum);

				// New base amount minus the old one.
				dblTmp = convertToBigDecimal(panel.numJapaneseCurrencyTranslate.getValue()).subtract(dblTmp);
			} else {

				// Untouched rows are copied cell by cell, getNumColumns()+1 cells each, which
				// keeps column 20.
				int columns = panel.ssJournal.getDataSource().getNumColumns() + 1;
				Vector<String> colum = new Vector<String>();

				for (int column = 0; column < columns; ++column) {
					colum.add(column, panel.ssJournal.getDataSource().getTableDataItem(row, column).toString());
				}

				cells.add(colum);
			}

		}

		// Append mode: no row index equals -1, so the loop above copied every row unchanged, and
		// the input line is added at the end.
		if (delRow == -1) {
			// AGENT AC
			addColum.add(0, panel.ctrlAgencyAC.getValue());
			addColum.add(1, panel.ctrlAgencyAC.getNoticeValue());

			addColum.add(2, panel.ctrlOffice.getValue());
			addColum.add(3, panel.ctrlOffice.getNoticeValue());

			// Vessels AC
			addColum.add(4, panel.ctrlMotherShip.getValue());
			addColum.add(5, panel.ctrlMotherShip.getNoticeValue());

			addColum.add(6, panel.txtVoy.getValue().toString()); // VOYAGE NO.
			addColum.add(7, panel.txtEnteringPortPurpose.getValue().toString()); // 入港目的

			if (panel.dtEnteringPortDay.getValue() != null) {
				addColum.add(8, DateUtil.toYMDString(panel.dtEnteringPortDay.getValue())); // 入港日
			} else {
				addColum.add(8, ""); // 入港日
			}
			if (panel.dtDepartureDay.getValue() != null) {
				addColum.add(9, DateUtil.toYMDString(panel.dtDepartureDay.getValue())); // 出港日
			} else {
				addColum.add(9, ""); // 出港日
			}

			if (panel.dtOccurrenceDate.getValue() != null) {
				addColum.add(10, DateUtil.toYMDString(panel.dtOccurrenceDate.getValue())); // 発生日付
			} else {
				addColum.add(10, ""); // 発生日付
			}

			addColum.add(11, panel.ctrlCurrency.getField().getValue().toString());
			addColum.add(12, NumberFormatUtil.formatNumber(panel.numCurrencyRate.getValue(), 4));
			addColum.add(13, NumberFormatUtil.formatNumber(panel.numInputFragAmount.getValue(), decKetaMesai));
			addColum.add(14, NumberFormatUtil.formatNumber(panel.numJapaneseCurrencyTranslate.getValue(), decKeta0));
			addColum.add(15, panel.ctrlTaxDivision.getValue()); // 消費税区分
			addColum.add(16, panel.ctrlTaxDivision.getNoticeValue()); //

			addColum.add(17, NumberFormatUtil.formatNumber(panel.numConsumptionTaxAmount.getValue(), decKetaMesai)); // 消費税本邦通貨換算額
			addColum.add(18, panel.ctrlRemarks.getField().getValue().toString()); // 但し書き発生摘要
			addColum.add(19, panel.ctrlRemarks.getNotice().getValue().toString()); // 但し書き発生摘要 通知欄

			addColum.add(20, taxRate);

			cells.add(addColum);
			dblTmp = convertToBigDecimal(panel.numJapaneseCurrencyTranslate.getValue());
		}

		panel.numDetailTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		// The total is the displayed value plus dblTmp; it is not recomputed from the rows.
		panel.numDetailTotal.setValue(Util.avoidNull(convertToBigDecimal(panel.numDetailTotal.getValue()).add(dblTmp)));

		panel.setDataList(cells);

	}

	/**
	 * 帳票出力を行う。
	 */
	public void outputPDF() {
		// Requests the voucher report (flag "report") for denNo through download, passing the
		// posting date, header outline code and currency now on screen; settle calls it before
		// insert() resets those fields.
		String opritateDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());

		String strHeadOutLineId = Util.avoidNull(panel.ctrlOutLine.getField().getValue()); // AGENTAC摘要
		String strCurrencyCode = Util.avoidNull(panel.ctrlCurrency.getField().getValue()); // 通貨コード

		String flg = "report";

		Map<String, Object> map = new HashMap<String, Object>();

		// 帳票判断
		map.put("flag", flg); // flag:report

		map.put("KaiCode", kaiCode); // 会社コード
		map.put("opritateDate", opritateDate);
		map.put("hdhDenNo", denNo);

		map.put("HeadOutLineId", strHeadOutLineId);
		map.put("CurrencyCode", strCurrencyCode);

		download(panel, TRAGET_SERVLET, map);
	}

	/**
	 * 本邦通貨換算
	 *
	 * @param money 金額
	 * @param rate レート
	 * @param foreignCurCode 外貨通貨
	 * @return 本邦通貨換算額
	 */
	private String convertToBaseCurrency(String money, String rate, String foreignCurCode) {
		// Converts an amount to base currency on the server (convert_ToBaseCurrency), sending the
		// amount, rate, company, base currency and foreign currency. A zero amount or rate returns
		// "0" without a call; commas are ignored for that test, but the text is sent as given. A
		// failed request, an empty value or an I/O error (which is reported) also gives "0".
		BigDecimal bigValue = new BigDecimal(0);
		try {
			if (convertToBigDecimal(money).compareTo(new BigDecimal(0)) == 0 || convertToBigDecimal(rate).compareTo(new BigDecimal(0)) == 0) {
				return "0";
			}

			List<String> lstCondition = new ArrayList<String>();

			lstCondition.add(money); // 計算した金額
			lstCondition.add(rate); // レート
			lstCondition.add(kaiCode); // 会社コード
			lstCondition.add(curCode); // 自社通貨
			lstCondition.add(foreignCurCode); // 外貨通貨
			addSendList(lstCondition);

			// 向き先
			addSendValues("daoName", "convert_ToBaseCurrency");

			boolean success = request(SEARCH_SERVLET);
			if (success) {
				Map map = getResult();

				String value = map.get("value").toString();

				if (!"".equals(Util.avoidNull(value))) {
					bigValue = new BigDecimal(value);
				}
			}
			return bigValue.toString();
		} catch (IOException e) {

			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
		}
		return bigValue.toString();
	}
}
