/*
 * Drives the budget count list screen: it sets the panel's default selections, checks the entered
 * conditions, packs them into a BudgetListParam and asks TARGET_SERVLET for a preview or an Excel
 * download. When a budget classification code is entered, setSyuCodeChang fetches that
 * classification's master row from the same servlet. It then copies the row's item level and
 * amount unit onto the panel and resets the three management option combos. It also keeps
 * intFraKbn and strSyuName for setParam, so a classification lookup must happen before an output
 * request for those two values to be sent. doPreview runs checkCodeCount, a confirmation, setParam
 * and the download in that order, and doExcel skips the count check.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 予算照会:予算個数一覧 - パネルコントローラー
 * 
 */
public class BG0110BudgetCountListPanelCtrl extends TPanelCtrlBase {

	/** パネル */
	protected BG0110BudgetCountListPanel panel;
	/** 画面番号 */
	protected static final String PROGRAM_ID = "BG0110";
	/**
	 * サーブレット名
	 */
	protected static final String TARGET_SERVLET = "BG0110BudgetCountListServlet";
	/** 該当行数 */
	protected static final int COLNUM = 3;
	/** 科目体系、部門階層レベル */
	protected int intFraKbn = 0;
	/**
	 * Filled together with intFraKbn by setSyuCodeChang from the fetched classification row, and
	 * read only by setParam. Until a lookup succeeds, they keep their initial values, "" and 0.
	 */
	protected String strSyuName = "";
	/**
	 * Replaced by a new instance on every setParam call, so no condition from an earlier request
	 * carries over into the next one.
	 */
	protected BudgetListParam countListParam;

