package jp.co.zaltefen.trans2.ow.ui;

import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.define.ManagementDivision;

/**
 * 財務シミュレーション初期設定 画面 Panel
 */
public class OW0230FinancialProjectionPanel extends TMainPanel {

	/** 決定 */
	public TImageButton btnSettle;

	/** クリア */
	public TImageButton btnClear;

	/** 期間 */
	public TLabelNumericField ctrlTerm;

	/** 法人税率 */
	public TLabelNumericField ctrlCorporateTaxRate;

	/** パーセント */
	public TLabel lblPercent;

	/** 無料フリー期間仲介料率(%) */
	public TLabelNumericField ctrlFreeTermBrokerage;

	/** パーセント */
	public TLabel lblPercent2;

	/** 上段 */
	public TPanel pnlBodyTop;

	/** コード1 */
	public TPanel pnlShipCodeSet;

	/** コード1 */
	public TComboBox cboShipCodeSet;

	/** CF区分 */
	public TPanel pnlCFAccountDivision;

	/** CF区分 */
	public ButtonGroup btngrpFormDivision;

	/** 直接法 */
	public TRadioButton rdoDirect;

	/** 間接法 */
	public TRadioButton rdoIndirect;

	/** 下段 */
	public TPanel pnlBodyBottom;

	/**
	 * 画面項目の作成を行う。
	 */
	public void initComponents() {
		this.btnSettle = new TImageButton(IconType.SETTLE);
		this.btnClear = new TImageButton();

		this.ctrlTerm = new TLabelNumericField();
		this.ctrlCorporateTaxRate = new TLabelNumericField();
		this.lblPercent = new TLabel();
		this.ctrlFreeTermBrokerage = new TLabelNumericField();
		this.lblPercent2 = new TLabel();

		this.pnlShipCodeSet = new TPanel();

		this.cboShipCodeSet = new TComboBox();

		this.pnlCFAccountDivision = new TPanel();
		this.btngrpFormDivision = new ButtonGroup();
		this.rdoDirect = new TRadioButton();
		this.rdoIndirect = new TRadioButton();

		// The term field takes at most two characters.
		ctrlTerm.setMaxLength(2);
		ctrlCorporateTaxRate.setMaxLength(4, 2);
	}

