/*
 * Builds the sell-vessel projection screen: a header row of six image buttons bound to F1 through
 * F6, a fixed-height top area holding a company reference and a from/to vessel reference range,
 * and a detail table that fills the rest of the body. initComponents must run before
 * allocateComponents and setTabIndex, because both use the fields it creates. allocateComponents
 * places everything into the inherited pnlHeader and pnlBody, using absolute positions inside the
 * top area and GridBag rows in the body. The enum SC keys the table's columns.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ow.model.ui.TOwnerVessel;

/**
 * 売船予想 Panel
 */
public class OW0240SellVesselProjectionPanel extends TMainPanel {

	/** 新規 */
	public TImageButton btnNew;

	/** 検索 */
	public TImageButton btnSearch;

	/** 修正 */
	public TImageButton btnModify;

	/** コピー */
	public TImageButton btnCopy;

	/** 削除 */
	public TImageButton btnDelete;

	/** Excel */
	public TImageButton btnExcel;

	/** body (上部) */
	public TPanel pnlBodyTop;

	/** 売船物件参照 */
	public TPanel pnlVesselRefRan;

	/** コントロール : 会社参照＋船参照（自）＋船参照（至） */
	public TOwnerVessel ctrlOwnerVessel;

	/** 明細 */
	public TTable tbList;

	/** ダミー */
	public TLabelNumericField dummy;

	/** Component を示す列挙体 */
	public enum SC {

		/** 会社コード */
		KAI_CODE,

		/** 会社名 */
		KAI_NAME,

		/** 船コード */
		VESSEL_CODE,

		/** 船名 */
		VESSEL_NAME,

		/** 売船年月 */
		SELL_SHIP_YM,

		/** 通貨 */
		CUR_CODE,

		/** 売船金額 */
		SELL_KIN,

		/** エンティティ（非表示） */
		ENTITY;
	}

	/**
	 * Component初期化
	 */
	public void initComponents() {
		btnNew = new TImageButton(IconType.NEW);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnModify = new TImageButton(IconType.EDIT);
		btnCopy = new TImageButton(IconType.COPY);
		btnDelete = new TImageButton(IconType.DELETE);
		btnExcel = new TImageButton(IconType.EXCEL);

		pnlBodyTop = new TPanel();
		pnlVesselRefRan = new TPanel();

		ctrlOwnerVessel = new TOwnerVessel(true);

		dummy = new TLabelNumericField();

		// 明細
		tbList = new TTable();

		// Headers come from getWord message IDs, and the last number is the column width, so these
		// four columns are 80, 150, 80 and 150 wide.
		tbList.addColumn(SC.KAI_CODE, getWord("C00596"), 80); // 会社コード
		tbList.addColumn(SC.KAI_NAME, getWord("C01920"), 150); // 会社名称
		tbList.addColumn(SC.VESSEL_CODE, getWord("COW080"), 80); // 船コード
		tbList.addColumn(SC.VESSEL_NAME, getWord("C01630"), 150); // 船名称

		// These three columns pass one more integer after the width: 0, 0 and 4 for amount.
		tbList.addColumn(SC.SELL_SHIP_YM, getWord("COW097"), 80, 0); // 売船年月
		tbList.addColumn(SC.CUR_CODE, getWord("C00371"), 50, 0); // 通貨
		tbList.addColumn(SC.SELL_KIN, getWord("COW099"), 130, 4); // 売船金額

		// ENTITY is added last, with an empty header, width -1 and false, so it stays hidden
		// behind the visible columns.
		tbList.addColumn(SC.ENTITY, "", -1, false); // エンティティ（非表示）

	}

	/**
	 * Componentの配置
	 */
	public void allocateComponents() {
		// x is the running left edge of the header row, starting at 30.
		int x = 30;

		btnNew.setSize(25, 110);
		btnNew.setLangMessageID("C00303"); // 新規
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setLocation(x, 10);
		pnlHeader.add(btnNew);

		// Each button starts 5 pixels past the previous button's right edge, so changing one
		// button's size moves every button after it.
		x += btnNew.getWidth() + 5;
		btnSearch.setSize(25, 110);
		btnSearch.setLangMessageID("C00155"); // 検索
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		x += btnSearch.getWidth() + 5;
		btnModify.setSize(25, 110);
		btnModify.setLangMessageID("C00481"); // 修正
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setLocation(x, 10);
		pnlHeader.add(btnModify);
		tbList.addSpreadSheetSelectChange(btnModify);

		x += btnModify.getWidth() + 5;
		btnCopy.setSize(25, 110);
		btnCopy.setLangMessageID("C00459"); // コピー
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setLocation(x, 10);
		pnlHeader.add(btnCopy);

		x += btnCopy.getWidth() + 5;
		btnDelete.setSize(25, 110);
		btnDelete.setLangMessageID("C01544"); // 削除
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);

