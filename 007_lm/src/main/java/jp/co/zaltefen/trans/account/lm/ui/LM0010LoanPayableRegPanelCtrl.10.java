package jp.co.zaltefen.trans.account.lm.ui;

import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import javax.swing.SwingConstants;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class LM0010LoanPayableRegPanelCtrl extends TPanelCtrlBase {

	protected LM0010LoanPayableRegPanel panel;

	/**
	 * Read once, when this controller is created.
	 */
	protected int baseDigit = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit();

	protected void changedSwapLCurrency() {

		// Commit the open cell edit first so the value being typed is in the data source before it
		// is reformatted with the new digit count.
		panel.ssSwapLDtl.commitEdit(true);

		int digit = panel.ctrlSwapLExchange.getDigit();

		panel.ctrlSwapLoanNo1Refundment.setDecimalPoint(digit);
		panel.ctrlSwapLoanLastInningRefundment.setDecimalPoint(digit);
		panel.ctrlSwapLoanAfter2TimesRefundment.setDecimalPoint(digit);

		JCStringCellEditor editor = (JCStringCellEditor) panel.styleSwapL.getCellEditor();
		((TNumericPlainDocument) editor.getDocument()).setDecimalPoint(digit);

		// -997: style applies to the whole column
		panel.ssSwapLDtl.setCellStyle(-997, 7, panel.styleSwapL);
		panel.ssSwapLDtl.setCellStyle(-997, 14, panel.styleSwapL);

		// Amount columns only. The rate in column 10 keeps its fixed 6 decimals whatever the
		// currency.
		int[] cols = new int[] { 7, 8, 9, 14, 15 };

		JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
		Vector<Vector<String>> cells = ds.getCells();

		for (int row = 0; row < ds.getNumRows(); row++) {

			boolean statusRepay = ((TCheckBox) panel.ssSwapLDtl.getComponent(row, 2)).isSelected();

			// Column 8 style is recomputed from the repayment box in column 2 because the per-row
			// style would otherwise keep the old editor.
			panel.ssSwapLDtl.setCellStyle(row, 8, (statusRepay) ? panel.styleSwapL : panel.styleNotEdit);

			Vector<String> cell = cells.get(row);

			for (int col : cols) {
				// Empty cells stay empty rather than becoming a formatted zero.
				cell.set(col, Util.isNullOrEmpty(cell.get(col)) ? "" : NumberFormatUtil
					.formatNumber(cell.get(col), digit));
			}
		}
		ds.setCells(cells);

		panel.ssSwapLDtl.resetDataSource(ds);
	}

	protected void setTableDs(List<LM_LOAN_DTL> dtoList, int scrKbn) {

		TTable tblLoan;
		int digit;
		CellStyleModel style;
		switch (scrKbn) {
			case 1:
				tblLoan = panel.ssPrincipalDtl;
				digit = panel.ctrlExchange.getDigit();
				style = panel.stylePrincipal;
				break;

			case 3:
				tblLoan = panel.ssSwapBDtl;
				digit = panel.ctrlSwapBExchange.getDigit();
				style = panel.styleSwapB;
				break;

			case 5:
				tblLoan = panel.ssSwapLDtl;
				digit = panel.ctrlSwapLExchange.getDigit();
				style = panel.styleSwapL;
				break;

			// An unknown screen code falls back to the principal table with the company base digit
			// and the read-only style.
			default:
				tblLoan = panel.ssPrincipalDtl;
				digit = baseDigit;
				style = panel.styleNotEdit;
				break;
		}

		// Column order here is the contract getTableDs reads back: 0 seq, 1-4 check boxes, 5-6
		// dates, 7-9 amounts, 10 rate, 11-12 period, 13 days, 14-15 amounts, 16-17 slip date and
		// number. Change both together.
		Vector<Vector> cells = new Vector<Vector>(dtoList.size());

		for (LM_LOAN_DTL record : dtoList) {

			Vector<String> colum = new Vector<String>(17);

			colum.add(0, String.valueOf(record.getLMD_SEQ_NO()));
			colum.add(1, "");
			colum.add(2, "");
			colum.add(3, "");
			colum.add(4, "");
			colum.add(5, DateUtil.toYMDString(record.getLMD_SIHA_DATE()));
			colum.add(6, DateUtil.toYMDString(record.getLMD_BNK_DATE()));
			colum.add(7, formatNumber(record.getLMD_KARI_KIN(), digit));
			colum.add(8, formatNumber(record.getLMD_HEN_KIN(), digit));
			colum.add(9, formatNumber(record.getLMD_ZAN_KIN(), digit));
			colum.add(10, formatNumber(record.getLMD_RATE(), 6));
			colum.add(11, DateUtil.toYMDString(record.getLMD_STR_DATE()));
			colum.add(12, DateUtil.toYMDString(record.getLMD_END_DATE()));
			colum.add(13, String.valueOf(record.getLMD_DAYS()));
			colum.add(14, formatNumber(record.getLMD_INTEREST_KIN(), digit));
			colum.add(15, formatNumber(record.getLMD_TOTAL_KIN(), digit));
			colum.add(16, DateUtil.toYMDString(record.getLMD_DEN_DATE()));
			colum.add(17, Util.avoidNull(record.getLMD_DEN_NO()));

			cells.add(colum);
		}

		JCEditableVectorDataSource ds = new JCEditableVectorDataSource();
		ds.setCells(cells);
		ds.setNumColumns(18);
		ds.setNumRows(cells.size());
		tblLoan.setDataSource(ds);
		tblLoan.setEnabled(true);

		for (int i = 0; i < cells.size(); i++) {

			TCheckBox increseCheckBox = new TCheckBox();
			increseCheckBox.setOpaque(false);
			increseCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			// Only the repayment box in column 2 gets listener kind 2, since it also decides
			// whether column 8 can be edited.
			increseCheckBox.addItemListener(getItemListener(scrKbn, 1));
			tblLoan.setComponent(i, 1, increseCheckBox);

			TCheckBox repayCheckBox = new TCheckBox();
			repayCheckBox.setOpaque(false);
			repayCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			repayCheckBox.addItemListener(getItemListener(scrKbn, 2));
			tblLoan.setComponent(i, 2, repayCheckBox);

			TCheckBox interestCheckBox = new TCheckBox();
			interestCheckBox.setOpaque(false);
			interestCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			interestCheckBox.addItemListener(getItemListener(scrKbn, 1));
			tblLoan.setComponent(i, 3, interestCheckBox);

			TCheckBox reCalCheckBox = new TCheckBox();
			reCalCheckBox.setOpaque(false);
			reCalCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			reCalCheckBox.addItemListener(getItemListener(scrKbn, 1));
			tblLoan.setComponent(i, 4, reCalCheckBox);
		}

		// Runs after the loop above because getComponent here reads the check boxes that loop put
		// in columns 1-4.
		for (int i = 0; i < cells.size(); i++) {
			boolean increse = false;
			if (1 == dtoList.get(i).getLMD_INT_KBN()) {
				increse = true;
			}

			boolean repay = false;
			if (1 == dtoList.get(i).getLMD_OUT_KBN()) {
				repay = true;

				// Column 8 is editable only on rows whose repayment flag is 1;
				// changedSwapLCurrency and the column-2 listener keep the same rule.
				tblLoan.setCellStyle(i, 8, style);
			} else {
				tblLoan.setCellStyle(i, 8, panel.styleNotEdit);
			}

			boolean interest = false;
			if (1 == dtoList.get(i).getLMD_INTEREST_KBN()) {
				interest = true;
			}

			boolean reCal = false;
			// The recalculation box is inverted: a flag of 0 checks it, and getTableDs writes 0
			// back when it is checked.
			if (dtoList.get(i).getLMD_CALC_FLG() == 0) {
				reCal = true;
			}

			((TCheckBox) tblLoan.getComponent(i, 1)).setSelected(increse);
			((TCheckBox) tblLoan.getComponent(i, 2)).setSelected(repay);
			((TCheckBox) tblLoan.getComponent(i, 3)).setSelected(interest);
			((TCheckBox) tblLoan.getComponent(i, 4)).setSelected(reCal);
		}

		switch (scrKbn) {

			case 1:

				if (dtoList.size() == 0) {
					panel.btnBreakDownLightTrivialActDeletion.setEnabled(false);
					panel.btnBreakDownAllDetailsDeletion.setEnabled(false);
					panel.btnBreakDownDetailsRecomputation.setEnabled(false);

				} else {
					panel.btnBreakDownLightTrivialActDeletion.setEnabled(true);
					panel.btnBreakDownAllDetailsDeletion.setEnabled(true);
					panel.btnBreakDownDetailsRecomputation.setEnabled(true);

					// Reset and delete-all stay enabled only while no row and no header has a slip
					// number. Delete-all is switched on just above and may be switched off again
					// here.
					if (!this.checkSlipData(dtoList) && Util.isNullOrEmpty(panel.DenNo.getValue())) {
						panel.btnBreakDownDetailsReset.setEnabled(true);
						panel.btnBreakDownAllDetailsDeletion.setEnabled(true);

					} else {
						panel.btnBreakDownDetailsReset.setEnabled(false);
						panel.btnBreakDownAllDetailsDeletion.setEnabled(false);
					}
				}

				break;

			case 3:

				if (dtoList.size() == 0) {
					panel.btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setEnabled(false);
					panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(false);
					panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setEnabled(false);

				} else {
					panel.btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setEnabled(true);
					panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(true);
					panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setEnabled(true);

					if (!this.checkSlipData(dtoList) && Util.isNullOrEmpty(panel.DenNoSwapB.getValue())) {
						panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(true);
						panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setEnabled(true);

					} else {
						panel.btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setEnabled(false);
						panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setEnabled(false);
					}
				}

				break;

			case 5:

				if (dtoList.size() == 0) {
					panel.btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setEnabled(false);
					panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(false);
					panel.btnSwapLoanDetailsBreakDownDetailsRecomputation.setEnabled(false);

				} else {
					panel.btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setEnabled(true);
					panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(true);
					panel.btnSwapLoanDetailsBreakDownDetailsRecomputation.setEnabled(true);

					if (!this.checkSlipData(dtoList) && Util.isNullOrEmpty(panel.DenNoSwapL.getValue())) {
						panel.btnSwapLoanDetailsBreakDownDetailsReset.setEnabled(true);
						panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(true);

					} else {
						panel.btnSwapLoanDetailsBreakDownDetailsReset.setEnabled(false);
						panel.btnSwapLoanDetailsBreakDownAllDetailsDeletion.setEnabled(false);
					}
				}

				break;
		}
	}

	/**
	 * True when at least one row has a non-empty slip number. An empty list gives false.
	 */
	private boolean checkSlipData(List<LM_LOAN_DTL> list) {
		for (LM_LOAN_DTL loanDtl : list) {
			if (!Util.isNullOrEmpty(loanDtl.getLMD_DEN_NO())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Reads back the layout written by setTableDs. A non-integer seq or days cell throws
	 * NumberFormatException, and the date columns are parsed by DateUtil.
	 */
	protected List<LM_LOAN_DTL> getTableDs(int scrKbn) throws NumberFormatException, ParseException {

		TTable tblLoan;
		int principalKbn;
		switch (scrKbn) {
			case 1:
				tblLoan = panel.ssPrincipalDtl;
				// Screen codes 1, 3 and 5 are stored as capital kinds 1, 2 and 3. An unknown code
				// is treated as the principal table.
				principalKbn = 1;
				break;

			case 3:
				tblLoan = panel.ssSwapBDtl;
				principalKbn = 2;
				break;

			case 5:
				tblLoan = panel.ssSwapLDtl;
				principalKbn = 3;
				break;

			default:
				tblLoan = panel.ssPrincipalDtl;
				principalKbn = 1;
				break;
		}

		TableDataModel model = tblLoan.getDataSource();
		List<LM_LOAN_DTL> list = new LinkedList<LM_LOAN_DTL>();
		for (int i = 0; i < model.getNumRows(); i++) {

			LM_LOAN_DTL dtl = new LM_LOAN_DTL();

			boolean increseStatus = ((TCheckBox) tblLoan.getComponent(i, 1)).isSelected();
			boolean decreseStatus = ((TCheckBox) tblLoan.getComponent(i, 2)).isSelected();
			boolean interestStatus = ((TCheckBox) tblLoan.getComponent(i, 3)).isSelected();
			boolean reCalStatus = ((TCheckBox) tblLoan.getComponent(i, 4)).isSelected();

			// A checked box is stored as 1, an unchecked one as 2, never 0.
			if (increseStatus) {
				dtl.setLMD_INT_KBN(1);
			} else {
				dtl.setLMD_INT_KBN(2);
			}

			if (decreseStatus) {
				dtl.setLMD_OUT_KBN(1);
			} else {
				dtl.setLMD_OUT_KBN(2);
			}

			if (interestStatus) {
				dtl.setLMD_INTEREST_KBN(1);
			} else {
				dtl.setLMD_INTEREST_KBN(2);
			}

			if (reCalStatus) {
				dtl.setLMD_CALC_FLG(0);
			} else {
				dtl.setLMD_CALC_FLG(1);
			}

			dtl.setLMD_SEQ_NO(Integer.valueOf(model.getTableDataItem(i, 0).toString()));
			dtl.setLMD_SIHA_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 5).toString()));
			dtl.setLMD_BNK_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 6).toString()));
			dtl.setLMD_KARI_KIN(getBigDecimalFromString(model.getTableDataItem(i, 7).toString()));
			dtl.setLMD_HEN_KIN(getBigDecimalFromString(model.getTableDataItem(i, 8).toString()));
			dtl.setLMD_ZAN_KIN(getBigDecimalFromString(model.getTableDataItem(i, 9).toString()));
			dtl.setLMD_RATE(getBigDecimalFromString(model.getTableDataItem(i, 10).toString()));
			dtl.setLMD_STR_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 11).toString()));
			dtl.setLMD_END_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 12).toString()));
			dtl.setLMD_DAYS(Integer.valueOf(model.getTableDataItem(i, 13).toString()));
			dtl.setLMD_INTEREST_KIN(getBigDecimalFromString(model.getTableDataItem(i, 14).toString()));
			dtl.setLMD_TOTAL_KIN(getBigDecimalFromString(model.getTableDataItem(i, 15).toString()));
			dtl.setLMD_DEN_DATE(DateUtil.toYMDDate(model.getTableDataItem(i, 16).toString()));
			dtl.setLMD_DEN_NO(model.getTableDataItem(i, 17).toString());

			dtl.setLMD_KARI_NO(panel.ctrlBorrowingNo.getValue());
			dtl.setLMD_CAPITAL_KBN(principalKbn);
			dtl.setKAI_CODE(TClientLoginInfo.getInstance().getCompanyCode());

			list.add(dtl);
		}

		return list;
	}

	/**
	 * Empty or null gives ZERO. Otherwise thousands separators are removed, so "1,234.50" becomes
	 * 1234.50. Any other non-numeric text throws NumberFormatException.
	 */
	private BigDecimal getBigDecimalFromString(String str) {

		BigDecimal decimalValue;
		if (Util.isNullOrEmpty(str)) {
			decimalValue = BigDecimal.ZERO;
		} else {
			String strValue = Util.avoidNull(str).trim().replace(",", "");
			decimalValue = new BigDecimal(strValue);
		}

		return decimalValue;
	}

	protected void doSubmit(int selectedIndex) {
		try {
			// Both checks run before any insert or update, and either one can stop the submit.
			if (!checkPanel(selectedIndex)) return;

			if (!confilmData(selectedIndex)) return;

			switch (selectedIndex) {

				case 0:

					// Header state 3 means the loan is already registered, so the submit becomes
					// an update. Any other state inserts and then sets state 3.
					if (panel.getTabCondition().getPriHeaderTab() == 3) {

						doUpdate(selectedIndex);

					} else {
						this.getPrincipalHeaderData();

						LoanInfo info = panel.getPrincipalInfo();

						boolean rep = this.insertLoanInfo(info);

						if (rep) {
							panel.getTabCondition().setPriHeaderTab(3);

							panel.getTabCondition().setPriDetailTab(2);

							// Key fields are locked once the record exists.
							this.setWriteMode(false);

							// On a swap loan the new base loan is copied into both swap headers
							// (map keys 2 and 3) before they are redrawn.
							if (this.getSwapKbn() == 1) {

								((LoanInfo) panel.getSwapMap().get(2)).setBaseLoan(info.getBaseLoan());
								((LoanInfo) panel.getSwapMap().get(3)).setBaseLoan(info.getBaseLoan());

								panel.getTabCondition().setSwapBHeaderTab(2);
								panel.getTabCondition().setSwapLHeaderTab(2);

								this.setSwapBHeader();
								this.setSwapLHeader();
							}

							panel.btnExcel.setEnabled(true);
							panel.btnDelete.setEnabled(true);

							showMessage(panel, "I00008");
						}
					}

					break;

				case 2:

					if (panel.getTabCondition().getSwapBHeaderTab() == 3) {

						doUpdate(selectedIndex);

					} else {
						this.getSwapBHeaderData();

						LoanInfo info = panel.getSwapBrowInfo();

						if (this.insertLoanInfo(info)) {

							panel.getTabCondition().setSwapBHeaderTab(3);

							panel.getTabCondition().setSwapBDetailTab(2);

							panel.btnExcel.setEnabled(true);
							panel.btnDelete.setEnabled(true);
							showMessage(panel, "I00008");
						}
					}

					break;

				case 4:

					if (panel.getTabCondition().getSwapLHeaderTab() == 3) {

						doUpdate(selectedIndex);

					} else {
						this.getSwapLHeaderData();

						LoanInfo info = panel.getSwapLaonInfo();

						if (this.insertLoanInfo(info)) {

							panel.getTabCondition().setSwapLHeaderTab(3);

							panel.getTabCondition().setSwapLDetailTab(2);

							panel.btnExcel.setEnabled(true);
							panel.btnDelete.setEnabled(true);
							showMessage(panel, "I00008");
						}
					}

					break;
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	private void doUpdate(int selectedIndex) throws NumberFormatException, ParseException, IOException {

		LoanInfo info = new LoanInfo();
		// Tab index 0, 2 and 4 map to screen codes 1, 3 and 5. Header fields are collected before
		// the table is read into the particulars.
		switch (selectedIndex) {
			case 0:
				this.getPrincipalHeaderData();
				info = panel.getPrincipalInfo();
				info.setPaticulars(setUpdateData(getTableDs(1), true));
				break;
			case 2:
				this.getSwapBHeaderData();
				info = panel.getSwapBrowInfo();
				info.setPaticulars(setUpdateData(getTableDs(3), true));
				break;
			case 4:
				this.getSwapLHeaderData();
				info = panel.getSwapLaonInfo();
				info.setPaticulars(setUpdateData(getTableDs(5), true));
				break;
		}
		this.updateLoanInfo(info);
	}

	protected void setWriteMode(boolean isInsert) {
		panel.ctrlBorrowingNo.setEditable(isInsert);
		panel.chkRollOver.setEnabled(isInsert);
		panel.rdoUsed.setEnabled(isInsert);
		panel.rdoUnUsed.setEnabled(isInsert);
		panel.ctrlFormerBorrowedMoneyNumber.setEditable(isInsert);
	}
}
