/*
 * Builds the slip-search dialog: a sortable six-column table at the top, a row of search fields
 * below it, and a row of Search, OK and Close buttons at the bottom. Both constructors run the
 * same steps in the same order, and each button hands its work to the
 * ApSlipInputSearchListDialogCtrl passed in. The controller returns rows through setDataList,
 * which refills the shared data source ds. isSettle records which button closed the dialog: OK
 * sets it to true and Close sets it to false.
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.message.MessageUtil;

/**
 * 伝票入力(AP)の伝票検索ダイアログ
 */
public class ApSlipInputSearchListDialog extends TDialog {

	/** 一覧のデータソース */
	JCVectorDataSource ds = new JCVectorDataSource();

	/** 確定(OK)で閉じられたか */
	public boolean isSettle = false;

	/**
	 * ドロップダウンの配列
	 */
	private String[] updKbn = new String[] { "", "C01258", "C01750", "C01168", "C00169" };

	/** 言語コード */
	private String lang;

	/** コントロール */
	private ApSlipInputSearchListDialogCtrl ctrl;

	/** スプレッド */
	TTable ssJournal;

	/** テーブル用パネル */
	TPanel pnlDetail;

	/** 検索用パネル */
	TPanel pnlSearch;

	/** ボタン用パネル */
	TPanel pnlButton;

	/** 伝票番号 */
	TTextField txtDenNo;

	/** 入力者名 */
	TTextField txtUsrName;

	/** 摘要 */
	TTextField txtDenTek;

	/** 伝票日付 */
	TTextField calDenDate;

	/** 支払日付 */
	TTextField calPayDate;

	/** 更新区分 */
	TComboBox ctrlSearchUpDateKbn;

	/** 閉じるボタン */
	TButton btnClose;

	/** 確定ボタン */
	TButton btnOk;

	/** 検索ボタン */
	TButton btnSearch;

	/**
	 * コンストラクタ
	 * @param parent 親
	 * @param modal モーダルか否か
	 * @param ctrl コントロール
	 */
	public ApSlipInputSearchListDialog(Dialog parent, boolean modal, ApSlipInputSearchListDialogCtrl ctrl) {
		super(parent, modal);

		// The controller is stored before initComponents runs because the button listeners call
		// ctrl when they fire.
		this.ctrl = ctrl;
		// lang must be set before initComponents, because the update-category combo box builds its
		// model from MessageUtil.getWordList(lang, updKbn).
		this.lang = TClientLoginInfo.getInstance().getUserLanguage();

		// 画面コンポーネント初期化
		initComponents();

		// 画面表示言語変換
		setLangMessageID("C00391");

		// スプレットシート初期化
		initSpreadSheet();

		// 画面サイズ設定(デフォルトで作成したテーブルの幅と高さ + α)
		setSize(730, 430);

		// initSpreadSheet needs ssJournal and btnOk, which initComponents creates, so that call
		// must come first. The size fits the content: 10 top inset + 300 table + 30 search row +
		// 60 button row = 400 of the 430 height, and 710 panels in a 730 width.
		super.initDialog();
	}

	/**
	 * コンストラクタ
	 * @param a_frm 親フレーム
	 * @param a_modal モーダルの場合true
	 * @param ctrl コントロール
	 */
	public ApSlipInputSearchListDialog(Frame a_frm, boolean a_modal, ApSlipInputSearchListDialogCtrl ctrl) {
		// Same setup as the Dialog-parent constructor; only the parent type passed to TDialog
		// differs.
		super(a_frm, a_modal);
		this.ctrl = ctrl;
		// Read before initComponents for the same reason as in the other constructor: the combo
		// box model depends on lang.
		this.lang = TClientLoginInfo.getInstance().getUserLanguage();

		// 画面コンポーネント初期化
		initComponents();

		// 画面表示言語変換
		setLangMessageID("C00391");

		// スプレットシート初期化
		initSpreadSheet();

		// 画面サイズ設定(デフォルトで作成したテーブルの幅と高さ + α)
		setSize(730, 430);

		// Must stay last, after all components exist and the size is set.
		super.initDialog();
	}

	/**
	 * 一覧にデータを設定する
	 * @param a_v 行データ
	 */
	public void setDataList(Vector a_v) {
		// Columns 1, 2 and 5 get a centered copy of the table's default cell style. The style is
		// set again on every call, each time from a fresh JCCellStyle.
		CellStyleModel style = ssJournal.getDefaultCellStyle();
		JCCellStyle jcCellStyle = new JCCellStyle(style);
		jcCellStyle.setHorizontalAlignment(SwingConstants.CENTER);
		ssJournal.setCellStyle(-997, 1, jcCellStyle);
		ssJournal.setCellStyle(-997, 2, jcCellStyle);
		ssJournal.setCellStyle(-997, 5, jcCellStyle);

		// The row count is set from the vector's size, so an empty vector gives an empty table.
		// The previous contents of ds are replaced, not appended to.
		ds.setCells(a_v);
		ds.setNumRows(a_v.size());
		// The same ds instance is given to the table again after its cells change.
		ssJournal.setDataSource(ds);
	}

