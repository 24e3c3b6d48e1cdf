/*
 * Builds the main screen of the shipbuilding slip function. A fixed-height search header (due-date
 * range, seller, owner/vessel group) sits above a table of unprocessed rows, with Search, Create,
 * Modify and Delete buttons on F1, F2, F3 and F5. allocateComponents uses the controls made in
 * initComponents, so it must run after it; it ends by calling initSpreadSheet, which defines the
 * columns keyed by PANEL_SC, and then controlSetting, which disables the three action buttons.
 * setTabIndex numbers the focus order from 1.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.ow.model.ui.TOwnerVesselGroup;

/**
 * 造船代金伝票作成画面
 */
public class OW0280ShipbuildingSlipPanel extends TMainPanel {

	/** 未処理一覧表 列項目 */
	public enum PANEL_SC {
		/** オーナーコード */
		OwnerCompanyCode,
		/** オーナー名 */
		OwnerCompanyName,
		/** 船コード */
		VesselCode,
		/** 船名 */
		VesselName,
		/** イベントコード */
		Event,
		/** イベント名 */
		EventName,
		/** イベント摘要 */
		EventMemo,
		/** 支払予定日 */
		DueDate,
		/** 仕入先コード */
		SellerCode,
		/** 仕入先名 */
		SellerName,
		/** 通貨コード */
		CurrencyCode,
		/** 外貨取引 */
		Exchange,
		/** レート */
		Rate,
		/** 支払金額（入力） */
		PaymentInputAmount,
		/** 支払金額（基軸） */
		PaymentKeyAmount,
		/** 仕入先請求書番号 */
		BillNo,
		/** 伝票番号 */
		SlipNo,
		/** データ持ちKEY用 */
		Bean,
	}

	/** 検索 */
	public TImageButton btnSearch;

	/** 作成 */
	public TImageButton btnCreate;

	/** 修正 */
	public TImageButton btnModify;

	/** 削除 */
	public TImageButton btnDelete;

	/** 支払予定日範囲 */
	public TDateRange ctrlDueDateRange;

	/** 仕入先 */
	public TCustomerReference ctrlSeller;

	/** オーナー・船グループ */
	public TOwnerVesselGroup ctrlOwnerVesselGroup;

	/** body用panelヘッダー部 */
	public TPanel pnlBodyHeader;

	/** 未処理一覧表 */
	public TTable tblMain;

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社情報
	 */
	public OW0280ShipbuildingSlipPanel(Company company) {
		super(company);
	}

	@Override
	public void initComponents() {

		btnSearch = new TImageButton(IconType.SEARCH);
		btnCreate = new TImageButton(IconType.SETTLE);
		btnModify = new TImageButton(IconType.EDIT);
		btnDelete = new TImageButton(IconType.DELETE);
		ctrlDueDateRange = new TDateRange();
		ctrlSeller = new TCustomerReference();
		ctrlOwnerVesselGroup = new TOwnerVesselGroup(true);
		pnlBodyHeader = new TPanel();
		tblMain = new TTable();
	}

	@Override
	public void allocateComponents() {

		// 共通ボタン ---------------------------------------------------------

		int x = 30;
		int y = 10;

		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, y);
		pnlHeader.add(btnSearch);

		// Buttons run left to right from x = 30. Each one starts after the previous button's width
		// plus a gap: 130 after Search, and 30 after Create and after Modify.
		x += btnSearch.getWidth() + 130;

		btnCreate.setLangMessageID("COW092"); // 作成
		btnCreate.setSize(25, 130);
		btnCreate.setLocation(x, y);
		btnCreate.setShortcutKey(KeyEvent.VK_F2);
		pnlHeader.add(btnCreate);

		x += btnCreate.getWidth() + 30;

		btnModify.setLangMessageID("COW094"); // 修正
		btnModify.setSize(25, 130);
		btnModify.setLocation(x, y);
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		pnlHeader.add(btnModify);

		x += btnModify.getWidth() + 30;

		btnDelete.setLangMessageID("COW093"); // 削除
		btnDelete.setSize(25, 130);
		btnDelete.setLocation(x, y);
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		pnlHeader.add(btnDelete);

		// ボディ部 -----------------------------------------------------------

		pnlBodyHeader.setLayout(null);
		// The header gets a height of 110 and no weighty, so the GridBag settings stretch it
		// across the width only. The table in row 1 has weighty 1 and takes all the extra height.
		TGuiUtil.setComponentSize(pnlBodyHeader, new Dimension(0, 110));

		gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.weightx = 1; // 横幅の調整率
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlBody.add(pnlBodyHeader, gc);

		x = 15;
		y = 10;

		// 支払予定日
		ctrlDueDateRange.setLabelFrom("COW225", 125);
		ctrlDueDateRange.setLocation(x, y);
		pnlBodyHeader.add(ctrlDueDateRange);

