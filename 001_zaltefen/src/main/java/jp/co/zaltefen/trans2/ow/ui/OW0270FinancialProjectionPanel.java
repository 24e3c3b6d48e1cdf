/*
 * Builds the input screen for the financial projection output. It has a header Excel button and a
 * body with a year picker, a version lookup, owner company and vessel lookups, and three radio
 * groups for simulation, display level and amount unit. initComponents creates the controls,
 * allocateComponents labels, sizes and positions them on the header and body panels, and
 * setTabIndex fixes the keyboard order. Both later steps use the fields set in initComponents, so
 * it has to run first. Labels come from message IDs rather than literal text.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioTitlePanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ow.define.AmountUnit;
import jp.co.zaltefen.trans2.ow.define.DisplayLevel;
import jp.co.zaltefen.trans2.ow.define.SimulationDivision;
import jp.co.zaltefen.trans2.ow.model.ui.TOwnerVesselGroup;
import jp.co.zaltefen.trans2.ow.model.ui.TVersionReference;
import jp.co.zaltefen.trans2.ow.model.ui.TVesselReference;

/**
 * 船主調達管理システム
 */
public class OW0270FinancialProjectionPanel extends TMainPanel {

	// component

	/** EXCEL出力ボタン */
	public TImageButton btnExcel;

	/** 年 */
	public TLabelPopupCalendar ctrlStartYear;

	/** バージョン */
	public TVersionReference ctrlVersion;

	/** 船主 */
	public TOwnerVesselGroup ctrlOwnerVessel;

	/** 会社 */
	public TCompanyReference ctrlCompany;

	/** 船舶 */
	public TVesselReference ctrlVessel;

	/** 船価シミュレーション */
	public TEnumRadioTitlePanel<SimulationDivision> ctrlSimulation;

	/** 表示 */
	public TEnumRadioTitlePanel<DisplayLevel> ctrlDisplayLevel;

	/** 単位 */
	public TEnumRadioTitlePanel<AmountUnit> ctrlAmountUnit;

	@Override
	public void initComponents() {

		// ヘッダ
		btnExcel = new TImageButton(IconType.EXCEL);

		// 年
		ctrlStartYear = new TLabelPopupCalendar(1);

		// バージョン
		ctrlVersion = new TVersionReference();

		// 船主
		ctrlOwnerVessel = new TOwnerVesselGroup(false);
		// The company and vessel fields are aliases for the lookups owned by the owner-vessel
		// group, so the group must be created before these two assignments.
		ctrlCompany = ctrlOwnerVessel.ctrlCompanyReference;
		ctrlVessel = ctrlOwnerVessel.ctrlVesselReference;

		// 船価シミュレーション
		ctrlSimulation = new TEnumRadioTitlePanel<SimulationDivision>(1, 5, 5);
		// 表示
		ctrlDisplayLevel = new TEnumRadioTitlePanel<DisplayLevel>(1, 5, 5);

		// 単位
		ctrlAmountUnit = new TEnumRadioTitlePanel<AmountUnit>(1, 5, 5);

	}

	@Override
	public void allocateComponents() {
		final int x = 30;
		final int y = 10;
		{
			// ------- ヘッダボタン群 -----------------
			// EXCEL出力ボタン
			btnExcel.setLangMessageID("C01545");
			// F9 is registered as the keyboard shortcut for the Excel button.
			btnExcel.setShortcutKey(KeyEvent.VK_F9);

			btnExcel.setSize(25, 130);

			// The header button sits at a fixed offset of 30,10 inside the header panel.
			btnExcel.setLocation(x, y);
			pnlHeader.add(btnExcel);

			// ------- 本体項目群 -----------------

			pnlBody.setLayout(null);

			// The body uses a null layout, so every condition control placed here needs explicit
			// coordinates and sizes.
			allocateConditionComponents();
		}
	}