	/**
	 *  Spread Sheet初期化処理
	 */
	private void initSpreadSheet() {

		// メッセージコードの文字列からテーブルにセットするカラムラベルを生成
		String[] colLabel = { "C00605", "C00599", "C01098", "C04240", "C00569", "C01069" };
		// The widths match colLabel index by index. For example, the fifth column (C00569) is the
		// widest at 14. Both arrays must keep the same length.
		int[] colWidth = { 8, 7, 7, 8, 14, 7 };

		// The label style is fetched from the table after initSpreadSheet, so the vertical
		// centering applies to the labels created by that call.
		ssJournal.initSpreadSheet(colLabel, colWidth);
		CellStyleModel style = ssJournal.getDefaultLabelStyle();
		style.setVerticalAlignment(SwingConstants.CENTER);

		ssJournal.setSort(true);
		ssJournal.setCharWidth(-1, 3);
		// btnOk must already exist here, which is why initComponents runs before this method.
		ssJournal.addSpreadSheetSelectChange(btnOk);
		ssJournal.setEnterToButton(true);

		// The column count comes from colLabel.length (6), so adding a label also widens ds. The
		// table starts with zero rows until setDataList is called.
		ds.setNumColumns(colLabel.length);
		ds.setNumRows(0);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		ssJournal.setDataSource(ds);
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {

		// コンポーネント生成
		pnlDetail = new TPanel();
		// Every component is created before any layout code runs, because later steps use them
		// across panels.
		pnlButton = new TPanel();
		pnlSearch = new TPanel();
		ssJournal = new TTable();
		txtDenNo = new TTextField();
		txtUsrName = new TTextField();
		txtDenTek = new TTextField();
		ctrlSearchUpDateKbn = new TComboBox();
		btnSearch = new TButton();
		btnOk = new TButton();
		btnClose = new TButton();
		calDenDate = new TTextField();
		calPayDate = new TTextField();

		// The content pane holds three stacked panels: the detail table in row 0, the search
		// fields at gridy 1 and the buttons at gridy 2.
		setLayout(new GridBagLayout());

		// Min, max and preferred sizes are all set to 710x300, which fixes the table area's size
		// under GridBagLayout.
		pnlDetail.setMaximumSize(new Dimension(710, 300));
		pnlDetail.setMinimumSize(new Dimension(710, 300));
		pnlDetail.setPreferredSize(new Dimension(710, 300));
		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

		// The table is tab stop 1, and so is txtDenNo.
		ssJournal.setTabControlNo(1);
		pnlDetail.add(ssJournal);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		// This panel has no gridx or gridy set. It takes the first cell only because it is added
		// before the other two panels.
		getContentPane().add(pnlDetail, gridBagConstraints);

		// 機能欄開始
		pnlSearch.setMaximumSize(new Dimension(710, 30));
		pnlSearch.setMinimumSize(new Dimension(710, 30));
		pnlSearch.setPreferredSize(new Dimension(710, 30));
		pnlSearch.setLayout(new GridBagLayout());

		// 伝票番号
		txtDenNo.setMaximumSize(new Dimension(100, 20));
		txtDenNo.setMinimumSize(new Dimension(100, 20));
		txtDenNo.setPreferredSize(new Dimension(100, 20));
		txtDenNo.setMaxLength(20);
		txtDenNo.setTabControlNo(1);
		// The search fields sit at gridx 0 to 5 in order. Only this first field gets a 22-pixel
		// left inset, which shifts the whole row right.
		txtDenNo.setImeMode(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 22, 3, 3);
		pnlSearch.add(txtDenNo, gridBagConstraints);

		// 伝票日付
		calDenDate.setTabControlNo(2);
		calDenDate.setMaxLength(10);
		calDenDate.setImeMode(false);
		// The slip-date and payment-date fields share the same settings: 10 characters at most,
		// IME off, spaces not allowed, and centered text.
		calDenDate.setAllowedSpace(false);
		calDenDate.setHorizontalAlignment(SwingConstants.CENTER);
		calDenDate.setMaximumSize(new Dimension(87, 20));
		calDenDate.setMinimumSize(new Dimension(87, 20));
		calDenDate.setPreferredSize(new Dimension(87, 20));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 0, 3, 3);
		pnlSearch.add(calDenDate, gridBagConstraints);

		// 支払日付
		calPayDate.setTabControlNo(3);
		calPayDate.setMaxLength(10);
		calPayDate.setImeMode(false);
		calPayDate.setAllowedSpace(false);
		calPayDate.setHorizontalAlignment(SwingConstants.CENTER);
		calPayDate.setMaximumSize(new Dimension(87, 20));
		calPayDate.setMinimumSize(new Dimension(87, 20));
		calPayDate.setPreferredSize(new Dimension(87, 20));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 0, 3, 3);
		pnlSearch.add(calPayDate, gridBagConstraints);

