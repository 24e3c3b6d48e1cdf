package jp.co.zaltefen.trans.account.fa.common.bizui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TRefDialogCtrl;

/**
 * 資産種類参照ダイアログ
 */
public class TFaAssetKindRefDialog extends TRefDialog {

	/**  */
	private static final long serialVersionUID = -5971213163417500903L;

	/**
	 * スプレッドのカラム
	 */
	public static enum SC {
		// 資産種類コード
		assetKindCode,
		// 資産種類名称
		assetKindNames,
		// 資産種類カナ
		assetKindNamek;
	}

	/**
	 * @param parent 親フレーム
	 * @param modal
	 * @param ctrl コントローラ
	 */
	public TFaAssetKindRefDialog(Frame parent, boolean modal, TRefDialogCtrl ctrl) {

		super(parent, modal, ctrl);
	}

	/**
	 * @param parent 親Dialog
	 * @param modal
	 * @param ctrl コントローラ
	 */
	public TFaAssetKindRefDialog(Dialog parent, boolean modal, TRefDialogCtrl ctrl) {

		super(parent, modal, ctrl);
	}

	/**
	 * 初期化
	 * 
	 * @see TRefDialog#initComponents()
	 */
	@Override
	public void initComponents() {

		super.initComponent();

		// コード
		txtCode.setMaxLength(10);
		// 資産種類名称
		txtNames.setMaxLength(20);
		// 資産種類カナ
		txtNamek.setMaxLength(40);

		// 画面名
		setTitle(getWord("C03918"));
	}

	/**
	 * @see TRefDialog#initSpreadSheet()
	 */
	@Override
	public void initSpreadSheet() {

		// スプレッドシート
		String[] ssColumnTitle = new String[] { "C00654", "C01881", "C01882" };
		// One width per title, in SC order: code, name, kana.
		int[] columnWidths = new int[] { 10, 12, 23 };

		ss.initSpreadSheet(ssColumnTitle, columnWidths);

		ss.setVertSBPosition(1);

		JCVectorDataSource ds = new JCVectorDataSource();
		// The table starts with no rows. Its column count follows SC, so a new SC constant also
		// needs a title and a width.
		ds.setNumRows(0);
		ds.setNumColumns(SC.values().length);

		ss.setDataSource(ds);
	}
}