	/**
	 * コンポーネントを貼り付ける。<br>
	 */
	public void allocateComponents() {
		// Body children are placed by absolute coordinates, so each one needs its own setSize and
		// setLocation.
		pnlBody.setLayout(null);

		int x = 40;
		int y = 10;

		// 決定ボタン
		btnSettle.setSize(25, 110);
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setLocation(x, y);
		pnlHeader.add(btnSettle);

		// The clear button starts 5px right of the settle button's width.
		x += btnSettle.getWidth() + 5;

		// クリアボタン
		btnClear.setSize(25, 110);
		btnClear.setLangMessageID("C00405");
		btnClear.setShortcutKey(KeyEvent.VK_F12);
		btnClear.setLocation(x, y);
		pnlHeader.add(btnClear);

		// Coordinates restart here because they are now relative to pnlBody, not pnlHeader.
		x = 10;
		y = 10;

		// 期間
		ctrlTerm.setPositiveOnly();
		ctrlTerm.setLabelSize(140);
		ctrlTerm.setFieldSize(50);
		ctrlTerm.setLangMessageID("COW063"); // メッセージ：想定用船期間
		ctrlTerm.setLocation(x, y);
		pnlBody.add(ctrlTerm);

		x += ctrlTerm.getWidth() + 5;

		// 年(期間)
		TLabel lblYear = new TLabel();
		lblYear.setText(getWord("C02571"));
		lblYear.setSize(25, 25);
		lblYear.setLocation(x, y);
		pnlBody.add(lblYear);

		// Rows restart at the field's own x so the numeric fields line up in one column.
		x = ctrlTerm.getX();
		y += 30;

		// 法人税率
		ctrlCorporateTaxRate.setPositiveOnly();
		ctrlCorporateTaxRate.setLabelSize(140);
		ctrlCorporateTaxRate.setFieldSize(50);
		ctrlCorporateTaxRate.setLangMessageID("COW106"); // メッセージ：法人税率
		ctrlCorporateTaxRate.setLocation(x, y);
		pnlBody.add(ctrlCorporateTaxRate);

		x += ctrlCorporateTaxRate.getWidth() + 5;

		// パーセント(法人税率)
		lblPercent.setText(getWord("C01335"));
		lblPercent.setSize(25, 25);
		lblPercent.setLocation(x, y);
		pnlBody.add(lblPercent);

		x = ctrlCorporateTaxRate.getX();
		// From here each row steps by the previous control's height plus a 10px gap, not the fixed
		// 30 used above.
		y += ctrlCorporateTaxRate.getHeight() + 10;

		// 無料フリー期間仲介料率(%)
		ctrlFreeTermBrokerage.setPositiveOnly();
		ctrlFreeTermBrokerage.setLabelSize(140);
		ctrlFreeTermBrokerage.setFieldSize(50);
		ctrlFreeTermBrokerage.setLangMessageID("COW254");
		ctrlFreeTermBrokerage.setLocation(x, y);
		pnlBody.add(ctrlFreeTermBrokerage);

		x += ctrlFreeTermBrokerage.getWidth() + 5;

		// パーセント(無料フリー期間仲介料率(%)
		lblPercent2.setText(getWord("C01335"));
		lblPercent2.setSize(25, 25);
		lblPercent2.setLocation(x, y);
		pnlBody.add(lblPercent2);

		// The group panels below are indented to x = 30, unlike the fields above.
		x = 30;
		y += ctrlFreeTermBrokerage.getHeight() + 10;

		// コード1
		pnlShipCodeSet.setLayout(new FlowLayout());
		pnlShipCodeSet.setSize(250, 60);
		pnlShipCodeSet.setLangMessageID("COW081");
		pnlShipCodeSet.setLocation(x, y);
		pnlBody.add(pnlShipCodeSet);

		TGuiUtil.setComponentWidth(cboShipCodeSet, 120);
		TGuiUtil.setComponentHeight(cboShipCodeSet, 20);
		// The combo is filled before it is added, so it appears with Department already chosen.
		ShipCodeComboBox(cboShipCodeSet);
		pnlShipCodeSet.add(cboShipCodeSet);

		y += pnlShipCodeSet.getHeight() + 10;

		// CF区分
		pnlCFAccountDivision.setLayout(new FlowLayout());
		pnlCFAccountDivision.setSize(250, 60);
		pnlCFAccountDivision.setLangMessageID("COW023");
		pnlCFAccountDivision.setLocation(x, y);
		pnlBody.add(pnlCFAccountDivision);

		// These coordinates are relative to pnlCFAccountDivision, not pnlBody.
		x = 40;
		y = 5;

		// 直接法
		rdoDirect.setLangMessageID("COW090"); // メッセージ：直接法
		rdoDirect.setSize(100, 20);
		rdoDirect.setLocation(x, y);
		pnlCFAccountDivision.add(rdoDirect);
		// Grouping makes the two methods mutually exclusive. Neither is selected here;
		// initMainView chooses one from the stored value.
		btngrpFormDivision.add(rdoDirect);

		x = 150;

		// 間接法
		rdoIndirect.setLangMessageID("COW051"); // メッセージ：間接法
		rdoIndirect.setSize(150, 20);
		rdoIndirect.setLocation(x, y);
		rdoIndirect.isSelected();
		pnlCFAccountDivision.add(rdoIndirect);
		btngrpFormDivision.add(rdoIndirect);
	}

	/**
	 * 管理コンボボックスの編集
	 * @param comboBox
	 */
	protected void ShipCodeComboBox(TComboBox comboBox) {

		// Item order is the stored code. The controller saves selectedIndex + 1, so Department = 1
		// and Management1..6 = 2..7. Reordering these lines changes what existing codes mean.
		comboBox.addTextValueItem(ManagementDivision.Department, getWord("C00467")); // 部署
		comboBox.addTextValueItem(ManagementDivision.Management1, getWord("COW045")); // 管理1
		comboBox.addTextValueItem(ManagementDivision.Management2, getWord("COW046")); // 管理2
		comboBox.addTextValueItem(ManagementDivision.Management3, getWord("COW047")); // 管理3
		comboBox.addTextValueItem(ManagementDivision.Management4, getWord("COW048")); // 管理4
		comboBox.addTextValueItem(ManagementDivision.Management5, getWord("COW049")); // 管理5
		comboBox.addTextValueItem(ManagementDivision.Management6, getWord("COW050")); // 管理6

		// default
		comboBox.setSelectedItemValue(ManagementDivision.Department);

	}

	/**
	 * タブインデックスの設定
	 */
	public void setTabIndex() {
		// Tab order runs through the input fields top to bottom, then the buttons.
		int i = 1;

		ctrlTerm.setTabControlNo(i++);
		ctrlCorporateTaxRate.setTabControlNo(i++);
		ctrlFreeTermBrokerage.setTabControlNo(i++);
		cboShipCodeSet.setTabControlNo(i++);
		rdoDirect.setTabControlNo(i++);
		rdoIndirect.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnClear.setTabControlNo(i++);
	}

}
