/*
 * Drives a payment slip entry screen made of a header (appropriation and payment dates, payee,
 * payment terms, outline, currency, rate, amount and its base-currency translation) and a detail
 * grid whose rows are edited one at a time through input fields. Each server exchange stages
 * values with the inherited addSendValues or addSendList, sends them with request to one of two
 * servlets, and reads the reply with getResult or getResultList. insert and getInitInfo set the
 * shared state (curCode, the digit counts decKeta0, decKetaHead and decKetaMesai, taxRate,
 * intFlag) that later formatting and conversion read. Code lookups and dialogs cascade enable
 * states, row actions rebuild the grid through reflesh, and settle saves, may print, then resets
 * to a new slip.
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

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Owns one HB0030PaymentInputListPanel, built in the constructor with this controller passed in;
 * every screen read and write in this class goes through that panel's fields.
 */
public class HB0030PaymentInputListPanelCtrl extends TPanelCtrlBase {

	/**
	 * Sent as both hdhPrgId and hddPrgId when getDataList saves a slip.
	 */
	private static final String PROGRAM_ID = "HB0030";

	/**
	 * Target of the init, header load, save, delete, currency, ship and payment-date requests, and
	 * of the report download in outputPDF.
	 */
	private static final String TRAGET_SERVLET = "HB0030PaymentInputListServlet";

	/**
	 * Target of the per-field code checks in lostFocus and of the amount conversion in
	 * convertToBaseCurrency.
	 */
	private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

	private static final String EMPTY = "";


	private HB0030PaymentInputListPanel panel;

	/**
	 * Rate written into a rate field whenever its currency is reset to curCode or matches the
	 * company base currency; the rate fields are always given makeNumberFormat(4) before it is
	 * shown.
	 */
	private static final String CURRENCYCODERATE = "1.000";

	/**
	 * Slip mode read by settle and getDataList: insert sets 1 (save as "insert" with an empty slip
	 * number), editing a slip from the btnEdit dialog sets 2 (save as "update" with denNo),
	 * copying sets 1. Stays 0 until the first insert completes.
	 */
	private int intFlag = 0;

	/**
	 * Currency taken from the third comma field of the init reply. Wherever a currency field
	 * equals it, the rate is locked and the translated amount is the input amount itself; it is
	 * also passed to the server in convertToBaseCurrency.
	 */
	private String curCode = EMPTY;

	/**
	 * Slip number used by delete, getHeaderInfo, update saves and the report. For btnCopy it keeps
	 * the source slip's number while ctrlNumber is blank, so getHeaderInfo loads the source but
	 * the following save goes out as an insert.
	 */
	private String denNo = EMPTY;

	/**
	 * Filled from the inherited login getters as the instance is built; field initializers run
	 * before the constructor body, so this and usrCode are ready when the constructor calls
	 * insert.
	 */
	private String kaiCode = getLoginUserCompanyCode();

	private String usrCode = getLoginUserID();

	/**
	 * Digit count passed to makeNumberFormat for the header payment amount; reset to decKeta0 by
	 * clearAll(true) and replaced by the header currency's value on lookup or slip load.
	 */
	private int decKetaHead = 0;

	/**
	 * Digit count from field 6 of the init reply; formats every translated amount and the detail
	 * total, and is the fallback for the other two counts.
	 */
	private int decKeta0 = 0;

	/**
	 * Digit count for the detail input amount and tax amount; reset to decKeta0 by clearAll and
	 * getInitInfo, then replaced by the detail currency's value from a lookup, dialog, curCtr or
	 * loaded row.
	 */
	private int decKetaMesai = 0;

	/**
	 * From the init reply: printKbn "1" shows and enables chkPrintStop, and printDef "0" or "1"
	 * preselects it or not. settle prints only when printKbn is "1" and the box is unchecked.
	 */
	String printKbn = "";

	String printDef = "";

	/**
	 * Second slash-separated part of init field 5, sent as hdhDepCode on save; stays "" when that
	 * field has no slash.
	 */
	private String depCode = "";

	/**
	 * Rate of the chosen tax division kept as text; "0" makes setTax write "0" as the tax amount
	 * and lock that field. Set from a lookup's fourth column, a dialog's info[3] or column 20 of a
	 * grid row.
	 */
	private String taxRate = "0";

	/**
	 * True after insert or newRow, false after editRow; settleRow appends the input fields as a
	 * new row when true and replaces row numEditRow when false.
	 */
	private boolean bNewFlag = true;

	/**
	 * Grid row captured by editRow, replaced by settleRow when bNewFlag is false.
	 */
	private int numEditRow = 0;
	
	/**
	 * Ninth comma field of the init reply; "2" makes setTax round the tax, any other value
	 * truncates it.
	 */
	private String strKbKbn;
	
	/**
	 * When true, insert asks confirmation Q00018 first and does nothing if declined; it starts
	 * false, so the constructor's insert never asks.
	 */
	boolean bShowMessage = false;

