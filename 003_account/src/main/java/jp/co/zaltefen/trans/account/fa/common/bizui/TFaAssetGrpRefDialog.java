/*
 * Lookup dialog for asset groups built on TRefDialog. It caps the search box lengths, sets the
 * title from a word code, and prepares an empty three-column table. The SC enum defines the column
 * order (code, name, kana name) and the column count.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TRefDialogCtrl;

/**
 * 資産グループ参照ダイアログ
 */
public class TFaAssetGrpRefDialog extends TRefDialog {

	/** シリアルバージョンUID */
	private static final long serialVersionUID = -5971213163417500903L;

	/**
	 * ダイアログの列番号
	 */
	public enum SC {

		/** コード */
		assetGrpCode,

		/** 名称 */
		assetGrpNames,

		/** カナ名称 */
		assetGrpNamek,

	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public TFaAssetGrpRefDialog(Frame parent, boolean modal, TRefDialogCtrl ctrl) {
		super(parent, modal, ctrl);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public TFaAssetGrpRefDialog(Dialog parent, boolean modal, TRefDialogCtrl ctrl) {
		super(parent, modal, ctrl);
	}

	/**
	 * コンポーネントの初期化処理
	 */
	@Override
	public void initComponents() {
		// The parent's initComponent builds txtCode, txtNames, txtNamek and the table, so it must
		// run before the limits below are applied.
		super.initComponent();

		// 検索項目最大文字数設定
		txtCode.setMaxLength(10);
		// Search input is capped at 10 characters for code, 20 for name and 40 for kana name.
		txtNames.setMaxLength(20);
		txtNamek.setMaxLength(40);

		setTitle(getWord("C03919"));
	}

	/**
	 * 表初期化
	 */
	@Override
	public void initSpreadSheet() {
		// The title and width arrays must stay in SC order and match its three entries, or headers
		// and data columns misalign.
		String[] ssColumnTitle = { "C03920", "C03921", "C03922"};
		int[] columnWidths = { 10, 12, 23};

		// 初期化処理
		ss.initSpreadSheet(ssColumnTitle, columnWidths);
		ss.setVertSBPosition(1);

		// 表データ作成
		JCVectorDataSource ds = new JCVectorDataSource();
		// The table starts with zero rows. Its column count is taken from SC, so adding an SC
		// constant widens the table.
		ds.setNumRows(0);
		ds.setNumColumns(SC.values().length);
		ss.setDataSource(ds);
	}
}
