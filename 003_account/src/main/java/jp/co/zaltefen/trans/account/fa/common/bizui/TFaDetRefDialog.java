package jp.co.zaltefen.trans.account.fa.common.bizui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TRefDialogCtrl;

/**
 * 償却費明細番号検索ダイアログ
 */
public class TFaDetRefDialog extends TRefDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = -5971213163417500903L;

	/** 列定義 */
	public static enum SC {
	/** 明細番号 */
	detCode,
	/** 明細略称 */
	detNames,
	/** 明細正式名称 */
	detNamek}

	/**
	 * コンストラクタ
	 * @param parent 親フレーム
	 * @param modal modal
	 * @param ctrl コントローラ
	 */
	public TFaDetRefDialog(Frame parent, boolean modal, TRefDialogCtrl ctrl) {
		super(parent, modal, ctrl);
	}

	/**
	 * コンストラクタ
	 * @param parent 親ダイアログ
	 * @param modal modal
	 * @param ctrl コントローラ
	 */
	public TFaDetRefDialog(Dialog parent, boolean modal, TRefDialogCtrl ctrl) {
		super(parent, modal, ctrl);
	}
	
	/**
	 * 画面部品の初期化
	 */
	@Override
	public void initComponents() {
		// txtCode, txtNames and txtNamek must exist after this call, because their lengths are
		// overridden next as 10, 20 and 40.
		super.initComponent();
		txtCode.setMaxLength(10);
		txtNames.setMaxLength(20);
		txtNamek.setMaxLength(40);
		
		// 明細番号検索ダイアログ
		setTitle(getWord("C03936"));
	}
	
	/**
	 * スプシの初期化
	 */
	@Override
	public void initSpreadSheet() {

		// ヘッダーの設定
		String[] ssColumnTitle = {"C03933", "C03934","C03935"};
		
		// ヘッダー幅
		int[] columnWidths = { 10, 12, 23 };

		// ヘッダー初期化
		ss.initSpreadSheet(ssColumnTitle, columnWidths);
		ss.setVertSBPosition(1);
		
		// SC gives 3 columns, matching the 3 titles. The widths 10 + 12 + 23 = 45 equal the 10 +
		// 35 used by the declare dialog.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumRows(0);
		ds.setNumColumns(SC.values().length);
		ss.setDataSource(ds);
	}
}