	/**
	 * Creates the panel before calling insert, because insert and everything it calls read panel
	 * fields; any exception from the initial reset is reported with code E00010 against the parent
	 * frame.
	 */
	public HB0030PaymentInputListPanelCtrl() {
		panel = new HB0030PaymentInputListPanel(this);

		try {
			insert();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * Resets the screen to a blank new slip. The order matters: clearAll(true) wipes header,
	 * detail fields and grid using the previous curCode and decKeta0 (empty and 0 on the very
	 * first call), then getInitInfo(false) reloads them and the office and agency defaults. Only a
	 * return of 1 empties the grid again, zeroes the detail total, sets intFlag to 1 and locks the
	 * buttons; on 0 or -1 the screen stays cleared and intFlag keeps its old value.
	 */
	void insert() {

		try {
			if (bShowMessage) {
				if (!showConfirmMessage(panel.getParentFrame(), "Q00018")) {
					return;
				}
			}

			bNewFlag = true;

			clearAll(true);

			int loginflag = getInitInfo(false);

			if (loginflag != 1) {

				return;
			}

			panel.setDataList(new Vector<Vector>());

			// The total is formatted with decKeta0 as just loaded, so "0" is shown with the base
			// digit count.
			panel.numDetailTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
			panel.numDetailTotal.setValue("0");

			intFlag = 1;

			// Row buttons and delete start disabled until a row or a saved slip is loaded.
			lockBtn();

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}
	}

	/**
	 * Loads company defaults and resets the detail input area; returns 1 on success, 0 when the
	 * request fails or the reply's field 7 is exactly "a", and -1 on IOException. bFlag false
	 * (from insert) also sets the header currency, rate, formats and print box; bFlag true (from
	 * newRow) leaves the header untouched.
	 */
	int getInitInfo(boolean bFlag) {

		try {
			// Key values and a condition list are staged together; the list order (company, three
			// empties, "0", date) is the same one lostFocus uses for the agency-code lookup, and
			// daoName names that lookup.
			super.addSendValues("KaiCode", kaiCode);

			super.addSendValues("UscCode", usrCode);

			super.addSendValues("flag", "initInfo");
			
			String keiDate = "";
			// keiDate stays "" when no appropriation date is set, and is sent as the last
			// condition.
			if (!"".equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
				keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
			}
			List<String> lstCondition = new ArrayList<String>();
			lstCondition.add(kaiCode);
			lstCondition.add(EMPTY);
			lstCondition.add(EMPTY);
			lstCondition.add(EMPTY);
			lstCondition.add("0");
			lstCondition.add(keiDate);
			super.addSendList(lstCondition);
			super.addSendValues("daoName", "CommonSearchDao_getNameByAgencyCode");

			boolean success = request("HB0030PaymentInputListServlet");
			if (success) {

				Map map = getResult();

				// The reply's "key" is a comma list read by position: 0 printKbn, 1 printDef, 2
				// curCode, 3 office "code/name", 4 agency "code/name", 5 user info whose second
				// slash part is depCode, 6 digit count, 7 "a" or a slash list of switches, 8
				// strKbKbn.
				String[] strAlls = Util.avoidNull(map.get("key")).split(",");
				printKbn = strAlls[0];

				printDef = strAlls[1];

				curCode = strAlls[2];

				strKbKbn = strAlls[8];
				
				// An empty field 6 gives 0 digits; otherwise Integer.parseInt reads it, so "2"
				// makes decKeta0 equal 2.
				if (!EMPTY.equals(Util.avoidNull(strAlls[6]))) {
					decKeta0 = Integer.parseInt(strAlls[6]);
				} else {
					decKeta0 = 0;
				}
				// decKetaHead follows the base count only for a full reset; when newRow calls with
				// bFlag true the header keeps the count of its loaded currency.
				if (!bFlag) {

					decKetaHead = decKeta0;
				}

				// The detail digit count always starts equal to the base count; curCtr may replace
				// it once an agency code is known.
				decKetaMesai = decKeta0;

				if (!bFlag) {
					panel.ctrlCurrencyHeader.setValue(curCode);
					panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numCurrencyRatePnlHeader.setValue(CURRENCYCODERATE);
					panel.numPaymentMoneyPnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));
					panel.numJapaneseCurrencyTranslatePnlHeader
						.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
				}
				// The detail currency shows curCode as read-only text with its search button off;
				// curCtr unlocks it later when the agency allows another currency.
				panel.ctrlCurrencyDetail.getButton().setEnabled(false);
				panel.ctrlCurrencyDetail.getField().setEnabled(true);
				panel.ctrlCurrencyDetail.getField().setEditable(false);
				panel.ctrlCurrencyDetail.getField().setValue(curCode);
				panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
				panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numJapaneseCurrencyTranslatePnlDetail
					.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
				panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numCurrencyRatePnlDetail.setValue(CURRENCYCODERATE);

				if (!bFlag) {

					// Field 7 equal to "a" shows W00189 and returns 0 before the office and agency
					// defaults are applied, so insert leaves intFlag and buttons as they were.
					if ("a".equals(Util.avoidNull(strAlls[7]))) {

						super.showMessage(panel, "W00189", new Object[] { EMPTY });
						return 0;
					}
					// Only the first slash part is read: "1" unlocks the header currency field and
					// button, any other value locks them.
					String[] mcrHdFlg = Util.avoidNull(strAlls[7]).split("/");

					if ("1".equals(mcrHdFlg[0])) {
						panel.ctrlCurrencyHeader.getButton().setEnabled(true);
						panel.ctrlCurrencyHeader.getField().setEditable(true);
						panel.ctrlCurrencyHeader.getField().setEnabled(true);
					} else {
						panel.ctrlCurrencyHeader.getButton().setEnabled(false);
						panel.ctrlCurrencyHeader.getField().setEditable(false);
						panel.ctrlCurrencyHeader.getField().setEnabled(false);
					}
					// printDef values other than "0" and "1" leave the checkbox selection
					// unchanged.
					if (printKbn.equals("1")) {
						panel.chkPrintStop.setEnabled(true);
						panel.chkPrintStop.setVisible(true);
						if (printDef.equals("0")) {
							panel.chkPrintStop.setSelected(true);
						} else if (printDef.equals("1")) {
							panel.chkPrintStop.setSelected(false);
						}
					} else {
						panel.chkPrintStop.setEnabled(false);
						panel.chkPrintStop.setVisible(false);
					}
				}

				// String.split always yields at least one element, so office[0] exists even for an
				// empty field; the name is set only when a second part is present.
				String[] office = Util.avoidNull(strAlls[3]).split("/");

				panel.ctrlOffice.setValue(office[0]);
				if (office.length >= 2) {
					panel.ctrlOffice.setNoticeValue(Util.avoidNull(office[1]));
				}


				String[] usrInfo = Util.avoidNull(strAlls[5]).split("/");

				if (usrInfo.length >= 2) {
					depCode = usrInfo[1];
				}

				// Same "code/name" layout as the office field; the agency default drives what the
				// rest of the detail area allows.
				String[] acInfo = Util.avoidNull(strAlls[4]).split("/");

				panel.ctrlAgencyAC.setValue(acInfo[0]);
				if (acInfo.length >= 2) {
					panel.ctrlAgencyAC.setNoticeValue(acInfo[1]);
				}
				// With a default agency, shipCheck decides whether a mother ship can be entered
				// and curCtr whether the detail currency and tax division can; without one, the
				// detail currency stays locked.
				if (!EMPTY.equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {

					shipCheck();

					curCtr();
				} else {

					panel.ctrlCurrencyDetail.getButton().setEnabled(false);
					panel.ctrlCurrencyDetail.getField().setEnabled(true);
					panel.ctrlCurrencyDetail.getField().setEditable(false);

				}
				// Runs last so the rate and translated-amount editability match the detail
				// currency left by curCtr.
				curCheck();

				return 1;
			} else {
				errorHandler(panel);
				return 0;
			}

		} catch (IOException ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
			return -1;
		}
	}

	/**
	 * Detail-only form of curCheck(int): a detail currency equal to curCode locks the rate and
	 * translated amount, any other currency unlocks them. Both branches reapply the formats and
	 * write each value back so it is redisplayed under the new format; the amount formats are
	 * touched only when an input amount is present.
	 */
	void curCheck() {
		if (curCode.equals(panel.ctrlCurrencyDetail.getField().getValue())) {

			panel.numCurrencyRatePnlDetail.setEditable(false);

			panel.numJapaneseCurrencyTranslatePnlDetail.setEditable(false);

			panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
			panel.numCurrencyRatePnlDetail.setValue(panel.numCurrencyRatePnlDetail.getValue());

			if (!"".equals(panel.numInputFragAmount.getValue())) {

				panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil
					.makeNumberFormat(decKeta0));
				panel.numJapaneseCurrencyTranslatePnlDetail.setValue(panel.numJapaneseCurrencyTranslatePnlDetail
					.getValue());

				panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numInputFragAmount.setValue(panel.numInputFragAmount.getValue());
			}

		} else {

			panel.numCurrencyRatePnlDetail.setEditable(true);

			panel.numJapaneseCurrencyTranslatePnlDetail.setEditable(true);

			panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
			panel.numCurrencyRatePnlDetail.setValue(panel.numCurrencyRatePnlDetail.getValue());
			if (!"".equals(panel.numInputFragAmount.getValue())) {
				panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil
					.makeNumberFormat(decKeta0));
				panel.numJapaneseCurrencyTranslatePnlDetail.setValue(panel.numJapaneseCurrencyTranslatePnlDetail
					.getValue());

				panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numInputFragAmount.setValue(panel.numInputFragAmount.getValue());
			}

		}
	}

	/**
	 * Deletes the loaded slip after confirmation Q00016, sending the company and denNo with flag
	 * "delete". A failed request is reported through errorHandler(panel), but insert runs either
	 * way, so any confirmed delete ends with a reset screen unless an IOException is raised.
	 */
	void delete() {

		try {
			boolean decide = showConfirmMessage(panel.getParentFrame(), "Q00016");
			if (!decide) {
				return;
			}
			super.addSendValues("hdhKaiCode", kaiCode);

			super.addSendValues("hdhDenNo", denNo);

			super.addSendValues("flag", "delete");

			boolean success = request("HB0030PaymentInputListServlet");

			if (!success) {

				errorHandler(panel);
			}
			insert();
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00018");
		}

	}

	/**
	 * Saves the whole slip. disposePanel must pass and the user must confirm Q00004; then
	 * getDataList sends an insert (intFlag 1) or update (intFlag 2). The reply's DenNo must be
	 * non-empty, otherwise E00016 or E00017 is shown and the screen is left as it is for
	 * correction.
	 */
	void settle() {
		try {
			boolean dFlag = disposePanel();
			if (!dFlag) {
				return;
			}
			boolean decide = showConfirmMessage(panel.getParentFrame(), "Q00004");
			if (!decide) {
				return;
			}
			if (intFlag == 1) {
				boolean gFlag = getDataList(true);

				if (!gFlag) {
					return;
				}

				// getResult reads the reply of the save request sent inside getDataList.
				Map map = this.getResult();
				String strAlls = Util.avoidNull(map.get("DenNo"));
				if ("".equals(strAlls)) {
					super.showMessage(panel, "E00016");
					return;
				}
				denNo = strAlls;
				panel.ctrlNumber.setValue(denNo);

			} else if (intFlag == 2) {
				boolean gFlag = getDataList(false);
				if (!gFlag) {
					return;
				}

				Map map = this.getResult();
				String strAlls = Util.avoidNull(map.get("DenNo"));
				if ("".equals(strAlls)) {
					super.showMessage(panel, "E00017");
					return;
				}
				denNo = strAlls;
				panel.ctrlNumber.setValue(denNo);

			}

			panel.btnDelete.setEnabled(true);


			// Printing happens before insert because outputPDF reads the date, payee, terms,
			// outline and denNo still on screen and in the field.
			if (printKbn.equals("1") && !panel.chkPrintStop.isSelected()) {
				outputPDF();
			}
			// Set to 2 before insert; if the reset then succeeds insert sets it back to 1, ready
			// for a new slip.
			intFlag = 2;

			if (!EMPTY.equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {

				curCtr();
			}

			insert();

		} catch (Exception ex) {
			// The error code follows intFlag, so an exception raised after intFlag became 2 is
			// reported with E00017.
			if (intFlag == 1) {
				errorHandler(panel.getParentFrame(), ex, "E00016");
			} else {
				errorHandler(panel.getParentFrame(), ex, "E00017");
			}
		}
	}

	/**
	 * Lock state of a fresh slip: delete and row buttons off, payment terms, header rate, voyage
	 * and purpose read-only, and focus on the appropriation date where entry starts.
	 */
	private void lockBtn() {
		panel.btnDelete.setEnabled(false);
		panel.btnRowCopy.setEnabled(false);
		panel.btnRowDelete.setEnabled(false);
		panel.ctrlPaymentTerms.setButtonEnabled(false);
		panel.ctrlPaymentTerms.setEditable(false);
		panel.numCurrencyRatePnlHeader.setEditable(false);
		panel.txtVoy.setEditable(false);
		panel.txtEnteringPortPurpose.setEditable(false);
		// Called with the same arguments as in initByBtnRow after each row action.
		panel.ssJournal.setRowSelection(-999, 0);

		panel.dtAppropriateDate.requestTextFocus();
	}

	/**
	 * After any row action, row copy and row delete stay off until editRow enables them again, and
	 * focus moves to the agency code for the next row.
	 */
	private void initByBtnRow() {

		panel.btnRowCopy.setEnabled(false);
		panel.btnRowDelete.setEnabled(false);
		panel.ssJournal.setRowSelection(-999, 0);
		panel.ctrlAgencyAC.requestTextFocus();
	}

	/**
	 * Checks a code typed into a lookup field. A per-field condition list and daoName are staged,
	 * marked with lostFocus "1" and sent to SEARCH_SERVLET. Returns false after a failed request
	 * or no match, having cleared the name and dependent fields and returned focus; returns true
	 * for a match, for an empty code (which clears dependents) and after an IOException.
	 */
	public boolean lostFocus(TButtonField bfield, String bfieldName) {

		try {

			String code = bfield.getValue();

			// The appropriation date, or "" when none, goes as the last condition of most lookups
			// here.
			String keiDate = "";

			TCompanyInfo cinfo = TClientLoginInfo.getInstance().getCompanyInfo();
			if (!"".equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
				keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
			}

			// An empty code skips the server call entirely and only clears the name and dependent
			// fields.
			if (!Util.isNullOrEmpty(code)) {
				List<String> lstCondition = new ArrayList<String>();
				// Each list's order must match the DAO named after it; searchDialog builds the
				// same orders, so typed and picked codes are checked with the same conditions.
				if ("ctrlPayeeTrader".equals(bfieldName)) {
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add(keiDate);
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "CommonSearchDao_getNameByInterestEmployee");
				} else if ("ctrlPaymentTerms".equals(bfieldName)) {
					String shCode = Util.avoidNull(panel.ctrlPayeeTrader.getValue());
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add(shCode);
					lstCondition.add(keiDate);
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "CommonSearchDao_getNameByInterestCondition");
				} else if ("ctrlAgencyAC".equals(bfieldName)) {
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add("0");
					lstCondition.add(keiDate);
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "CommonSearchDao_getNameByAgencyCode");
				} else if ("ctrlOffice".equals(bfieldName)) {
					lstCondition.add(kaiCode);
					lstCondition.add(usrCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "CommonSearchDao_getNameByOfficeMlti");
				} else if ("ctrlMotherShip".equals(bfieldName)) {
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add(Util.avoidNull(panel.ctrlOffice.getValue()));
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "MotherShipInfoDao_getNameByMotherShipInfo");
				} else if ("ctrlTaxDivision".equals(bfieldName)) {
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add("2");
					lstCondition.add(keiDate);
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "SZEI_MSTDao_getNameByTaxDivision");
				} else if ("txtOutLineCode".equals(bfieldName)) {
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add("0");
					lstCondition.add("23");
					lstCondition.add(keiDate);
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "CommonSearchDao_getNameByOutLine");
				} else if ("txtCurrencyCodePnlHeader".equals(bfieldName)) {
					String sysdate = DateUtil.toYMDString(Util.getCurrentDate());
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add(sysdate);
					lstCondition.add(keiDate);
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "CUR_RATE_MSTDao_getNameByCurrency");
				} else if ("txtRemarksCode".equals(bfieldName)) {
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add("1");
					lstCondition.add("23");
					lstCondition.add(keiDate);
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "CommonSearchDao_getNameByOutLine");
				} else if ("txtCurrencyCodePnlDetail".equals(bfieldName)) {
					String sysdate = DateUtil.toYMDString(Util.getCurrentDate());
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add(sysdate);
					lstCondition.add(keiDate);
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "CUR_RATE_MSTDao_getNameByCurrency");
				} else if ("ctrlOutLine".equals(bfieldName)) {
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add("0");
					lstCondition.add("23");
					lstCondition.add(keiDate);
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "CommonSearchDao_getNameByOutLine");
				} else if ("ctrlCurrencyHeader".equals(bfieldName)) {
					String sysdate = DateUtil.toYMDString(Util.getCurrentDate());
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add(sysdate);
					lstCondition.add(keiDate);
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "CUR_RATE_MSTDao_getNameByCurrency");
				} else if ("ctrlRemarks".equals(bfieldName)) {
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add("1");
					lstCondition.add("23");
					lstCondition.add(keiDate);
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "CommonSearchDao_getNameByOutLine");
				} else if ("ctrlCurrencyDetail".equals(bfieldName)) {
					String sysdate = DateUtil.toYMDString(Util.getCurrentDate());
					lstCondition.add(kaiCode);
					lstCondition.add(code);
					lstCondition.add(EMPTY);
					lstCondition.add(EMPTY);
					lstCondition.add(sysdate);
					lstCondition.add(keiDate);
					super.addSendList(lstCondition);

					super.addSendValues("daoName", "CUR_RATE_MSTDao_getNameByCurrency");
				}

				super.addSendValues("lostFocus", "1");

				boolean success = request(SEARCH_SERVLET);

				// On a failed request the tax rate falls back to "0" for the tax field, the name
				// is cleared, the server error is shown and the old text is cleared before focus
				// returns.
				if (!success) {

					if ("ctrlTaxDivision".equals(bfieldName)) {
						this.taxRate = "0";
					}
					bfield.setNoticeValue(EMPTY);
					errorHandler(panel);
					bfield.clearOldText();
					bfield.requestTextFocus();
					return false;
				}

				List<List<String>> list = getResultList();
				// No match: each field clears what depends on it, shows W00081 with the typed
				// code, clears the old text and keeps focus in the field.
				if (list.size() <= 0) {
					bfield.setNoticeValue(EMPTY);

					if ("ctrlOffice".equals(bfieldName)) {
						panel.ctrlMotherShip.setNoticeValue(EMPTY);
						// The voyage and purpose fields are read-only; each write here and
						// elsewhere is wrapped in setEditable(true) and setEditable(false) in that
						// order.
						panel.txtVoy.setEditable(true);
						panel.txtEnteringPortPurpose.setEditable(true);
						panel.txtVoy.setValue(EMPTY);
						panel.txtEnteringPortPurpose.setValue(EMPTY);
						panel.txtVoy.setEditable(false);
						panel.txtEnteringPortPurpose.setEditable(false);
						panel.dtEnteringPortDay.setValue(null);
						panel.dtDepartureDay.setValue(null);
					}

					if ("ctrlMotherShip".equals(bfieldName)) {
						panel.ctrlMotherShip.setNoticeValue(EMPTY);
						panel.txtVoy.setEditable(true);
						panel.txtEnteringPortPurpose.setEditable(true);
						panel.txtVoy.setValue(EMPTY);
						panel.txtEnteringPortPurpose.setValue(EMPTY);
						panel.txtVoy.setEditable(false);
						panel.txtEnteringPortPurpose.setEditable(false);
						panel.dtEnteringPortDay.setValue(null);
						panel.dtDepartureDay.setValue(null);
					}

					// An unknown agency puts the detail currency back to curCode at rate 1.000 and
					// locks currency, tax division and mother ship, since curCtr and shipCheck
					// cannot run without a valid agency.
					if ("ctrlAgencyAC".equals(bfieldName)) {

						panel.ctrlCurrencyDetail.setValue(curCode);
						panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
						panel.numCurrencyRatePnlDetail.setValue(CURRENCYCODERATE);

						panel.ctrlCurrencyDetail.setButtonEnabled(false);
						panel.ctrlCurrencyDetail.setEditable(false);
						panel.numCurrencyRatePnlDetail.setEditable(false);

						// Digit count back to the base count; setNum(1) then recomputes the
						// translated amount, which for curCode equals the input amount.
						decKetaMesai = decKeta0;

						panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
						panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
						panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil
							.makeNumberFormat(decKeta0));
						panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

						setNum(1);


						panel.ctrlTaxDivision.setButtonEnabled(false);
						panel.ctrlTaxDivision.setEditable(false);
						panel.ctrlTaxDivision.setValue("");
						panel.ctrlTaxDivision.setNoticeValue("");
						taxRate = "0";

						panel.ctrlMotherShip.setValue("");
						panel.ctrlMotherShip.setNoticeValue("");
						panel.txtVoy.setEditable(true);
						panel.txtEnteringPortPurpose.setEditable(true);
						panel.txtVoy.setValue(EMPTY);
						panel.txtEnteringPortPurpose.setValue(EMPTY);
						panel.txtVoy.setEditable(false);
						panel.txtEnteringPortPurpose.setEditable(false);
						panel.dtEnteringPortDay.setValue(null);
						panel.dtDepartureDay.setValue(null);

						panel.ctrlMotherShip.setButtonEnabled(false);
						panel.ctrlMotherShip.setEditable(false);

					}

					// An unknown payee invalidates the terms and the payment date derived from
					// them, and locks the terms field.
					if ("ctrlPayeeTrader".equals(bfieldName)) {
						bfield.setNoticeValue(EMPTY);
						panel.ctrlPaymentTerms.setValue("");
						panel.ctrlPaymentTerms.setNoticeValue("");
						panel.ctrlPaymentTerms.setButtonEnabled(false);
						panel.ctrlPaymentTerms.setEditable(false);
						panel.dtPaymentDate.setValue(null);
					}
					
					if ("ctrlTaxDivision".equals(bfieldName)) {
						this.taxRate = "0";
					}

					super.showMessage(panel, "W00081", new Object[] { code });
					bfield.clearOldText();
					bfield.requestTextFocus();
					return false;
				}

				// Only the first returned row is used; for most fields its column 1 is the name
				// shown next to the code.
				List list1 = (List)list.get(0);
				// The terms name joins columns 1 and 2; getPaymentDate then asks the server for
				// the payment date of this payee, these terms and the appropriation date.
				if ("ctrlPaymentTerms".equals(bfieldName)) {

					String strpt = list1.get(1).toString();

					strpt += list1.get(2).toString();
					bfield.setNoticeValue(strpt);


					getPaymentDate();
				}
				else {
					bfield.setNoticeValue(list1.get(1).toString());
				}

				// Ship row columns 3 and 4 fill voyage and purpose; 5 and 6 are YMD date strings,
				// and an empty or unparsable one clears its date field instead of failing.
				if ("ctrlMotherShip".equals(bfieldName)) {
					List<String> record = (List)list.get(0);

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

				} else if ("ctrlOffice".equals(bfieldName)) {

					panel.ctrlMotherShip.setValue("");
					panel.ctrlMotherShip.setNoticeValue("");

					panel.txtVoy.setEditable(true);
					panel.txtEnteringPortPurpose.setEditable(true);
					panel.txtVoy.setValue(EMPTY);
					panel.txtEnteringPortPurpose.setValue(EMPTY);
					panel.txtVoy.setEditable(false);
					panel.txtEnteringPortPurpose.setEditable(false);
					panel.dtEnteringPortDay.setValue(null);
					panel.dtDepartureDay.setValue(null);
				} else if ("ctrlPayeeTrader".equals(bfieldName)) {
					panel.ctrlPaymentTerms.setValue("");
					panel.ctrlPaymentTerms.setNoticeValue("");

					panel.ctrlPaymentTerms.setEditable(true);
					panel.ctrlPaymentTerms.setEnabled(true);
					panel.ctrlPaymentTerms.setButtonEnabled(true);

				} else if ("ctrlOutLine".equals(bfieldName)) {
					List<String> record = (List)list.get(0);
					panel.ctrlOutLine.setNoticeValue(record.get(1));
				} else if ("ctrlRemarks".equals(bfieldName)) {
					List<String> record = (List)list.get(0);
					panel.ctrlRemarks.setNoticeValue(record.get(1));
				} else if ("ctrlCurrencyHeader".equals(bfieldName)) {
					List<String> record = (List)list.get(0);

					panel.ctrlCurrencyHeader.setValue(record.get(0));

					if (!"".equals(Util.avoidNull(record.get(3)))) {
						decKetaHead = Integer.parseInt(record.get(3));
					} else {
						decKetaHead = 0;
					}

					panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numPaymentMoneyPnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));
					panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil
						.makeNumberFormat(decKeta0));

					// The company base currency from TCompanyInfo always gets rate 1.000 rather
					// than the looked-up rate; setNum(0) then recomputes the header translation.
					if (code.equals(Util.avoidNull(cinfo.getBaseCurrencyCode()))) {


						panel.numCurrencyRatePnlHeader.setValue(CURRENCYCODERATE);

					} else {
						panel.numCurrencyRatePnlHeader.setValue(record.get(4));
					}
					setNum(0);

				} else if ("ctrlCurrencyDetail".equals(bfieldName)) {
					List<String> record = (List)list.get(0);

					panel.ctrlCurrencyDetail.setValue(record.get(0));

					if (!"".equals(Util.avoidNull(record.get(3)))) {
						decKetaMesai = Integer.parseInt(record.get(3));
					} else {
						decKetaMesai = 0;
					}

					panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
					panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil
						.makeNumberFormat(decKeta0));
					panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

					if (code.equals(Util.avoidNull(cinfo.getBaseCurrencyCode()))) {


						panel.numCurrencyRatePnlDetail.setValue(CURRENCYCODERATE);


					} else {
						panel.numCurrencyRatePnlDetail.setValue(record.get(4));
					}

					setNum(1);

				}

				// Editability of rate and translated amount is refreshed after the currency
				// changed.
				if ("ctrlCurrencyHeader".equals(bfieldName)) {
					curCheck(0);
				} else if ("ctrlCurrencyDetail".equals(bfieldName)) {
					curCheck(1);
				}

				// The tax rate is column 3 when the row has at least four columns, else "0";
				// setTax uses it below.
				if ("ctrlTaxDivision".equals(bfieldName)) {
					List<String> record = (List)list.get(0);

					if (record.size() >= 4) {
						taxRate = record.get(3);
					} else {
						taxRate = "0";
					}
				}

				// A valid agency reruns curCtr and shipCheck for the new agency, then setNum(1)
				// recomputes amounts under the possibly changed detail digit count.
				if ("ctrlAgencyAC".equals(bfieldName) && !EMPTY.equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
					curCtr();

					shipCheck();

					setNum(1);

				}

			} else {
				// Outline and remarks keep their name text when the code is cleared, as clearAll
				// makes those name fields editable; every other field loses its name.
				if ("ctrlOutLine".equals(bfieldName) || "ctrlRemarks".equals(bfieldName)) {

				} else {
					bfield.setNoticeValue(EMPTY);
				}

				if ("ctrlOffice".equals(bfieldName)) {

					panel.ctrlMotherShip.setValue("");
					panel.ctrlMotherShip.setNoticeValue("");

					panel.txtVoy.setEditable(true);
					panel.txtEnteringPortPurpose.setEditable(true);
					panel.txtVoy.setValue(EMPTY);
					panel.txtEnteringPortPurpose.setValue(EMPTY);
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
					panel.txtVoy.setValue(EMPTY);
					panel.txtEnteringPortPurpose.setValue(EMPTY);
					panel.txtVoy.setEditable(false);
					panel.txtEnteringPortPurpose.setEditable(false);
					panel.dtEnteringPortDay.setValue(null);
					panel.dtDepartureDay.setValue(null);
				}
				if ("ctrlAgencyAC".equals(bfieldName)) {

					panel.ctrlCurrencyDetail.setValue(curCode);
					panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numCurrencyRatePnlDetail.setValue(CURRENCYCODERATE);

					panel.ctrlCurrencyDetail.setButtonEnabled(false);
					panel.ctrlCurrencyDetail.setEditable(false);
					panel.numCurrencyRatePnlDetail.setEditable(false);

					decKetaMesai = decKeta0;


					panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
					panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil
						.makeNumberFormat(decKeta0));
					panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

					setNum(1);

					panel.ctrlTaxDivision.setValue("");
					panel.ctrlTaxDivision.setNoticeValue("");
					panel.ctrlTaxDivision.setButtonEnabled(false);
					panel.ctrlTaxDivision.setEditable(false);

					taxRate = "0";

					panel.ctrlMotherShip.setValue("");
					panel.ctrlMotherShip.setNoticeValue("");
					panel.txtVoy.setEditable(true);
					panel.txtEnteringPortPurpose.setEditable(true);
					panel.txtVoy.setValue(EMPTY);
					panel.txtEnteringPortPurpose.setValue(EMPTY);
					panel.txtVoy.setEditable(false);
					panel.txtEnteringPortPurpose.setEditable(false);
					panel.dtEnteringPortDay.setValue(null);
					panel.dtDepartureDay.setValue(null);

					panel.ctrlMotherShip.setButtonEnabled(false);
					panel.ctrlMotherShip.setEditable(false);

				}
				if ("ctrlTaxDivision".equals(bfieldName)) {
					this.taxRate = "0";
				}
				if ("ctrlPayeeTrader".equals(bfieldName)) {
					bfield.setNoticeValue(EMPTY);
					panel.ctrlPaymentTerms.setValue("");
					panel.ctrlPaymentTerms.setNoticeValue("");
					panel.ctrlPaymentTerms.setButtonEnabled(false);
					panel.ctrlPaymentTerms.setEditable(false);
					panel.dtPaymentDate.setValue(null);
				}

				// An empty header currency sets the rate to "0", blanks the translation and locks
				// both fields.
				if ("ctrlCurrencyHeader".equals(bfieldName)) {
					panel.ctrlCurrencyHeader.setValue("");
					panel.numCurrencyRatePnlHeader.setValue("0");
					panel.numJapaneseCurrencyTranslatePnlHeader.setValue("");
					panel.numCurrencyRatePnlHeader.setEditable(false);
					panel.numJapaneseCurrencyTranslatePnlHeader.setEditable(false);

				} else if ("ctrlCurrencyDetail".equals(bfieldName)) {
					panel.ctrlCurrencyDetail.setValue("");
					panel.numCurrencyRatePnlDetail.setValue("0");
					panel.numJapaneseCurrencyTranslatePnlDetail.setValue("0");
					panel.numCurrencyRatePnlDetail.setEditable(false);
					panel.numJapaneseCurrencyTranslatePnlDetail.setEditable(false);
				}
			}

			// Reached after a match or an empty code, so the tax amount always follows the current
			// taxRate; not reached after the early false returns.
			if ("ctrlTaxDivision".equals(bfieldName)) {
				setTax();
			}

		} catch (IOException ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}

		return true;
	}

	/**
	 * Opens the REF0000DisplayDialogCtrl list for one lookup field: a title word code, the DAO,
	 * three column header codes, the conditions and one setFlags entry per condition. Outline,
	 * remarks and currency send an empty code so the whole list shows. When the dialog reports
	 * isSettle, getNameInfo gives code at 0 and name at 1, and the same cascades as in lostFocus
	 * follow.
	 */
	void searchDialog(final TButtonField bfield, final String buttonName) {

		try {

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

			if ("payeeTrader".equals(buttonName)) {
				titleName = "C01728";
				daoName = "CommonSearchDao_getNameByInterestEmployee";
				colNames = new String[] { "C00671", "C01788", "C01789" };
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY, keiDate };
				setFlags = new boolean[] { true, true, true, true, false };

			} else if ("paymentTerms".equals(buttonName)) {
				String shCode = Util.avoidNull(panel.ctrlPayeeTrader.getValue());
				titleName = "C01729";
				daoName = "CommonSearchDao_getNameByInterestCondition";
				colNames = new String[] { "C00672", "C00233", "C00781" };
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY, shCode, keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false };

			} else if ("agencyAC".equals(buttonName)) {
				titleName = "C01726";
				daoName = "CommonSearchDao_getNameByAgencyCode";
				colNames = new String[] { "C00592", "C00594", "C00595" };
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY, "0", keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false };

			} else if ("office".equals(buttonName)) {
				titleName = "C01716";
				daoName = "CommonSearchDao_getNameByOfficeMlti";
				colNames = new String[] { "C00580", "C00210", "C00582" };
				conditions = new String[] { kaiCode, usrCode, code, EMPTY, EMPTY };
				setFlags = new boolean[] { true, false, true, true, true };

			} else if ("motherShip".equals(buttonName)) {
				titleName = "C01717";
				daoName = "MotherShipInfoDao_getNameByMotherShipInfo";
				// The third header for the ship list is four words joined with word C01339 between
				// them.
				String str1 = getWord("C01702");
				String str2 = getWord("C00420");
				String str3 = getWord("C00421");
				String str4 = getWord("C00265");
				String str5 = getWord("C01339");
				String str = str1 + str5 + str2 + str5 + str3 + str5 + str4;
				colNames = new String[] { "C00662", "C00325", str };
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY, Util.avoidNull(panel.ctrlOffice.getValue()) };
				setFlags = new boolean[] { true, true, true, true, false };

			} else if ("taxDivision".equals(buttonName)) {
				titleName = "C01730";
				daoName = "SZEI_MSTDao_getNameByTaxDivision";
				colNames = new String[] { "C01651", "C01600", "C01790" };
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY, "2", keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false };

			} else if ("OutLine".equals(buttonName)) {
				titleName = "C01725";
				daoName = "CommonSearchDao_getNameByOutLine";
				colNames = new String[] { "C00564", "C01741", "C00566" };
				conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, "0", "23", keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false, false };

			} else if ("CurrencyHeader".equals(buttonName)) {
				String sysdate = DateUtil.toYMDString(Util.getCurrentDate());
				titleName = "C01724";
				daoName = "CUR_RATE_MSTDao_getNameByCurrency";
				colNames = new String[] { "C00665", "C00881", "C00882" };
				conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, sysdate, keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false };
			} else if ("Remarks".equals(buttonName)) {
				titleName = "C01727";
				daoName = "CommonSearchDao_getNameByOutLine";
				colNames = new String[] { "C01602", "C01791", "C01792" };
				conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, "1", "23", keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false, false };

			} else if ("CurrencyDetail".equals(buttonName)) {
				String sysdate = DateUtil.toYMDString(Util.getCurrentDate());
				titleName = "C01724";
				daoName = "CUR_RATE_MSTDao_getNameByCurrency";
				colNames = new String[] { "C00665", "C00881", "C00882" };
				conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, sysdate, keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false };

			}

			final REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), titleName,
				daoName, colNames, conditions, setFlags);
			dialog.show();

			// Nothing on screen changes when the dialog is closed without isSettle; only focus
			// returns to the field.
			if (dialog.isSettle()) {
				String[] info = dialog.getNameInfo();
				// The terms name is built from info[1] and info[2], as in lostFocus, before the
				// payment date is refetched.
				if ("paymentTerms".equals(buttonName)) {
					bfield.setValue(info[0]);

					String strpt = String.valueOf(info[1]);

					strpt += String.valueOf(info[2]);
					bfield.setNoticeValue(strpt);
					bfield.requestTextFocus();
					getPaymentDate();
				} else {
					bfield.setValue(info[0]);
					bfield.setNoticeValue(info[1]);
					bfield.requestTextFocus();
				}

				// Ship columns 3 to 6 are used as in lostFocus: voyage, purpose and two YMD dates,
				// where a bad date clears its field.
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
				} else if ("office".equals(buttonName)) {

					panel.ctrlMotherShip.setValue("");
					panel.ctrlMotherShip.setNoticeValue("");

					panel.txtVoy.setEditable(true);
					panel.txtEnteringPortPurpose.setEditable(true);
					panel.txtVoy.setValue(EMPTY);
					panel.txtEnteringPortPurpose.setValue(EMPTY);
					panel.txtVoy.setEditable(false);
					panel.txtEnteringPortPurpose.setEditable(false);
					panel.dtEnteringPortDay.setValue(null);
					panel.dtDepartureDay.setValue(null);
				} else if ("payeeTrader".equals(buttonName)) {

					// The terms are reset and unlocked only when a non-empty payee code came back.
					if (!"".equals(info[0])) {
						panel.ctrlPaymentTerms.setValue("");
						panel.ctrlPaymentTerms.setNoticeValue("");

						panel.ctrlPaymentTerms.setEditable(true);
						panel.ctrlPaymentTerms.setEnabled(true);
						panel.ctrlPaymentTerms.setButtonEnabled(true);
					}
				} else if ("taxDivision".equals(buttonName)) {
					// info[3] is the tax rate when present; setTax runs with it at the end.
					if (info.length >= 4) {
						this.taxRate = info[3];
					} else {
						this.taxRate = "0";
					}
				} else if ("OutLine".equals(buttonName)) {
					panel.ctrlOutLine.setValue(info[0]);
					panel.ctrlOutLine.setNoticeValue(info[1]);
				} else if ("Remarks".equals(buttonName)) {
					panel.ctrlRemarks.setValue(info[0]);
					panel.ctrlRemarks.setNoticeValue(info[1]);
				} else if ("CurrencyHeader".equals(buttonName)) {
					panel.ctrlCurrencyHeader.setValue(info[0]);
					panel.numCurrencyRatePnlHeader.setValue(info[4]);

					if (!"".equals(Util.avoidNull(info[3]))) {
						decKetaHead = Integer.parseInt(info[3]);
					} else {
						decKetaHead = 0;
					}

					panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numPaymentMoneyPnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));
					panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil
						.makeNumberFormat(decKeta0));

					setNum(0);
				} else if ("CurrencyDetail".equals(buttonName)) {
					panel.ctrlCurrencyDetail.setValue(info[0]);
					panel.numCurrencyRatePnlDetail.setValue(info[4]);

					if (!"".equals(Util.avoidNull(info[3]))) {
						decKetaMesai = Integer.parseInt(info[3]);
					} else {
						decKetaMesai = 0;
					}

					panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
					panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil
						.makeNumberFormat(decKeta0));
					panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

					setNum(1);
				}

				if ("CurrencyHeader".equals(buttonName)) {
					curCheck(0);
				} else if ("CurrencyDetail".equals(buttonName)) {
					curCheck(1);
				}
				// With no office chosen the mother-ship field is re-enabled after any pick.
				if (Util.isNullOrEmpty(panel.ctrlOffice.getValue())) {
					panel.ctrlMotherShip.setEnabled(true);
					panel.ctrlMotherShip.getField().setEnabled(true);
					panel.ctrlMotherShip.getField().setEditable(true);
				}
				// Picking an agency triggers the same curCtr, shipCheck and setNum(1) sequence as
				// typing a valid one.
				if ("agencyAC".equals(buttonName) && !EMPTY.equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {

					curCtr();

					shipCheck();

					setNum(1);
				}

				if ("taxDivision".equals(buttonName)) {
					setTax();
				}
			}

			// Focus goes back to the field whether or not a row was picked.
			bfield.requestTextFocus();
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}
	}

	/**
	 * Dialog variant for outline, remarks and the two currency fields without a TButtonField: the
	 * picked code and name go straight to the panel fields, and a currency pick also resets the
	 * digit count, formats and translated amount.
	 */
	void searchDialog(String buttonName) {

		try {

			String titleName = "";

			String daoName = "";

			String[] colNames = null;

			String[] conditions = null;

			boolean[] setFlags = null;

			String keiDate = "";
			if (!"".equals(DateUtil.toYMDString(panel.dtAppropriateDate.getValue()))) {
				keiDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
			}

			// Conditions, DAOs and headers are the same as the matching cases of the field-based
			// searchDialog.
			if ("OutLine".equals(buttonName)) {
				titleName = "C01725";
				daoName = "CommonSearchDao_getNameByOutLine";
				colNames = new String[] { "C00564", "C01741", "C00566" };
				conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, "0", "23", keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false, false };

			} else if ("CurrencyHeader".equals(buttonName)) {
				String sysdate = DateUtil.toYMDString(Util.getCurrentDate());
				titleName = "C01724";
				daoName = "CUR_RATE_MSTDao_getNameByCurrency";
				colNames = new String[] { "C00665", "C00881", "C00882" };
				conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, sysdate, keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false };
			} else if ("Remarks".equals(buttonName)) {
				titleName = "C01727";
				daoName = "CommonSearchDao_getNameByOutLine";
				colNames = new String[] { "C01602", "C01791", "C01792" };
				conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, "1", "23", keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false, false };

			} else if ("CurrencyDetail".equals(buttonName)) {
				String sysdate = DateUtil.toYMDString(Util.getCurrentDate());
				titleName = "C01724";
				daoName = "CUR_RATE_MSTDao_getNameByCurrency";
				colNames = new String[] { "C00665", "C00881", "C00882" };
				conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, sysdate, keiDate };
				setFlags = new boolean[] { true, true, true, true, false, false };

			}

			final REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), titleName,
				daoName,
				colNames, conditions, setFlags);
			dialog.show();

			if (dialog.isSettle()) {
				String[] info = dialog.getNameInfo();

				if ("OutLine".equals(buttonName)) {
					panel.ctrlOutLine.setValue(info[0]);
					panel.ctrlOutLine.setNoticeValue(info[1]);
					panel.ctrlOutLine.getField().requestFocus();
				} else if ("Remarks".equals(buttonName)) {
					panel.ctrlRemarks.setValue(info[0]);
					panel.ctrlRemarks.setNoticeValue(info[1]);
					panel.ctrlRemarks.getField().requestFocus();
				} else if ("CurrencyHeader".equals(buttonName)) {
					panel.ctrlCurrencyHeader.setValue(info[0]);
					panel.numCurrencyRatePnlHeader.setValue(info[4]);

					if (!"".equals(Util.avoidNull(info[3]))) {
						decKetaHead = Integer.parseInt(info[3]);
					} else {
						decKetaHead = 0;
					}

					panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numPaymentMoneyPnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));
					panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil
						.makeNumberFormat(decKeta0));
					setNum(0);

					panel.ctrlCurrencyHeader.getField().requestFocus();
				} else if ("CurrencyDetail".equals(buttonName)) {
					panel.ctrlCurrencyDetail.setValue(info[0]);
					panel.numCurrencyRatePnlDetail.setValue(info[4]);

					if (!"".equals(Util.avoidNull(info[3]))) {
						decKetaMesai = Integer.parseInt(info[3]);
					} else {
						decKetaMesai = 0;
					}

					panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
					panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
					panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil
						.makeNumberFormat(decKeta0));
					panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

					setNum(1);
					panel.ctrlCurrencyDetail.getField().requestFocus();
				}

				if ("btnCurrencyPnlHeader".equals(buttonName)) {
					curCheck(0);
				} else if ("btnCurrencyPnlDetail".equals(buttonName)) {
					curCheck(1);
				}
			}
			// Text focus is set on the same field whether or not a row was picked.
			if ("OutLine".equals(buttonName)) {
				panel.ctrlOutLine.requestTextFocus();
			} else if ("CurrencyDetail".equals(buttonName)) {
				panel.ctrlCurrencyDetail.requestTextFocus();
			} else if ("Remarks".equals(buttonName)) {
				panel.ctrlRemarks.requestTextFocus();
			} else if ("CurrencyHeader".equals(buttonName)) {
				panel.ctrlCurrencyHeader.requestTextFocus();
			}
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}
	}

	/**
	 * Focus-loss handler for the numeric fields: amount or rate changes recompute the header (0)
	 * or detail (1) translation through setNum and pass on its result, and a blanked tax amount
	 * becomes "0". Any other name returns true.
	 */
	public boolean lostFocus(String name) {
		if ("numPaymentMoneyPnlHeader".equals(name)) {

			return setNum(0);
		} else if ("numInputFragAmount".equals(name)) {

			return setNum(1);
		} else if ("numCurrencyRatePnlHeader".equals(name)) {

			return setNum(0);
		} else if ("numCurrencyRatePnlDetail".equals(name)) {

			return setNum(1);
		}

		else if ("numConsumptionTaxAmount".equals(name)) {
			if (panel.numConsumptionTaxAmount.getValue().equals("")) {
				panel.numConsumptionTaxAmount.setValue("0");
			}
		}
		return true;
	}

	/**
	 * Recomputes the translated amount for the header (iFlg 0) or detail (any other value). With
	 * amount and rate both present: the amount is reformatted, a currency equal to curCode copies
	 * the amount as is, and any other currency asks the server through convertToBaseCurrency. Both
	 * amounts are then checked with Util.isOverAmount; a hit shows W00211, clears the field and
	 * returns false.
	 */
	boolean setNum(int iFlg) {

		if (iFlg == 0) {
			if (!"".equals(panel.numPaymentMoneyPnlHeader.getValue())) {
				if (!"".equals(panel.numCurrencyRatePnlHeader.getValue())) {
					panel.numPaymentMoneyPnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));
					panel.numPaymentMoneyPnlHeader.setValue(panel.numPaymentMoneyPnlHeader.getValue());
					// Example: header currency equal to curCode and amount "5000" gives a
					// translation of "5000" shown in the header's translated field; no server call
					// is made.
					if (curCode.equals(panel.ctrlCurrencyHeader.getValue())) {
						panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil
							.makeNumberFormat(decKeta0));
						panel.numJapaneseCurrencyTranslatePnlHeader.setValue(panel.numPaymentMoneyPnlHeader.getValue());
					} else {
						// For a foreign currency the translated value comes from the server; a
						// zero amount or zero rate gives "0" without a call.
						panel.numJapaneseCurrencyTranslatePnlHeader.setValue(convertToBaseCurrency(panel.numPaymentMoneyPnlHeader
							.getValue(), panel.numCurrencyRatePnlHeader.getValue(), String.valueOf(panel.ctrlCurrencyHeader
							.getValue())));
					}
				}
			} else {
				panel.numJapaneseCurrencyTranslatePnlHeader.setValue("");
			}
		} else {

			// The detail side always reformats its translation with decKeta0, and setTax follows
			// because the tax is derived from the input amount.
			if (!"".equals(panel.numInputFragAmount.getValue())) {
				if (!"".equals(panel.numCurrencyRatePnlDetail.getValue())) {
					panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
					panel.numInputFragAmount.setValue(panel.numInputFragAmount.getValue());
					if (curCode.equals(panel.ctrlCurrencyDetail.getValue())) {
						panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil
							.makeNumberFormat(decKeta0));
						panel.numJapaneseCurrencyTranslatePnlDetail.setValue(panel.numInputFragAmount.getValue());

					} else {
						panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil
							.makeNumberFormat(decKeta0));
						panel.numJapaneseCurrencyTranslatePnlDetail.setValue(convertToBaseCurrency(panel.numInputFragAmount
							.getValue(), panel.numCurrencyRatePnlDetail.getValue(), String.valueOf(panel.ctrlCurrencyDetail
							.getValue())));
					}
					setTax();
				}
			} else {
				// An empty detail amount resets amount, translation and tax to "0" together.
				panel.numJapaneseCurrencyTranslatePnlDetail.setValue("0");
				panel.numInputFragAmount.setValue("0");
				panel.numConsumptionTaxAmount.setValue("0");
			}
		}
		// Both checks run whatever iFlg was, so a too-large header amount also blocks a detail
		// recompute.
		if (Util.isOverAmount(panel.numPaymentMoneyPnlHeader.getValue())) {
			showMessage(panel, "W00211", new Object[] { EMPTY });
			panel.numPaymentMoneyPnlHeader.setValue("");
			panel.numJapaneseCurrencyTranslatePnlHeader.setValue("");
			panel.numPaymentMoneyPnlHeader.requestFocus();
			return false;
		}
		if (Util.isOverAmount(panel.numInputFragAmount.getValue())) {
			showMessage(panel, "W00211", new Object[] { EMPTY });
			panel.numInputFragAmount.setValue("0");
			panel.numJapaneseCurrencyTranslatePnlDetail.setValue("");
			panel.numInputFragAmount.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * Sets the tax amount of the detail line. It is computed only when a tax division is chosen,
	 * an input amount is present and taxRate is not zero, as amount × rate ÷ (100 + rate): the tax
	 * share of an amount that already includes it. In any other case taxRate itself is written as
	 * the tax amount and the field is locked.
	 */
	void setTax() {

		if (!"".equals(panel.ctrlTaxDivision.getValue()) && !"".equals(panel.numInputFragAmount.getValue())) {

			// Example: amount "1,000", rate "10": the product 10000 has scale 0 and 10000 ÷ 110 is
			// 90.90…, giving 91 when rounded up and 90 when rounded down at scale 0, before
			// roundNum or truncateNum apply decKetaMesai.
			if (convertToBigDecimal(taxRate).compareTo(BigDecimal.ZERO) != 0) {
				BigDecimal dblKin = convertToBigDecimal(panel.numInputFragAmount.getValue());
				BigDecimal dblTaxRate = convertToBigDecimal(taxRate);
				BigDecimal bigTax = new BigDecimal("0");
				BigDecimal multiplyValue = dblKin.multiply(dblTaxRate);
				// 100 plus the rate is the divisor; with rate "8" it is 108.
				BigDecimal addValue = new BigDecimal(100.0).add(dblTaxRate);
				if ("2".equals(strKbKbn)) {
					// The quotient is first taken at the product's scale with BigDecimal rounding
					// mode 0 (ROUND_UP) before roundNum, and ROUND_DOWN before truncateNum. The
					// product's scale is the sum of the scales of amount and rate. The result is
					// then passed to roundNum when strKbKbn is "2" and to truncateNum otherwise,
					// with decKetaMesai digits.
					bigTax = DecimalUtil.roundNum(multiplyValue.divide(addValue, multiplyValue.scale(), 0), decKetaMesai);
				} else {
					bigTax = DecimalUtil.truncateNum(multiplyValue.divide(addValue, multiplyValue.scale(), BigDecimal.ROUND_DOWN),
						decKetaMesai);
				}
				panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numConsumptionTaxAmount.setValue(Util.avoidNull(bigTax));

				// A computed tax is left editable, while a zero-rate tax is locked in both other
				// branches.
				panel.numConsumptionTaxAmount.setEditable(true);
			} else {
				panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
				panel.numConsumptionTaxAmount.setValue(taxRate);
				panel.numConsumptionTaxAmount.setEditable(false);
			}
		} else {
			panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
			panel.numConsumptionTaxAmount.setValue(taxRate);
			panel.numConsumptionTaxAmount.setEditable(false);
		}
	}

	/**
	 * Loads a saved slip picked from the TransactionInfoSearchDao list. btnEdit shows its number,
	 * keeps denNo, enables delete and sets intFlag 2, so settle updates it. btnCopy blanks the
	 * shown number but keeps the source number in denNo for getHeaderInfo, disables delete and
	 * sets intFlag 1, so settle saves a new slip.
	 */
	void searchAllDialog(final String buttonName) {

		try {

			String titleName = "";

			String daoName = "";

			String[] colNames = null;

			String[] conditions = null;

			// Office and agency are read before the dialog so they can be written back after the
			// slip is loaded.
			String strOfficeCode = panel.ctrlOffice.getValue();
			String strOfficeName = panel.ctrlOffice.getNoticeValue();
			String strAgencyAc = panel.ctrlAgencyAC.getValue();
			String strAgencyAcNAme = panel.ctrlAgencyAC.getNoticeValue();

			boolean[] setFlags = null;

			// The two lists differ only in the last condition, "0" for edit and "1" for copy.
			if ("btnEdit".equals(buttonName)) {
				titleName = "C02388";
				daoName = "TransactionInfoSearchDao_getTransactionInfoByUpdKen";
				colNames = new String[] { "C00410", "C00598", "C01531", "C00787", "C01246" };
				conditions = new String[] { kaiCode, usrCode, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "1", "0" };
				setFlags = new boolean[] { true, false, true, true, true, true, true, false, false };
			}
			if ("btnCopy".equals(buttonName)) {
				titleName = "C02388";
				daoName = "TransactionInfoSearchDao_getTransactionInfoByUpdKen";
				colNames = new String[] { "C00410", "C00598", "C01531", "C00787", "C01246" };
				conditions = new String[] { kaiCode, usrCode, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "1", "1" };
				setFlags = new boolean[] { true, false, true, true, true, true, true, false, false };
			}
			final REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), titleName,
				daoName, colNames, conditions, setFlags);
			dialog.show();

			if (dialog.isSettle()) {
				String[] info = dialog.getNameInfo();

				if ("btnEdit".equals(buttonName)) {

					panel.ctrlNumber.setEditable(true);
					panel.ctrlNumber.setValue(info[0]);
					panel.ctrlNumber.setEditable(false);
					denNo = info[0];

					// info[1] is a YMD date string; a parse failure reaches the outer catch and is
					// reported with E00009.
					panel.dtAppropriateDate.setValue(DateUtil.toYMDDate(info[1]));

					getHeaderInfo();

					ssJournalMClick();

					panel.btnDelete.setEnabled(true);
					intFlag = 2;

				} else if ("btnCopy".equals(buttonName)) {

					panel.ctrlNumber.setEditable(true);
					panel.ctrlNumber.setValue(EMPTY);
					panel.ctrlNumber.setEditable(false);
					denNo = info[0];

					panel.dtAppropriateDate.setValue(DateUtil.toYMDDate(info[1]));
					
					getHeaderInfo();

					ssJournalMClick();

					panel.btnDelete.setEnabled(false);
					intFlag = 1;
				} else if (!"".equals(panel.ctrlPayeeTrader.getValue())) {

					panel.ctrlPaymentTerms.setEditable(true);
					panel.ctrlPaymentTerms.setEnabled(true);
					panel.ctrlPaymentTerms.setButtonEnabled(true);

				}
				panel.ctrlOffice.setValue(strOfficeCode);
				panel.ctrlOffice.setNoticeValue(strOfficeName);
				panel.ctrlAgencyAC.setValue(strAgencyAc);
				panel.ctrlAgencyAC.setNoticeValue(strAgencyAcNAme);
				if (!EMPTY.equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {
					curCtr();

					shipCheck();
				}

				// After the load, both header and detail rate fields get their editability from
				// their currency.
				curCheck(0);
				curCheck(1);

				// newRow clears the detail input fields and reloads detail defaults with
				// getInitInfo(true), leaving the loaded header and grid as they are.
				newRow();

				initByBtnRow();
			}
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}
	}

	/**
	 * Fetches the saved slip for kaiCode and denNo, sending both under header (hdh) and detail
	 * (hdd) keys with flag getHeaderInfo, and hands the comma-split reply to setHdData. A failed
	 * request is reported and changes nothing on screen.
	 */
	void getHeaderInfo() {

		try {

			super.addSendValues("hdhKaiCode", kaiCode);

			super.addSendValues("hdhDenNo", denNo);

			super.addSendValues("hddKaiCode", kaiCode);

			super.addSendValues("hddDenNo", denNo);

			super.addSendValues("flag", "getHeaderInfo");

			boolean success = request("HB0030PaymentInputListServlet");

			if (success) {
				Map map = getResult();

				String[] strAlls = Util.avoidNull(map.get("key")).split(",");

				setHdData(strAlls);

			} else {
				errorHandler(panel);
				return;
			}

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}
	}

	/**
	 * Fills header and grid from the reply elements: element 0 is the header, detail rows start at
	 * element 2 and element 1 is skipped. Each element is split on apostrophes and read by
	 * position. Detail fields are cleared first with clearAll(false).
	 */
	private void setHdData(String[] allData) throws ParseException {
		String[] hdData;
		String strName;
		clearAll(false);

		int dataSize = allData.length;

		// Header positions: 2 appropriation date, 6 and 17 payee code and name, 7 terms code, 22
		// to 24 terms name pieces, 8 payment date, 9 and 10 outline, 11 currency, 12 rate, 13
		// amount, 14 translation, 27 digit count.
		hdData = Util.avoidNull(allData[0]).split("'");

		if (!"".equals(Util.avoidNull(hdData[27]))) {
			decKetaHead = Integer.parseInt(hdData[27]);
		} else {
			decKetaHead = 0;
		}

		panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
		panel.numPaymentMoneyPnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));
		panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

		// toYMDDate on positions 2 and 8 throws ParseException for bad text, which ends this
		// method and reaches getHeaderInfo's catch.
		panel.ctrlPayeeTrader.setValue(hdData[6]);
		panel.ctrlPayeeTrader.setNoticeValue(hdData[17]);

		panel.ctrlPaymentTerms.setValue(hdData[7]);
		String strpt = hdData[22];

		strpt += hdData[23];
		strpt += hdData[24];
		panel.ctrlPaymentTerms.setNoticeValue(strpt);

		panel.dtAppropriateDate.setValue(DateUtil.toYMDDate(hdData[2]));
		panel.dtPaymentDate.setValue(DateUtil.toYMDDate(hdData[8]));

		panel.ctrlOutLine.setValue(hdData[9]);
		panel.ctrlOutLine.setNoticeValue(hdData[10]);


		panel.ctrlCurrencyHeader.setValue(hdData[11]);

		panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
		panel.numCurrencyRatePnlHeader.setValue(hdData[12]);

		panel.numPaymentMoneyPnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));
		panel.numPaymentMoneyPnlHeader.setValue(hdData[13]);

		panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		panel.numJapaneseCurrencyTranslatePnlHeader.setValue(hdData[14]);

		BigDecimal dblSumKin = new BigDecimal(0);

		// A loaded payee makes the terms field usable again, matching what a valid payee lookup
		// does.
		if (!"".equals(Util.avoidNull(panel.ctrlPayeeTrader.getValue()))) {
			panel.ctrlPaymentTerms.setEditable(true);
			panel.ctrlPaymentTerms.setEnabled(true);
			panel.ctrlPaymentTerms.setButtonEnabled(true);
		}

		Vector<Vector> cells = new Vector<Vector>();
		Vector<String> colum;
		// The loop starts at 2; with three reply elements exactly one grid row is built.
		for (int i = 2; i < dataSize; i++) {

			// Copies getNumColumns() + 1 leading values of shtData, whose 21 entries end with the
			// tax rate at index 20 that editRow and getDataList read back.
			int columns = this.panel.ssJournal.getDataSource().getNumColumns() + 1;

			colum = new Vector<String>();

			hdData = Util.avoidNull(allData[i]).split("'");

			// Each row's position 33 sets decKetaMesai before its amounts are formatted; after the
			// loop it and taxRate hold the last row's values.
			if (!"".equals(Util.avoidNull(hdData[33]))) {
				decKetaMesai = Integer.parseInt(hdData[33]);
			} else {
				decKetaMesai = 0;
			}

			taxRate = Util.avoidNull(hdData[9]);

			if (!"".equals(hdData[31])) {
				strName = Util.avoidNull(hdData[31]);
			} else {
				strName = "";
			}


			// Reorders the row's positions into the grid column order also used by reflesh:
			// agency, office, ship, voyage, purpose, two dates, deal date, currency, rate, input
			// amount, translation, tax code and name, tax, remarks code and name, tax rate.
			String[] shtData = {
					Util.avoidNull(hdData[3]),
					Util.avoidNull(hdData[19]),
					Util.avoidNull(hdData[29]),
					Util.avoidNull(hdData[30]),
					Util.avoidNull(hdData[2]),
					Util.avoidNull(hdData[28]),
					Util.avoidNull(hdData[24]),
					Util.avoidNull(hdData[25]),
					Util.avoidNull(hdData[26]),
					Util.avoidNull(hdData[27]),
					Util.avoidNull(hdData[12]),
					Util.avoidNull(hdData[4]),
					NumberFormatUtil.formatNumber(hdData[5], Integer.valueOf(4)),
					NumberFormatUtil.formatNumber(hdData[6], Integer.valueOf(decKetaMesai)),
					NumberFormatUtil.formatNumber(hdData[7], Integer.valueOf(decKeta0)),
					Util.avoidNull(hdData[8]),
					strName,
					NumberFormatUtil.formatNumber(hdData[10], Integer.valueOf(decKetaMesai)),
					Util.avoidNull(hdData[13]),
					Util.avoidNull(hdData[14]), Util.avoidNull(hdData[9]) };

			// Sums position 7, the translated amount; for rows of 1,000 and 2,500 the detail total
			// becomes 3500, which getDataList later compares with the header translation.
			dblSumKin = dblSumKin.add(convertToBigDecimal((hdData[7])));

			for (int j = 0; j < columns; j++) {
				colum.add(j, shtData[j]);
			}
			cells.add(colum);


		}

		panel.numDetailTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		panel.numDetailTotal.setValue(Util.avoidNull(dblSumKin));

		panel.setDataList(cells);
	}

	/**
	 * Clears the detail input fields only and reloads their defaults with getInitInfo(true),
	 * leaving header and grid; settleRow afterwards appends. The init result is not checked here.
	 */
	void newRow() {
		try {

			clearAll(false);

			getInitInfo(true);

			bNewFlag = true;

			initByBtnRow();
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "W00007", "C01744");
		}
	}

	/**
	 * Validates the input fields and appends them as a new row whether a row was being edited or
	 * not, so an edited row stays unchanged and a copy is added.
	 */
	void copyRow() {
		try {
			boolean bFlg = rowDisposePanel();
			if (!bFlg) {
				return;
			}
			// -1 means no existing row is dropped or replaced; reflesh appends and adds the new
			// translated amount to the total.
			reflesh(-1, false);

			newRow();
			ssJournalMClick();
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "W00007", "C01746");
		}
	}

	/**
	 * Loads the grid's current row into the detail input fields and remembers the row in
	 * numEditRow, so settleRow can replace it. Row copy and delete become enabled and bNewFlag
	 * becomes false.
	 */
	void editRow() {
		try {

			int nomRow = panel.ssJournal.getCurrentRow();

			numEditRow = nomRow;


			TableDataModel model = panel.ssJournal.getDataSource();

			// Grid columns: 0 and 1 agency code and name, 2 and 3 office, 4 and 5 ship, 6 voyage,
			// 7 purpose, 8 and 9 entering and departure dates, 10 deal date, 11 currency, 12 rate,
			// 13 input amount, 14 translation, 15 and 16 tax code and name, 17 tax, 18 and 19
			// remarks, 20 tax rate.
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

			String dealDate = Util.avoidNull(model.getTableDataItem(nomRow, 10));

			// This local curCode is the row's currency and hides the field of the same name for
			// the rest of the method; curCtr and curCheck still compare with the field.
			String curCode = Util.avoidNull(model.getTableDataItem(nomRow, 11));

			String curRate = Util.avoidNull(model.getTableDataItem(nomRow, 12));

			String inKin = Util.avoidNull(model.getTableDataItem(nomRow, 13));

			String kin = Util.avoidNull(model.getTableDataItem(nomRow, 14));
			String zeiCode = Util.avoidNull(model.getTableDataItem(nomRow, 15));

			String zeiRate = Util.avoidNull(model.getTableDataItem(nomRow, 16));

			String inZeiKin = Util.avoidNull(model.getTableDataItem(nomRow, 17));

			String gtekCode = Util.avoidNull(model.getTableDataItem(nomRow, 18));

			String gtek = Util.avoidNull(model.getTableDataItem(nomRow, 19));

			// taxRate is restored from the row so a later setTax uses the rate the row was saved
			// with.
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

			if (!"".equals(enteringPortDay)) {
				try {
					panel.dtEnteringPortDay.setValue(DateUtil.toYMDDate(enteringPortDay));
				} catch (ParseException e) {
					panel.dtEnteringPortDay.setValue(null);
				}
			} else {
				panel.dtEnteringPortDay.setValue(null);
			}

			if (!"".equals(departureDay)) {
				try {
					panel.dtDepartureDay.setValue(DateUtil.toYMDDate(departureDay));
				} catch (ParseException e) {
					panel.dtDepartureDay.setValue(null);
				}
			} else {
				panel.dtDepartureDay.setValue(null);
			}
			if (!"".equals(dealDate)) {
				try {
					panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(dealDate));
				} catch (ParseException e) {
					panel.dtOccurrenceDate.setValue(null);
				}
			} else {
				panel.dtOccurrenceDate.setValue(null);
			}

			panel.ctrlCurrencyDetail.setEditable(true);
			panel.ctrlCurrencyDetail.setValue(curCode);
			panel.ctrlCurrencyDetail.setEditable(false);

			// curCtr and shipCheck run before the amounts are written: curCtr may reset the detail
			// currency to the field curCode and set decKetaMesai, which the formats below then
			// use.
			if (!"".equals(Util.avoidNull(panel.ctrlAgencyAC.getValue()))) {

				curCtr();

				shipCheck();
			}


			panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
			
			panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
			
			
			panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
			panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

			// Grid values carry grouping commas; convertToBigDecimal strips them so the fields
			// reparse under their own format.
			panel.numCurrencyRatePnlDetail.setValue(Util.avoidNull(convertToBigDecimal(curRate)));

			panel.numInputFragAmount.setValue(Util.avoidNull(convertToBigDecimal(inKin)));


			panel.numJapaneseCurrencyTranslatePnlDetail.setValue(Util.avoidNull(convertToBigDecimal(kin)));

			panel.ctrlTaxDivision.setValue(zeiCode);
			panel.ctrlTaxDivision.setNoticeValue(zeiRate);

			panel.numConsumptionTaxAmount.setValue(Util.avoidNull(convertToBigDecimal(inZeiKin)));
			// A zero tax amount locks the tax field, the same state setTax leaves for a zero rate.
			double dTaxAmount = convertToBigDecimal(panel.numConsumptionTaxAmount.getValue()).doubleValue();
			if (dTaxAmount == 0.0) {

				panel.numConsumptionTaxAmount.setEditable(false);
			} else {
				panel.numConsumptionTaxAmount.setEditable(true);
			}


			panel.ctrlRemarks.setValue(gtekCode);
			panel.ctrlRemarks.setNoticeValue(gtek);

			curCheck(1);

			panel.btnRowCopy.setEnabled(true);
			panel.btnRowDelete.setEnabled(true);

			bNewFlag = false;

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "W00007", "C01745");
		}
	}

	/**
	 * After confirmation Q00016, drops the grid's current row, subtracts its translated amount
	 * from the total and resets the input fields for a new row.
	 */
	void deleteRow() {

		try {
			boolean bFlg = showConfirmMessage(panel.getParentFrame(), "Q00016");
			if (!bFlg) {
				return;
			}

			int nomRow = panel.ssJournal.getCurrentRow();

			reflesh(nomRow, false);

			newRow();
			initByBtnRow();
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "W00007", "C01071");
		}
	}

	/**
	 * Validates the input fields, then appends them (bNewFlag true) or replaces row numEditRow
	 * (false) before resetting for the next row.
	 */
	void settleRow() {

		try {
			boolean bFlg = rowDisposePanel();
			if (!bFlg) {
				return;
			}
			if (bNewFlag) {
				reflesh(-1, false);
			} else {
				reflesh(numEditRow, true);
			}

			newRow();

			initByBtnRow();

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "W00007", "C01746");
		}
	}

	/**
	 * Rebuilds the detail list: delRow is dropped (bEditFlag false) or replaced by the input fields (bEditFlag true);
	 * delRow -1 appends the input fields as a new row. The detail total is adjusted by the difference.
	 */
	@SuppressWarnings("unchecked")
	private void reflesh(int delRow, boolean bEditFlag) {
		Vector<Vector> cells = new Vector<Vector>();
		Vector<String> colum;
		Vector<String> addColum = new Vector<String>();

		BigDecimal dblTmp = new BigDecimal(0);

		// Rebuilds the grid into new vectors and swaps them in at the end; dblTmp collects the
		// change to the detail total.
		int rows = panel.ssJournal.getDataSource().getNumRows();
		for (int j = 0; j < rows; j++) {
			// Dropping a row subtracts its column 14: a total of 3,000 with a 1,000 row removed
			// becomes 2000.
			if (j == delRow && !bEditFlag) {
				dblTmp = new BigDecimal(-1).multiply(convertToBigDecimal(panel.ssJournal.getDataSource()
					.getTableDataItem(j, 14).toString()));
			} else if (j == delRow && bEditFlag) {
				// Replacing a row adds new translation minus old: old 1,000 and new 1,200 give
				// dblTmp 200, so a total of 3,000 becomes 3200.
				dblTmp = convertToBigDecimal(panel.ssJournal.getDataSource().getTableDataItem(j, 14).toString());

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
					addColum.add(8, "");
				}
				if (panel.dtDepartureDay.getValue() != null) {
					addColum.add(9, DateUtil.toYMDString(panel.dtDepartureDay.getValue()));
				} else {
					addColum.add(9, "");
				}
				if (panel.dtOccurrenceDate.getValue() != null) {
					addColum.add(10, DateUtil.toYMDString(panel.dtOccurrenceDate.getValue()));
				} else {
					addColum.add(10, "");
				}
				addColum.add(11, panel.ctrlCurrencyDetail.getValue());
				addColum.add(12, NumberFormatUtil.formatNumber(panel.numCurrencyRatePnlDetail.getValue(),
					Integer.valueOf(4)));
				addColum.add(13, NumberFormatUtil.formatNumber(panel.numInputFragAmount.getValue(),
					Integer.valueOf(decKetaMesai)));
				addColum.add(14, NumberFormatUtil.formatNumber(panel.numJapaneseCurrencyTranslatePnlDetail.getValue(),
					Integer.valueOf(decKeta0)));
				addColum.add(15, panel.ctrlTaxDivision.getValue());
				addColum.add(16, panel.ctrlTaxDivision.getNoticeValue());
				addColum.add(17, NumberFormatUtil.formatNumber(panel.numConsumptionTaxAmount.getValue(),
					Integer.valueOf(decKetaMesai)));

				addColum.add(18, panel.ctrlRemarks.getValue());
				addColum.add(19, panel.ctrlRemarks.getNoticeValue());
				addColum.add(20, this.taxRate);
				cells.add(addColum);

				dblTmp = convertToBigDecimal(panel.numJapaneseCurrencyTranslatePnlDetail.getValue()).subtract(dblTmp);
			} else {

				// Untouched rows are copied column by column as strings, using getNumColumns() + 1
				// values as in setHdData.
				int columns = this.panel.ssJournal.getDataSource().getNumColumns() + 1;

				colum = new Vector<String>();
				for (int i = 0; i < columns; i++) {
					colum.add(i, this.panel.ssJournal.getDataSource().getTableDataItem(j, i).toString());
				}

				cells.add(colum);
			}
		}

		// The appended row takes every input field in the same column order as the replace branch,
		// with dates as YMD strings or "".
		if (delRow == -1) {
			colum = new Vector<String>();
			colum.add(0, panel.ctrlAgencyAC.getValue());
			colum.add(1, panel.ctrlAgencyAC.getNoticeValue());

			colum.add(2, panel.ctrlOffice.getValue());

			colum.add(3, panel.ctrlOffice.getNoticeValue());

			colum.add(4, panel.ctrlMotherShip.getValue());

			colum.add(5, panel.ctrlMotherShip.getNoticeValue());

			colum.add(6, panel.txtVoy.getValue().toString());

			colum.add(7, panel.txtEnteringPortPurpose.getValue().toString());

			if (panel.dtEnteringPortDay.getValue() != null) {
				colum.add(8, DateUtil.toYMDString(panel.dtEnteringPortDay.getValue()));
			} else {
				colum.add(8, "");
			}
			if (panel.dtDepartureDay.getValue() != null) {
				colum.add(9, DateUtil.toYMDString(panel.dtDepartureDay.getValue()));
			} else {
				colum.add(9, "");
			}
			if (panel.dtOccurrenceDate.getValue() != null) {
				colum.add(10, DateUtil.toYMDString(panel.dtOccurrenceDate.getValue()));
			} else {
				colum.add(10, "");
			}
			colum.add(11, panel.ctrlCurrencyDetail.getValue());
			colum.add(12, NumberFormatUtil.formatNumber(panel.numCurrencyRatePnlDetail.getValue(), Integer.valueOf(4)));
			colum.add(13, NumberFormatUtil.formatNumber(panel.numInputFragAmount.getValue(),
				Integer.valueOf(decKetaMesai)));
			colum
				.add(14, NumberFormatUtil.formatNumber(panel.numJapaneseCurrencyTranslatePnlDetail.getValue(),
					Integer.valueOf(decKeta0)));
			colum.add(15, panel.ctrlTaxDivision.getValue());
			colum.add(16, panel.ctrlTaxDivision.getNoticeValue());
			colum.add(17, NumberFormatUtil.formatNumber(panel.numConsumptionTaxAmount.getValue(),
				Integer.valueOf(decKetaMesai)));

			colum.add(18, panel.ctrlRemarks.getValue());
			colum.add(19, panel.ctrlRemarks.getNoticeValue());
			colum.add(20, this.taxRate);
			cells.add(colum);

			// A new row adds its whole translated amount to the total.
			dblTmp = convertToBigDecimal(panel.numJapaneseCurrencyTranslatePnlDetail.getValue());
		}

		panel.numDetailTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		// The current total is reparsed from its displayed text, commas stripped, then shown again
		// with decKeta0.
		panel.numDetailTotal.setValue(Util.avoidNull(convertToBigDecimal(panel.numDetailTotal.getValue()).add(dblTmp)));

		panel.setDataList(cells);
	}

	/**
	 * Header checks run in screen order; the first missing value shows a message with its word
	 * code, takes focus and returns false. A null date gives W00034, any other gap I00002.
	 */
	boolean disposePanel() {
		if (panel.dtAppropriateDate.getValue() == null) {
			super.showMessage(panel, "W00034", new Object[] { "C00598" });
			panel.dtAppropriateDate.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.ctrlPayeeTrader.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00671" });
			panel.ctrlPayeeTrader.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.ctrlPaymentTerms.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00672" });
			panel.ctrlPaymentTerms.requestTextFocus();
			return false;
		}
		if (panel.dtPaymentDate.getValue() == null) {
			super.showMessage(panel, "W00034", new Object[] { "C01098" });
			panel.dtPaymentDate.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.ctrlCurrencyHeader.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00665" });
			panel.ctrlCurrencyHeader.requestFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.numCurrencyRatePnlHeader.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00556" });
			panel.numCurrencyRatePnlHeader.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.numPaymentMoneyPnlHeader.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00229" });
			panel.numPaymentMoneyPnlHeader.requestTextFocus();
			return false;
		}

		// The outline is checked by its name text, which can be typed even without a code.
		if (Util.isNullOrEmpty(panel.ctrlOutLine.getNoticeValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00384" });
			panel.ctrlOutLine.getNotice().requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Row checks in the same style as disposePanel; mother ship and tax division are required only
	 * while editable, which shipCheck and curCtr decide from the agency, and remarks are checked
	 * by name text.
	 */
	boolean rowDisposePanel() {
		if (Util.isNullOrEmpty(panel.ctrlAgencyAC.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00668" });
			panel.ctrlAgencyAC.requestTextFocus();
			return false;
		}
		if (panel.dtOccurrenceDate.getValue() == null) {
			super.showMessage(panel, "W00034", new Object[] { "C00431" });
			panel.dtOccurrenceDate.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.ctrlOffice.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00580" });
			panel.ctrlOffice.requestTextFocus();
			return false;
		}
		if (panel.ctrlMotherShip.isEditable() && Util.isNullOrEmpty(panel.ctrlMotherShip.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00662" });
			panel.ctrlMotherShip.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.ctrlCurrencyDetail.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00665" });
			panel.ctrlCurrencyDetail.requestFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.numCurrencyRatePnlDetail.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00556" });
			panel.numCurrencyRatePnlDetail.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.numInputFragAmount.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00574" });
			panel.numInputFragAmount.requestTextFocus();
			return false;
		}

		if (panel.ctrlTaxDivision.isEditable() && Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00673" });
			panel.ctrlTaxDivision.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.ctrlRemarks.getNoticeValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00443" });
			panel.ctrlRemarks.getNotice().requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * Builds and sends the save request for the header and every grid row, with flag insert or
	 * update. Refuses an empty grid (I00002) or a header translation whose text differs from the
	 * detail total (W00129). Returns false on those or a failed request, true on success, leaving
	 * the reply for settle to read.
	 */
	private boolean getDataList(boolean isInsert) throws IOException {
		String hdhKaiCode;
		String hdhDenNo = "";
		String hdhTriCode;
		String hdhTkCode;
		String hdhTekCode;
		String hdhTek;
		String hdhCurCode;
		String hdhCashDate;
		String hdhInKin;
		String hdhKin;
		String hdhCurRate;
		String hdhDate;

		String strData1 = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());
		hdhKaiCode = kaiCode;
		hdhDate = strData1;
		hdhTriCode = panel.ctrlPayeeTrader.getValue();
		hdhTkCode = panel.ctrlPaymentTerms.getValue();
		hdhTekCode = panel.ctrlOutLine.getValue();
		hdhTek = panel.ctrlOutLine.getNoticeValue();
		hdhCurCode = panel.ctrlCurrencyHeader.getValue();
		hdhCashDate = DateUtil.toYMDString(panel.dtPaymentDate.getValue());
		// Rate and amounts go through convertToBigDecimal so grouping commas are removed; an empty
		// field is sent as "0".
		hdhCurRate = String.valueOf(convertToBigDecimal(panel.numCurrencyRatePnlHeader.getValue()));
		hdhInKin = String.valueOf(convertToBigDecimal(panel.numPaymentMoneyPnlHeader.getValue()));
		hdhKin = String.valueOf(convertToBigDecimal(panel.numJapaneseCurrencyTranslatePnlHeader.getValue()));

		// New slips send an empty number, updates send denNo; any other intFlag leaves it "".
		if (intFlag == 1) {
			hdhDenNo = "";
		}
		else if (intFlag == 2) {

			hdhDenNo = denNo;
		}
		// Every row is sent with this same value, the row count as text: three rows give "3" for
		// each.
		String ddGyoNo = String.valueOf(panel.ssJournal.getDataSource().getNumRows());

		TableDataModel model = panel.ssJournal.getDataSource();
		int nomRows = panel.ssJournal.getDataSource().getNumRows();
		if (nomRows == 0) {
			super.showMessage(panel, "I00002", new Object[] { "C01766" });
			return false;
		}

		// The texts are compared as shown, both formatted with decKeta0: "3,500" and "3,500" pass,
		// "3,500" and "3,400" fail.
		String strKinHd = panel.numJapaneseCurrencyTranslatePnlHeader.getValue();
		String strKinDetail = panel.numDetailTotal.getValue();

		if (!strKinHd.equals(strKinDetail)) {
			super.showMessage(panel, "W00129", new Object[] { "C02758", "C01794" });
			return false;
		}

		String[] kaicode = new String[nomRows];
		String[] dddenNo = new String[nomRows];
		String[] gyoNo = new String[nomRows];
		String[] officeCode = new String[nomRows];
		String[] shipCode = new String[nomRows];
		String[] acCode = new String[nomRows];
		String[] curCode = new String[nomRows];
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

		// One array per column, each filled from the matching grid column with commas stripped
		// from rate and amounts.
		for (int i = 0; i < nomRows; i++) {
			kaicode[i] = kaiCode;
			dddenNo[i] = hdhDenNo;
			gyoNo[i] = ddGyoNo;
			officeCode[i] = Util.avoidNull(model.getTableDataItem(i, 2));
			shipCode[i] = Util.avoidNull(model.getTableDataItem(i, 4));
			acCode[i] = Util.avoidNull(model.getTableDataItem(i, 0));
			curCode[i] = Util.avoidNull(model.getTableDataItem(i, 11));
			curRate[i] = Util
				.avoidNull(String.valueOf(convertToBigDecimal(model.getTableDataItem(i, 12).toString())));
			inKin[i] = Util.avoidNull(String.valueOf(convertToBigDecimal(model.getTableDataItem(i, 13)
				.toString())));
			kin[i] = Util
				.avoidNull(String.valueOf(convertToBigDecimal(model.getTableDataItem(i, 14).toString())));

			if (!"".equals(zeiCode[i])) {
				zeiCode[i] = Util.avoidNull(model.getTableDataItem(i, 15));
				zeiRate[i] = Util.avoidNull(model.getTableDataItem(i, 20));

				// A zero rate sends zero tax and zero base tax; otherwise the base tax is
				// converted through convertToBaseCurrency, one server call per taxed row.
				if (convertToBigDecimal(zeiRate[i]).compareTo(BigDecimal.ZERO) == 0) {
					zeiKin[i] = "0";
					zeiBaseKin[i] = "0";
				} else {
					zeiKin[i] = Util
						.avoidNull(String.valueOf(convertToBigDecimal(model.getTableDataItem(i, 17)
							.toString())));
					zeiBaseKin[i] = convertToBaseCurrency(zeiKin[i], curRate[i], curCode[i]);
				}
			} else {
				zeiCode[i] = "";
				zeiRate[i] = "0";
				zeiKin[i] = "0";
				zeiBaseKin[i] = "0";
			}
			dealDate[i] = Util.avoidNull(model.getTableDataItem(i, 10));
			gtekCode[i] = Util.avoidNull(model.getTableDataItem(i, 18));
			gtek[i] = Util.avoidNull(model.getTableDataItem(i, 19));
		}
		// Each per-row array becomes a single string through StringUtil.toHTMLEscapeString before
		// being staged.
		String hddKaiCode = StringUtil.toHTMLEscapeString(kaicode);
		String hddDenNo = StringUtil.toHTMLEscapeString(dddenNo);
		String hddGyoNo = StringUtil.toHTMLEscapeString(gyoNo);
		String hddOfficeCode = StringUtil.toHTMLEscapeString(officeCode);
		String hddShipCode = StringUtil.toHTMLEscapeString(shipCode);
		String hddAcCode = StringUtil.toHTMLEscapeString(acCode);
		String hddCurCode = StringUtil.toHTMLEscapeString(curCode);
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





		// The same servlet handles both modes; flag chooses insert or update.
		super.addSendValues("flag", isInsert ? "insert" : "update");

		super.addSendValues("hdhKaiCode", hdhKaiCode);

		super.addSendValues("hdhDenNo", hdhDenNo);

		super.addSendValues("hdhDepCode", depCode);


		super.addSendValues("hdhEmpCode", usrCode);

		super.addSendValues("hdhTriCode", hdhTriCode);

		super.addSendValues("hdhTkCode", hdhTkCode);

		super.addSendValues("hdhTekCode", hdhTekCode);

		super.addSendValues("hdhTek", hdhTek);

		super.addSendValues("hdhCurCode", hdhCurCode);

		super.addSendValues("hdhCurRate", hdhCurRate);

		super.addSendValues("hdhInKin", hdhInKin);

		super.addSendValues("hdhKin", hdhKin);

		super.addSendValues("hdhDate", hdhDate);

		super.addSendValues("hdhCashDate", hdhCashDate);

		super.addSendValues("hdhPrgId", PROGRAM_ID);

		super.addSendValues("hdhUsrId", usrCode);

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

		super.addSendValues("hddDealDate", hddDealDate);



		super.addSendValues("hddPrgId", PROGRAM_ID);

		super.addSendValues("hddUsrId", usrCode);

		// Failure is shown through errorHandler(panel) and returns false, so settle stops without
		// touching the screen.
		if (!request(TRAGET_SERVLET)) {

			errorHandler(panel);
			return false;
		}

		return true;
	}

	/**
	 * Clears the detail input area to its locked default state; blnFlg true also resets the header
	 * to today's date, curCode at rate 1.000, blank amounts and an empty grid. It reads curCode
	 * and decKeta0 as they stand, so during insert it sees the previous init's values.
	 */
	private void clearAll(boolean blnFlg) {

		if (blnFlg) {

			panel.ctrlNumber.setValue("");

			// A new slip starts dated today; the dialogs and lookups use this date as keiDate.
			panel.dtAppropriateDate.setValue(new Date());

			panel.dtPaymentDate.setValue(null);

			panel.ctrlPayeeTrader.setValue("");
			panel.ctrlPayeeTrader.setNoticeValue("");

			panel.ctrlPaymentTerms.setValue("");
			panel.ctrlPaymentTerms.setNoticeValue("");

			panel.ctrlOutLine.setValue("");
			panel.ctrlOutLine.setNoticeValue("");
			panel.ctrlOutLine.setNoticeEnabled(true);
			panel.ctrlOutLine.setNoticeEditable(true);
			panel.ctrlRemarks.setNoticeEnabled(true);
			panel.ctrlRemarks.setNoticeEditable(true);

			// The header currency returns to curCode, matching the 1.000 rate written next.
			panel.ctrlCurrencyHeader.setValue(curCode);

			panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
			panel.numCurrencyRatePnlHeader.setValue(CURRENCYCODERATE);

			panel.numPaymentMoneyPnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
			panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
			panel.numPaymentMoneyPnlHeader.setValue("");
			panel.numJapaneseCurrencyTranslatePnlHeader.setValue("");

			// Header digits fall back to the base count together with the header reset.
			decKetaHead = decKeta0;

			panel.setDataList(new Vector<Vector>());
		}

		// The detail fields below are cleared for both argument values, including agency and
		// office, which getInitInfo then refills.
		panel.ctrlAgencyAC.setValue("");
		panel.ctrlAgencyAC.setNoticeValue("");

		panel.ctrlOffice.setValue("");
		panel.ctrlOffice.setNoticeValue("");

		panel.ctrlMotherShip.setValue("");
		panel.ctrlMotherShip.setNoticeValue("");
		panel.ctrlMotherShip.setButtonEnabled(false);
		panel.ctrlMotherShip.setEditable(false);
		panel.txtVoy.setEditable(true);
		panel.txtVoy.setValue("");
		panel.txtVoy.setEditable(false);
		panel.txtEnteringPortPurpose.setEditable(true);
		panel.txtEnteringPortPurpose.setValue("");
		panel.txtEnteringPortPurpose.setEditable(false);
		panel.dtEnteringPortDay.setValue(null);
		panel.dtDepartureDay.setValue(null);

		panel.dtOccurrenceDate.setValue(null);

		panel.ctrlCurrencyDetail.setValue(curCode);
		panel.ctrlCurrencyDetail.setButtonEnabled(false);
		panel.ctrlCurrencyDetail.setEditable(false);
		panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
		// Detail formats use decKeta0 directly, just before decKetaMesai is reset to the same
		// count.
		panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
		panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));

		// Zero input and tax with the tax field locked is the same state setTax leaves when no tax
		// applies.
		decKetaMesai = decKeta0;
		panel.numCurrencyRatePnlDetail.setValue(CURRENCYCODERATE);
		panel.numInputFragAmount.setValue("0");
		panel.numConsumptionTaxAmount.setValue("0");
		panel.numConsumptionTaxAmount.setEditable(false);
		panel.numJapaneseCurrencyTranslatePnlDetail.setValue("");

		panel.ctrlTaxDivision.setValue("");
		panel.ctrlTaxDivision.setNoticeValue("");
		panel.ctrlTaxDivision.setEditable(false);
		panel.ctrlTaxDivision.setButtonEnabled(false);

		panel.ctrlRemarks.setValue("");
		panel.ctrlRemarks.setNoticeValue("");

	}

	/**
	 * Asks the server, with the agency code and current detail currency, which currency and tax
	 * options the agency allows. The reply key is split on "`": part 0 "1" unlocks the detail
	 * currency and "0" locks it to curCode at rate 1.000; part 1 "1" enables the tax division and
	 * any other value clears tax and taxRate. An empty key changes nothing.
	 */
	private void curCtr() {

		try {

			String acCode = panel.ctrlAgencyAC.getValue();


			super.addSendValues("KaiCode", kaiCode);

			super.addSendValues("hddAcCode", acCode);

			// The detail currency is sent as shown, "" when empty.
			super.addSendValues("hddCurCode", Util.avoidNull(panel.ctrlCurrencyDetail.getValue()));

			super.addSendValues("flag", "getCurInfo");

			boolean success = request(TRAGET_SERVLET);
			if (success) {

				Map maps = getResult();

				if (!"".equals(Util.avoidNull(maps.get("key")))) {
					String[] mcrHdFlg = Util.avoidNull(maps.get("key")).split("`");

					// Open currency: the rate stays locked while the currency is curCode; the
					// digit count becomes part 2 when there are more than two parts, 0 when that
					// part is empty, and decKeta0 when it is missing.
					if ("1".equals(mcrHdFlg[0])) {

						panel.ctrlCurrencyDetail.setButtonEnabled(true);
						panel.ctrlCurrencyDetail.setEditable(true);

						if (curCode.equals(panel.ctrlCurrencyDetail.getValue())) {

							panel.numCurrencyRatePnlDetail.setEditable(false);
						} else {

							panel.numCurrencyRatePnlDetail.setEditable(true);

						}
						decKetaMesai = decKeta0;

						if (mcrHdFlg.length > 2) {
							if (!"".equals(Util.avoidNull(mcrHdFlg[2]))) {
								decKetaMesai = Integer.parseInt(mcrHdFlg[2]);
							} else {
								decKetaMesai = 0;
							}
						}
						panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
						panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));
						panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil
							.makeNumberFormat(decKeta0));
						panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

					} else if ("0".equals(mcrHdFlg[0])) {

						// Locked currency: all detail formats use decKeta0 and the translation
						// equals the input amount, since the rate is 1.000.
						panel.ctrlCurrencyDetail.setButtonEnabled(false);
						panel.ctrlCurrencyDetail.setEditable(false);
						panel.ctrlCurrencyDetail.setValue(curCode);

						panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
						panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
						panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil
							.makeNumberFormat(decKeta0));
						panel.numConsumptionTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKeta0));
						panel.numCurrencyRatePnlDetail.setValue(CURRENCYCODERATE);
						panel.numCurrencyRatePnlDetail.setEditable(false);
						panel.numJapaneseCurrencyTranslatePnlDetail.setEditable(false);
						panel.numJapaneseCurrencyTranslatePnlDetail.setValue(panel.numInputFragAmount.getValue());

						decKetaMesai = decKeta0;

					}
					// Tax division availability is decided independently of the currency switch
					// above.
					if ("1".equals(mcrHdFlg[1])) {

						panel.ctrlTaxDivision.setButtonEnabled(true);
						panel.ctrlTaxDivision.setEditable(true);

					} else {

						panel.ctrlTaxDivision.setButtonEnabled(false);
						panel.ctrlTaxDivision.setEditable(false);
						panel.ctrlTaxDivision.setValue("");
						panel.ctrlTaxDivision.setNoticeValue("");
						panel.numConsumptionTaxAmount.setValue("0");
						this.taxRate = "0";
					}

				}
			}

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}
	}

	/**
	 * Sets rate and translated-amount editability for the header (flag 0) or detail (flag 1):
	 * locked when the currency equals curCode, editable otherwise. Formats are reapplied only to
	 * fields holding a value; other flag values do nothing.
	 */
	void curCheck(int flag) {

		if (flag == 0) {
			if (curCode.equals(panel.ctrlCurrencyHeader.getValue())) {
				panel.numCurrencyRatePnlHeader.setEditable(false);
				panel.numJapaneseCurrencyTranslatePnlHeader.setEditable(false);

				if (!"".equals(panel.numCurrencyRatePnlHeader.getValue())) {
					panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
				}
				if (!"".equals(panel.numPaymentMoneyPnlHeader.getValue())) {
					panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil
						.makeNumberFormat(decKeta0));
					panel.numPaymentMoneyPnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));
				}
			} else {
				panel.numCurrencyRatePnlHeader.setEditable(true);
				panel.numJapaneseCurrencyTranslatePnlHeader.setEditable(true);

				if (!"".equals(panel.numCurrencyRatePnlHeader.getValue())) {
					panel.numCurrencyRatePnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
				}
				if (!"".equals(panel.numPaymentMoneyPnlHeader.getValue())) {
					panel.numJapaneseCurrencyTranslatePnlHeader.setNumericFormat(NumberFormatUtil
						.makeNumberFormat(decKeta0));
					panel.numPaymentMoneyPnlHeader.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaHead));
				}
			}
		}

		else if (flag == 1) {
			if (curCode.equals(panel.ctrlCurrencyDetail.getValue())) {

				panel.numCurrencyRatePnlDetail.setEditable(false);
				panel.numJapaneseCurrencyTranslatePnlDetail.setEditable(false);

				if (!"".equals(panel.numCurrencyRatePnlDetail.getValue())) {
					panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
				}
				if (!"".equals(panel.numInputFragAmount.getValue())) {
					panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil
						.makeNumberFormat(decKeta0));
					panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

				}
			} else {

				panel.numCurrencyRatePnlDetail.setEditable(true);
				panel.numJapaneseCurrencyTranslatePnlDetail.setEditable(true);

				if (!"".equals(panel.numCurrencyRatePnlDetail.getValue())) {
					panel.numCurrencyRatePnlDetail.setNumericFormat(NumberFormatUtil.makeNumberFormat(4));
				}
				if (!"".equals(panel.numInputFragAmount.getValue())) {
					panel.numJapaneseCurrencyTranslatePnlDetail.setNumericFormat(NumberFormatUtil
						.makeNumberFormat(decKeta0));
					panel.numInputFragAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(decKetaMesai));

				}
			}
		}
	}

	/**
	 * Asks the server whether the agency takes a mother ship: key "0" unlocks the ship field and
	 * button, "9" locks it and clears ship, voyage, purpose and both dates. An empty key, any
	 * other value or a failed request leaves the ship fields unchanged.
	 */
	void shipCheck() {

		try {

			String acCode = panel.ctrlAgencyAC.getValue();


			super.addSendValues("KaiCode", kaiCode);

			super.addSendValues("hddAcCode", acCode);

			super.addSendValues("flag", "getShipInfo");

			boolean success = request(TRAGET_SERVLET);
			if (success) {

				Map map = getResult();

				if (!"".equals(Util.avoidNull(map.get("key")))) {
					if ("0".equals(Util.avoidNull(map.get("key")))) {

						panel.ctrlMotherShip.setButtonEnabled(true);
						panel.ctrlMotherShip.setEditable(true);
					} else if ("9".equals(Util.avoidNull(map.get("key")))) {

						panel.ctrlMotherShip.setButtonEnabled(false);
						panel.ctrlMotherShip.setEditable(false);

						panel.ctrlMotherShip.setValue("");
						panel.ctrlMotherShip.setNoticeValue("");

						panel.txtVoy.setEditable(true);
						panel.txtEnteringPortPurpose.setEditable(true);
						panel.txtVoy.setValue(EMPTY);
						panel.txtEnteringPortPurpose.setValue(EMPTY);
						panel.txtVoy.setEditable(false);
						panel.txtEnteringPortPurpose.setEditable(false);
						panel.dtEnteringPortDay.setValue(null);
						panel.dtDepartureDay.setValue(null);
					}

				}
			}

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}
	}

	void ssJournalMClick() {
	}

	/**
	 * Requests the payment date for the payee, terms and appropriation date. A non-empty reply key
	 * is parsed as a YMD date into the payment date; an empty key clears it, and a failed request
	 * leaves it unchanged.
	 */
	void getPaymentDate() {

		try {


			String triCode = panel.ctrlPayeeTrader.getValue();

			String tkCode = panel.ctrlPaymentTerms.getValue();

			String dealDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());


			super.addSendValues("KaiCode", kaiCode);



			super.addSendValues("triCode", triCode);

			super.addSendValues("tkCode", tkCode);

			super.addSendValues("dealDate", dealDate);

			super.addSendValues("flag", "getPaymentDate");

			boolean success = request(TRAGET_SERVLET);
			if (success) {
				Map map = getResult();
				// A parse error in the reply reaches the catch and is reported with E00009.
				if (!"".equals(map.get("key"))) {
					panel.dtPaymentDate.setValue(DateUtil.toYMDDate(Util.avoidNull(map.get("key"))));
				} else {
					panel.dtPaymentDate.setValue(null);
				}
			}

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}

	}

	/**
	 * Parses display text into a BigDecimal: null or "" give 0, and grouping commas are removed
	 * first, so "1,234.50" becomes 1234.50 with scale 2. Any other non-numeric text makes the
	 * BigDecimal constructor throw NumberFormatException.
	 */
	private BigDecimal convertToBigDecimal(String strValue) {
		if (strValue == null || "".equals(strValue)) {
			return new BigDecimal(0);
		} else {
			String rawValue = strValue.replaceAll(",", "");
			return new BigDecimal(rawValue);
		}
	}


	/**
	 * Downloads the slip report from TRAGET_SERVLET with flag "report", using the values currently
	 * on screen and denNo, so it must run while the saved slip is still shown.
	 */
	public void outputPDF() {
		String opritateDate = DateUtil.toYMDString(panel.dtAppropriateDate.getValue());

		String StrPayeeId = Util.avoidNull(panel.ctrlPayeeTrader.getValue());

		String StrPaymentTermsId = Util.avoidNull(panel.ctrlPaymentTerms.getValue());

		String strHeadOutLineId = Util.avoidNull(panel.ctrlOutLine.getValue());

		String flg = "report";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("flag", flg);
		map.put("KaiCode", kaiCode);
		map.put("opritateDate", opritateDate);
		map.put("PayeeId", StrPayeeId);
		map.put("PaymentTermsId", StrPaymentTermsId);
		map.put("hdhDenNo", denNo);
		map.put("HeadOutLineId", strHeadOutLineId);

		download(panel, TRAGET_SERVLET, map);
	}
	
	/**
	 * Converts an amount in foreignCurCode to the base currency on the server; the returned text
	 * is formatted by the field that receives it. A zero amount or zero rate returns "0" without a
	 * call; an empty reply value, a failed request or an IOException (also reported with E00009)
	 * return "0" too.
	 */
	private String convertToBaseCurrency(String money, String rate, String foreignCurCode) {
		String value = null;
		BigDecimal bigValue = new BigDecimal(0);
		try {
			if (convertToBigDecimal(money).compareTo(BigDecimal.ZERO) == 0
				|| convertToBigDecimal(rate).compareTo(BigDecimal.ZERO) == 0) {
				return bigValue.toString();
			}

			// Amount and rate are sent as given, grouping commas included, followed by the
			// company, the field curCode and the foreign currency.
			List<String> lstCondition = new ArrayList<String>();
			lstCondition.add(money);
			lstCondition.add(rate);
			lstCondition.add(kaiCode);
			lstCondition.add(this.curCode);
			lstCondition.add(foreignCurCode);
			super.addSendList(lstCondition);
			super.addSendValues("daoName", "convert_ToBaseCurrency");

			boolean success = request(SEARCH_SERVLET);

			// A non-empty value is passed through BigDecimal, so the returned text is that
			// BigDecimal's toString.
			if (success) {
				Map map = getResult();
				value = map.get("value").toString();

				if (!"".equals(Util.avoidNull(value))) {
					bigValue = new BigDecimal(value);
				}
				return bigValue.toString();

			} else {
				return bigValue.toString();
			}

		} catch (IOException ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
			return bigValue.toString();
		}

	}



}