	/**
	 * コンストラクタ
	 */
	public BG0110BudgetCountListPanelCtrl() {
		// The panel is built before doInit because doInit sets selections on the panel's controls.
		// A failure there is reported through errorHandler with code E00010 instead of being
		// thrown out of the constructor.
		panel = new BG0110BudgetCountListPanel(this);
		try {
			doInit();
		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * Sets the starting state: item level summing, the one-unit amount button, the No radio for
	 * one page per screen, and disabled key radios in the management option range unit.
	 * setSyuCodeChang later overrides the level and amount from the classification master.
	 */
	public void doInit() {
		panel.ctrlItemSumLevel.rdoItem.setSelected(true);
		panel.ctrlAmountOfMoneyUnit.getOneButton().setSelected(true);
		panel.rdoNo.setSelected(true);
		panel.ctrlManagementOptionRangeUnit.setRdoKeyEnable(false);
	}

	/**
	 * Passes the item system code to the organization field only when the item system field
	 * reports a changed value, so the organization lookup follows the current item system.
	 */
	public void setItemChange() {
		if (panel.ctrlItemSystemField.isValueChanged()) {
			panel.ctrlOrganizationField.setItemSystemCode(panel.ctrlItemSystemField.getField().getText());
		}

	}

	/**
	 * プレビュー
	 */
	public void doPreview() {
		// Order matters here: the column count check runs first, then the confirmation, and only
		// then are parameters built and sent. Cancelling either step returns without queuing
		// anything for the servlet.
		try {
			if (!(checkCodeCount())) {
				return;
			}
			if (!(this.showConfirmMessage(panel, "Q00011"))) {
				return;
			}
			setParam();
			// PrgID and the flag travel as plain send values next to the DTO that setParam queued.
			// The servlet tells preview from Excel by the flag alone.
			super.addSendValues("PrgID", "BG0110");
			super.addSendValues("flag", "priview");
			download(panel, TARGET_SERVLET);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * エクセル出力
	 */
	public void doExcel() {
		// Goes straight to the confirmation, without the checkCodeCount step that doPreview runs,
		// and adds no PrgID send value. The program id still reaches the servlet inside the
		// parameter object built by setParam.
		try {
			if (!(this.showConfirmMessage(panel, "Q00011"))) {
				return;
			}
			setParam();
			addSendValues("flag", "excel");
			download(panel, TARGET_SERVLET);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 入力情報をチェックする
	 * 
	 * @return true:OK/false:NG
	 */
	public boolean checkDate() {
		// The three labels are the selected combo text plus the word C00174, used only in the
		// W00036 range messages below. The cast to String assumes the combo items are strings.
		String strKnr1Name = (String) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedItem()
				+ getWord("C00174");
		String strKnr2Name = (String) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedItem()
				+ getWord("C00174");
		String strKnr3Name = (String) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedItem()
				+ getWord("C00174");

		// Checks run in a fixed order and stop at the first failure, which shows a message, moves
		// focus to the offending control and returns false.
		if (Util.isNullOrEmpty(panel.ctrlItemSystemField.getValue())) {
			super.showMessage(panel, "I00002", "C00609");
			panel.ctrlItemSystemField.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(panel.ctrlBudgetClassification.getValue())) {
			super.showMessage(panel, "I00002", "C03237");
			panel.ctrlBudgetClassification.requestTextFocus();
			return false;
		}

		// Management options must be filled from the first one onward. An unselected (index 0)
		// first option with a selected second or third option fails, and so does an unselected
		// second option with a selected third option.
		if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedIndex() == 0) {
			if ((panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedIndex() != 0)
					|| (panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
							.getSelectedIndex() != 0)) {
				super.showMessage(panel, "W01038", "C01025");
				panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.requestFocus();
				return false;
			}
		} else if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedIndex() == 0
				&& panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedIndex() != 0) {
			super.showMessage(panel, "W01038", "C01027");
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.requestFocus();
			return false;
		}

		// Each option's begin and end codes are checked by Util.isSmallerThen. A rejected pair
		// names that option in the message and moves focus to its begin field.
		if (!(Util.isSmallerThen(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode(),
				panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()))) {
			super.showMessage(panel, "W00036", strKnr1Name);
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginField().requestTextFocus();
			return false;
		}
		if (!(Util.isSmallerThen(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode(),
				panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()))) {
			super.showMessage(panel, "W00036", strKnr2Name);
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginField().requestTextFocus();
			return false;
		}
		if (!(Util.isSmallerThen(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode(),
				panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()))) {
			super.showMessage(panel, "W00036", strKnr3Name);
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginField().requestTextFocus();
			return false;
		}

		// 管理１、管理２、管理３未選択の場合
		int intSelIndex1 = (panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedIndex() == 0) ? 10
				: panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedIndex();
		// Index 0 is replaced by 10, 11 and 12 so that two unselected combos never count as equal.
		// For example, options 1 and 2 both at index 0 become 10 and 11 and pass, while both at
		// index 3 compare equal and fail with W01097.
		int intSelIndex2 = (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedIndex() == 0) ? 11
				: panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedIndex();
		int intSelIndex3 = (panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedIndex() == 0) ? 12
				: panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedIndex();

		// A clash between options 1 and 2 moves focus to option 2. Any clash involving option 3
		// moves focus to option 3.
		if (intSelIndex1 == intSelIndex2) {
			super.showMessage(panel, "W01097");
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.requestFocusInWindow();
			return false;
		}
		if (intSelIndex1 == intSelIndex3 || intSelIndex2 == intSelIndex3) {
			super.showMessage(panel, "W01097");
			panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.requestFocusInWindow();
			return false;
		}

		return true;
	}

	/**
	 * Copies every screen condition into a new BudgetListParam and queues it with addSendDto at
	 * the end, so it must run before download. The management code names come from the logged-in
	 * company info.
	 */
	protected void setParam() {
		countListParam = new BudgetListParam();
		String knrName[] = TClientLoginInfo.getInstance().getCompanyInfo().getManageDivNames();

		countListParam.setPrgID(PROGRAM_ID);
		countListParam.setStrYear(DateUtil.toYString(panel.dtObjectYear.getValue()));
		countListParam.setStrKmkCode(panel.ctrlItemSystemField.getField().getText());
		countListParam.setStrSyuCode(panel.ctrlBudgetClassification.getField().getText());
		countListParam.setStrSyuName(strSyuName);
		countListParam.setStrDpkSsk(panel.ctrlOrganizationField.getOrganizationCode());
		countListParam.setStrDpkLvl(panel.ctrlOrganizationField.getHierarchicalLevel());
		// The upper hierarchy level is always sent as the selected level minus one. For example,
		// level 3 sends 2.
		countListParam.setStrUpDpkLvl(panel.ctrlOrganizationField.getHierarchicalLevel() - 1);
		if (panel.ctrlOrganizationField.isIncludeSelected()) {
			countListParam.setBoolIncludeSelected(true);
		} else {
			countListParam.setBoolIncludeSelected(false);
		}
		countListParam.setStrUpDepCode(panel.ctrlOrganizationField.getUpperCode());
		countListParam.setStrDepCode(panel.ctrlOrganizationField.getCode());
		countListParam.setStrDepName(panel.ctrlOrganizationField.getName());

		// 科目集計単位
		if (panel.ctrlItemSumLevel.rdoItem.isSelected()) {
			countListParam.setIntItem(0);
			countListParam.setStrKmkHeaderName(panel.ctrlItemSumLevel.rdoItem.getText());
		} else if (panel.ctrlItemSumLevel.rdoSubItem.isSelected()) {
			countListParam.setIntItem(1);
			countListParam.setStrKmkHeaderName(panel.ctrlItemSumLevel.rdoItem.getText());
			countListParam.setStrHmkHeaderName(panel.ctrlItemSumLevel.rdoSubItem.getText());
		} else if (panel.ctrlItemSumLevel.rdoDetailItem.isSelected()) {
			countListParam.setIntItem(2);
			countListParam.setStrKmkHeaderName(panel.ctrlItemSumLevel.rdoItem.getText());
			countListParam.setStrHmkHeaderName(panel.ctrlItemSumLevel.rdoSubItem.getText());
			countListParam.setStrUmkHeaderName(panel.ctrlItemSumLevel.rdoDetailItem.getText());
		}

		// 金額単位
		if (panel.ctrlAmountOfMoneyUnit.isOneSelected()) {
			countListParam.setIntAmountKbn(BudgetListParam.AMOUNT_ONE);
		} else if (panel.ctrlAmountOfMoneyUnit.isThousandSelected()) {
			countListParam.setIntAmountKbn(BudgetListParam.AMOUNT_THOUSAND);
		} else if (panel.ctrlAmountOfMoneyUnit.isMillionSelected()) {
			countListParam.setIntAmountKbn(BudgetListParam.AMOUNT_MILLION);
		}

		// 1画面1ページ
		if (panel.rdoYes.isSelected()) {
			countListParam.setIntRdoSelected(1);
		} else if (panel.rdoNo.isSelected()) {
			countListParam.setIntRdoSelected(0);
		}

		// Parsing the item value's text requires each combo value to print as an integer. The
		// later casts to Integer further require the value to be an Integer object.
		int intKnr1 = Integer.parseInt(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue().toString());
		int intKnr2 = Integer.parseInt(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue().toString());
		int intKnr3 = Integer.parseInt(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue().toString());

		// Checked in option order with no else, so a later option overwrites an earlier one. If
		// keys of options 1 and 3 are both selected, page 3 is sent. The key of an option whose
		// value is 1 is never considered.
		if (intKnr1 != 1) {
			if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey.isSelected()) {
				countListParam.setIntManagementChangePage(1);
			}
		}
		if (intKnr2 != 1) {
			if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey.isSelected()) {
				countListParam.setIntManagementChangePage(2);
			}
		}
		if (intKnr3 != 1) {
			if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey.isSelected()) {
				countListParam.setIntManagementChangePage(3);
			}
		}
		String strSortHeaderName1 = "";
		String strSortHeaderName2 = "";
		String strSortHeaderName3 = "";
		int intSort1 = 0;
		int intSort2 = 0;
		int intSort3 = 0;
		// Each sort slot starts at 0 and becomes 1 when its combo value is 1. Values 2 to 9
		// overwrite it below with the value itself, and any other value leaves it at 0.
		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue() == 1) {
			intSort1 = 1;
		}
		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue() == 1) {
			intSort2 = 1;
		}
		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue() == 1) {
			intSort3 = 1;
		}

		// Value 2 fills the TriCode range and the C00408 header. Because of else-if, only the
		// first option holding value 2 (checking 1, then 2, then 3) supplies the range. The same
		// pattern repeats for every value below.
		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue() == 2) {
			countListParam.setTriCodeStr(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
			countListParam.setTriCodeEnd(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 2;
			strSortHeaderName1 = getWord("C00408");
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue() == 2) {
			countListParam.setTriCodeStr(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
			countListParam.setTriCodeEnd(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 2;
			strSortHeaderName2 = getWord("C00408");
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue() == 2) {
			countListParam.setTriCodeStr(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
			countListParam.setTriCodeEnd(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 2;
			strSortHeaderName3 = getWord("C00408");
		}

		// Value 3 fills the EmpCode range and the C00246 header for the first option holding it.
		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue() == 3) {
			countListParam.setEmpCodeStr(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
			countListParam.setEmpCodeEnd(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 3;
			strSortHeaderName1 = getWord("C00246");
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue() == 3) {
			countListParam.setEmpCodeStr(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
			countListParam.setEmpCodeEnd(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 3;
			strSortHeaderName2 = getWord("C00246");
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue() == 3) {
			countListParam.setEmpCodeStr(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
			countListParam.setEmpCodeEnd(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 3;
			strSortHeaderName3 = getWord("C00246");
		}

		// Values 4 to 9 map to KnrCode1 through KnrCode6 and to knrName[0] through knrName[5]. For
		// example, value 6 on option 2 sets the KnrCode3 range, intSort2 = 6 and knrName[2]. The
		// names array must be long enough for the chosen value, or the indexing throws.
		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue() == 4) {
			countListParam.setKnrCode1Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
			countListParam.setKnrCode1End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 4;
			strSortHeaderName1 = knrName[0];
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue() == 4) {
			countListParam.setKnrCode1Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
			countListParam.setKnrCode1End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 4;
			strSortHeaderName2 = knrName[0];
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue() == 4) {
			countListParam.setKnrCode1Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
			countListParam.setKnrCode1End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 4;
			strSortHeaderName3 = knrName[0];
		}

		// Value 5 sets the KnrCode2 range and knrName[1] for the first option holding it.
		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue() == 5) {
			countListParam.setKnrCode2Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
			countListParam.setKnrCode2End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 5;
			strSortHeaderName1 = knrName[1];
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue() == 5) {
			countListParam.setKnrCode2Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
			countListParam.setKnrCode2End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 5;
			strSortHeaderName2 = knrName[1];
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue() == 5) {
			countListParam.setKnrCode2Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
			countListParam.setKnrCode2End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 5;
			strSortHeaderName3 = knrName[1];
		}

		// Value 6 sets the KnrCode3 range and knrName[2] for the first option holding it.
		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue() == 6) {
			countListParam.setKnrCode3Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
			countListParam.setKnrCode3End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 6;
			strSortHeaderName1 = knrName[2];
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue() == 6) {
			countListParam.setKnrCode3Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
			countListParam.setKnrCode3End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 6;
			strSortHeaderName2 = knrName[2];
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue() == 6) {
			countListParam.setKnrCode3Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
			countListParam.setKnrCode3End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 6;
			strSortHeaderName3 = knrName[2];
		}

		// Value 7 sets the KnrCode4 range and knrName[3] for the first option holding it.
		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue() == 7) {
			countListParam.setKnrCode4Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
			countListParam.setKnrCode4End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 7;
			strSortHeaderName1 = knrName[3];
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue() == 7) {
			countListParam.setKnrCode4Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
			countListParam.setKnrCode4End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 7;
			strSortHeaderName2 = knrName[3];
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue() == 7) {
			countListParam.setKnrCode4Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
			countListParam.setKnrCode4End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 7;
			strSortHeaderName3 = knrName[3];
		}

		// Value 8 sets the KnrCode5 range and knrName[4] for the first option holding it.
		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue() == 8) {
			countListParam.setKnrCode5Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
			countListParam.setKnrCode5End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 8;
			strSortHeaderName1 = knrName[4];
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue() == 8) {
			countListParam.setKnrCode5Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
			countListParam.setKnrCode5End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 8;
			strSortHeaderName2 = knrName[4];
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue() == 8) {
			countListParam.setKnrCode5Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
			countListParam.setKnrCode5End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 8;
			strSortHeaderName3 = knrName[4];
		}

		// Value 9 sets the KnrCode6 range and knrName[5] for the first option holding it.
		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue() == 9) {
			countListParam.setKnrCode6Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
			countListParam.setKnrCode6End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
			intSort1 = 9;
			strSortHeaderName1 = knrName[5];
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue() == 9) {
			countListParam.setKnrCode6Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
			countListParam.setKnrCode6End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
			intSort2 = 9;
			strSortHeaderName2 = knrName[5];
		} else if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue() == 9) {
			countListParam.setKnrCode6Str(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
			countListParam.setKnrCode6End(Util
					.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
			intSort3 = 9;
			strSortHeaderName3 = knrName[5];
		}

		// Sort slots and header names are sent together, so slot N's header matches the value
		// chosen in option N. It stays "" for values 1 or unmatched.
		countListParam.setSort1(intSort1);
		countListParam.setSort2(intSort2);
		countListParam.setSort3(intSort3);

		countListParam.setStrSortHeaderName1(strSortHeaderName1);
		countListParam.setStrSortHeaderName2(strSortHeaderName2);
		countListParam.setStrSortHeaderName3(strSortHeaderName3);

		// intFraKbn is whatever the last successful setSyuCodeChang stored, or 0 before any
		// lookup.
		countListParam.setIntFraKbn(intFraKbn);

		// The DTO is only queued here. The actual send happens in the caller's later download
		// call.
		addSendDto(countListParam);
	}

	/**
	 * Called when the budget classification changes. An empty field returns at once and leaves the
	 * panel and the stored name and level untouched.
	 */
	public void setSyuCodeChang() {
		try {
			if (panel.ctrlBudgetClassification.isEmpty()) {
				return;
			} else {
				String syuCode = panel.ctrlBudgetClassification.getField().getText();
				// The getSyuDate flag and the code are sent to the same servlet used for output,
				// and the reply is read back as a BG_SYU_MST result.
				addSendValues("flag", "getSyuDate");
				addSendValues("syuCode", syuCode);
				// A failed request is reported through errorHandler, after which the method still
				// goes on to read the result DTO.
				if (!(request(TARGET_SERVLET))) {
					errorHandler(panel);
				}
				BG_SYU_MST getSyuData = super.getResultDto(BG_SYU_MST.class);

				// A null result returns without changing the panel, leaving intFraKbn and
				// strSyuName at their previous values.
				if (getSyuData == null) {
					return;
				} else {
					int intAmountKbn = getSyuData.getKIN_KETA_KBN();
					int intKmkKbn = getSyuData.getKMK_KBN();
					// These two are kept for setParam rather than shown on screen. They are
					// overwritten on every successful lookup.
					intFraKbn = getSyuData.getFRA_KBN();
					strSyuName = getSyuData.getBG_SYU_NAME();

					// 取得した値を画面に設定する

					// 科目の集計単位を設定
					if (intKmkKbn == BG_SYU_MST.KMK_KBN.ITEM) {
						panel.ctrlItemSumLevel.rdoItem.setSelected(true);
					} else if (intKmkKbn == BG_SYU_MST.KMK_KBN.SUB) {
						panel.ctrlItemSumLevel.rdoSubItem.setSelected(true);
					} else if (intKmkKbn == BG_SYU_MST.KMK_KBN.BREAKDOWN) {
						panel.ctrlItemSumLevel.rdoDetailItem.setSelected(true);
					}

					// 金額単位を設定
					if (intAmountKbn == BG_SYU_MST.KIN_KETA_KBN.ONE_KBN) {
						panel.ctrlAmountOfMoneyUnit.getOneButton().setSelected(true);
					} else if (intAmountKbn == BG_SYU_MST.KIN_KETA_KBN.MILLENAR_KBN) {
						panel.ctrlAmountOfMoneyUnit.getThousandButton().setSelected(true);
					} else if (intAmountKbn == BG_SYU_MST.KIN_KETA_KBN.MILLION_KBN) {
						panel.ctrlAmountOfMoneyUnit.getMillionButton().setSelected(true);
					}

					// 1画面1ページを設定
					panel.rdoNo.setSelected(true);

					// 管理オプションタイトル
					// 画面の管理1～３の表示名
					panel.ctrlManagementOptionRangeUnit.setSyuCode(syuCode);

					panel.ctrlManagementOptionRangeUnit.setRdoKeyEnable(false);
					panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.setSelectedIndex(0);
					panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.setSelectedIndex(0);
					panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.setSelectedIndex(0);

				}
			}
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 該当行数をカウント
	 * 
	 */
	protected boolean checkCodeCount() {
		// The column count is the item level depth (1 to 3) plus one for each management option
		// whose value is not 1. For example, the detail level with two such options gives 5.
		int intNum = 0;
		int intPageNum = 0;

		if (panel.ctrlItemSumLevel.rdoItem.isSelected()) {
			intNum = 1;
		} else if (panel.ctrlItemSumLevel.rdoSubItem.isSelected()) {
			intNum = 2;
		} else if (panel.ctrlItemSumLevel.rdoDetailItem.isSelected()) {
			intNum = 3;
		}

		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
				.getSelectedItemValue() != 1) {
			intNum += 1;
		}
		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
				.getSelectedItemValue() != 1) {
			intNum += 1;
		}
		if ((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
				.getSelectedItemValue() != 1) {
			intNum += 1;
		}

		// intPageNum keeps the full count before an option with an enabled and selected key radio
		// is subtracted. Only the first such option counts, and option N subtracts N.
		intPageNum = intNum;
		if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey.isEnabled()
				&& panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey.isSelected()) {
			intNum -= 1;
		} else if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey.isEnabled()
				&& panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey.isSelected()) {
			intNum -= 2;
		} else if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey.isEnabled()
				&& panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey.isSelected()) {
			intNum -= 3;
		}

		// When the reduced count exceeds COLNUM (3), intPageNum minus 3 is always 1, 2 or 3, so
		// one branch always fires and returns false. For example, the item level plus three
		// options gives 4 and 4 and blames option 1. A selected key on option 1 lowers the count
		// to 3 and passes.
		if (COLNUM < intNum) {
			if (intPageNum - COLNUM == 1) {
				super.showMessage(panel, "W01098",
						panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItem());
				// Focus goes to the option's key radio when it is enabled, otherwise to its combo.
				if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey.isEnabled()) {
					panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey.requestFocusInWindow();
				} else {
					panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList
							.requestFocusInWindow();
				}
				return false;
			} else if (intPageNum - COLNUM == 2) {
				super.showMessage(panel, "W01098",
						panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItem());
				if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey.isEnabled()) {
					panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey.requestFocusInWindow();
				} else {
					panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList
							.requestFocusInWindow();
				}
				return false;
			} else if (intPageNum - COLNUM == 3) {
				super.showMessage(panel, "W01098",
						panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItem());
				if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey.isEnabled()) {
					panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey.requestFocusInWindow();
				} else {
					panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList
							.requestFocusInWindow();
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Hands the base class the panel created in the constructor. It is the same instance for the
	 * controller's whole life.
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}
}