		// x moves in by 5 pixels, so the seller and owner/vessel rows are indented 5 pixels from
		// the date range.
		x += 5;
		y += ctrlDueDateRange.getHeight() + 5;

		// 仕入先
		int wBtn = 125, wCode = 125, wName = 230;
		// The seller reference's overall width is the sum of its parts, 125 + 125 + 230 = 480, so
		// the button, code and name fill it exactly.
		ctrlSeller.btn.setLangMessageID("COW223");
		TGuiUtil.setComponentSize(ctrlSeller, wBtn + wCode + wName, 20);
		TGuiUtil.setComponentSize(ctrlSeller.btn, wBtn, 20);
		TGuiUtil.setComponentSize(ctrlSeller.code, wCode, 20);
		TGuiUtil.setComponentSize(ctrlSeller.name, wName, 20);
		ctrlSeller.setLocation(x, y);
		pnlBodyHeader.add(ctrlSeller);

		// The owner/vessel group starts 2 pixels less than one seller height below the seller row.
		y += ctrlSeller.getHeight() - 2;

		// オーナー・船グループ
		ctrlOwnerVesselGroup.setLocation(x, y);
		pnlBodyHeader.add(ctrlOwnerVesselGroup);

		// 未処理一覧表
		gc = new GridBagConstraints();
		gc.gridy = 1;
		// The insets keep 10 pixels above and below the table and 15 at each side within its grid
		// cell.
		gc.insets = new Insets(10, 15, 10, 15);
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1; // 横幅の調整率
		gc.weighty = 1; // 縦幅の調整率
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlBody.add(tblMain, gc);

		// スプレッドシート初期設定
		initSpreadSheet();

		controlSetting();
	}

	/**
	 * スプレッドシートの初期設定
	 */
	protected void initSpreadSheet() {

		// 表示・非表示フラグ
		int codeWidth = -1;
		// Code columns get width −1 unless the client flag is on, in which case they get 80. The
		// flag is read only here, when the columns are added.
		if (ClientConfig.isFlagOn("trans.OW0230.show.code")) {
			codeWidth = 80;
		}

		// テーブルヘッダー設定
		//				  項目					ヘッダ名							幅	 位置
		tblMain.addColumn(PANEL_SC.OwnerCompanyCode, "COW082", codeWidth);  		// オーナーコード
		tblMain.addColumn(PANEL_SC.OwnerCompanyName, "COW083", 105);    			// オーナー
		tblMain.addColumn(PANEL_SC.VesselCode, "COW038", codeWidth);    			// 船コード
		tblMain.addColumn(PANEL_SC.VesselName, "COW033", 75);    					// 船
		tblMain.addColumn(PANEL_SC.Event, "COW067", codeWidth);        				// イベントコード
		tblMain.addColumn(PANEL_SC.EventName, "COW067", 100);        				// イベント
		tblMain.addColumn(PANEL_SC.EventMemo, "COW224", 100);						// イベント摘要
		tblMain.addColumn(PANEL_SC.DueDate, "COW225", 75, SwingConstants.CENTER);	// 支払予定日
		tblMain.addColumn(PANEL_SC.SellerCode, "COW114", codeWidth);				// 仕入先コード
		tblMain.addColumn(PANEL_SC.SellerName, "COW223", 105);						// 仕入先
		tblMain.addColumn(PANEL_SC.CurrencyCode, "COW091", 30, SwingConstants.CENTER);// 通貨
		tblMain.addColumn(PANEL_SC.Exchange, "COW032", 60, TCheckBox.class);		// 外貨取引
		tblMain.addColumn(PANEL_SC.Rate, "COW031", 50, 4);							// レート
		tblMain.addColumn(PANEL_SC.PaymentInputAmount, "COW070", 90, 4);			// 支払金額（入力）
		tblMain.addColumn(PANEL_SC.PaymentKeyAmount, "COW069", 90, 4);				// 支払金額（基軸）
		tblMain.addColumn(PANEL_SC.BillNo, "COW076", 125);							// 請求書No
		tblMain.addColumn(PANEL_SC.SlipNo, "COW226", 125);							// 伝票No
		// Width −1, as used for hidden code columns, keeps each row's data object in a column with
		// an empty header.
		tblMain.addColumn(PANEL_SC.Bean, "", -1);									// 1行の身（一行分のDTO）
	}

	/**
	 * コントロール設定
	 */
	public void controlSetting() {

		// Create, Modify and Delete all start disabled whenever controlSetting runs.
		btnCreate.setEnabled(false);
		btnModify.setEnabled(false);
		btnDelete.setEnabled(false);
	}

	/**
	 * フォーカスコントロール設定
	 */
	public void setTabIndex() {

		// Numbering starts at 1 and gives the search controls and the table lower numbers than the
		// four buttons.
		int i = 1;

		ctrlDueDateRange.setTabControlNo(i++);
		ctrlSeller.setTabControlNo(i++);
		ctrlOwnerVesselGroup.setTabControlNo(i++);
		tblMain.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnCreate.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
	}

}