	/**
	 * 条件エリアの配置
	 */
	protected void allocateConditionComponents() {
		// 本体部
		TGuiUtil.setComponentSize(pnlBody, new Dimension(800, 580));
		// x and y track the next free position, and each stacked control advances y by its own
		// height plus a 5-pixel gap. For example, the year field at y=10 with height 20 moves y to
		// 35 for the version lookup.
		int x = 20;
		int y = 10;

		{
			// -------- 年 --------
			ctrlStartYear.setLabelSize(90);
			ctrlStartYear.setSize(135, 20);
			ctrlStartYear.setLangMessageID("COW043");
			ctrlStartYear.setLocation(x, y);
			pnlBody.add(ctrlStartYear);
			y += ctrlStartYear.getHeight() + 5;
		}

		{
			// -------- バージョン --------
			ctrlVersion.btn.setLangMessageID("COW028");
			ctrlVersion.setNameSize(240);
			// The lookups are indented 15 pixels from the year field, so with x=20 they start at
			// x=35.
			ctrlVersion.setLocation(x + 15, y);
			pnlBody.add(ctrlVersion);
			y += ctrlVersion.getHeight() + 5;
		}

		{
			// -------- 会社・船舶 --------
			ctrlOwnerVessel.setButtonSize(80);
			ctrlOwnerVessel.setCodeSize(80);
			ctrlOwnerVessel.setNameSize(240);

			// 船主
			ctrlCompany.btn.setLangMessageID("COW240");
			ctrlCompany.setLocation(x + 15, y);
			pnlBody.add(ctrlCompany);
			// No gap is added after the company row, so the vessel lookup sits directly beneath it
			// as one block.
			y += ctrlCompany.getHeight();

			// 船舶
			ctrlVessel.btn.setLangMessageID("COW241");
			ctrlVessel.setLocation(x + 15, y);
			pnlBody.add(ctrlVessel);
			y += ctrlVessel.getHeight() + 5;
		}

		{
			// -------- 船価シミュレーション --------
			ctrlSimulation.setLangMessageID("COW024");
			ctrlSimulation.addRadioButton(SimulationDivision.INCLUDE, 100);
			ctrlSimulation.addRadioButton(SimulationDivision.EXCLUDE, 100);
			// The three radio groups share this row, and y is no longer advanced after it.
			ctrlSimulation.setLocation(x, y);
			pnlBody.add(ctrlSimulation);
		}

		// The next group starts 5 pixels right of the simulation group's right edge, so that group
		// must already be placed and sized.
		x = ctrlSimulation.getX() + ctrlSimulation.getWidth() + 5;
		{
			// -------- 表示 --------
			ctrlDisplayLevel.setLangMessageID("COW104");
			ctrlDisplayLevel.addRadioButton(DisplayLevel.COMPANY, 145);
			ctrlDisplayLevel.addRadioButton(DisplayLevel.VESSEL, 145);
			ctrlDisplayLevel.addRadioButton(DisplayLevel.COMPANY_VESSEL, 145);
			ctrlDisplayLevel.setLocation(x, y);
			pnlBody.add(ctrlDisplayLevel);
		}

		// The same rule applies here: the unit group follows the display group's right edge plus
		// 5.
		x = ctrlDisplayLevel.getX() + ctrlDisplayLevel.getWidth() + 5;
		{
			// -------- 単位 --------
			ctrlAmountUnit.setLangMessageID("COW052");
			ctrlAmountUnit.addRadioButton(AmountUnit.MILLION, 115);
			ctrlAmountUnit.addRadioButton(AmountUnit.THOUSAND, 115);
			ctrlAmountUnit.addRadioButton(AmountUnit.ONE, 115);
			ctrlAmountUnit.setLocation(x, y);
			pnlBody.add(ctrlAmountUnit);
		}

	}

	@Override
	public void setTabIndex() {
		// Tab numbers start at 1 and follow the conditions top to bottom and then left to right.
		// The Excel button comes last as number 8.
		int i = 1;
		ctrlStartYear.setTabControlNo(i++);
		ctrlVersion.setTabControlNo(i++);
		ctrlCompany.setTabControlNo(i++);
		ctrlVessel.setTabControlNo(i++);
		ctrlSimulation.setTabControlNo(i++);
		ctrlDisplayLevel.setTabControlNo(i++);
		ctrlAmountUnit.setTabControlNo(i++);

		btnExcel.setTabControlNo(i++);
	}
}
