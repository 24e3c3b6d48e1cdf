/*
 * Builds a titled panel for entering department allocation rows. The left side holds a department
 * field, a rate field with a percent label, and execute and delete buttons; a three-column table
 * fills the right side. Clicks on either button go to TFaDeprDepartmentUnitCtrl wrapped in a wait
 * cursor. The list getter and setter and isAllocated100 also forward to that controller, so the
 * table's rows and the 100% check are handled there.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaDeprDepartmentUnitCtrl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
import jp.co.zaltefen.trans.common.bizui.TDepartmentField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 固定資産共通 負担部門入力コンポーネント
 */
public class TFaDeprDepartmentUnit extends TPanel {

	/** SerialVersionUID */
	private static final long serialVersionUID = -899098254920272846L;

	/** コントローラ */
	private TFaDeprDepartmentUnitCtrl ctrl = new TFaDeprDepartmentUnitCtrl(this);

	/** 部門 */
	public TDepartmentField depField;

	/** 按分率 */
	public TLabelNumericField numPercent;

	/** ﾊﾟｰｾﾝﾄ表示 */
	private TLabel lblPercent;
	
	/** 実行 */
	public TButton btnExecute;

	/** 削除 */
	public TButton btnDelete;

	/** sprednsheet */
	public TTable ss;

	/** Sheet Column. */
	public static enum SC {
		/**
		 * col_部門コード
		 */
		depCode,
		/**
		 * col_部門略称
		 */
		depNames,
		/**
		 * col_按分率
		 */
		deprRate;
	}

	/**
	 * コンストラクタ
	 */
	public TFaDeprDepartmentUnit() {
		// Field initializers run before the constructor body, so the controller is built with this
		// panel before any child component exists. ctrl.init() is called only after
		// initComponents, once those fields are set.
		initComponents();
		ctrl.init();
	}

	/**
	 * 画面項目の設定
	 */
	private void initComponents() {
		this.setMaximumSize(new Dimension(845, 120));
		this.setMinimumSize(new Dimension(845, 120));
		this.setPreferredSize(new Dimension(845, 120));
		this.setLayout(new GridBagLayout());
		// The border title is a literal string, unlike the other captions, which come from message
		// IDs.
		this.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "負担部門"));

		// 負担部門
		depField = new TDepartmentField();
		depField.setLangMessageID("C04020");
		depField.setSumDepartment(false);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		this.add(depField, gridBagConstraints);

		// 按分率
		numPercent = new TLabelNumericField();
		numPercent.setFieldSize(50);
		numPercent.setLabelSize(85);
		// The rate field takes up to 4 characters and formats values with one decimal place
		// (##0.0).
		numPercent.setMaxLength(4);
		numPercent.setNumericFormat("##0.0");
		numPercent.setLangMessageID("C04019");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		this.add(numPercent, gridBagConstraints);
		
		// ﾊﾟｰｾﾝﾄ表示
		lblPercent = new TLabel();
		lblPercent.setLangMessageID("C01335");
		lblPercent.setMaximumSize(new Dimension(12, 20));
		lblPercent.setMinimumSize(new Dimension(12, 20));
		lblPercent.setPreferredSize(new Dimension(12, 20));
		// The percent label and the execute button reuse the rate field's constraints object, so
		// they stay in row 1 and are placed by left insets of 150 and 200. The delete button later
		// moves to row 2 with the 200 inset kept, which puts it under execute.
		gridBagConstraints.insets = new Insets(5, 150, 0, 0);
		this.add(lblPercent, gridBagConstraints);

		// 実行ボタン
		btnExecute = new TButton();
		btnExecute.setLangMessageID("C01746");
		// Execute and delete use Ctrl+F6 and Ctrl+F5 rather than plain function keys.
		btnExecute.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
		btnExecute.setMargin(new Insets(0, 0, 0, 0));
		btnExecute.setMaximumSize(new Dimension(105, 20));
		btnExecute.setMinimumSize(new Dimension(105, 20));
		btnExecute.setPreferredSize(new Dimension(105, 20));
		btnExecute.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints.insets = new Insets(5, 200, 0, 0);
		this.add(btnExecute, gridBagConstraints);

		// 削除ボタン
		btnDelete = new TButton();
		btnDelete.setLangMessageID("C01071");
		// Delete starts disabled, and nothing in this class enables it.
		btnDelete.setEnabled(false);
		btnDelete.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
		btnDelete.setMargin(new Insets(0, 0, 0, 0));
		btnDelete.setMaximumSize(new Dimension(105, 20));
		btnDelete.setMinimumSize(new Dimension(105, 20));
		btnDelete.setPreferredSize(new Dimension(105, 20));
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnDelete_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraints.gridy = 2;
		this.add(btnDelete, gridBagConstraints);

		// SpreadSheet
		ss = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// The table spans rows 0 to 2 in column 1, beside the whole left stack. It has the only
		// weights, so it absorbs all spare space in the 845x120 panel.
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.weightx = 1;
		this.add(ss, gridBagConstraints);

		// This must run after ss is created above, since initSpreadSheet configures it.
		this.initSpreadSheet();
	}

	/**
	 * スプレッドシートを初期化します。
	 */
	private void initSpreadSheet() {
		// 言語のセット その他
		String[] columnLabelMessageIDs = { "C04020", "C02540", "C04019" };

		// 列幅
		int[] columnWidths = { 8, 20, 5 };

		// セルの初期化
		ss.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ss.setCharWidth(-1, 2);

		// 1行目ヘッダ
		CellStyleModel labelStyle = ss.getDefaultLabelStyle();
		labelStyle.setVerticalAlignment(0);

		// Set Right-align for 按分率.
		CellStyleModel stDefault = ss.getDefaultCellStyle();
		// The right-aligned style is a copy of the default cell style, so only SC.deprRate's
		// column (index 2) gets it and the other columns keep the default.
		CellStyleModel stRight = new JCCellStyle(stDefault);
		stRight.setHorizontalAlignment(4);
		ss.setCellStyle(-997, SC.deprRate.ordinal(), stRight);

		// スクロールバーの設定
		ss.setHorizSBPosition(1);
		ss.setVertSBPosition(1);

		JCVectorDataSource ds = new JCVectorDataSource();
		// Three columns come from SC and must line up with the three header IDs and three widths
		// above. The table starts with no rows.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		ss.setDataSource(ds);
	}

	/**
	 * タブシーケンスの設定
	 * 
	 * @param no タブIndex
	 */
	public void setTabControlNo(int no) {
		// All four inputs receive the same tab number.
		depField.setTabControlNo(no);
		numPercent.setTabControlNo(no);
		btnExecute.setTabControlNo(no);
		btnDelete.setTabControlNo(no);
	}
	
	/**
	 * 負担部門按分の取得
	 * @return 負担部門按分リスト
	 */
	public List<FaTradeSubDtl> getTradeSubDtlList() {
		// The list is produced by the controller; this panel keeps no copy of its own.
		return ctrl.getTradeSubDtlList();
	}
	
	/**
	 * 負担部門按分の設定
	 * @param tradeList 負担部門按分リスト
	 */
	public void setTradeSubDtlList(List<FaTradeSubDtl> tradeList) {
		ctrl.setTradeSubDtlList(tradeList);
	}
	
	/**
	 * 100%入力チェック
	 * @return 判定結果
	 */
	public boolean isAllocated100(){
		return ctrl.isAllocated100();
	}
}
