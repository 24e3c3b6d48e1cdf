package jp.co.zaltefen.trans.account.bg.ui;

import java.io.IOException;
import java.util.Date;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN_HDR;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller of the budget Excel output panel
 */
public class BG0020ExcelOutputPanelCtrl extends TPanelCtrlBase {

	/** Panel */
	protected BG0020ExcelOutputPanel panel = new BG0020ExcelOutputPanel(this);

	/** Servlet name */
	private static final String TRAGET_SERVLET = "BG0020ExcelOutputServlet";

	/** Program ID */
	private static final String PROGRAM_ID = "BG0020";

	/** Division of the making budget type */
	private static final int KBN = 1;

	/** Previous making year */
	private Date oldYear = panel.dtMakingYear.getValue();

	/** Previous budget type code */
	private String oldCode = panel.ctrlBudgetType.getValue();

	/** Previous reference year */
	private Date oldRefYear = panel.dtReferenceYear.getValue();

	/** Previous reference budget type code */
	private String oldRefCode = panel.ctrlReferenceBudgetType.getValue();

	/**
	 * Outputs to Excel
	 */
	public void outptExcel() {
		try {
			// When checkData fails it has already shown a message and moved focus, so this returns
			// without further output.
			if (!checkData()) {
				return;
			}

			// Nothing is sent unless the user confirms.
			if (this.showConfirmMessage(panel, "Q00011")) {

				super.addSendValues("flag", "excel");
				super.addSendValues("prgID", PROGRAM_ID);

				addSendDto(dataParam());

				download(panel, TRAGET_SERVLET);
			}
		} catch (Exception e) {
			// Any exception while sending or downloading is reported with E00009 and not rethrown.
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * Builds the parameter DTO.
	 * @return parameter DTO
	 */
	private BGDataParam dataParam() {

		BGDataParam bgParam = new BGDataParam();

		bgParam.setMakingYear(DateUtil.toYString(panel.dtMakingYear.getValue())); // making year
		bgParam.setMakingSyuCode(panel.ctrlBudgetType.getValue()); // budget type code

		// Existing budget data selected
		if (panel.rdoExistingBudgetDate.isSelected()) {
			// HohKbn is 0 for existing budget data and 1 for balance data.
			bgParam.setHohKbn(0);
		} else {
			// Balance data selected
			bgParam.setHohKbn(1);
		}

		// The reference code is sent in both modes. In balance mode the balance radio handler has
		// cleared the field.
		bgParam.setBgSyuCode(panel.ctrlReferenceBudgetType.getValue()); // reference budget type code

		bgParam.setStrYear(DateUtil.toYString(panel.dtReferenceYear.getValue())); // reference year
		bgParam.setBeginKmkCode(panel.ctrlItemRangeField.getBeginField().getValue()); // item from
		bgParam.setEndKmkCode(panel.ctrlItemRangeField.getEndField().getValue()); // item to
		bgParam.setBeginDepCode(panel.ctrlDepartmentRangeField.getBeginField().getValue()); // department from
		bgParam.setEndDepCode(panel.ctrlDepartmentRangeField.getEndField().getValue()); // department to

		return bgParam;
	}

	/**
	 * Shows the update status
	 * 
	 * @param kbn 1: making budget type, otherwise reference budget type
	 */
	public void getUpdKbn(int kbn) {

		try {
			String bgSyuCode = "";
			String strYear = "";
			// Making budget type
			if (kbn == KBN) {
				bgSyuCode = panel.ctrlBudgetType.getValue();
				strYear = DateUtil.toYString(panel.dtMakingYear.getValue());
			} else {
				bgSyuCode = panel.ctrlReferenceBudgetType.getValue();
				strYear = DateUtil.toYString(panel.dtReferenceYear.getValue());
			}

			addSendValues("flag", "UpdKbn");
			addSendValues("bgSyuCode", bgSyuCode);
			addSendValues("strDenNo", strYear);

			// When the request fails, the status box keeps its previous text.
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
				return;
			}

			BG_ZAN_HDR bgZanHdr = super.getResultDto(BG_ZAN_HDR.class);

			// BG_UPD_KBN 1 shows C01019 alone. Any other value, or no header at all, shows C00503
			// followed by C01019.
			if (!Util.isNullOrEmpty(bgZanHdr)) {
				if (bgZanHdr.getBG_UPD_KBN() == 1) {
					if (kbn == KBN) {
						panel.txtUpdateDivision.setValue(getWord("C01019"));
					} else {
						panel.txtReferenceUpdateDivision.setValue(getWord("C01019"));
					}
				} else {
					if (kbn == KBN) {
						panel.txtUpdateDivision.setValue(getWord("C00503") + getWord("C01019"));
					} else {
						panel.txtReferenceUpdateDivision.setValue(getWord("C00503") + getWord("C01019"));
					}
				}
			} else {
				// No header found
				if (kbn == KBN) {
					panel.txtUpdateDivision.setValue(getWord("C00503") + getWord("C01019"));
				} else {
					panel.txtReferenceUpdateDivision.setValue(getWord("C00503") + getWord("C01019"));
				}
			}
		} catch (IOException e) {
			errorHandler(panel);
		}
	}

	/**
	 * Checks the input
	 * 
	 * @return true: valid / false: invalid
	 */
	protected boolean checkData() {

		// Budget type
		if (Util.isNullOrEmpty(panel.ctrlBudgetType.getValue())) {
			// Checks run in order and stop at the first failure, which shows a message and focuses
			// the offending field. Both budget type checks use the same message argument.
			super.showMessage(panel, "W00009", new Object[] { "C03238" });
			panel.ctrlBudgetType.requestTextFocus();
			return false;
		}

		// Reference budget type
		if (panel.rdoExistingBudgetDate.isSelected()) {
			// The reference type is required only in existing-data mode, because balance mode
			// leaves it empty.
			if (Util.isNullOrEmpty(panel.ctrlReferenceBudgetType.getValue())) {
				super.showMessage(panel, "W00009", new Object[] { "C03238" });
				panel.ctrlReferenceBudgetType.requestTextFocus();
				return false;
			}
		}

		// Item range
		if (!Util.isSmallerThen(panel.ctrlItemRangeField.getBeginCode(), panel.ctrlItemRangeField.getEndCode())) {
			// The range is rejected unless Util.isSmallerThen accepts begin and end in that order.
			super.showMessage(panel, "W00036", new Object[] { "C00572" });
			panel.ctrlItemRangeField.getBeginField().getField().requestFocus();
			return false;
		}

		// Department range
		if (!Util.isSmallerThen(panel.ctrlDepartmentRangeField.getBeginCode(), panel.ctrlDepartmentRangeField.getEndCode())) {
			super.showMessage(panel, "W00036", new Object[] { "C00698" });
			panel.ctrlDepartmentRangeField.getBeginField().getField().requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * Checks whether the code or the year has changed and remembers the new values
	 * 
	 * @param newCode
	 * @param newYear
	 * @param kbn
	 * @return true: changed / false: unchanged
	 */
	public boolean isChange(String newCode, Date newYear, int kbn) {
		// The values are compared with the pair last remembered for this kbn, and the new pair is
		// stored when it differs. A second call with the same values therefore returns false. The
		// remembered values start as the panel's initial values, read when the controller is
		// created.
		if (kbn == KBN) {
			if (oldCode.equals(newCode) && oldYear.equals(newYear)) {
				return false;
			} else {
				oldCode = newCode;
				oldYear = newYear;
				return true;
			}
		} else {
			if (oldRefCode.equals(newCode) && oldRefYear.equals(newYear)) {
				return false;
			} else {
				oldRefCode = newCode;
				oldRefYear = newYear;
				return true;
			}
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}
}