		x += btnDelete.getWidth() + 5;
		btnExcel.setSize(25, 130);
		btnExcel.setLangMessageID("C01545"); // Excel
		btnExcel.setShortcutKey(KeyEvent.VK_F6);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// A null layout means children of the top area are placed only by their setLocation calls.
		pnlBodyTop.setLayout(null);
		// Setting minimum, maximum and preferred height to 125 fixes the top area's height, while
		// the HORIZONTAL fill below stretches only its width.
		pnlBodyTop.setMaximumSize(new Dimension(0, 125));
		pnlBodyTop.setMinimumSize(new Dimension(0, 125));
		pnlBodyTop.setPreferredSize(new Dimension(0, 125));

		// A fresh GridBagConstraints leaves gridy at its default, so the top area takes the first
		// body row, above the table at gridy 1.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gc);

		pnlVesselRefRan.setLayout(null);
		// Placed at y 10 with height 115, the range panel ends exactly at the top area's 125-pixel
		// height.
		pnlVesselRefRan.setSize(600, 115);
		pnlVesselRefRan.setLangMessageID("C01060"); // 売船物件範囲
		pnlVesselRefRan.setLocation(30, 10);
		pnlBodyTop.add(pnlVesselRefRan);

		// 開始ラベル
		TLabel lblStart = new TLabel();
		lblStart.setText(getWord("C01013"));
		lblStart.setSize(30, 30);
		// This label sits at y 55, beside the vessel-from reference at y 60, and the end label at
		// y 75 sits beside the vessel-to reference at y 80.
		lblStart.setLocation(25, 55);
		pnlVesselRefRan.add(lblStart);

		// 終了ラベル
		TLabel lblEnd = new TLabel();
		lblEnd.setText(getWord("C00260"));
		lblEnd.setSize(30, 30);
		lblEnd.setLocation(25, 75);
		pnlVesselRefRan.add(lblEnd);

		// Sizes are set on the composite control before its three parts are positioned and added.
		ctrlOwnerVessel.setButtonSize(80);
		ctrlOwnerVessel.setCodeSize(75);
		ctrlOwnerVessel.setNameSize(250);

		ctrlOwnerVessel.ctrlCompanyReference.setLocation(60, 20);
		ctrlOwnerVessel.ctrlCompanyReference.btn.setLangMessageID("C00053"); // 会社

		ctrlOwnerVessel.ctrlVesselReferenceFrom.setLocation(60, 60);
		ctrlOwnerVessel.ctrlVesselReferenceFrom.btn.setLangMessageID("C00466");
		ctrlOwnerVessel.ctrlVesselReferenceTo.setLocation(60, 80);
		ctrlOwnerVessel.ctrlVesselReferenceTo.btn.setLangMessageID("C00466");

		pnlVesselRefRan.add(ctrlOwnerVessel.ctrlCompanyReference);
		pnlVesselRefRan.add(ctrlOwnerVessel.ctrlVesselReferenceFrom);
		pnlVesselRefRan.add(ctrlOwnerVessel.ctrlVesselReferenceTo);

		// 明細部
		gc = new GridBagConstraints();
		// With weights of 1 on both axes, the table row takes all the body space left after the
		// fixed-height top area, inset 30 pixels left and right.
		gc.fill = GridBagConstraints.BOTH;
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(10, 30, 10, 30);
		pnlBody.add(tbList, gc);

		// The dummy field has zero size, so it takes no visible space in the range panel.
		dummy.setSize(0, 0);
		pnlVesselRefRan.add(dummy);
	}

	/**
	 * TabIndexの設定
	 */
	public void setTabIndex() {
		// Numbers count up from 1, so the reference fields come first in tab order and the buttons
		// take 5 through 10.
		int i = 1;
		ctrlOwnerVessel.ctrlCompanyReference.setTabControlNo(i++);
		// The zero-size dummy takes tab position 2, between the company reference and the
		// vessel-from reference.
		dummy.setTabControlNo(i++);
		ctrlOwnerVessel.ctrlVesselReferenceFrom.setTabControlNo(i++);
		ctrlOwnerVessel.ctrlVesselReferenceTo.setTabControlNo(i++);

		btnNew.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

}