		// 入力者名
		txtUsrName.setMaximumSize(new Dimension(100, 20));
		txtUsrName.setMinimumSize(new Dimension(100, 20));
		txtUsrName.setPreferredSize(new Dimension(100, 20));
		// The user-name field accepts at most 10 characters.
		txtUsrName.setMaxLength(10);
		txtUsrName.setTabControlNo(4);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(3, 0, 3, 3);
		pnlSearch.add(txtUsrName, gridBagConstraints);

		// 摘要
		txtDenTek.setMaximumSize(new Dimension(170, 20));
		txtDenTek.setMinimumSize(new Dimension(170, 20));
		txtDenTek.setPreferredSize(new Dimension(170, 20));
		// The description field is 170 wide but, like the user-name field, accepts only 10
		// characters.
		txtDenTek.setMaxLength(10);
		txtDenTek.setTabControlNo(5);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(3, 0, 3, 3);
		pnlSearch.add(txtDenTek, gridBagConstraints);

		// 更新区分
		ctrlSearchUpDateKbn.setModel(new DefaultComboBoxModel(MessageUtil.getWordList(lang, updKbn)));
		ctrlSearchUpDateKbn.setMaximumSize(new Dimension(90, 21));
		ctrlSearchUpDateKbn.setMinimumSize(new Dimension(90, 21));
		ctrlSearchUpDateKbn.setPreferredSize(new Dimension(90, 21));
		ctrlSearchUpDateKbn.setTabControlNo(6);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 0, 3, 0);
		pnlSearch.add(ctrlSearchUpDateKbn, gridBagConstraints);

		// 機能欄終わり
		// ボタン欄開始
		pnlButton.setMaximumSize(new Dimension(710, 60));
		pnlButton.setMinimumSize(new Dimension(710, 60));
		pnlButton.setPreferredSize(new Dimension(710, 60));
		pnlButton.setLayout(new GridBagLayout());

		// Each button's label comes from a message ID, and each has an F-key shortcut: F2 for
		// Search, F8 for OK and F12 for Close.
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setMargin(new Insets(0, 0, 0, 0));
		btnSearch.setMaximumSize(new Dimension(90, 25));
		btnSearch.setMinimumSize(new Dimension(90, 25));
		btnSearch.setPreferredSize(new Dimension(90, 25));
		btnSearch.setTabControlNo(10);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Search does not read the fields here. The query is left entirely to
				// ctrl.searchData.
				ctrl.searchData();

			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnOk.setLangMessageID("C01019");
		btnOk.setShortcutKey(KeyEvent.VK_F8);
		btnOk.setMargin(new Insets(0, 0, 0, 0));
		btnOk.setMaximumSize(new Dimension(90, 25));
		btnOk.setMinimumSize(new Dimension(90, 25));
		btnOk.setPreferredSize(new Dimension(90, 25));
		btnOk.setTabControlNo(11);
		btnOk.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// isSettle is set before ctrl.settle runs, so it is already true during that call.
				isSettle = true;
				ctrl.settle();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// Button row width: 15+90 (Search) +10+90+70 (OK) +10+90+240 (Close) = 615 of 710. With no
		// weights, GridBagLayout centers the grid in the leftover 95 pixels.
		gridBagConstraints.insets = new Insets(0, 10, 0, 70);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlButton.add(btnOk, gridBagConstraints);

		btnClose.setLangMessageID("C00405");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setMargin(new Insets(0, 0, 0, 0));
		btnClose.setMaximumSize(new Dimension(90, 25));
		btnClose.setMinimumSize(new Dimension(90, 25));
		btnClose.setPreferredSize(new Dimension(90, 25));
		btnClose.setTabControlNo(12);
		btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// isSettle is cleared before ctrl.disposeDialog runs, so closing after an earlier
				// OK still reports false.
				isSettle = false;
				ctrl.disposeDialog();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 240);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlButton.add(btnClose, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		getContentPane().add(pnlSearch, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// No weights are set on the three panels, so extra dialog space is left around them
		// instead of stretching them.
		getContentPane().add(pnlButton, gridBagConstraints);// 機能エリアとボタンエリア追加完了
	}

}
