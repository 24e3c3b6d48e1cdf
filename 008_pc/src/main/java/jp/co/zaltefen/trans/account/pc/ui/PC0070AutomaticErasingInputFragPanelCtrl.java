/*
 * Drives a screen that pairs debit and credit balances between two group companies and marks which
 * ones offset each other. The constructor releases any server-side hold, loads company settings,
 * and builds the two tables, sort lists and segment options. search() checks the inputs, fetches
 * the debit and credit rows, places a hold on the chosen month and companies, and fills the
 * tables. autoErasing() ticks matching pairs, ticking a row keeps its side's total current, and
 * makeJournalizing() sends only the rows whose ticked state changed. Every server call goes
 * through the same servlet, with a "flag" value naming the action.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.account.pc.common.ui.PCCompanyInfo;
import jp.co.zaltefen.trans.account.pc.common.ui.PCInformationUtil;
import jp.co.zaltefen.trans.account.pc.entity.AutomaticErasingData;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class PC0070AutomaticErasingInputFragPanelCtrl extends TPanelCtrlBase {

	private static final String TARGET_SERVLET = "PC0070AutomaticErasingInputFragServlet";

	private PC0070AutomaticErasingInputFragPanel panel;

	private String[] columnLabels = new String[21];

	/**
	 * Months a process date may fall in, checked in checkInput against the date's fiscal month.
	 */
	private List<Integer> acountMonthList;

	/**
	 * Decimal places for amounts, used both to format table cells and to format the three total
	 * fields.
	 */
	private int baseDigit = 0;

	private String pcCurrencyCode;

	/**
	 * Criteria captured by the last getDataList or lock call; makeJournalizing sends these rather
	 * than the current field values, so it acts on what was last searched.
	 */
	private String searchProcessDate;
	private String searchCompanyCode1;
	private String searchCompanyCode2;
	private boolean searchHasEraseFinish;

	public PC0070AutomaticErasingInputFragPanelCtrl() {
		panel = new PC0070AutomaticErasingInputFragPanel(this);
		// Any hold left from an earlier session is released before anything else. A failure here
		// skips all of the setup below and goes to the error handler.
		try {
			unlock();

			// Deferred to the event queue, so the lookup dialogs and verifiers are attached after
			// the constructor returns.
			EventQueue.invokeLater(new Runnable() {

				public void run() {
					initDialogField();
				}
			});

			PCCompanyInfo info = PCInformationUtil.getPCCompanyInfo();

			initSpreadSheet(info);

			initSortKey(info);

			initSegmentCheckBox(info);

			acountMonthList = info.getAccountingMonthList();

			pcCurrencyCode = info.getCurrencyCode();

			// Must be set before initSumAmountFormat, which builds its format from this value;
			// initSpreadSheet runs earlier, but it formats no amounts because its lists are empty.
			baseDigit = info.getDecKeta();

			initSumAmountFormat();
		} catch (TException e) {
			errorHandler(panel, e);
		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}

	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * Sends the "Unlock" action and throws E00009 when IsSuccess is missing or not true, so
	 * callers never carry on after a failed release.
	 */
	private void unlock() throws IOException, TException {
		addSendValues("flag", "Unlock");

		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}

		String isSuccess = (String) getResult().get("IsSuccess");
		if (Util.isNullOrEmpty(isSuccess) || !BooleanUtil.toBoolean(isSuccess)) {
			throw new TException("E00009");
		}
	}

	/**
	 * Releases first and then asks for a hold on the month and the two company codes, storing them
	 * as the search criteria. Unlike unlock, a refused or missing IsSuccess gives false rather
	 * than an exception; only a failed request throws.
	 */
	private boolean lock() throws IOException, TException {
		unlock();

		addSendValues("flag", "Lock");
		searchProcessDate = DateUtil.toYMString(panel.calProcessDate.getValue());
		addSendValues("date", searchProcessDate);
		searchCompanyCode1 = panel.tbfCompany1.getField().getText();
		addSendValues("compCode1", searchCompanyCode1);
		searchCompanyCode2 = panel.tbfCompany2.getField().getText();
		addSendValues("compCode2", searchCompanyCode2);

		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}

		String isSuccess = (String) getResult().get("IsSuccess");

		if (Util.isNullOrEmpty(isSuccess)) {
			return false;
		} else {
			return BooleanUtil.toBoolean(isSuccess);
		}
	}

	/**
	 * Attaches a code lookup dialog and an input verifier to each of the four code fields. The
	 * lookups always pass the login user's company code, and the two item lookups also pass a kind
	 * that separates debit from credit.
	 */
	void initDialogField() {
		REFDialogCtrl comp1Dialog = new REFDialogCtrl(panel.tbfCompany1, panel.getParentFrame());
		comp1Dialog.setTargetServlet("MPC0160GroupCompanyMasterServlet");
		comp1Dialog.setTitleID("C00053");
		comp1Dialog.setColumnLabels("C10058", "C10061", "C10062");
		comp1Dialog.setShowsMsgOnError(false);
		comp1Dialog.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				return keys;
			}

		});

		// Accepts an unchanged value at once. Otherwise it refreshes the looked-up name: an empty
		// code clears the name and is accepted, while a code with no name found shows W00081,
		// returns focus and rejects the input.
		panel.tbfCompany1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!panel.tbfCompany1.isValueChanged()) {
					return true;
				}
				comp1Dialog.refreshName();
				if (Util.isNullOrEmpty(panel.tbfCompany1.getValue())) {
					panel.tbfCompany1.setNoticeValue("");
					return true;
				}
				if (Util.isNullOrEmpty(panel.tbfCompany1.getNoticeValue())) {
					showMessage(panel, "W00081", panel.tbfCompany1.getValue());
					panel.tbfCompany1.getField().requestFocus();
					panel.tbfCompany1.getField().clearOldText();
					return false;
				}
				return true;
			}
		});

		REFDialogCtrl comp2Dialog = new REFDialogCtrl(panel.tbfCompany2, panel.getParentFrame());
		comp2Dialog.setTargetServlet("MPC0160GroupCompanyMasterServlet");
		comp2Dialog.setTitleID("C00053");
		comp2Dialog.setColumnLabels("C10058", "C10061", "C10062");
		comp2Dialog.setShowsMsgOnError(false);
		comp2Dialog.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				return keys;
			}

		});

		panel.tbfCompany2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent content) {
				if (!panel.tbfCompany2.isValueChanged()) {
					return true;
				}
				comp2Dialog.refreshName();
				if (Util.isNullOrEmpty(panel.tbfCompany2.getValue())) {
					panel.tbfCompany2.setNoticeValue("");
					return true;
				}
				if (Util.isNullOrEmpty(panel.tbfCompany2.getNoticeValue())) {
					showMessage(panel, "W00081", panel.tbfCompany2.getValue());
					panel.tbfCompany2.getField().requestFocus();
					panel.tbfCompany2.getField().clearOldText();
					return false;
				}
				return true;
			}
		});

		REFDialogCtrl debitDialog = new REFDialogCtrl(panel.tbfDebitItem, panel.getParentFrame());
		debitDialog.setTargetServlet("MPC0020ConsolidatedItemMasterServlet");
		debitDialog.setTitleID(getWord("C10066") + getWord("C00500"));
		debitDialog.setColumnLabels("C10279", "C10282", "C10280");
		debitDialog.setShowsMsgOnError(false);
		debitDialog.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("kind", "InputItemAndDebit");
				return keys;
			}

			@Override
			public void badCodeInputted() {
				panel.tbfDebitItem.getField().clearOldText();
			}

		});

		panel.tbfDebitItem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent content) {
				if (!panel.tbfDebitItem.isValueChanged()) {
					return true;
				}
				debitDialog.refreshName();
				// An empty item code is accepted without clearing the notice.
				if (Util.isNullOrEmpty(panel.tbfDebitItem.getValue())) {
					return true;
				}
				if (Util.isNullOrEmpty(panel.tbfDebitItem.getNoticeValue())) {
					showMessage(panel, "W00081", panel.tbfDebitItem.getValue());
					return false;
				}
				return true;
			}
		});

		REFDialogCtrl creditDialog = new REFDialogCtrl(panel.tbfCreditItem, panel.getParentFrame());
		creditDialog.setTargetServlet("MPC0020ConsolidatedItemMasterServlet");
		creditDialog.setTitleID(getWord("C10066") + getWord("C00500"));
		creditDialog.setColumnLabels("C10279", "C10282", "C10280");
		creditDialog.setShowsMsgOnError(false);
		creditDialog.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("kind", "InputItemAndCredit");
				return keys;
			}

			@Override
			public void badCodeInputted() {
				panel.tbfCreditItem.getField().clearOldText();
			}

		});

		panel.tbfCreditItem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent content) {
				if (!panel.tbfCreditItem.isValueChanged()) {
					return true;
				}
				creditDialog.refreshName();
				if (Util.isNullOrEmpty(panel.tbfCreditItem.getValue())) {
					return true;
				}
				if (Util.isNullOrEmpty(panel.tbfCreditItem.getNoticeValue())) {
					showMessage(panel, "W00081", panel.tbfCreditItem.getValue());
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * Labels and widths are indexed by table column; indexes 0 and 2 get no label, and the width
	 * of column 2 is never set, so it stays 0.
	 */
	private void initSpreadSheet(PCCompanyInfo info) {
		columnLabels[1] = getWord("C00053");
		columnLabels[3] = getWord("C10066");
		columnLabels[4] = info.getSubItemName();
		columnLabels[5] = info.getBreakDownItemName();
		columnLabels[6] = info.getSegment1Name();
		columnLabels[7] = info.getSegment2Name();
		columnLabels[8] = info.getSegment3Name();
		columnLabels[9] = getWord("C00199");

		int[] columnWidths = new int[10];
		columnWidths[0] = 2;
		columnWidths[1] = 7;
		columnWidths[3] = 7;
		// Columns for optional features get width 0 when the company does not use them.
		columnWidths[4] = info.isUseSubItem() ? 7 : 0;
		columnWidths[5] = info.isUseBreakDownItem() ? 7 : 0;
		columnWidths[6] = info.isUseSegment1() ? 7 : 0;
		columnWidths[7] = info.isUseSegment2() ? 7 : 0;
		columnWidths[8] = info.isUseSegment3() ? 7 : 0;
		columnWidths[9] = 7;

		panel.ssJournalCredit.initSpreadSheet(columnLabels, columnWidths);
		panel.ssJournalDebit.initSpreadSheet(columnLabels, columnWidths);

		// Gives both tables an empty JCVectorDataSource, so later methods that cast
		// getDataSource() find one even before the first search.
		setSpreadData(true, new ArrayList(0));
		setSpreadData(false, new ArrayList(0));
	}

	/**
	 * Every total field uses baseDigit decimals and starts at zero.
	 */
	private void initSumAmountFormat() {
		String format = NumberFormatUtil.makeNumberFormat(baseDigit);
		panel.numDebitErasingAmountTotal.setNumericFormat(format);
		panel.numDebitErasingAmountTotal.getField().setDouble(0);
		panel.numCreditErasingAmountTotal.setNumericFormat(format);
		panel.numCreditErasingAmountTotal.getField().setDouble(0);
		panel.numDifference.setNumericFormat(format);
		panel.numDifference.setValue("0");
	}

	private void initSortKey(PCCompanyInfo info) {
		// The TreeMap keeps its keys in order, so the blank "" entry comes before "1" to "9", and
		// optional columns simply leave gaps in the numbering.
		Map model = new TreeMap();
		model.put("", "");
		model.put("1", getWord("C00053"));
		model.put("2", getWord("C02654"));
		model.put("3", getWord("C10066"));
		if (info.isUseSubItem()) {
			model.put("4", info.getSubItemName());
		}
		if (info.isUseBreakDownItem()) {
			model.put("5", info.getBreakDownItemName());
		}
		if (info.isUseSegment1()) {
			model.put("6", info.getSegment1Name());
		}
		if (info.isUseSegment2()) {
			model.put("7", info.getSegment2Name());
		}
		if (info.isUseSegment3()) {
			model.put("8", info.getSegment3Name());
		}
		model.put("9", getWord("C00199"));

		// All three sort lists share one model; checkSortList stops the same key being chosen
		// twice.
		panel.tlcFirstSorting.getComboBox().setModel(model);
		panel.tlcSecondSorting.getComboBox().setModel(model);
		panel.tlcThirdSorting.getComboBox().setModel(model);
	}

	private void initSegmentCheckBox(PCCompanyInfo info) {
		panel.chkSegment1.setText(info.getSegment1Name());
		panel.chkSegment2.setText(info.getSegment2Name());
		panel.chkSegment3.setText(info.getSegment3Name());

		// With no segment in use, the whole option panel is hidden rather than showing three
		// hidden boxes.
		if (!info.isUseSegment1() && !info.isUseSegment2() && !info.isUseSegment3()) {
			panel.pnlShowItem.setVisible(false);
		} else {
			panel.chkSegment1.setVisible(info.isUseSegment1());
			panel.chkSegment2.setVisible(info.isUseSegment2());
			panel.chkSegment3.setVisible(info.isUseSegment3());
		}

	}

	public void search() {
		try {
			if (!checkInput()) {
				return;
			}

			List debitList = getDataList(true);
			List creditList = getDataList(false);
			// The settle and auto-match buttons need rows on both sides and a hold the server
			// granted; if either side is empty they stay disabled even when the hold succeeds.
			boolean isEmpty = debitList.isEmpty() || creditList.isEmpty();
			// The hold is requested after both lists arrive, so rows are shown even when it is
			// refused; the refusal only disables editing and shows W00239.
			boolean isLocked = lock();

			panel.btnSettle.setEnabled(!isEmpty && isLocked);
			panel.btnAutomaticErasing.setEnabled(!isEmpty && isLocked);

			setSpreadData(true, debitList);
			setSpreadData(false, creditList);
			calculateTotalAmountForAll(panel.ssJournalDebit, panel.numDebitErasingAmountTotal);
			calculateTotalAmountForAll(panel.ssJournalCredit, panel.numCreditErasingAmountTotal);

			enabledSSCheckBoxForAll(panel.ssJournalDebit, !isEmpty && isLocked);
			enabledSSCheckBoxForAll(panel.ssJournalCredit, !isEmpty && isLocked);

			if (isEmpty) {
				errorHandler(panel, "W00100");
				panel.calProcessDate.requestTextFocus();
			} else if (!isLocked) {
				errorHandler(panel, "W00239");
				panel.calProcessDate.requestTextFocus();
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * True selects the debit side and its item code field, false the credit side; the other
	 * criteria are the same for both calls.
	 */
	private List<AutomaticErasingData> getDataList(boolean isDigit) throws IOException, TException {
		addSendValues("flag", "GetDataList");
		addSendValues("kind", isDigit ? "debit" : "credit");
		searchProcessDate = DateUtil.toYMString(panel.calProcessDate.getValue());
		addSendValues("date", searchProcessDate);
		searchCompanyCode1 = panel.tbfCompany1.getField().getText();
		addSendValues("compCode1", searchCompanyCode1);
		searchCompanyCode2 = panel.tbfCompany2.getField().getText();
		addSendValues("compCode2", searchCompanyCode2);
		addSendValues("hasNotErase", BooleanUtil.toString(panel.chkNotErasing.isSelected()));
		searchHasEraseFinish = panel.chkErasingFinish.isSelected();
		addSendValues("hasEraseFinish", BooleanUtil.toString(searchHasEraseFinish));
		addSendValues("sort1", (String) panel.tlcFirstSorting.getComboBox().getSelectedItemValue());
		addSendValues("sort2", (String) panel.tlcSecondSorting.getComboBox().getSelectedItemValue());
		addSendValues("sort3", (String) panel.tlcThirdSorting.getComboBox().getSelectedItemValue());
		TButtonField itemField = isDigit ? panel.tbfDebitItem : panel.tbfCreditItem;
		addSendValues("itemCode", itemField.getField().getText());
		addSendValues("pcCurrencyCode", pcCurrencyCode);

		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}

		return getResultDtoList(AutomaticErasingData.class);
	}

	@SuppressWarnings("unchecked")
	private void setSpreadData(boolean isDigit, List<AutomaticErasingData> dataList) {
		TTable tTable = isDigit ? panel.ssJournalDebit : panel.ssJournalCredit;
		TLabelNumericField field = isDigit ? panel.numDebitErasingAmountTotal : panel.numCreditErasingAmountTotal;

		Vector<Vector> cells = new Vector<Vector>();
		for (AutomaticErasingData bean : dataList) {
			Vector<Object> column = new Vector<Object>();
			column.add(bean.hasErased());
			column.add(bean.getCompanyName());
			column.add(bean.getPlaceCompanyName());
			column.add(bean.getConsItemName());
			column.add(bean.getConsSubItemName());
			column.add(bean.getConsBdItemName());
			column.add(Util.avoidNull(bean.getSegment1Name()));
			column.add(Util.avoidNull(bean.getSegment2Name()));
			column.add(Util.avoidNull(bean.getSegment3Name()));
			column.add(NumberFormatUtil.formatNumber(bean.getBalanceAmount(), baseDigit));
			column.add(bean);

			cells.add(column);
		}

		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setColumnLabels(columnLabels);
		ds.setCells(cells);
		// Only ten columns are declared, so the bean at index 10 is not shown but stays in the row
		// vector for makeJournalizing to read back.
		ds.setNumColumns(10);
		ds.setNumRows(cells.size());
		tTable.setDataSource(ds);

		// One listener serves every check box in this table; each box carries its row index so the
		// listener knows which row to repaint and total.
		ItemListener cbxListener = new CbxListener(tTable, field);

		for (int i = 0; i < cells.size(); i++) {
			TCheckBox checkBox = new TCheckBox(((Boolean) cells.get(i).get(0)).booleanValue(), i);
			checkBox.addItemListener(cbxListener);
			checkBox.setOpaque(false);
			checkBox.setHorizontalAlignment(SwingConstants.CENTER);
			tTable.setComponent(i, 0, checkBox);
		}

		renderSSCheckBoxForAll(tTable);
	}

	/**
	 * Checks run in order and stop at the first failure, which shows a message and moves focus to
	 * the offending field.
	 */
	private boolean checkInput() {
		if (Util.isNullOrEmpty(panel.calProcessDate.getValue())) {
			super.showMessage(panel, "W00034", "C10230");
			panel.calProcessDate.requestTextFocus();
			return false;
		}
		Date processDate = panel.calProcessDate.getValue();
		int fiscalMonth = ClientUtil.getFiscalMonth(processDate);
		if (!acountMonthList.contains(fiscalMonth)) {
			// Lists the allowed months for the message, e.g. [3, 6, 9] gives "3, 6, 9".
			StringBuilder buff = new StringBuilder();
			for (Integer month : acountMonthList) {
				if (buff.length() != 0) {
					buff.append(", ");
				}
				buff.append(month);
			}
			super.showMessage(panel, "W00235", buff.toString());
			panel.calProcessDate.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.tbfCompany1.getValue())) {
			super.showMessage(panel, "I00002", "C10241");
			panel.tbfCompany1.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.tbfCompany2.getValue())) {
			super.showMessage(panel, "I00002", "C10241");
			panel.tbfCompany2.requestTextFocus();
			return false;
		}
		if (!checkCompanyCode()) {
			super.showMessage(panel, "W00118", "C10241");
			panel.tbfCompany1.requestTextFocus();
			return false;
		}
		// At least one of the two status filters must be ticked.
		if (!panel.chkNotErasing.isSelected() && !panel.chkErasingFinish.isSelected()) {
			super.showMessage(panel, "I00002", "C01173");
			panel.chkNotErasing.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Clears every flag and then pairs rows greedily: each debit row, taken in order, takes the
	 * first credit row not yet paired whose amount and company match, plus each segment the user
	 * ticked. Each credit row is paired at most once, so with debits 500 and 500 and one credit
	 * 500, only the first debit is ticked.
	 */
	public void autoErasing() {
		try {
			JCVectorDataSource jdds = (JCVectorDataSource) panel.ssJournalDebit.getDataSource();
			JCVectorDataSource jcds = (JCVectorDataSource) panel.ssJournalCredit.getDataSource();

			for (int i = 0; i < jdds.getNumRows(); i++) {
				jdds.getCells().get(i).set(0, Boolean.valueOf(false));
			}
			for (int i = 0; i < jcds.getNumRows(); i++) {
				jcds.getCells().get(i).set(0, Boolean.valueOf(false));
			}

			boolean checkSeg1 = this.panel.chkSegment1.isSelected();
			boolean checkSeg2 = this.panel.chkSegment2.isSelected();
			boolean checkSeg3 = this.panel.chkSegment3.isSelected();

			boolean isChecked = false;
			for (int i = 0; i < jdds.getNumRows(); i++) {
				Vector dRows = jdds.getCells().get(i);
				// Amounts are read back from the formatted cell by dropping commas, e.g.
				// "12,345.60" becomes 12345.60; compareTo ignores scale, so 100.0 matches 100.00.
				BigDecimal dAmount = new BigDecimal(((String) dRows.get(9)).replace(",", ""));
				// The debit side compares column 1 while the credit side below compares column 2.
				String dComp = (String) dRows.get(1);
				String dSeg1 = (String) dRows.get(6);
				String dSeg2 = (String) dRows.get(7);
				String dSeg3 = (String) dRows.get(8);

				for (int j = 0; j < jcds.getNumRows(); j++) {
					Vector cRows = jcds.getCells().get(j);
					// Skips credit rows already taken by an earlier debit row.
					if ((Boolean) cRows.get(0))
						continue;

					BigDecimal cAmount = new BigDecimal(((String) cRows.get(9)).replace(",", ""));
					String cComp = (String) cRows.get(2);
					String cSeg1 = (String) cRows.get(6);
					String cSeg2 = (String) cRows.get(7);
					String cSeg3 = (String) cRows.get(8);

					boolean isEquals = dAmount.compareTo(cAmount) == 0 && dComp.equals(cComp);
					if (checkSeg1)
						isEquals &= dSeg1.equals(cSeg1);
					if (checkSeg2)
						isEquals &= dSeg2.equals(cSeg2);
					if (checkSeg3)
						isEquals &= dSeg3.equals(cSeg3);

					if (isEquals) {
						dRows.set(0, true);
						cRows.set(0, true);
						isChecked = true;
						break;
					}
				}
			}

			panel.ssJournalDebit.setDataSource(jdds);
			panel.ssJournalCredit.setDataSource(jcds);

			// The visible check boxes are separate from the data cells, so they are set from the
			// new flags; colouring and both totals are then redone over all rows rather than
			// updated row by row.
			TCheckBox checkBox;
			Vector<Vector> dcells = jdds.getCells();
			for (int i = 0; i < dcells.size(); i++) {
				checkBox = (TCheckBox) panel.ssJournalDebit.getComponent(i, 0);
				checkBox.setSelected((Boolean) dcells.get(i).get(0));
			}

			Vector<Vector> ccells = jcds.getCells();
			for (int i = 0; i < ccells.size(); i++) {
				checkBox = (TCheckBox) panel.ssJournalCredit.getComponent(i, 0);
				checkBox.setSelected((Boolean) ccells.get(i).get(0));
			}

			renderSSCheckBoxForAll(panel.ssJournalDebit);
			renderSSCheckBoxForAll(panel.ssJournalCredit);

			calculateTotalAmountForAll(panel.ssJournalDebit, panel.numDebitErasingAmountTotal);
			calculateTotalAmountForAll(panel.ssJournalCredit, panel.numCreditErasingAmountTotal);

			if (!isChecked) {
				showMessage(panel, "I00022");
				return;
			}
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Refuses to send while the two ticked totals differ. A row is sent only when its ticked state
	 * differs from the bean's stored flag, and that bean's flag is switched to the ticked state at
	 * once.
	 */
	public void makeJournalizing() {
		try {
			double diffAmount = Double.parseDouble(panel.numDifference.getValue());
			if (diffAmount != 0) {
				showMessage(panel, "W00121");
				return;
			}

			List<AutomaticErasingData> debitList = new LinkedList<AutomaticErasingData>();
			JCVectorDataSource jdds = (JCVectorDataSource) panel.ssJournalDebit.getDataSource();
			for (int i = 0; i < jdds.getNumRows(); i++) {
				Vector rowList = jdds.getCells().get(i);
				AutomaticErasingData bean = (AutomaticErasingData) rowList.get(10);
				boolean isCheck = ((TCheckBox) panel.ssJournalDebit.getComponent(i, 0)).isSelected();
				if (bean.hasErased() != isCheck) {
					bean.setErased(isCheck);
					debitList.add(bean);
				}
			}

			List<AutomaticErasingData> creditList = new LinkedList<AutomaticErasingData>();
			JCVectorDataSource jcds = (JCVectorDataSource) panel.ssJournalCredit.getDataSource();
			for (int i = 0; i < jcds.getNumRows(); i++) {
				Vector rowList = jcds.getCells().get(i);
				AutomaticErasingData bean = (AutomaticErasingData) rowList.get(10);
				boolean isCheck = ((TCheckBox) panel.ssJournalCredit.getComponent(i, 0)).isSelected();
				if (bean.hasErased() != isCheck) {
					bean.setErased(isCheck);
					creditList.add(bean);
				}
			}

			// Nothing changed since the last load or send, so there is nothing to send.
			if (debitList.isEmpty() && creditList.isEmpty()) {
				showMessage(panel, "I00021");
				return;
			}

			if (!showConfirmMessage(panel.getParentFrame(), "Q00004")) {
				// The beans were already switched while collecting them; switching them back keeps
				// them equal to the server's state when the user cancels.
				restoreErased(debitList);
				restoreErased(creditList);
				return;
			}

			addSendValues("flag", "MakeJournalizing");
			addSendValues("pcCurrencyCode", pcCurrencyCode);
			// The stored search criteria are sent, not the current fields, so the change applies
			// to the month and companies that were held.
			addSendValues("date", searchProcessDate);
			addSendValues("compCode1", searchCompanyCode1);
			addSendValues("compCode2", searchCompanyCode2);
			addSendDtoList("debit", debitList);
			addSendDtoList("credit", creditList);

			if (!request(TARGET_SERVLET)) {
				restoreErased(debitList);
				restoreErased(creditList);
				errorHandler(panel);
				return;
			}

			// After success every bean takes its box's state, so a second send without changes
			// finds nothing to send.
			for (int i = 0; i < jdds.getNumRows(); i++) {
				Vector rowList = jdds.getCells().get(i);
				AutomaticErasingData bean = (AutomaticErasingData) rowList.get(10);
				boolean isCheck = ((TCheckBox) panel.ssJournalDebit.getComponent(i, 0)).isSelected();
				bean.setErased(isCheck);
			}
			for (int i = 0; i < jcds.getNumRows(); i++) {
				Vector rowList = jcds.getCells().get(i);
				AutomaticErasingData bean = (AutomaticErasingData) rowList.get(10);
				boolean isCheck = ((TCheckBox) panel.ssJournalCredit.getComponent(i, 0)).isSelected();
				bean.setErased(isCheck);
			}

			showMessage(panel, "I00013");
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Inverts the flag of each listed bean; this is correct only for beans that makeJournalizing
	 * has just inverted.
	 */
	private void restoreErased(List<AutomaticErasingData> list) {
		for (AutomaticErasingData bean : list) {
			bean.setErased(!bean.hasErased());
		}
	}

	/**
	 * When the finished status filter is ticked, both item codes are cleared and made read-only;
	 * unticking clears them again and makes them editable.
	 */
	public void controlItem() {
		boolean isEnabled = panel.chkErasingFinish.isSelected();
		panel.tbfDebitItem.getField().setText("");
		panel.tbfDebitItem.getNotice().setText("");
		panel.tbfDebitItem.getButton().setEnabled(!isEnabled);
		panel.tbfDebitItem.getField().setEditable(!isEnabled);
		panel.tbfCreditItem.getField().setText("");
		panel.tbfCreditItem.getNotice().setText("");
		panel.tbfCreditItem.getButton().setEnabled(!isEnabled);
		panel.tbfCreditItem.getField().setEditable(!isEnabled);
	}

	/**
	 * False only when both codes are filled in and equal, e.g. "A01" and "A01"; an empty code
	 * passes here because checkInput tests for that first.
	 */
	public boolean checkCompanyCode() {
		String comp1Code = panel.tbfCompany1.getField().getText();
		String comp2Code = panel.tbfCompany2.getField().getText();
		if (!Util.isNullOrEmpty(comp1Code) && !Util.isNullOrEmpty(comp2Code)) {
			return !comp1Code.equals(comp2Code);
		}
		return true;
	}

	/**
	 * Sums column 9 of the ticked rows from scratch, parsing the formatted text without commas.
	 */
	public void calculateTotalAmountForAll(TTable tTable, TLabelNumericField textField) {
		double totalAmount = 0;
		JCVectorDataSource ds = (JCVectorDataSource) tTable.getDataSource();
		for (int i = 0; i < ds.getNumRows(); i++) {
			Vector rows = ds.getCells().get(i);
			double amount = Double.parseDouble(((String) rows.get(9)).replace(",", ""));
			boolean isCheck = ((TCheckBox) tTable.getComponent(i, 0)).isSelected();

			if (isCheck) {
				totalAmount += amount;
			}
		}

		textField.getField().setValue(totalAmount);
	}

	/**
	 * Updates the total by one row instead of summing again: with a total of 300 and a row of 200,
	 * ticking gives 500 and unticking gives 100. It relies on the field already holding the right
	 * total for the other rows.
	 */
	private void calculateTotalAmount(TTable tTable, int row, TLabelNumericField textField) {
		double totalAmount = textField.getField().getDouble();
		JCVectorDataSource ds = (JCVectorDataSource) tTable.getDataSource();
		Vector rows = ds.getCells().get(row);
		double amount = Double.parseDouble(((String) rows.get(9)).replace(",", ""));

		boolean isCheck = ((TCheckBox) tTable.getComponent(row, 0)).isSelected();
		if (isCheck) {
			totalAmount += amount;
		} else {
			totalAmount -= amount;
		}

		textField.getField().setValue(totalAmount);

	}

	public void calculateDifferenceAmount() {
		double debit = panel.numDebitErasingAmountTotal.getField().getDouble();
		double credit = panel.numCreditErasingAmountTotal.getField().getDouble();
		panel.numDifference.getField().setValue(debit - credit);
	}

	private void renderSSCheckBoxForAll(TTable tTable) {
		int rowCount = tTable.getDataSource().getNumRows();
		for (int i = 0; i < rowCount; i++) {
			renderSSCheckBox(tTable, i);
		}
	}

	/**
	 * Colours each cell of the row except the check box column red when ticked, or the table's
	 * default foreground otherwise. It works on a clone, so the style object returned by
	 * getCellStyle is not changed directly.
	 */
	private void renderSSCheckBox(TTable tTable, int row) {
		Color defaultColor = tTable.getDefaultCellStyle().getForeground();
		int columnCount = ((JCVectorDataSource) tTable.getDataSource()).getNumColumns();
		boolean isCheck = ((TCheckBox) tTable.getComponent(row, 0)).isSelected();
		for (int column = 1; column < columnCount; column++) {
			CellStyleModel model = (CellStyleModel) tTable.getCellStyle(row, column).clone();
			if (isCheck) {
				model.setForeground(Color.RED);
			} else {
				model.setForeground(defaultColor);
			}

			tTable.setCellStyle(row, column, model);
		}
	}

	private void enabledSSCheckBoxForAll(TTable tTable, boolean isEnabled) {
		JCVectorDataSource ds = (JCVectorDataSource) tTable.getDataSource();
		int rowCount = ds.getNumRows();
		for (int i = 0; i < rowCount; i++) {
			TCheckBox chk = (TCheckBox) tTable.getComponent(i, 0);
			chk.setEnabled(isEnabled);
		}
	}

	/**
	 * Called with the changed list and the two others; a blank choice is always allowed. A key
	 * that is already used elsewhere shows W00236, resets the list to its first entry and reopens
	 * its popup.
	 */
	public void checkSortList(TLabelComboBox target, TLabelComboBox other1, TLabelComboBox other2) {
		String key = (String) target.getComboBox().getSelectedItemValue();
		if (Util.isNullOrEmpty(key)) {
			return;
		}
		String key2 = (String) other1.getComboBox().getSelectedItemValue();
		String key3 = (String) other2.getComboBox().getSelectedItemValue();

		if (key.equals(key2) || key.equals(key3)) {
			showMessage(panel, "W00236");
			target.getComboBox().setSelectedIndex(0);
			target.getComboBox().showPopup();
		}

	}

	/**
	 * Keeps one side's repainting and running total current whenever a row's box is ticked or
	 * unticked.
	 */
	private class CbxListener implements ItemListener {

		private TTable ssTable;
		private TLabelNumericField totalField;

		public CbxListener(TTable ssTable, TLabelNumericField totalField) {
			this.ssTable = ssTable;
			this.totalField = totalField;
		}

		public void itemStateChanged(ItemEvent e) {
			int rowNo = ((TCheckBox) e.getSource()).getIndex();
			renderSSCheckBox(ssTable, rowNo);
			calculateTotalAmount(ssTable, rowNo, totalField);
		}
	}

}
